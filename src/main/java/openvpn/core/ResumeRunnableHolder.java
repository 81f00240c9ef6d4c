/*
 * Builds the runnable that VpnStatus posts for a delayed resume. When it runs, it clears the
 * pending-resume flag and then runs any state change that was deferred meanwhile.
 */
package openvpn.core;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class ResumeRunnableHolder extends Lambda<Runnable> implements Function0<Runnable> {
    public static final ResumeRunnableHolder INSTANCE = new ResumeRunnableHolder();

    /**
     * The flag must be cleared first because the deferred action calls setStateInternal, which
     * would defer the state again while the flag is still set.
     */
    private static final void invoke$lambda$0() {
        VpnStatus.getPendingFlag().set(false);
        Runnable runnable = VpnStatus.INSTANCE.getPendingAction();
        if (runnable != null) {
            runnable.run();
        }
    }

    ResumeRunnableHolder() {
        super(0);
    }

    @Override
    public final Runnable invoke() {
        return () -> invoke$lambda$0();
    }
}
