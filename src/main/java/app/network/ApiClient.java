/*
 * Builds and caches one Retrofit-backed VpnApi for the backend. Companion.getInstance hands out
 * the single process-wide ApiClient. On first use, getApi builds an OkHttp client and a Retrofit
 * proxy, and later calls return the cached proxy. The client has 30-second connect, write and read
 * timeouts, logging set to NONE, and retries on connection failure; on SDK 24 or lower it is first
 * passed to LegacyClientSupport. Retrofit converts bodies with Gson and scalars and can adapt
 * calls to RxJava 2.
 */
package app.network;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Build;

import compat.LegacyClientSupport;

import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

import kotlin.Unit;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;

import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class ApiClient {
    public static final Companion Companion = new Companion(null);

    /**
     * Created by Companion.getInstance and then shared by every caller in the process.
     */
    private static ApiClient instance;
    /**
     * Stays null until a build succeeds; getApi returns null after a failed build and tries again
     * on the next call.
     */
    private VpnApi api;

    public final VpnApi getApi() {
        if (this.api == null) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor).retryOnConnectionFailure(true);
            TimeUnit timeUnit = TimeUnit.SECONDS;
            OkHttpClient.Builder clientBuilder = builder.connectTimeout(30, timeUnit).writeTimeout(30, timeUnit).readTimeout(30, timeUnit);
            int i = Build.VERSION.SDK_INT;
            // Only SDK 24 and below get the legacy adjustments, applied before build() so the
            // built client includes them.
            if (i <= 24) {
                LegacyClientSupport.INSTANCE.apply(clientBuilder);
            }
            OkHttpClient okHttpClient = clientBuilder.build();
            // Any exception while building Retrofit or the proxy leaves api null, so this call
            // returns null instead of throwing.
            try {
                // The system property "obralix.api.url" overrides the default backend URL.
                Retrofit build = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(ScalarsConverterFactory.create()).baseUrl(System.getProperty("obralix.api.url", "https://api.example/")).client(okHttpClient).build();
                Intrinsics.checkNotNullExpressionValue(build, "Builder()\n              …                 .build()");
                this.api = build.create(VpnApi.class);
            } catch (Exception e) {
                this.api = null;
            }
        }
        return this.api;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Double-checked locking on the class object: the unlocked check skips the lock once an
         * instance exists, and the locked re-check keeps two threads that both saw null from each
         * creating one.
         */
        public final ApiClient getInstance() {
            if (instance == null) {
                synchronized (ApiClient.class) {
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
