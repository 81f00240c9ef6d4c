/*
 * Creates the empty linked list that keeps the state listeners of VpnStatus in notification order,
 * so that one listener can be placed at the front.
 */
package openvpn.core;

import kotlin.jvm.internal.Lambda;

import java.util.LinkedList;

import kotlin.jvm.functions.Function0;

final class StateListenerListHolder extends Lambda<LinkedList<VpnStatus.StateListener>> implements Function0<LinkedList<VpnStatus.StateListener>> {
    public static final StateListenerListHolder INSTANCE = new StateListenerListHolder();

    StateListenerListHolder() {
        super(0);
    }

    @Override
    public final LinkedList<VpnStatus.StateListener> invoke() {
        return new LinkedList<>();
    }
}
