package app.moreapp;

import java.security.KeyStore;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

/**
 * Turns on TLS 1.2 for OkHttp on old Android versions, where it exists but is off by default.
 */
public final class TlsSupport {

    private TlsSupport() {
    }

    public static final class Installer {

        private Installer() {
        }

        /**
         * Sets a TLS 1.2 socket factory with the system trust store on the builder. On failure the
         * builder is left as it was.
         */
        public static OkHttpClient.Builder enableTls(OkHttpClient.Builder builder) {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                TrustManager[] trustManagers = factory.getTrustManagers();
                X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
                SSLContext context = SSLContext.getInstance("TLSv1.2");
                context.init(null, new TrustManager[]{trustManager}, null);
                builder.sslSocketFactory(context.getSocketFactory(), trustManager);
                ConnectionSpec spec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2)
                        .build();
                builder.connectionSpecs(Arrays.asList(spec, ConnectionSpec.CLEARTEXT));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return builder;
        }
    }
}
