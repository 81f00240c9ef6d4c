package com.obralix.vpn.ui.main;

/**
 * What the main screen shows when it next opens; NONE is its plain state.
 */
public enum MainScreenType {
    NONE
}
