/*
 * Three progress states for an ad load: none, loading, completed.
 */
package com.obralix.ads.models;

public enum OPAStatus {
    NONE,
    LOADING,
    COMPLETED
}
