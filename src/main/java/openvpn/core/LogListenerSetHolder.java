/*
 * Creates the empty hash set of log listeners for VpnStatus. A Kotlin lazy builds it on first
 * access, and the same set is reused after that.
 */
package openvpn.core;

import kotlin.jvm.internal.Lambda;

import java.util.HashSet;

import kotlin.jvm.functions.Function0;

final class LogListenerSetHolder extends Lambda<HashSet<VpnStatus.LogListener>> implements Function0<HashSet<VpnStatus.LogListener>> {
    public static final LogListenerSetHolder INSTANCE = new LogListenerSetHolder();

    LogListenerSetHolder() {
        super(0);
    }

    @Override
    public final HashSet<VpnStatus.LogListener> invoke() {
        return new HashSet<>();
    }
}
