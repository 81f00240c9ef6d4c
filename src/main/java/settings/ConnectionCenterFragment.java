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

import o3.f_2;
import o3.p_2;

/**
 * Connection settings screen. Toggles write to AppPrefs at once; the VPN service is only notified
 * on a later onResume.
 */
public class ConnectionCenterFragment extends HiltFragment implements TohSetting.CheckedChangeListener, View.OnClickListener {
    /**
     * Snapshot of the four preference values last shown or broadcast. Keys must match those in
     * buildPrefsMap, or restoreSettings sees a change every time.
     */
    private HashMap<String, Object> prefsMap = new HashMap<>();
    private WifiSecurity wifiSecurity = WifiSecurity.NULL;
    private boolean ready = true;

    private ConnectionCenterBinding binding;
    public AppDatabase database;

    // Notifies the VPN service when the settings differ from the last snapshot.
    private void restoreSettings() {
        // Values are compared boxed, Boolean or Integer against the autoboxed current value. A
        // missing key reads as null and so always counts as changed.
        if (!Objects.equals(prefsMap.get("PREF_SETTING_CONNECT_ON_START_UP"), AppPrefs.INSTANCE.isConnectOnStartUp())
                || !Objects.equals(prefsMap.get("PREF_SETTING_CONNECT_ON_APP_LAUNCH"), AppPrefs.INSTANCE.isConnectOnAppLaunch())
                || !Objects.equals(prefsMap.get("PREF_TIME_TO_SLEEP"), AppPrefs.INSTANCE.getTimeToSleep())
                || !Objects.equals(prefsMap.get("PREF_SETTING_CELLULAR_NETWORK"), AppPrefs.INSTANCE.isCellularNetwork())) {
            // The snapshot is refreshed before broadcasting, so the same change is not sent again
            // on the next resume.
            buildPrefsMap();
            VpnServiceLauncher.INSTANCE.broadcastConnectionCenter(requireContext(), null);
        }
    }

    private void updateViews() {
        // Snapshot taken here, before the first onResume, so the values just shown do not trigger
        // a broadcast.
        buildPrefsMap();
        binding.connectOnStartUp.setChecked(AppPrefs.INSTANCE.isConnectOnStartUp());
        binding.connectOnAppLaunch.setChecked(AppPrefs.INSTANCE.isConnectOnAppLaunch());
        binding.cellularNetwork.setChecked(AppPrefs.INSTANCE.isCellularNetwork());

        // The stored sleep value is used directly as an array index. It must be 0 up to the array
        // length minus 1, or this throws.
        binding.disconnectOnSleep.setSubTitle(requireActivity().getResources().getStringArray(R.array.time_to_disconnect_string)[AppPrefs.INSTANCE.getTimeToSleep()]);
    }

    private void buildPrefsMap() {
        prefsMap = (HashMap<String, Object>) new HashMap<String, Object>() {{
            put("PREF_SETTING_CONNECT_ON_START_UP", AppPrefs.INSTANCE.isConnectOnStartUp());
            put("PREF_SETTING_CONNECT_ON_APP_LAUNCH", AppPrefs.INSTANCE.isConnectOnAppLaunch());
            put("PREF_TIME_TO_SLEEP", AppPrefs.INSTANCE.getTimeToSleep());
            put("PREF_SETTING_CELLULAR_NETWORK", AppPrefs.INSTANCE.isCellularNetwork());
        }};
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ConnectionCenterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onToggled(View view, boolean on, boolean xor) {
        // A null view leaves id null, so no branch matches and nothing is saved.
        Integer id = view != null ? view.getId() : null;

        if (id != null && id == binding.connectOnStartUp.getId()) {
            // The permission is requested only when switching on. The preference is saved either
            // way, whatever the request's outcome.
            if (on)
                BootPermissionHelper.Companion.getInstance().requestPermission(requireContext());
            AppPrefs.INSTANCE.setConnectOnStartUp(on);
        } else if (id != null && id == binding.connectOnAppLaunch.getId()) {
            AppPrefs.INSTANCE.setConnectOnAppLaunch(on);
        } else if (id != null && id == binding.cellularNetwork.getId()) {
            AppPrefs.INSTANCE.setCellularNetwork(on);
        }
    }

    public enum WifiSecurity {WIFI_SECURE, WIFI_UNSECURE, NULL}

    public void onSettingsChanged() {
    }

    public void setupListeners() {
        LinearLayoutCompat rootView = binding.getRoot();
        String title = getString(R.string.title_connection_center);
        setupToolbar(rootView, title);

        binding.connectOnStartUp.setCheckedChangeListener(this);
        binding.connectOnAppLaunch.setCheckedChangeListener(this);
        binding.disconnectOnSleep.setOnClickListener(this);
        binding.cellularNetwork.setCheckedChangeListener(this);
    }

    public void showTimeDialog() {
        new f_2.d_2(requireActivity())
                .I(p_2.DARK)
                .f(ColorStateList.valueOf(Color.WHITE))
                .m(R.array.time_to_disconnect_string)
                .q(AppPrefs.INSTANCE.getTimeToSleep(), new f_2.g_2() {
                    @Override
                    public boolean a(f_2 dialog, View view, int i, CharSequence text) {
                        // The chosen index is both stored and used to look up the subtitle, so the
                        // two stay in step.
                        AppPrefs.INSTANCE.setTimeToSleep(i);
                        binding.disconnectOnSleep.setSubTitle(requireActivity().getResources().getStringArray(R.array.time_to_disconnect_string)[i]);
                        return true;
                    }
                })
                .E(R.string.action_ok)
                .A(new DismissListener())
                .H();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Broadcasts any toggle or sleep change made since the last snapshot.
        restoreSettings();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // States are set before listeners are attached, so these setChecked calls cannot reach
        // onToggled.
        updateViews();
        setupListeners();
    }

    @Override
    public void onClick(View view) {
        Integer id = view != null ? view.getId() : null;
        if (id != null && id == binding.disconnectOnSleep.getId()) {
            showTimeDialog();
        }
    }

    @Override
    public void onLocationDenied() {
        onSettingsChanged();
    }

    @Override
    public void onLocationGranted() {

    }
}
