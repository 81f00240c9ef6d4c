/*
 * Provides the view model's class name as a key string, passed through Dagger's non-null check for
 * provided values.
 */
package com.obralix.vpn.ui.settings.app;

import dagger.internal.Preconditions;

public final class AppViewModelKey implements javax.inject.Provider<String> {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(AppViewModelClassName.getClassName());
    }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
