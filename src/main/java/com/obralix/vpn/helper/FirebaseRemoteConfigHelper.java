/*
 * Reads app settings from Firebase Remote Config, falling back to built-in numbers or to
 * preference values while no config object exists. fetchConfig must run first: it lazily sets up
 * the config object and the stored application context, then starts a fetch whose completion
 * pushes ad ID lists into AdsManager. In debug builds the frequency-cap and ad-enable getters take
 * their values from DebugSettings instead. One shared helper is reached through
 * Companion.getInstance.
 */
package com.obralix.vpn.helper;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.obralix.vpn.BaseApplication;
import com.obralix.vpn.R;

import ads.AdsManager;

import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;

import com.obralix.vpn.BuildConfig;

import debug.DebugSettings;

import com.google.firebase.FirebaseApp;

import java.lang.reflect.Type;
import java.util.Set;

import prefs.PreferenceUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import com.google.android.gms.tasks.Task;

import kotlin.text.StringsKt;

@SuppressLint("StaticFieldLeak")
public final class FirebaseRemoteConfigHelper {

    /**
     * The shared helper, created on first use by Companion.getInstance and replaceable through
     * setInstance.
     */
    private static FirebaseRemoteConfigHelper instance;

    public static final Companion Companion = new Companion();
    /**
     * Stays null until initRemoteConfig succeeds; each getter that reads remote values checks it
     * to choose between the remote value and the built-in fallback.
     */
    private FirebaseRemoteConfig remoteConfig;
    /**
     * Set when a fetch starts and cleared in onFetchCompleted on success and failure alike, so
     * repeated fetchConfig calls during one request start no second request.
     */
    private boolean fetchInProgress;
    /**
     * Holds the application context rather than the caller's, so the long-lived helper keeps no
     * activity alive; it is null until initRemoteConfig runs, and the preference and debug lookups
     * pass it along.
     */
    private Context context;

    /**
     * Runs only after a successful fetch; when no BaseApplication instance exists the ad setup is
     * skipped.
     */
    private final void setAdsConfigs() {
        BaseApplication application = BaseApplication.Companion.getInstance();
        if (application != null) {
            // The application's ads are set up before AdsManager is initialised and given both ID
            // lists read from the freshly fetched config.
            BaseApplication.Companion.setupAds(application);
            AdsManager.Companion.getInstance()
                    .init(application)
                    .setAdsIdList(getAdsIdList())
                    .setCustomAdsIdList(getCustomAdsIdList());
        }

        StringsKt.trimIndent("\n                setAdsConfigs:\n                ADsEnableState: " + getAdsEnableState() + "\n" +
                "                FreqCapOPAInMs: " + getFreqCapOpaInMs() + "\n" +
                "                OPAWaitingInMs: " + getOpaWaitingInMs() + "\n                ");
    }

    public final boolean isFeatureDisabled() {
        return false;
    }

    /**
     * The remote value is in megabytes: 300 becomes 300 * 1024 * 1024 = 314572800 bytes, which is
     * also the fallback without a config object.
     */
    public final long getFreeDataEachDayBytes() {
        long bytes = remoteConfig == null ?
                314572800L :
                remoteConfig.getLong("free_data_each_day") * 1024 * 1024;
        return bytes;
    }

    public final long getTimeoutWaitBillingInfoInMs() {
        // Without a config object the wait is 5000 ms; the remote value is already in milliseconds
        // and is returned unchanged.
        return remoteConfig == null ?
                (long) 5000 :
                remoteConfig.getLong("timeout_wait_billing_info_in_ms");
    }

    /**
     * Before a config object exists the value stored in preferences under the same key is used,
     * with "ADMOB-0" when none is stored.
     */
    public final String getAdsIdList() {
        String adsIdList;
        if (remoteConfig == null) {
            adsIdList = PreferenceUtils.getString(context, "ads_id_list", "ADMOB-0");
        } else {
            adsIdList = remoteConfig.getString("ads_id_list");
        }
        return adsIdList;
    }

    /**
     * Same fallback rule as getAdsIdList, but an empty string is returned when no preference is
     * stored.
     */
    public final String getCustomAdsIdList() {
        String customAdsIdList;
        if (remoteConfig == null) {
            customAdsIdList = PreferenceUtils.getString(context, "custom_ads_id_list", "");
        } else {
            customAdsIdList = remoteConfig.getString("custom_ads_id_list");
        }
        return customAdsIdList;
    }

    public final long getOpaWaitingInMs() {
        long opaWaitingInMs = remoteConfig != null ?
                remoteConfig.getLong("opa_waiting_in_ms") :
                (long) 4000;
        return opaWaitingInMs;
    }

