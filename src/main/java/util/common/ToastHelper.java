package util.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows a toast from any thread; the toast is posted to the main thread.
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static void show(Context context, String message, int duration) {
        Context appContext = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(appContext, message, duration).show());
    }
}
