/*
 * Static entry returning the ApiClient from ApiClient.Companion.getInstance, checked non-null in
 * both AppModule and here.
 */
package app.di2;

import app.network.ApiClient;
import dagger.internal.Preconditions;

public final class RetrofitManagerProvider {
    public static ApiClient provideRetrofitManager() {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRetrofitManager());
    }
}
