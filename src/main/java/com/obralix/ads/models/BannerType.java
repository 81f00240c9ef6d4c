/*
 * Four banner constants, BOTTOM, EMPTY_SCREEN, EXIT_DIALOG and LARGE, with no further behaviour.
 */
package com.obralix.ads.models;

public enum BannerType {
    BOTTOM,
    EMPTY_SCREEN,
    EXIT_DIALOG,
    LARGE
}
