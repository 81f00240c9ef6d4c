/*
 * Supplies the one-element set holding the connected state name, which levelFor in VpnStatus maps
 * to LEVEL_CONNECTED. A lazy there calls invoke once.
 */
package openvpn.core;

import java.util.Set;

import kotlin.jvm.internal.Lambda;

import kotlin.collections.SetsKt;

import kotlin.jvm.functions.Function0;

final class ConnectingStatesHolder extends Lambda<Set<? extends String>> implements Function0<Set<? extends String>> {
    public static final ConnectingStatesHolder INSTANCE = new ConnectingStatesHolder();

    ConnectingStatesHolder() {
        super(0);
    }

    @Override
    public final Set<String> invoke() {
        return SetsKt.setOf(VpnStates.INSTANCE.getConnected());
    }
}
