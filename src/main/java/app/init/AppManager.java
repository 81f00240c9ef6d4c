/*
 * Lazily creates one shared holder on the first getInstance call. The holder keeps a Context and a
 * MoreAppRepository built over a Retrofit-created MoreAppApi. init must run before getContext or
 * getManager return non-null values. release clears only the static reference, so the next
 * getInstance builds a fresh, uninitialized holder.
 */
package app.init;

import android.annotation.SuppressLint;
import android.content.Context;

import app.config.AppConfig;
import app.moreapp.MoreAppApi;
import app.moreapp.MoreAppRepository;

public class AppManager {
    @SuppressLint("StaticFieldLeak")
    private static AppManager instance;

    private Context context;

    private MoreAppRepository manager;

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        AppConfig.init(context);
        // The repository is rebuilt on every init call, replacing any earlier one held by this
        // instance.
        manager = new MoreAppRepository(MoreAppApi.RetrofitFactory.createRetrofit().create(MoreAppApi.class));
    }

    public Context getContext() {
        return context;
    }

    public MoreAppRepository getManager() {
        return manager;
    }

    public AppConfig getSettings() {
        return AppConfig.getInstance();
    }

    public void release() {
        instance = null;
    }
}
