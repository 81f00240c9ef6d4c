/*
 * Builds the Retrofit client for webhook calls against a given base URL. Each call pairs a new
 * OkHttp client having 10-second connect and read timeouts with Gson conversion and an RxJava 2
 * call adapter.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;

public interface WebhookService {
    public static final class ClientFactory {
        public static final ClientFactory INSTANCE = new ClientFactory();

        private ClientFactory() {
        }

        /**
         * Nothing is cached, so each call creates new clients and the caller must keep the result.
         * Unlike ApiClient, a URL that Retrofit rejects in baseUrl throws straight to the caller.
         */
        public final Retrofit createClient(String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();
            Retrofit build = new Retrofit.Builder().baseUrl(url).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).client(okHttpClient).build();
            Intrinsics.checkNotNullExpressionValue(build, "Builder()\n              …\n                .build()");
            return build;
        }
    }
}
