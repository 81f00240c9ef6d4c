/*
 * Callback for a toggled app row, with its bound position and new state.
 */
package com.obralix.vpn.ui.settings.app;

import com.obralix.vpn.data.models.App;

public interface OnAppCheckedListener {
    void onAppChecked(App app, int position, boolean isChecked);
}
