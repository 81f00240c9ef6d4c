/*
 * Matches App rows by package name and treats their contents as equal when the one flag shown for
 * its list type is unchanged.
 */
package com.obralix.vpn.ui.settings.app;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DiffUtil;

import com.obralix.vpn.data.models.App;

public final class AppDiffCallback extends DiffUtil.ItemCallback<App> {

    /**
     * Fixed at construction; the adapter's setAppType does not change it.
     */
    final AppListAdapter.AppType appType;

    AppDiffCallback(AppListAdapter.AppType appType) {
        this.appType = appType;
    }

    @Override
    public boolean areItemsTheSame(App oldApp, App newApp) {
        Intrinsics.checkNotNullParameter(oldApp, "oldApp");
        Intrinsics.checkNotNullParameter(newApp, "newApp");
        return oldApp.getPackage_name().equals(newApp.getPackage_name());
    }

    @Override
    public boolean areContentsTheSame(App oldApp, App newApp) {
        Intrinsics.checkNotNullParameter(oldApp, "oldApp");
        Intrinsics.checkNotNullParameter(newApp, "newApp");
        // With USING, old and new rows that differ only in is_smart_app count as equal, so that
        // row is not rebound.
        return appType == AppListAdapter.AppType.USING
                ? oldApp.is_selected() == newApp.is_selected()
                : oldApp.is_smart_app() == newApp.is_smart_app();
    }
}
