/*
 * Supplies the state names that VpnStatus maps to LEVEL_CONNECTING_NO_SERVER_REPLY_YET:
 * connecting, wait, resolve and TCP connect. A lazy builds the set on first lookup.
 */
package openvpn.core;

import java.util.Set;

import kotlin.jvm.internal.Lambda;

import kotlin.collections.SetsKt;

import kotlin.jvm.functions.Function0;

final class RetryingStatesHolder extends Lambda<Set<? extends String>> implements Function0<Set<? extends String>> {
    public static final RetryingStatesHolder INSTANCE = new RetryingStatesHolder();

    RetryingStatesHolder() {
        super(0);
    }

    @Override
    public final Set<String> invoke() {
        return SetsKt.setOf(new String[]{VpnStates.INSTANCE.getConnecting(), VpnStates.INSTANCE.getWait(), VpnStates.INSTANCE.getResolve(), VpnStates.INSTANCE.getTcpConnect()});
    }
}
