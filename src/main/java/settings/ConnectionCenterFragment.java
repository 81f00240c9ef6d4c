/*
 * Settings screen for four connection preferences kept in AppPrefs: connect on start-up, connect
 * on app launch, cellular network, and a time-to-sleep index. When the view is created, it
 * snapshots those values into prefsMap, fills the toggles and the sleep subtitle, and then
 * attaches listeners. Toggles and the sleep dialog write straight to AppPrefs. On each resume,
 * restoreSettings compares AppPrefs with the snapshot and broadcasts to the VPN service only when
 * something changed. The binding set in onCreateView must exist before onViewCreated and the
 * listeners use it.
 */
package settings;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.databinding2.ConnectionCenterBinding;
import app.settings.AppPrefs;
import app.util2.BootPermissionHelper;
import app.util2.VpnServiceLauncher;

import com.obralix.vpn.R;
import com.obralix.vpn.data.local.db.AppDatabase;
import com.obralix.vpn.widget.TohSetting;

import java.util.HashMap;
import java.util.Objects;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

public class ConnectionCenterFragment extends HiltFragment implements TohSetting.CheckedChangeListener, View.OnClickListener {
    /**
     * Snapshot of the last preference values seen; its keys must match those read in
     * restoreSettings, or get returns null and every compare reports a change.
     */
    private HashMap<String, Object> prefsMap = new HashMap<>();
    private WifiSecurity wifiSecurity = WifiSecurity.NULL;
    private boolean ready = true;

    private ConnectionCenterBinding binding;
    public AppDatabase database;

    // Notifies the VPN service when the settings differ from the last snapshot.
    private void restoreSettings() {
        // Objects.equals compares boxed values, so a snapshot time of 2 against a current time of
        // 3 counts as a change.
        if (!Objects.equals(prefsMap.get("PREF_SETTING_CONNECT_ON_START_UP"), AppPrefs.instance.isConnectOnStartUp())
                || !Objects.equals(prefsMap.get("PREF_SETTING_CONNECT_ON_APP_LAUNCH"), AppPrefs.instance.isConnectOnAppLaunch())
                || !Objects.equals(prefsMap.get("PREF_TIME_TO_SLEEP"), AppPrefs.instance.getTimeToSleep())
                || !Objects.equals(prefsMap.get("PREF_SETTING_CELLULAR_NETWORK"), AppPrefs.instance.isCellularNetwork())) {
            // The snapshot is refreshed before broadcasting, so a later resume with no further
            // edits sends nothing.
            buildPrefsMap();
            VpnServiceLauncher.instance.broadcastConnectionCenter(requireContext(), null);
        }
    }

    private void updateViews() {
        // The snapshot is taken here, before the first onResume, so opening the screen alone
        // triggers no broadcast.
        buildPrefsMap();
        binding.tsConnectOnStartUp.setChecked(AppPrefs.instance.isConnectOnStartUp());
        binding.tsConnectOnAppLaunch.setChecked(AppPrefs.instance.isConnectOnAppLaunch());
        binding.tsCellularNetwork.setChecked(AppPrefs.instance.isCellularNetwork());

        // The stored time-to-sleep value is used as an index into the string array, so it must lie
        // within that array's bounds.
        binding.tsDisconnectOnSleep.setSubTitle(requireActivity().getResources().getStringArray(R.array.time_to_disconnect_string)[AppPrefs.instance.getTimeToSleep()]);
    }

    private void buildPrefsMap() {
        // Double-brace initialization builds an anonymous HashMap subclass holding all four
        // current values.
        prefsMap = (HashMap<String, Object>) new HashMap<String, Object>() {{
            put("PREF_SETTING_CONNECT_ON_START_UP", AppPrefs.instance.isConnectOnStartUp());
            put("PREF_SETTING_CONNECT_ON_APP_LAUNCH", AppPrefs.instance.isConnectOnAppLaunch());
            put("PREF_TIME_TO_SLEEP", AppPrefs.instance.getTimeToSleep());
            put("PREF_SETTING_CELLULAR_NETWORK", AppPrefs.instance.isCellularNetwork());
        }};
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached to the container here; the fragment framework adds the returned
        // root itself.
        binding = ConnectionCenterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onToggled(View view, boolean on, boolean xor) {
        // A null view gives a null id, so none of the branches below runs.
        Integer id = view != null ? view.getId() : null;

        if (id != null && id == binding.tsConnectOnStartUp.getId()) {
            // The permission request is made only when turning the option on; the preference is
            // saved whatever the request's outcome.
            if (on)
                BootPermissionHelper.Companion.getInstance().requestPermission(requireContext());
            // Toggles only update AppPrefs; the VPN service learns of the change from
            // restoreSettings on the next onResume.
            AppPrefs.instance.setConnectOnStartUp(on);
        } else if (id != null && id == binding.tsConnectOnAppLaunch.getId()) {
            AppPrefs.instance.setConnectOnAppLaunch(on);
        } else if (id != null && id == binding.tsCellularNetwork.getId()) {
            AppPrefs.instance.setCellularNetwork(on);
        }
    }

    public enum WifiSecurity {WIFI_SECURE, WIFI_UNSECURE, NULL}

    /**
     * Has no body; onLocationDenied calls it.
     */
    public void onSettingsChanged() {
    }

    public void setupListeners() {
        LinearLayoutCompat rootView = binding.getRoot();
        String title = getString(R.string.title_connection_center);
        // The toolbar setup comes from the superclass and receives the binding root and the screen
        // title.
        setupToolbar(rootView, title);

        binding.tsConnectOnStartUp.setCheckedChangeListener(this);
        binding.tsConnectOnAppLaunch.setCheckedChangeListener(this);
        // The sleep row takes a click listener instead of a checked-change listener, so onClick
        // handles it and opens the dialog.
        binding.tsDisconnectOnSleep.setOnClickListener(this);
        binding.tsCellularNetwork.setCheckedChangeListener(this);
    }

    public void showTimeDialog() {
        new MaterialDialog.Builder(requireActivity())
                .theme(Theme.DARK)
                .choiceWidgetColor(ColorStateList.valueOf(Color.WHITE))
                .items(R.array.time_to_disconnect_string)
                .itemsCallbackSingleChoice(AppPrefs.instance.getTimeToSleep(), new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int i, CharSequence text) {
                        AppPrefs.instance.setTimeToSleep(i);
                        binding.tsDisconnectOnSleep.setSubTitle(requireActivity().getResources().getStringArray(R.array.time_to_disconnect_string)[i]);
                        return true;
                    }
                })
                .positiveText(R.string.action_ok)
                .onPositive(new DismissListener())
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        restoreSettings();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are filled before listeners are attached, so the initial setChecked calls happen
        // while no listener is registered.
        updateViews();
        setupListeners();
    }

    @Override
    public void onClick(View view) {
        Integer id = view != null ? view.getId() : null;
        // Only the sleep row is matched here; any other clicked view does nothing.
        if (id != null && id == binding.tsDisconnectOnSleep.getId()) {
            showTimeDialog();
        }
    }

    @Override
    public void onLocationDenied() {
        // A denied location request leads to onSettingsChanged, which currently does nothing.
        onSettingsChanged();
    }

    @Override
    public void onLocationGranted() {

    }
}
