/*
 * Reads per-day and per-app network traffic from the platform's NetworkStatsManager and
 * UsageStatsManager and packs the results into ServerRecord objects for display. getDailyUsage
 * caches the stats manager in a field and then asks getWifiBytes and getMobileBytes for device
 * totals per day, so those two methods rely on that field being set first. getSortedAppUsage
 * builds the app list from usage stats and asks getUsageBytesForPackage for each package's byte
 * counts; that method may fall back through queryNetworkStats. The results are then sorted by
 * total. ServerRecord fields are reused as generic slots: ping carries a byte total and pings a
 * millisecond range.
 */
package data.usage2;

import android.annotation.SuppressLint;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import app.AppStrings;
import app.speedtest.model.AppUsage;
import app.speedtest.model.ServerRecord;
import app.util.UsageUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

/**
 * Retrieves network and app usage statistics.
 */
@SuppressLint("NewApi")
public class NetworkUsageReader {
    /**
     * Shows diagnostic toasts from queryNetworkStats when true; off by default.
     */
    public static boolean debugMode = false;
    /**
     * The path fields are computed once at class initialisation, so reassigning baseDir later does
     * not change logsDir or backupsDir.
     */
    public static String baseDir = "IO";
    public static String logsDir = baseDir + "/Logs";
    public static String backupsDir = baseDir + "/BackUps";
    /**
     * Overwritten by every getInstance call.
     */
    private static NetworkUsageReader instance;
    /**
     * Filled lazily by getDailyUsage. getWifiBytes and getMobileBytes dereference it without a
     * check, so on a given instance getDailyUsage must have run first.
     */
    private NetworkStatsManager networkStatsManager;
    /**
     * Returns the value unchanged, boxed for use as a TreeMap key in getAppUsageList.
     */
    public static Long toTimeKey(long time) {
        return time;
    }


    /**
     * The arguments are swapped relative to natural order, so larger ping values (byte totals
     * here) sort first. For example, totals 200 and 500 end up ordered 500, 200.
     */
    private static int compareByUsageDesc(ServerRecord a, ServerRecord b) {
        return Long.compare(b.getPing(), a.getPing());
    }

