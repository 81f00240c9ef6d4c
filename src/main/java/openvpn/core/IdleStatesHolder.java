/*
 * Supplies the state names VpnStatus treats as idle: disconnected, exiting, auth failed and
 * failed. levelFor maps them to LEVEL_NOTCONNECTED, and isIdleState tests membership in this set.
 */
package openvpn.core;

import java.util.Set;

import kotlin.jvm.internal.Lambda;

import kotlin.collections.SetsKt;

import kotlin.jvm.functions.Function0;

final class IdleStatesHolder extends Lambda<Set<? extends String>> implements Function0<Set<? extends String>> {
    public static final IdleStatesHolder INSTANCE = new IdleStatesHolder();

    IdleStatesHolder() {
        super(0);
    }

    @Override
    public final Set<String> invoke() {
        return SetsKt.setOf(new String[]{VpnStates.INSTANCE.getDisconnected(), VpnStates.INSTANCE.getExiting(), VpnStates.INSTANCE.getAuthFailed(), VpnStates.INSTANCE.getFailed()});
    }
}
