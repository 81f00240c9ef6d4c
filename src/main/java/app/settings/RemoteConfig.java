/*
 * Singleton wrapper over Firebase Remote Config for ad, data-quota and timing settings. fetch
 * initializes Firebase and the config settings on first use, then starts fetchAndActivate unless
 * one is already running. On success, applySettings initializes app libraries when
 * FeatureFlags.ENABLED is set. Each getter reads one key, converts units where needed, and returns
 * a fixed fallback while remoteConfig is null. Some getters read from DebugAdsSettings instead
 * when FeatureFlags.DISABLED is set.
 */
package app.settings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.content.Context;

import app.di.FeatureFlags;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.obralix.vpn.BaseApplication;
import com.obralix.vpn.R;

import consent.ViewEffects;

import kotlin.text.StringsKt;

import util.common.DebugLog;

@SuppressLint("StaticFieldLeak")
public final class RemoteConfig {
    /**
     * Created on the first Companion.getInstance call and reused afterwards.
     */
    private static RemoteConfig instance;
    /**
     * Application context saved by initRemoteConfig and passed to DebugAdsSettings; it is null
     * before initialization.
     */
    private Context appContext;
    /**
     * Blocks a second fetch while one runs; the completion handler clears it on both success and
     * failure.
     */
    private boolean fetching;
    public final static Companion companion = new Companion(null);

    public static final class Companion {

        private Companion() {
            super();
        }


        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Creates the shared instance when none exists, so callers always get a non-null object.
         */
        public final RemoteConfig getInstance() {
            if (RemoteConfig.getInstance() == null) {
                setInstance(new RemoteConfig());
            }
            RemoteConfig config = RemoteConfig.getInstance();
            Intrinsics.checkNotNull(config);
            return config;
        }
    }