    public final long getWaitingWhenLoadAdsFailedInMs() {
        long waitingInMs = remoteConfig == null ?
                (long) 5000 :
                remoteConfig.getLong("waiting_when_load_ads_failed_in_ms");
        return waitingInMs;
    }

    /**
     * Fixed at four; no remote key is consulted.
     */
    public final long getMaxAdsLoadRetries() {
        long retries = 4;
        return retries;
    }

    /**
     * Converted from megabytes as in getFreeDataEachDayBytes, with the same 300 MB fallback.
     */
    public final long getDataReceivedFromRewardedAdBytes() {
        long bytes;
        bytes = remoteConfig == null ?
                314572800L :
                remoteConfig.getLong("data_received_from_rewarded_ad") * 1024 * 1024;
        return bytes;
    }

    /**
     * Release builds convert remote minutes to milliseconds, so 5 gives 5 * 60 * 1000 = 300000 ms;
     * with no config object the cap is 0 ms.
     */
    public final long getFreqCapOpaInMs() {
        long capOpaInMs;
        if (BuildConfig.DEBUG) {
            return DebugSettings.INSTANCE.getFreqCapOpaInMs(context);
        }
        capOpaInMs = remoteConfig == null ?
                (long) (0 * 60 * 1000) :
                remoteConfig.getLong("freq_cap_opa_in_minute") * 60 * 1000;
        return capOpaInMs;
    }

    /**
     * With no config object the cap is two minutes, 2 * 60 * 1000 = 120000 ms.
     */
    public final long getFreqCapInterActionInMs() {
        long freqCapInMs;
        if (BuildConfig.DEBUG) {
            return DebugSettings.INSTANCE.getFreqCapInterActionInMs(context);
        }
        freqCapInMs = remoteConfig == null ?
                (long) (2 * 60 * 1000) :
                remoteConfig.getLong("freq_cap_inter_action_in_minute") * 60 * 1000;
        return freqCapInMs;
    }

    /**
     * Same minute-to-millisecond conversion as the other caps, with a 0 ms fallback.
     */
    public final long getFreqCapAppOpenAdsInMs() {
        long freqCapInMs;
        if (BuildConfig.DEBUG) {
            return DebugSettings.INSTANCE.getFreqCapAppOpenAdsInMs(context);
        }
        freqCapInMs = remoteConfig == null ?
                (long) (0 * 60 * 1000) :
                remoteConfig.getLong("freq_cap_app_open_ads_in_minute") * 60 * 1000;
        return freqCapInMs;
    }

    /**
     * Returns a JSON object of per-placement flags; the built-in object, with every placement set
     * to true, is used only when no config object exists.
     */
    public final String getAdsEnableState() {
        String adsEnableState;
        if (BuildConfig.DEBUG) {
            return DebugSettings.INSTANCE.getAdsEnableState(context);
        }
        adsEnableState = this.remoteConfig != null ?
                this.remoteConfig.getString("ads_enable_state") :
                null;
        if (adsEnableState == null) {
            adsEnableState = "{\n" +
                    "\"banner_bottom\" : true,\n" +
                    "\"banner_exit_dialog\" : true,\n" +
                    "\"banner_empty_screen\" : true,\n" +
                    "\"interstitial\" : true,\n" +
                    "\"interstitial_opa\" : true,\n" +
                    "\"app_open_ad\" : true,\n" +
                    "\"rewarded_ads\" : true\n}";
        }
        return adsEnableState;
    }

