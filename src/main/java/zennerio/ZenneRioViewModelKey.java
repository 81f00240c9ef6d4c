/*
 * The static method and get return the same constant string, and the Dagger precondition passes it
 * on unchanged.
 */
package zennerio;

import dagger.internal.Preconditions;

/**
 * View-model map key of ZenneRioViewModel: its class name.
 */
public final class ZenneRioViewModelKey implements javax.inject.Provider<String> {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides("com.obralix.vpn.ui.settings.wifi.ZenneRioViewModel");
    }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
