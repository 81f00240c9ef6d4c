package app.config;

import android.content.Context;

/**
 * The process-wide instance of the speed-test settings (config.AppConfig). getInstance and e return
 * null until init has run.
 */
public class AppConfig extends config.AppConfig {
    private static AppConfig instance;

    private AppConfig(Context context) {
        super(context);
    }

    public static void init(Context context) {
        instance = new AppConfig(context.getApplicationContext());
    }

    public static AppConfig getInstance() {
        return instance;
    }

    public static AppConfig e() {
        return instance;
    }
}
