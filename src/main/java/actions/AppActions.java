/*
 * Sends the user from the settings screen out to other apps through Intents: a mail to the
 * feedback address with the app name as subject, this package's store listing, a share chooser
 * carrying the listing's web link, and a search for the publisher's apps. Store links try the
 * market: scheme first and fall back to the https page, and a missing handler ends quietly instead
 * of crashing.
 */
package actions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.obralix.vpn.R;

/**
 * Settings-screen actions that leave the app: feedback mail, store page, share and the
 * publisher's other apps.
 */
public final class AppActions {
    private static final String FEEDBACK_EMAIL = "feedback@mail.example";

    /**
     * Only static helpers; the class is never instantiated.
     */
    private AppActions() {
    }

    public static void report(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + FEEDBACK_EMAIL));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        start(activity, intent);
    }

    public static void rate(Activity activity) {
        openStore(activity, "market://details?id=" + activity.getPackageName(),
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
    }

    public static void share(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        // The https link rather than market: so any receiving app can open it, with or without a
        // store app.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        start(activity, Intent.createChooser(intent, activity.getString(R.string.action_share)));
    }

    public static void moreApp(Activity activity) {
        // Uri.encode escapes spaces and other reserved characters, e.g. a name "A B" becomes
        // "A%20B", so the whole name stays one query value in both links.
        String publisher = Uri.encode(activity.getString(R.string.publisher_name));
        openStore(activity, "market://search?q=pub:" + publisher,
                "https://play.google.com/store/search?q=pub:" + publisher);
    }

    // The store app first, the web store when no store app is installed.
    private static void openStore(Activity activity, String marketUri, String webUrl) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUri)));
        } catch (ActivityNotFoundException e) {
            start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
        }
    }

    private static void start(Activity activity, Intent intent) {
        // An ActivityNotFoundException is swallowed, so with no app for the intent the tap simply
        // does nothing.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
