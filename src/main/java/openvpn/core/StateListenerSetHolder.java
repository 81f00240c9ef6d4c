/*
 * Creates the empty hash set that VpnStatus keeps beside the ordered listener list. It rejects
 * duplicate state listeners and gates removal from that list.
 */
package openvpn.core;

import kotlin.jvm.internal.Lambda;

import java.util.HashSet;

import kotlin.jvm.functions.Function0;

final class StateListenerSetHolder extends Lambda<HashSet<VpnStatus.StateListener>> implements Function0<HashSet<VpnStatus.StateListener>> {
    public static final StateListenerSetHolder INSTANCE = new StateListenerSetHolder();

    StateListenerSetHolder() {
        super(0);
    }

    @Override
    public final HashSet<VpnStatus.StateListener> invoke() {
        return new HashSet<>();
    }
}
