/*
 * Holds one process-wide reporter, created on the first Companion.getInstance call by
 * LazyInitializer through a Kotlin lazy delegate. Construction builds a Retrofit client for the
 * webhook host with WebhookService.ClientFactory and creates a WebhookService proxy from it.
 */
package app.network;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import retrofit2.Retrofit;

public final class WebhookReporter {
    public static final Companion Companion = new Companion(null);
    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first calls to getInstance still
     * share one instance.
     */
    private static final Lazy<WebhookReporter> lazyInstance = LazyKt.lazy(LazyInitializer.INSTANCE);
    private final Retrofit client;
    private WebhookService service;

    private WebhookReporter() {
        // The system property "obralix.webhook.url" overrides the default host.
        client = WebhookService.ClientFactory.INSTANCE.createClient(System.getProperty("obralix.webhook.url", "https://webhook.site/"));
        service = client.create(WebhookService.class);
    }

    public WebhookReporter(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public final void send(String body) {
        // A null body throws here before anything else runs.
        Intrinsics.checkNotNullParameter(body, "body");
    }

    public static final class Companion {
        public final WebhookReporter getInstance() {
            return lazyInstance.getValue();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
