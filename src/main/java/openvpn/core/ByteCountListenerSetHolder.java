/*
 * Creates the empty hash set that holds byte-count listeners. VpnStatus passes INSTANCE to a
 * Kotlin lazy, so the set is made on first access and then shared.
 */
package openvpn.core;

import kotlin.jvm.internal.Lambda;

import java.util.HashSet;

import kotlin.jvm.functions.Function0;

final class ByteCountListenerSetHolder extends Lambda<HashSet<VpnStatus.ByteCountListener>> implements Function0<HashSet<VpnStatus.ByteCountListener>> {
    public static final ByteCountListenerSetHolder INSTANCE = new ByteCountListenerSetHolder();

    ByteCountListenerSetHolder() {
        super(0);
    }

    @Override
    public final HashSet<VpnStatus.ByteCountListener> invoke() {
        return new HashSet<>();
    }
}