    /**
     * Clears fetching first, so after a failed fetch the next fetch call can try again.
     */
    private static final void onFetchComplete(RemoteConfig this$0, Task task) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        this$0.fetching = false;
        if (task.isSuccessful()) {
            DebugLog.logError("Fetch Successful");
            this$0.applySettings();
        } else {
            DebugLog.logError("Fetch Failed");
        }

    }

    /**
     * Returns true only when every step finishes without an exception. Any exception is logged and
     * the method returns false.
     */
    private final boolean initRemoteConfig(Context context) {
        boolean success = false;
        try {
            this.appContext = context.getApplicationContext();
            FirebaseApp.initializeApp(context);
            // A 0-second minimum fetch interval when FeatureFlags.DISABLED makes every fetch reach
            // the server; otherwise results are cached for 3600 seconds, one hour.
            long cacheExpiration = FeatureFlags.DISABLED ? 0 : 3600;
            remoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(cacheExpiration).build();
            Intrinsics.checkNotNullExpressionValue(configSettings, "Builder()\n              \u2026(cacheExpiration).build()");
            FirebaseRemoteConfig config = remoteConfig;
            if (config != null) {
                config.setConfigSettingsAsync(configSettings);
            }

            FirebaseRemoteConfig configForDefaults = remoteConfig;
            if (configForDefaults != null) {
                // Defaults from the XML resource cover keys the server does not supply.
                configForDefaults.setDefaultsAsync(R.xml.remote_config_defaults);
            }

            success = true;
        } catch (Exception exception) {
            DebugLog.logException(exception);
        }

        return success;
    }

    /**
     * Runs only after a successful fetch and only when FeatureFlags.ENABLED. It initializes
     * libraries and ViewEffects when an application instance exists, then logs the ad values now
     * active.
     */
    private final void applySettings() {
        if (FeatureFlags.ENABLED) {
            BaseApplication application = BaseApplication.Companion.getInstance();
            if (application != null) {
                application.initLibraries(application);
                ViewEffects.Companion.getInstance().init(application);
            }

            DebugLog.logDebug(StringsKt.trimIndent("\n                setAdsConfigs:\n                ADsEnableState: " +
                    getAdsEnableState() + "\n                FreqInterOPAInMs: " +
                    getFreqCapInterOpaMs() + "\n                SplashDelayInMs: " +
                    getSplashDelayMs() + "\n                InterOPAProgressDelayInMs: " +
                    getInterOpaProgressDelayMs() + "\n                "));
        }

    }

    /**
     * Always returns false.
     */
    public final boolean isEnabledByDefault() {
        return false;
    }

    public final void fetch(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Initialization runs only while remoteConfig is null; if it fails, no fetch starts on
        // this call.
        if (remoteConfig != null || initRemoteConfig(context)) {
            if (!fetching) {
                fetching = true;
                FirebaseRemoteConfig config = remoteConfig;
                Intrinsics.checkNotNull(config);
                // The completion listener runs for both outcomes and passes the task on to
                // onFetchComplete.
                config.fetchAndActivate().addOnCompleteListener((task) -> {
                    onFetchComplete(RemoteConfig.this, task);
                });
            }

        }
    }

    /**
     * The JSON fallback enables all four placements and is used only when the config is null or
     * returns a null string.
     */
    public final String getAdsEnableState() {
        if (FeatureFlags.DISABLED) {
            return DebugAdsSettings.instance.getAdsEnableState(appContext);
        }
        FirebaseRemoteConfig config = remoteConfig;
        String state = null;
        if (config != null) {
            state = config.getString("ads_enable_state");
        }
        return state == null ?
                "{\n\"banner_bottom\" : true,\n\"native_exit_dialog\" : true,\n\"rewarded_ad\" : true,\n\"interstitial_opa\" : true\n}"
                : state;
    }

    public final long getFreqCapInterOpaMs() {
        if (FeatureFlags.DISABLED) {
            return DebugAdsSettings.instance.getFreqCapInterOpaMs(appContext);
        }
        FirebaseRemoteConfig config = remoteConfig;
        long result;
        if (config != null) {
            FirebaseRemoteConfig current = remoteConfig;
            Intrinsics.checkNotNull(current);
            // Minutes become milliseconds; for example, 15 × 60 × 1000 = 900000, which equals the
            // fallback.
            result = current.getLong("freq_cap_inter_opa_in_minute") * 60 * 1000;
        } else {
            result = 900000;
        }
        return result;
    }

    public final String getPrivateKey() {
        String result;
        FirebaseRemoteConfig config = remoteConfig;
        if (config != null) {
            FirebaseRemoteConfig current = remoteConfig;
            Intrinsics.checkNotNull(current);
            String key = current.getString("private_key");
            Intrinsics.checkNotNullExpressionValue(key, "{\n            mFirebaseR…TE_PRIVATE_KEY)\n        }");
            result = key;
        } else {
            // Empty when the config has not been initialized.
            result = "";
        }
        return result;
    }

    public final long getMaxRetries() {
        // A fixed retry count that is not read from the config.
        return 4;
    }

    public final long getIdServerTop() {
        long result;
        FirebaseRemoteConfig config = remoteConfig;
        if (config != null) {
            FirebaseRemoteConfig current = remoteConfig;
            Intrinsics.checkNotNull(current);
            result = current.getLong("id_server_top");
        } else {
            // 0 when the config has not been initialized.
            result = 0;
        }
        return result;
    }

    public final long getInterOpaProgressDelayMs() {
        long result;
        FirebaseRemoteConfig config = remoteConfig;
        if (config != null) {
            FirebaseRemoteConfig current = remoteConfig;
            Intrinsics.checkNotNull(current);
            result = current.getLong("inter_opa_progress_delay_in_ms");
        } else {
            // 2000 ms fallback when the config has not been initialized.
            result = 2000;
        }
        return result;
    }

    public final long getSplashDelayMs() {
        long result;
        FirebaseRemoteConfig config = remoteConfig;
        if (config != null) {
            FirebaseRemoteConfig current = remoteConfig;
            Intrinsics.checkNotNull(current);
            result = current.getLong("splash_delay_in_ms");
        } else {
            // 3000 ms fallback when the config has not been initialized.
            result = 3000;
        }
        return result;
    }

    public final long getBillingInfoTimeoutMs() {
        FirebaseRemoteConfig config = remoteConfig;
        // Both timeouts fall back to 5000 ms when the config has not been initialized.
        return config != null ? config.getLong("timeout_wait_billing_info_in_ms") : 5000;
    }

    public final long getFailedAdWaitMs() {
        FirebaseRemoteConfig config = remoteConfig;
        return config != null ? config.getLong("waiting_when_load_ads_failed_in_ms") : 5000;
    }

    public final long getFreeDataBytes() {
        long result;
        FirebaseRemoteConfig config = remoteConfig;
        if (config != null) {
            FirebaseRemoteConfig current = remoteConfig;
            Intrinsics.checkNotNull(current);
            // Megabytes become bytes; for example, 300 × 1024 × 1024 = 314572800, which equals the
            // fallback.
            result = current.getLong("free_data_each_day") * 1024 * 1024;
        } else {
            result = 314572800;
        }
        return result;
    }

    public final long getRewardedDataBytes() {
        long result;
        FirebaseRemoteConfig config = remoteConfig;
        if (config != null) {
            FirebaseRemoteConfig current = remoteConfig;
            Intrinsics.checkNotNull(current);
            // Uses the same megabyte-to-byte conversion and the same 314572800-byte fallback as
            // getFreeDataBytes.
            result = current.getLong("data_received_from_rewarded_ad") * 1024 * 1024;
        } else {
            result = 314572800;
        }
        return result;
    }

    public final static RemoteConfig getInstance() {
        return instance;
    }

    public final static void setInstance(RemoteConfig config) {
        instance = config;
    }

    /**
     * Null until initRemoteConfig assigns it; every getter checks it to choose between a config
     * value and a fallback.
     */
    private FirebaseRemoteConfig remoteConfig;
}
