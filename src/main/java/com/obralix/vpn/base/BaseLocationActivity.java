/*
 * Fragment base (despite its name) that runs the location-permission flow and reports the result
 * through the abstract onLocationGranted and onLocationDenied. requestLocationPermission chooses
 * the path by OS level: background location from Android Q up, fine location below it. A denial
 * either goes straight to onLocationDenied or shows a dialog whose buttons open the app's system
 * settings or report the denial. settingsDialogShown is true while such a dialog is up, and the
 * host can read or reset it through the accessors.
 */
package com.obralix.vpn.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PermissionUtils;
import com.obralix.vpn.R;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public abstract class BaseLocationActivity extends BaseVPNFragment {

    /**
     * Must be registered before the fragment is created, which is why the constructor does it; a
     * result reported later will not reach a launcher registered afterwards.
     */
    private androidx.activity.result.ActivityResultLauncher<String> permissionLauncher;
    /**
     * Set when a denial dialog opens and cleared by either of its buttons.
     */
    private boolean settingsDialogShown;
    private boolean settingsPending;
    /**
     * Decides which denial path a refused system prompt takes: the background-location dialog when
     * true, otherwise a plain onLocationDenied.
     */
    private boolean backgroundRequested;

    public BaseLocationActivity() {
        permissionLauncher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    if (isGranted) {
                        onLocationGranted();
                    }
                    else {
                        if(backgroundRequested) {
                            showBackgroundLocationDenied();
                        }
                        else  {
                            onLocationDenied();
                        }
                    }
                }
        );
    }
    /**
     * Asks for the fine-location permission. If it is already granted the grant callback runs at
     * once. If the user refused it before, the OS wants a rationale, so no new prompt is launched:
     * the flag picks the settings dialog or a direct denial. Otherwise the system prompt is
     * launched.
     */
    private void requestFineLocation(boolean alwaysShowSettingsOnDenied) {
        // Detached fragments return here, before requireContext would need a host.
        if(isDetached()) return;

        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            onLocationGranted();
            return;
        }

        if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if(alwaysShowSettingsOnDenied)
                showLocationDenied();
            else
                onLocationDenied();
        }else if (permissionLauncher != null)
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
    }
    /**
     * Reports a grant at once if background location is already held. Otherwise nothing is
     * requested: when showDenied is false the method returns without calling either callback.
     */
    private void requestBackgroundLocation(boolean showDenied) {
        if(isDetached()) return;
        if((ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            onLocationGranted();

            return;
        }

        if(showDenied)
            showBackgroundLocationDenied();
    }
    public abstract void onLocationGranted();
    public abstract void onLocationDenied();

    /**
     * Entry point for subclasses. On Q and later only background location is checked; on earlier
     * versions the fine-location flow runs, and the flag controls whether a refusal leads to the
     * settings dialog.
     */
    public final void requestLocationPermission(boolean gotoSettingOnFail) {
        if(isDetached()) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            requestBackgroundLocation(gotoSettingOnFail);
        }else{
            requestFineLocation(gotoSettingOnFail);
        }
    }

    public final void showBackgroundLocationDenied( ){
        if(isDetached()) return;
        settingsDialogShown = true;
        // Joins three strings so that part two appears in quotes, for example parts A, B and C
        // give A 'B' C!.
        String msg = getString(R.string.err_background_location_permission_denied_part_one)
                + " '" + getString(R.string.err_background_location_permission_denied_part_two)
                + "' " + getString(R.string.err_background_location_permission_denied_part_three) + "!";
        // Positive button opens the app's system settings page, negative button reports a denial.
        // Both clear both flags first, so the dialog is no longer counted as shown.
        showMessageDialog(
                msg,
                getString(R.string.action_setting),
                (dialog, which) -> {
                    settingsDialogShown= false;
                    settingsPending= false;
                    dialog.cancel();
                    PermissionUtils.launchAppDetailsSettings();
                }, (dialog, which) -> {
                    settingsDialogShown= false;
                    settingsPending= false;
                    dialog.cancel();
                    onLocationDenied();
                });
    }

    /**
     * Same two-button flow as the background dialog, but with the single fine-location message.
     */
    public final void showLocationDenied() {
        if(isDetached()) return;

        settingsDialogShown= true;
        showMessageDialog(
                getString(R.string.location_permission_denied),
                getString(R.string.action_setting),
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        settingsDialogShown = false;
                        settingsPending = false;
                        dialog.cancel();
                        PermissionUtils.launchAppDetailsSettings();
                    }
                },
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        settingsDialogShown = false;
                        settingsPending = false;
                        dialog.cancel();
                        onLocationDenied();
                    }
                });
    }

    public final boolean isSettingsDialogShown() {
        return settingsDialogShown;
    }

    /**
     * Only stored here; the flag is cleared whenever a dialog button is pressed.
     */
    public final void setSettingsPending(boolean settingsPending) {
        this.settingsPending = settingsPending;
    }

    public final void setSettingsDialogShown(boolean settingsDialogShown) {
        this.settingsDialogShown = settingsDialogShown;
    }
}
