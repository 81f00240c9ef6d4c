package compat;

import app.moreapp.TlsSupport;

import okhttp3.OkHttpClient;

/**
 * Client setup for old Android versions (API 24 and below): turns on TLS 1.2.
 */
public final class LegacyClientSupport {
    public static final LegacyClientSupport INSTANCE = new LegacyClientSupport();

    private LegacyClientSupport() {
    }

    public final OkHttpClient.Builder apply(OkHttpClient.Builder builder) {
        return TlsSupport.Installer.enableTls(builder);
    }
}
