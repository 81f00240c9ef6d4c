/*
 * Declares a Retrofit service with one GET call to moreapp.php. The map entries become query
 * parameters, and the JSON reply arrives as an RxJava2 Single of MoreApps. The nested factory
 * assembles the stack behind it: an OkHttp client that logs full bodies with three-second connect
 * and read timeouts, a Gson converter with a fixed date pattern, and an RxJava2 call adapter.
 */
package app.moreapp;

import android.os.Build;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.speedtest.model.MoreApps;

import io.reactivex.Single;

import retrofit2.Retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Retrofit API interface for More Apps feature
 */
public interface MoreAppApi {

    /**
     * Nothing is sent until the returned Single is subscribed, and a timeout or HTTP error reaches
     * the subscriber as an error.
     */
    @GET("moreapp.php")
    Single<MoreApps> getMoreApps(@QueryMap Map<String, String> query);

    /**
     * Factory for creating Retrofit instance for More Apps
     */
    class RetrofitFactory {

        /**
         * Each call builds a new OkHttpClient and a new Retrofit instance, and nothing is cached
         * here.
         */
        public static Retrofit createRetrofit() {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                    .addInterceptor(interceptor)
                    .connectTimeout(3L, TimeUnit.SECONDS)
                    .readTimeout(3L, TimeUnit.SECONDS);
            // Only devices on API level 24 or lower get the extra TLS setup step on the builder.
            if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                TlsSupport.Installer.enableTls(okHttpClientBuilder);
            }
            OkHttpClient client = okHttpClientBuilder
                    .build();

            Gson json = new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:SSS'Z'")
                    .create();

            // The system property "obralix.moreapps.url" overrides the default host.
            return new Retrofit.Builder()
                    .baseUrl(System.getProperty("obralix.moreapps.url", "https://linkapp.example/"))
                    .addConverterFactory(GsonConverterFactory.create(json))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client)
                    .build();
        }
    }
}