    /**
     * The built-in JSON array of package names replaces a remote value that is null or empty.
     */
    private final String getListPackageVpnDefaultOffJson() {
        String listPackageJson = remoteConfig != null ?
                remoteConfig.getString("list_package_vpn_default_off") :
                null;
        if (listPackageJson == null || listPackageJson.length() == 0) {
            listPackageJson = "[\"co.we.torrent\",\"com.utorrent.client\",\"com.utorrent.client.pro\",\"com.delphicoder.flud\",\"com.delphicoder.flud.paid\",\"com.bittorrent.client\",\"com.bittorrent.client.pro\",\"intelligems.torrdroid\",\"com.houseoflife.bitlord\",\"com.biglybt.android.client\",\"in.gopalakrishnareddy.torrent\",\"hu.tagsoft.ttorrent.noads\",\"hu.tagsoft.ttorrent.lite\",\"org.proninyaroslav.libretorrent\",\"com.mediaget.android\",\"com.ap.transmission.btc\",\"com.gray.pikatorrent\",\"com.remixstudios.webbiebase\",\"com.remixstudios.webbieplus\",\"biz.softwareits.torrentsearchengine\",\"biz.softwareits.torrentmagnetconverter\",\"org.jsp.wide\",\"idm.internet.download.manager\",\"org.transdroid.lite\",\"com.prymakdmytro.bitkt.free\",\"connect.torrentpower\",\"com.xiaozhao.torrent.download\",\"com.dillongames.magnet_downloader\",\"org.equeim.tremotesf\",\"org.postinitdev.bitraytorrent\",\"com.kevinforeman.nzb360\",\"com.mtorrent.client\",\"org.ido.downloader\",\"torrent.downloader.torrentdownloader\",\"com.mediastream.torrentdownloader\",\"com.bittorrent.download.torrent.go\",\"com.torrentmoviedownloaderhighspeed.torrentsearchenginemoviedownloader\",\"com.bitcomet.android\",\"com.sptorrent.torrentdownloader\",\"com.moviesdownloader\",\"com.free.full.movie.downloader.hollywoodbollywood.hindidubbed.allmoviedownloader\",\"com.gamemalt.streamtorrentvideos\",\"torrent.search.revolutionv2\",\"idm.internet.download.manager.plus\",\"idm.internet.download.manager.adm.lite\",\"org.freedownloadmanager.fdm\"]";
        }
        return listPackageJson;
    }

    /**
     * Setup happens on the first call; if it fails the call returns without fetching, and a later
     * call tries setup again because remoteConfig is still null.
     */
    public final void fetchConfig(Context context) {
        if (remoteConfig == null && !initRemoteConfig(context)) {
            return;
        }
        if (fetchInProgress) {
            return;
        }
        fetchInProgress = true;
        // The completion listener resets the in-progress flag and applies the ad settings on
        // success.
        remoteConfig.oooOooo().addOnCompleteListener(task -> {
            onFetchCompleted(FirebaseRemoteConfigHelper.this, task);
        });
    }


    private final boolean initRemoteConfig(Context context) {
        boolean success;
        try {
            this.context = context.getApplicationContext();
            FirebaseApp.initializeApp(context);
            // Debug builds allow a fresh fetch every time; release builds let the SDK serve cached
            // values for up to an hour between fetches.
            long minimumFetchIntervalInSeconds = BuildConfig.DEBUG ? 0L : 3600L;
            remoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings build = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(minimumFetchIntervalInSeconds)
                    .build();
            if (remoteConfig != null) {
                remoteConfig.setConfigSettingsAsync(build);
                // The XML defaults answer getString and getLong for any key the server has not
                // supplied.
                remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
            }
            success = true;
        } catch (Exception e2) {
            success = false;
        }
        return success;
    }

    /**
     * The flag is cleared before checking the result, so a failed fetch still lets the next
     * fetchConfig start a new one.
     */
    private static final void onFetchCompleted(FirebaseRemoteConfigHelper helper, Task task) {
        helper.fetchInProgress = false;
        if (task.isSuccessful()) {
            helper.setAdsConfigs();
        } else {
            Throwable th = task.getException();
            String message = th != null ? th.getMessage() : null;
            new StringBuilder().append("Fetch Failed ").append(message);
        }
    }

    /**
     * Gson parses the JSON into a String array, which becomes a set so repeated package names
     * collapse to one entry; a null parse result yields an empty set.
     */
    public final Set<String> getListPackageVpnDefaultOffSet() {
        Object[] typeToken;
        String listPackageJson = getListPackageVpnDefaultOffJson();
        if (listPackageJson != null) {
            Type listPackageTypeToken = new ListPackageTypeToken().getType();
            typeToken = new Gson().fromJson(listPackageJson, listPackageTypeToken);
        } else {
            typeToken = null;
        }
        String[] listStr = (String[]) typeToken;
        Set<String> listPackages = listStr != null ? ArraysKt.toSet(listStr) : null;
        if (listPackages == null) {
            listPackages = SetsKt.emptySet();
        }
        return listPackages;
    }

    public static final class Companion {

        /**
         * Creates the helper on the first call and returns that same object afterwards unless
         * setInstance replaces it.
         */
        public final FirebaseRemoteConfigHelper getInstance() {
            if (FirebaseRemoteConfigHelper.getInstance() == null) {
                FirebaseRemoteConfigHelper.setInstance(new FirebaseRemoteConfigHelper());
            }
            FirebaseRemoteConfigHelper instance = FirebaseRemoteConfigHelper.getInstance();
            return instance;
        }

        private Companion() {
        }
    }

    public static final FirebaseRemoteConfigHelper getInstance() {
        return instance;
    }

    public static final void setInstance(FirebaseRemoteConfigHelper firebaseRemoteConfigHelper) {
        instance = firebaseRemoteConfigHelper;
    }
}
