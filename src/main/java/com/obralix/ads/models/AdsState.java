/*
 * Three constants, NONE, LOADING and LOADED, with no fields or behaviour of their own.
 */
package com.obralix.ads.models;

public enum AdsState {
    NONE,
    LOADING,
    LOADED
}