    /**
     * Linear scan by exact package name. It returns null when the package is absent, which the
     * caller uses to skip duplicates.
     */
    private AppUsage findAppByPackage(List<AppUsage> list, String packageName) {
        for (AppUsage item : list) {
            if (item.packageName.equals(packageName)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Returns the subscriber id only below API 29 and only when READ_PHONE_STATE is granted
     * (checkSelfPermission returns 0 for granted). Any other case, or an exception from the
     * telephony call, yields null.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    private String getSubscriberId2(Context context) {
        if (Build.VERSION.SDK_INT < 29) {
            int permission = androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE");
            if (permission != 0) {
                return null;
            }

            try {
                TelephonyManager telephonyManager =
                        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String SubscriberId = telephonyManager.getSubscriberId();
                return SubscriberId;
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }

        }
        return null;
    }


    /**
     * For networkType 0 this asks TelephonyManager for the subscriber id, which may itself be
     * null. Any other type, or a missing TelephonyManager, gives an empty string. Callers here
     * always pass 0.
     */
    @SuppressLint("MissingPermission")
    private String getSubscriberIdOrEmpty(Context context, int networkType) {
        if (networkType == 0) {
            TelephonyManager telephonyManager =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null)
                return telephonyManager.getSubscriberId();
        }
        return "";
    }


    /**
     * Builds days + 1 records for offsets 0 through days inclusive, so days = 6 gives seven
     * entries. In each record, upload holds Wi-Fi bytes, download holds mobile bytes, ping holds
     * their sum and pings holds the millisecond range for that day. Offset 0 is labelled with the
     * localized today string and the rest with a dd/MM date.
     */
    public List<ServerRecord> getDailyUsage(Context context, int days) {
        List<ServerRecord> usageList = new ArrayList<>();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM", Locale.getDefault());
        // Cached on first use because the byte helpers called in the loop read this field rather
        // than taking the manager as an argument.
        if (networkStatsManager == null) {
            networkStatsManager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
        }
        for (int day = 0; day <= days; day++) {

            ServerRecord dailyUsage = new ServerRecord();
            Calendar startOfDay = UsageUtils.startOfDay(day);
            Calendar endOfDay = UsageUtils.endOfDay(day);
            long[] millisRange = UsageUtils.toMillisRange(startOfDay, endOfDay);
            long wifiBytes = getWifiBytes(startOfDay.getTimeInMillis(), endOfDay.getTimeInMillis(),context);
            long mobileBytes = getMobileBytes(startOfDay.getTimeInMillis(), endOfDay.getTimeInMillis(),context);
            // Example: 300 Wi-Fi bytes and 200 mobile bytes give 500, which is stored as ping.
            long sum = wifiBytes + mobileBytes;
            String format = simpleDateFormat.format(startOfDay.getTime());
            if (day == 0) {
                dailyUsage.setCountry(context.getString(AppStrings.today));
            } else {
                dailyUsage.setCountry(format);
            }
            dailyUsage.setUpload(wifiBytes);
            dailyUsage.setDownload(mobileBytes);
            dailyUsage.setPing(sum);
            dailyUsage.setPings(millisRange);

            usageList.add(dailyUsage);
        }
        return usageList;
    }


    public List<AppUsage> getAppUsageList(Context context, int days, long[] range) {
        PackageManager packageManager = context.getPackageManager();
        ArrayList mAppsList = new ArrayList();

        UsageStatsManager usageStatsManager =
                (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (usageStatsManager != null) {
            // Interval 3 is UsageStatsManager's yearly bucket; the query covers range[0] to
            // range[1].
            List<UsageStats> queryUsageStats =
                    usageStatsManager.queryUsageStats(3, range[0], range[1]);
            // Keyed by foreground time, so the values come out in ascending foreground time. When
            // two entries share the same foreground time, only the one put last survives.
            TreeMap treeMap = new TreeMap();
            for (UsageStats usageStats : queryUsageStats) {
                treeMap.put(toTimeKey(usageStats.getTotalTimeInForeground()), usageStats);
            }
            for (UsageStats usageStats : (Collection<UsageStats>) treeMap.values()) {
                String packageName = usageStats.getPackageName();
                // Keeps only installed packages, and only the first occurrence of each package
                // name, using a linear search per entry.
                if (UsageUtils.isPackageInstalled(usageStats) && findAppByPackage(mAppsList, packageName) == null) {
                    AppUsage appUsage = new AppUsage();
                    appUsage.packageName = packageName;
                    appUsage.label = UsageUtils.getAppLabel(packageManager, packageName);


                    mAppsList.add(appUsage);
                }
            }
        }
        // Returns an empty list when the usage stats service is unavailable.
        return mAppsList;
    }


    /**
     * Returns a two-element array. Index 0 sums transmitted plus received bytes from a
     * network-type-1 summary query (ConnectivityManager's Wi-Fi type). Index 1 sums the same from
     * queryNetworkStats, which queries type 0 (mobile). Only buckets whose uid matches the
     * package's uid count. Below API 23, or without a stats manager, the result is {0, 0}.
     */
    public Long[] getUsageBytesForPackage(String packageName, Context context, long[] range) {
        if (Build.VERSION.SDK_INT >= 23) {
            NetworkStatsManager statsManager =
                    (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
            int appUid = UsageUtils.getAppUid(context.getPackageManager(), packageName);
            long longValue = 0;
            if (statsManager != null) {
                try {
                    NetworkStats querySummary =
                            statsManager.querySummary(1, "", range[0], range[1]);
                    long summaryBytes = 0;
                    if (querySummary != null) {
                        while (querySummary.hasNextBucket()) {
                            try {
                                NetworkStats.Bucket bucket = new NetworkStats.Bucket();
                                querySummary.getNextBucket(bucket);
                                if (bucket.getUid() == appUid) {
                                    summaryBytes = summaryBytes + bucket.getTxBytes() + bucket.getRxBytes();
                                }
                            } catch (Exception exec) {
                                // An error reading a bucket stops early and returns the bytes
                                // counted so far; index 1 is still 0 at this point.
                                exec.printStackTrace();

                                return new Long[]{Long.valueOf(summaryBytes), Long.valueOf(longValue)};
                            }
                        }
                        querySummary.close();
                    }
                    // The detailed count is attempted only when READ_PHONE_STATE is granted;
                    // otherwise index 1 stays 0.
                    int permission = androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE");
                    if (permission == 0) {
                        // A failure here keeps the summary bytes and drops the detailed bytes.
                        try {
                            NetworkStats detailStats = queryNetworkStats(statsManager, context, range, appUid);


                            if (detailStats != null) {
                                while (detailStats.hasNextBucket()) {
                                    NetworkStats.Bucket bucket = new NetworkStats.Bucket();
                                    detailStats.getNextBucket(bucket);


                                    if (bucket.getUid() == appUid) {
                                        longValue = longValue + bucket.getTxBytes() + bucket.getRxBytes();
                                    }

                                }

                                detailStats.close();
                            }
                        } catch (Exception exec) {
                            return new Long[]{Long.valueOf(summaryBytes), 0L};
                        }

                    }

                    return new Long[]{Long.valueOf(summaryBytes), Long.valueOf(longValue)};
                } catch (Exception exec1) {
                    // A failure in the summary query itself reports 0 for index 0.
                    return new Long[]{0L, Long.valueOf(longValue)};
                }

            }
        }
        return new Long[]{0L, 0L};
    }

    /**
     * Index 1 becomes download, index 0 becomes upload and their sum becomes ping; package name
     * and label fill city and name. Example: index 0 = 300 and index 1 = 200 give upload 300,
     * download 200 and ping 500.
     */
    public List<ServerRecord> getSortedAppUsage(Context context, long[] range) {
        ArrayList<ServerRecord> linkedList = new ArrayList<>();
        for (AppUsage NetworkUsage : getAppUsageList(context, 0, range)) {


            Long[] usageBytesForPackage = getUsageBytesForPackage(NetworkUsage.packageName, context, range);
            String label = NetworkUsage.label;


            String packageName = NetworkUsage.packageName;
            long longValue = usageBytesForPackage[1];


            long longValue2 = usageBytesForPackage[0];
            long total = longValue + longValue2;
            // Apps with no traffic in either count are left out of the list.
            if (total > 0) {
                ServerRecord usageData = new ServerRecord();
                usageData.setCity(packageName);
                usageData.setName(label);
                usageData.setDownload(longValue);
                usageData.setUpload(longValue2);
                usageData.setPing(total);

                linkedList.add(usageData);
            }

        }
        // Orders by total bytes, largest first.
        Collections.sort(linkedList, (OneServer, TwoServer) -> compareByUsageDesc(OneServer, TwoServer));
        return linkedList;
    }


    /**
     * Tries several query variants and returns the first one that has any buckets.
     */
    public NetworkStats queryNetworkStats(NetworkStatsManager statsManager, Context context,
                                          long[] range, int uid) {
        // Attempts run in a fixed order. First a summary for type 0 with a null subscriber id,
        // then the same with the TelephonyManager subscriber id, then per-uid details with a null
        // id and then with that subscriber id. A result that is null or has no bucket moves on to
        // the next attempt, and null is returned when all four fail. The returned NetworkStats is
        // left open for the caller to close.
        try {

            NetworkStats querySummary =
                    statsManager.querySummary(0, null, range[0], range[1]);
            if (querySummary != null && querySummary.hasNextBucket()) {
                return querySummary;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            if (debugMode) {
                // Toast duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, "Case1:RemoteException " + e.getMessage(), 0).show();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
            if (debugMode) {
                Toast.makeText(context, "Case1:SecurityException " + e.getMessage(), 0).show();
            }
        }

        try {
            NetworkStats querySummary =
                    statsManager.querySummary(0, getSubscriberIdOrEmpty(context, 0), range[0], range[1]);
            if (querySummary != null && querySummary.hasNextBucket()) {
                return querySummary;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            if (debugMode) {
                Toast.makeText(context, "Case2: Remote Exception " + e.getMessage(), 0).show();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
            if (debugMode) {
                Toast.makeText(context, "Case2: Security Exception " + e.getMessage(), 0).show();
            }
        }

        // The per-uid attempts catch only SecurityException. Other exceptions propagate, and
        // getUsageBytesForPackage then catches them and returns 0 for index 1.
        try {
            NetworkStats queryDetailsForUid =
                    statsManager.queryDetailsForUid(0, null, range[0], range[1], uid);
            if (queryDetailsForUid != null && queryDetailsForUid.hasNextBucket()) {
                return queryDetailsForUid;
            }
        } catch (SecurityException e) {
            e.printStackTrace();
            if (debugMode) {
                Toast.makeText(context, "Case3: Security Exception " + e.getMessage(), 0).show();
            }
        }
        try {
            NetworkStats queryDetailsForUid =
                    statsManager.queryDetailsForUid(0, getSubscriberIdOrEmpty(context, 0), range[0], range[1], uid);

            if (queryDetailsForUid != null && queryDetailsForUid.hasNextBucket()) {
                return queryDetailsForUid;
            }
        } catch (SecurityException e) {
            e.printStackTrace();
            if (debugMode) {
                Toast.makeText(context, "Case4: Security Exception" + e.getMessage(), 0).show();
            }
        }
        return null;
    }


    /**
     * Queries a single device-wide bucket for mobile traffic between start and end and returns
     * received plus transmitted bytes; a RemoteException yields 0. The subscriber id is null from
     * API 29 on, or without READ_PHONE_STATE.
     */
    public long getMobileBytes(long start, long end,Context context) {
        long total = 0;
        try {
            @SuppressLint("MissingPermission") NetworkStats.Bucket mobileBytes =
                    networkStatsManager.querySummaryForDevice(ConnectivityManager.TYPE_MOBILE, getSubscriberId2(context), start, end);
            long rx = mobileBytes.getRxBytes();
            long tx = mobileBytes.getTxBytes();
            total = rx + tx;
        } catch (RemoteException e) {
            System.out.println("mobile remote exp-1");
        }
        return total;
    }

    /**
     * Same computation as getMobileBytes, but for Wi-Fi traffic, with the same need for
     * networkStatsManager to be set.
     */
    public long getWifiBytes(long start, long end,Context context) {
        long total = 0;
        try {
            @SuppressLint("MissingPermission")
            NetworkStats.Bucket wifiBytes = networkStatsManager.querySummaryForDevice(ConnectivityManager.TYPE_WIFI, getSubscriberId2(context), start, end);
            long rx = wifiBytes.getRxBytes();
            long tx = wifiBytes.getTxBytes();
            total = rx + tx;
        } catch (RemoteException e) {
            System.out.println("mobile remote exp-1");
        }
        return total;
    }


    /**
     * Creates a new reader on each call, so a networkStatsManager cached by one caller's reader is
     * not seen by another's.
     */
    public static NetworkUsageReader getInstance() {
        instance = new NetworkUsageReader();
        return instance;
    }


}
