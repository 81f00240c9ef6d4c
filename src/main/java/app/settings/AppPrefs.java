/*
 * Singleton facade over SPUtils that stores app settings under fixed string keys. Most methods
 * read or write one key, passing an explicit default for reads. Two values are also cached in
 * memory. The old-orders set is loaded once through a lazy OldOrdersLoader, changed in place and
 * written back whole. The last app version is held in a static field where -1 means not yet read.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

import com.blankj.utilcode.util.SPUtils;

import java.util.HashSet;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppPrefs {
  public static final AppPrefs instance = new AppPrefs();
  /**
   * The initializer calls readOldOrders on the first getValue; after that the cached set is used,
   * and writes to the stored key by other code are not seen.
   */
  private static final Lazy oldOrdersSet = LazyKt.lazy(OldOrdersLoader.instance);
  /**
   * -1 means not read yet; getLastAppVersion replaces it on first use.
   */
  private static int lastAppVersion = -1;

  private AppPrefs() {
  }

  /**
   * Bit value 2 in i2 marks an omitted z, which then defaults to true, an add; for example ("A1",
   * false, 2, null) adds "A1".
   */
  public static void updateOldOrders$default(AppPrefs appPrefs, String str, boolean z, int i2, Object obj) {
    if ((i2 & 2) != 0) {
      z = true;
    }
    appPrefs.updateOldOrders(str, z);
  }

  /**
   * z true adds the order id and z false removes it. The set is written only when it changed, so
   * adding a duplicate or removing an absent id skips the write.
   */
  public final void updateOldOrders(String str, boolean z) {
    Intrinsics.checkNotNullParameter(str, "orderID");
    boolean add = z ? getOldOrderSet().add(str) : getOldOrderSet().remove(str);
    if (add) {
      // Writes the entire cached set, not just the changed id.
      SPUtils.getInstance().put("PREF_OLD_ORDERS", getOldOrderSet());
    }
  }

  private final Set<String> getOldOrderSet() {
    return (Set) oldOrdersSet.getValue();
  }

  public final void setAppVersionCurrent() {
    // The current app version is stored as the fixed number 21.
    saveAppVersion(21);
  }

  /**
   * Skips the write when the cached value already matches; while the cache is still -1 it always
   * writes.
   */
  private final void saveAppVersion(int i) {
    if (lastAppVersion != i) {
      lastAppVersion = i;
      SPUtils.getInstance().put("PREF_LAST_APP_VERSION", i);
    }
  }

  /**
   * The first call reads the stored value, with 0 when the key is missing; later calls return the
   * cache.
   */
  public final int getLastAppVersion() {
    if (lastAppVersion == -1) {
      lastAppVersion = SPUtils.getInstance().getInt("PREF_LAST_APP_VERSION", 0);
    }
    return lastAppVersion;
  }

  public final void setVpnConnectedTime(long j) {
    SPUtils.getInstance().put("PREF_VPN_TIME_CONNECTED", j);
  }

  /**
   * Returns the stored timestamp, or the current time when the key is missing; for example, an
   * unset key yields System.currentTimeMillis().
   */
  public final long getVpnConnectedTime() {
    return SPUtils.getInstance().getLong("PREF_VPN_TIME_CONNECTED", -1) == -1 ? System.currentTimeMillis()
        : SPUtils.getInstance().getLong("PREF_VPN_TIME_CONNECTED", -1);
  }

  /**
   * Returns the cached set object itself, so changes a caller makes are stored only when
   * updateOldOrders next writes.
   */
  public final Set<String> getOldOrders() {
    return getOldOrderSet();
  }

  public final Set<String> readOldOrders() {
    // A missing key yields a new empty HashSet.
    Set<String> stringSet = SPUtils.getInstance().getStringSet("PREF_OLD_ORDERS", new HashSet());
    Intrinsics.checkNotNullExpressionValue(stringSet, "getInstance().getStringS\u2026EF_OLD_ORDERS, HashSet())");
    return stringSet;
  }

  public final void setAutoStart(boolean z) {
    SPUtils.getInstance().put("PREF_KEY_APP_AUTO_START", z);
  }

  public final boolean isPrivacyPolicyAccepted() {
    return SPUtils.getInstance().getBoolean("PREF_PRIVACY_POLICY_ACCEPTED", false);
  }

  public final void setPrivacyPolicyAccepted(boolean z) {
    SPUtils.getInstance().put("PREF_PRIVACY_POLICY_ACCEPTED", z);
  }

  public final void setTrustWifiEnabled(boolean z) {
    SPUtils.getInstance().put("PREF_TRUST_WIFI_ENABLE", z);
  }

  public final void setCellularNetwork(boolean z) {
    SPUtils.getInstance().put("PREF_SETTING_CELLULAR_NETWORK", z);
  }

  public final void setConnectOnAppLaunch(boolean z) {
    SPUtils.getInstance().put("PREF_SETTING_CONNECT_ON_APP_LAUNCH", z);
  }

  public final void setConnectOnStartUp(boolean z) {
    SPUtils.getInstance().put("PREF_SETTING_CONNECT_ON_START_UP", z);
  }

  public final void setFirstOpenApp(boolean z) {
    SPUtils.getInstance().put("PREF_FIRST_OPEN_APP", z);
  }

  public final void setServerAutoSelected(boolean z) {
    SPUtils.getInstance().put("PREF_IS_SERVER_AUTO_SELECTED", z);
  }

  public final void setServerSort(int i) {
    SPUtils.getInstance().put("PREF_SERVER_SORT", i);
  }

  public final void setInternetKillWhenError(boolean z) {
    SPUtils.getInstance().put("PREF_INTERNET_KILL_WHEN_ERROR", z);
  }

  public final void setPerformPin(boolean z) {
    // The setter and isPerformPin must use this exact key string, spelling included, or they read
    // and write different entries.
    SPUtils.getInstance().put("PREF_PERFROM_PIN", z);
  }

  public final void setServerOrder(int i) {
    SPUtils.getInstance().put("PREF_SERVER_ORDER", i);
  }

  public final String getApiService() {
    // No default is passed, so the result for a missing key is whatever SPUtils returns by
    // default.
    return SPUtils.getInstance().getString("PREF_API_SERVICE");
  }

  public final void setPremiumPurchased(boolean z) {
    SPUtils.getInstance().put("PREF_PREMIUM_PURCHASED", z);
  }

  public final void setServerIdSelected(long j) {
    SPUtils.getInstance().put("PREF_SERVER_ID_SELECTED", j);
  }

  public final void setSmartAppEnabled(boolean z) {
    SPUtils.getInstance().put("PREF_SMART_APP_ENABLE", z);
  }

  public final void setTimeToSleep(int i) {
    SPUtils.getInstance().put("PREF_TIME_TO_SLEEP", i);
  }

  public final void setLogTimeToSleep(boolean z) {
    SPUtils.getInstance().put("PREF_LOG_TIME_TO_SLEEP", z);
  }

  public final int getTimeToSleep() {
    return SPUtils.getInstance().getInt("PREF_TIME_TO_SLEEP", 0);
  }

  public final boolean isTrustWifiEnabled() {
    return SPUtils.getInstance().getBoolean("PREF_TRUST_WIFI_ENABLE", false);
  }

  public final boolean isCellularNetwork() {
    return SPUtils.getInstance().getBoolean("PREF_SETTING_CELLULAR_NETWORK", false);
  }

  public final boolean isConnectOnAppLaunch() {
    return SPUtils.getInstance().getBoolean("PREF_SETTING_CONNECT_ON_APP_LAUNCH", false);
  }

  public final boolean isConnectOnStartUp() {
    return SPUtils.getInstance().getBoolean("PREF_SETTING_CONNECT_ON_START_UP", false);
  }

  /**
   * isFirstOpenApp, isServerAutoSelected, isPerformPin and isAdsEnabled default to true when
   * unset; the other boolean getters default to false and the int getters to 0.
   */
  public final boolean isFirstOpenApp() {
    return SPUtils.getInstance().getBoolean("PREF_FIRST_OPEN_APP", true);
  }

  public final boolean isServerAutoSelected() {
    return SPUtils.getInstance().getBoolean("PREF_IS_SERVER_AUTO_SELECTED", true);
  }

  public final int getServerSort() {
    return SPUtils.getInstance().getInt("PREF_SERVER_SORT", 0);
  }

  public final boolean isPerformPin() {
    return SPUtils.getInstance().getBoolean("PREF_PERFROM_PIN", true);
  }

  public final int getServerOrder() {
    return SPUtils.getInstance().getInt("PREF_SERVER_ORDER", 0);
  }

  public final boolean isPremiumPurchased() {
    return SPUtils.getInstance().getBoolean("PREF_PREMIUM_PURCHASED", false);
  }

  public final boolean isSmartAppEnabled() {
    return SPUtils.getInstance().getBoolean("PREF_SMART_APP_ENABLE", false);
  }

  /**
   * The VIP sort and order keys are separate from PREF_SERVER_SORT and PREF_SERVER_ORDER, so each
   * list keeps its own setting.
   */
  public final int getServerVipSort() {
    return SPUtils.getInstance().getInt("PREF_SERVER_VIP_SORT", 0);
  }

  public final void setServerVipSort(int i) {
    SPUtils.getInstance().put("PREF_SERVER_VIP_SORT", i);
  }

  public final int getServerVipOrder() {
    return SPUtils.getInstance().getInt("PREF_SERVER_VIP_ORDER", 0);
  }

  public final void setServerVipOrder(int i) {
    SPUtils.getInstance().put("PREF_SERVER_VIP_ORDER", i);
  }

  public final boolean isVipExpired() {
    return SPUtils.getInstance().getBoolean("PREF_VIP_EXPIRED", false);
  }

  public final void setVipExpired(boolean z) {
    SPUtils.getInstance().put("PREF_VIP_EXPIRED", z);
  }

  public final boolean isAdsEnabled() {
    return SPUtils.getInstance().getBoolean("PREF_ADS_ENABLED", true);
  }

  public final void setAdsEnabled(boolean z) {
    SPUtils.getInstance().put("PREF_ADS_ENABLED", z);
  }
}
