/*
 * Supplies the set of state names that VpnStatus maps to the server-replied connecting level:
 * auth, config fetch, IP assignment, route setup and pending auth. A Kotlin lazy in VpnStatus
 * builds the set on first lookup.
 */
package openvpn.core;

import java.util.Set;

import kotlin.jvm.internal.Lambda;

import kotlin.collections.SetsKt;

import kotlin.jvm.functions.Function0;

final class ActiveStatesHolder extends Lambda<Set<? extends String>> implements Function0<Set<? extends String>> {
    public static final ActiveStatesHolder INSTANCE = new ActiveStatesHolder();

    ActiveStatesHolder() {
        super(0);
    }

    @Override
    public final Set<String> invoke() {
        return SetsKt.setOf(new String[]{VpnStates.INSTANCE.getAuth(), VpnStates.INSTANCE.getGetConfig(), VpnStates.INSTANCE.getAssignIp(), VpnStates.INSTANCE.getAddRoutes(), VpnStates.INSTANCE.getAuthPending()});
    }
}
