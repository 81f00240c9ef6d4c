package app.network;

import ag.DefaultConstructorMarker;
import ag.Intrinsics;

import android.os.Build;

import compat.LegacyClientSupport;

import java.util.concurrent.TimeUnit;

import kh.HttpLoggingInterceptor;

import mf.Unit;

import uh.Retrofit;

import vh.h_2;

import wg.OkHttpClient;

import xh.k_2;

/**
 * Process-wide holder for the VpnApi built on first use.
 */
public final class ApiClient {
    public static final Companion Companion = new Companion(null);

    private static ApiClient instance;
    private VpnApi api;

    public final VpnApi getApi() {
        // Built only while api is null. If building throws, api stays null and the next call tries
        // again.
        if (this.api == null) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(null, 1, null);
            // Logging level NONE keeps request and response bodies out of the log.
            httpLoggingInterceptor.e(HttpLoggingInterceptor.Level.NONE);
            OkHttpClient.Builder builder = new OkHttpClient.Builder().a(httpLoggingInterceptor).L(true);
            TimeUnit timeUnit = TimeUnit.SECONDS;
            OkHttpClient.Builder clientBuilder = builder.c(30, timeUnit).W(30, timeUnit).K(30, timeUnit);
            int i = Build.VERSION.SDK_INT;
            // API 24 and below get extra setup from LegacyClientSupport before the client is
            // built.
            if (i <= 24) {
                LegacyClientSupport.INSTANCE.apply(clientBuilder);
            }
            OkHttpClient okHttpClient = clientBuilder.build();
            try {
                Retrofit build = new Retrofit.Builder().b(wh.a_2.f()).a(h_2.d()).b(k_2.f()).baseUrl("https://api.example/").g(okHttpClient).build();
                Intrinsics.checkNotNullExpressionValue(build, "Builder()\n              …                 .build()");
                this.api = build.create(VpnApi.class);
            } catch (Exception e) {
                this.api = null;
            }
        }
        // May return null when building the Retrofit instance failed.
        return this.api;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ApiClient getInstance() {
            if (instance == null) {
                synchronized (ApiClient.class) {
                    // The second check inside the lock stops two threads that both saw null from
                    // each creating an instance.
                    if (instance == null) {
                        instance = new ApiClient();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            return instance;
        }
    }
}
