/*
 * Supplies the factory that WebhookReporter's lazy singleton runs to create its instance through
 * the reporter's public constructor.
 */
package app.network;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class LazyInitializer extends Lambda<WebhookReporter> implements Function0<WebhookReporter> {
    public static final LazyInitializer INSTANCE = new LazyInitializer();

    LazyInitializer() {
        super(0);
    }

    @Override
    public final WebhookReporter invoke() {
        return new WebhookReporter((DefaultConstructorMarker) null);
    }
}
