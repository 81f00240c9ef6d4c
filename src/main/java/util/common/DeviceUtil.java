/*
 * Groups static device helpers: a device identifier from hashing the Android ID, a plain-text
 * report of locale, package version and Build fields, a connectivity check, and centred toasts.
 * showToastRes and showToastWithDuration share currentToast and cancel whatever it holds before
 * replacing it, so a new toast from either one removes the previous one. showToast creates its
 * toast without touching that field. The toast and report methods catch their failures and log
 * them through DebugLog instead of throwing.
 */
package util.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.widget.Toast;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.Locale;

@SuppressLint({"SimpleDateFormat", "InlinedApi", "DefaultLocale"})
public class DeviceUtil {

    // Last toast shown by showToastRes or showToastWithDuration, held statically until the next of
    // those calls replaces it.
    private static Toast currentToast = null;


    // Cancels the toast but leaves the field set; both callers overwrite it right after this
    // returns.
    private static void cancelToast() {
        if (currentToast != null) {
            try {
                currentToast.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Upper-case hex MD5 of the Android ID.
    public static String getDeviceId(Context context) {
        // Stays empty if MD5 is unavailable, in which case the empty string is returned.
        String deviceId = "";
        try {
            String androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            MessageDigest m = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset.
            m.update(androidID.getBytes());
            byte[] hexArray = m.digest();
            StringBuilder hex = new StringBuilder();
            for (int i = 0; i < hexArray.length; i++) {
                // The & 0xFF mask maps the signed byte to 0 to 255. Example: byte -1 gives ff,
                // while byte 10 gives a, which is padded to 0a below.
                String h = Integer.toHexString(hexArray[i] & 0xFF);
                while (h.length() < 2) {
                    h = "0" + h;
                }
                hex.append(h);
            }
            // The 16 MD5 digest bytes give 32 hex characters, which are then upper-cased.
            deviceId = hex.toString().toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return deviceId;
    }

    public static String getDeviceInfo(Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Locale: ");
        stringBuilder.append(Locale.getDefault());
        stringBuilder.append('\n');
        try {
            // A null context still yields a report: the package lines are replaced by a marker
            // line, and the Build fields follow as usual.
            if (context != null) {
                PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                stringBuilder.append("Package: ");
                stringBuilder.append(pi.packageName);
                stringBuilder.append('\n');
                stringBuilder.append("Version: ");
                stringBuilder.append(pi.versionName);
                stringBuilder.append('\n');
                stringBuilder.append("VersionCode: ");
                stringBuilder.append(pi.versionCode);
                stringBuilder.append('\n');
            } else {
                stringBuilder.append("Context == null\n");
            }
        } catch (Exception e) {
            DebugLog.logError("Error:\n" + e);
            // The failure line is added only when a context exists to name the package.
            if (context != null) {
                stringBuilder.append("Could not get Version information for");
                stringBuilder.append(context.getPackageName());
                stringBuilder.append('\n');
            }
        }
        // The Build fields are appended in every case, after the package lines, the null marker or
        // the failure line.
        stringBuilder.append("Phone Model:");
        stringBuilder.append(Build.MODEL);
        stringBuilder.append('\n');
        stringBuilder.append("Android Version:");
        stringBuilder.append(Build.VERSION.RELEASE);
        stringBuilder.append('\n');
        stringBuilder.append("Board: ");
        stringBuilder.append(Build.BOARD);
        stringBuilder.append('\n');
        stringBuilder.append("Brand: ");
        stringBuilder.append(Build.BRAND);
        stringBuilder.append('\n');
        stringBuilder.append("Device: ");
        stringBuilder.append(Build.DEVICE);
        stringBuilder.append('\n');
        stringBuilder.append("Host: ");
        stringBuilder.append(Build.HOST);
        stringBuilder.append('\n');
        stringBuilder.append("ID: ");
        stringBuilder.append(Build.ID);
        stringBuilder.append('\n');
        stringBuilder.append("Model: ");
        stringBuilder.append(Build.MODEL);
        stringBuilder.append('\n');
        stringBuilder.append("Product:");
        stringBuilder.append(Build.PRODUCT);
        stringBuilder.append('\n');
        stringBuilder.append("Type: ");
        stringBuilder.append(Build.TYPE);
        stringBuilder.append('\n');

        return stringBuilder.toString();
    }


    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and that case is reported
        // as not connected.
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }


    public static void showToastRes(Context context, int resId, int duration) {
        if (context == null) {
            return;
        }

        cancelToast();

        try {
            currentToast = Toast.makeText(context, resId, duration);
            // Gravity.CENTER with a y offset of 230 pixels shifts the toast down from the screen
            // centre.
            currentToast.setGravity(Gravity.CENTER, 0, 230);
            currentToast.show();
        } catch (Exception e) {
            DebugLog.logException(e);
        }
    }

    public static void showToast(Context context, String message) {
        if (context == null) {
            return;
        }

        try {
            // This toast is not stored in currentToast, so cancelToast never cancels it and this
            // call does not cancel an earlier toast.
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 230);
            toast.show();
        } catch (Exception e) {
            DebugLog.logException(e);
        }
    }

    public static void showToastWithDuration(Context context, String message, int duration) {
        if (context == null) {
            return;
        }

        cancelToast();

        try {
            currentToast = Toast.makeText(context, message, duration);
            currentToast.setGravity(Gravity.CENTER, 0, 230);
            currentToast.show();
        } catch (Exception e) {
            DebugLog.logException(e);
        }
    }


    // Null counts as empty, so callers need no separate null check.
    public static boolean isCollectionEmpty(final Collection collection) {
        return collection == null || collection.isEmpty();
    }



}
