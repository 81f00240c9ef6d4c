/*
 * Application subclass whose onCreate publishes itself through getInstance, initializes AppManager
 * and Utils, and creates a silent notification channel. It then opens three databases and builds
 * four repositories, two of which share the history DAO. restartApp limits automatic relaunches
 * with a counter kept under the preference key AUTO_RESTART. Below 3 it schedules
 * SpeedTestActivity through AlarmManager and kills the process; at 3 it resets the counter and
 * kills the process without a relaunch. addListener and releaseListeners manage one lazily created
 * CompositeDisposable, which onTerminate clears along with AppManager.
 */
package app;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;

import androidx.multidex.MultiDexApplication;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.obralix.speedtest.data.local.db.datausage.UsageDataBase;
import com.obralix.speedtest.data.local.db.history.HistoryDataBase;
import com.obralix.speedtest.data.local.db.manufacturer.ManufacturerDataBase;
import com.obralix.speedtest.ui.main.SpeedTestActivity;

import app.init.AppManager;
import app.speedtest.home.SpeedTestRepository;
import data.usage.DataUsageRepository;
import history.HistoryHolder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import util.common.PreferenceUtil;
import vendor.MacVendorRepository;

public class MainApplication extends MultiDexApplication {

    /**
     * Set in onCreate, so getInstance returns null until the framework has called it.
     */
    private static MainApplication mInstance;
    /**
     * Null until the first addListener call creates it.
     */
    private CompositeDisposable eventBus;

    public HistoryHolder historyRepository;
    public SpeedTestRepository historyStore;
    public DataUsageRepository usageRepository;
    public MacVendorRepository manufacturerRepository;
    public Resources resources;

    public static void createNotificationChannel(Context context,
                                                 String channelId,
                                                 String title,
                                                 String description) {
        // Notification channels exist only from API 26 (O), so older devices return here and
        // create nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        NotificationChannel channel = new NotificationChannel(channelId,
                title,
                NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription(description);
        // Passing null for both sound and audio attributes makes notifications on this channel
        // silent.
        channel.setSound(null, null);
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }
    }

    private void killApp() {
        // Finishes the tracked activities first, then kills this process; System.exit runs only if
        // killProcess has not already ended it.
        ActivityUtils.finishAllActivities();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    private void incrementRestartCount() {
        // Read-modify-write with a default of 0, so a missing key becomes 1.
        PreferenceUtil.putInt(MainApplication.this, "AUTO_RESTART", PreferenceUtil.getInt(MainApplication.this, "AUTO_RESTART", 0) + 1);
    }

    /**
     * The app may relaunch itself fewer than 3 times in a row.
     *
     * @return true if you can relaunch your app
     */
    private boolean canRestart() {
        // Counts 0, 1 and 2 allow a relaunch; 3 or more refuse it.
        return PreferenceUtil.getInt(MainApplication.this, "AUTO_RESTART", 0) < 3;
    }

    /**
     * Add a disposable to the composite
     *
     * @param d the one of disposable
     */
    public void addListener(Disposable d) {
        if (eventBus == null) eventBus = new CompositeDisposable();
        eventBus.add(d);
    }

    public void releaseListeners() {
        // clear disposes every added Disposable but leaves the composite usable for later
        // addListener calls.
        if (eventBus != null) eventBus.clear();
    }

    public String getString2(int id) {
        return resources.getString(id);
    }

    public void restartApp() {
        // Trace: with the counter at 2, the count becomes 3, a relaunch is scheduled and the
        // process dies. The next call sees 3, resets the counter to 0 and kills the process
        // without a relaunch, so repeated calls stop after three consecutive relaunches.
        if (!canRestart()) {
            PreferenceUtil.putInt(MainApplication.this, "AUTO_RESTART", 0);
            killApp();
            return;
        }
        incrementRestartCount();
        Intent mStartActivity = new Intent(MainApplication.this, SpeedTestActivity.class);
        // NEW_TASK is required because the activity is started from an application context rather
        // than from an activity.
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent mPendingIntent = PendingIntent.getActivity(MainApplication.this, 0, mStartActivity,
                PendingIntent.FLAG_MUTABLE);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // The counter was already incremented, so it rises even when AlarmManager is missing and
        // the method returns here without killing the process.
        if (mgr == null) return;
        // An RTC alarm set one millisecond ahead fires after killApp has ended this process and
        // starts the activity in a fresh one; RTC does not wake a sleeping device.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1, mPendingIntent);
        killApp();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that getInstance already works for code run by the initializers below.
        mInstance = this;
        AppManager.getInstance().init(this);
        Utils.init(this);
        // A missing string resource is caught and printed, so startup continues without the
        // channel. The same string is used as both the channel name and its description.
        try {
            createNotificationChannel(getApplicationContext(), "SkyChat", getResources().getString(AppStrings.notificationChannelName), getResources().getString(AppStrings.notificationChannelName));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        HistoryDataBase historyDataBase = HistoryDataBase.getDatabase(this);
        UsageDataBase usageDataBase = UsageDataBase.getDatabase(this);
        ManufacturerDataBase manufacturerDataBase = ManufacturerDataBase.getDatabase(this);

        // The history DAO is handed to both HistoryHolder and SpeedTestRepository, so both work on
        // the same history tables.
        historyRepository = new HistoryHolder(historyDataBase.getHistoryDao());
        historyStore = new SpeedTestRepository(historyDataBase.getHistoryDao());
        usageRepository = new DataUsageRepository(usageDataBase.getUsageDao());
        manufacturerRepository = new MacVendorRepository(manufacturerDataBase.getManufacturerDao());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated process environments, so this cleanup does
        // not run when a device kills the app.
        AppManager.getInstance().release();
        releaseListeners();
    }

    public static MainApplication getInstance() {
        return mInstance;
    }
}
