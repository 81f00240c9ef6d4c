/*
 * Declares no members, so any class can implement it as a marker.
 */
package com.obralix.vpn.data.models;

public interface Selection {
}
