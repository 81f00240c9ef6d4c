/*
 * Forwards a row's toggle to the adapter's current OnAppCheckedListener, with the app and position
 * captured when the row was bound.
 */
package com.obralix.vpn.ui.settings.app;

import android.view.View;

import com.obralix.vpn.data.models.App;
import com.obralix.vpn.widget.TohSetting;

public final class SmartSwitchListener implements TohSetting.CheckedChangeListener{

    final AppListAdapter adapter;
    final App app;
    final int position;

    SmartSwitchListener(AppListAdapter adapter, App app, int position) {
        this.adapter = adapter;
        this.app = app;
        this.position = position;
    }


    @Override
    public void onToggled(View view, boolean isChecked, boolean useListener) {
        OnAppCheckedListener listener = adapter.getListener();
        // Nothing happens without a listener; view and useListener are not passed on.
        if (listener != null) listener.onAppChecked(app, position, isChecked);
    }
}
