package app.network;

import ag.Intrinsics;

import java.util.concurrent.TimeUnit;

import uh.Retrofit;

import vh.h_2;

import wg.OkHttpClient;

public interface WebhookService {
    public static final class ClientFactory {
        public static final ClientFactory INSTANCE = new ClientFactory();

        private ClientFactory() {
        }

        /**
         * Retrofit rejects a base URL that doesn't end in '/'.
         */
        public final Retrofit createClient(String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            // Every call creates a new OkHttpClient with 10-second settings, shared with no other
            // client.
            OkHttpClient okHttpClient = new OkHttpClient.Builder().c(10, TimeUnit.SECONDS).K(10, TimeUnit.SECONDS).build();
            Retrofit build = new Retrofit.Builder().baseUrl(url).a(h_2.d()).b(wh.a_2.f()).g(okHttpClient).build();
            Intrinsics.checkNotNullExpressionValue(build, "Builder()\n              …\n                .build()");
            return build;
        }
    }
}
