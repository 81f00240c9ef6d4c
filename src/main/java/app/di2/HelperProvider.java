package app.di2;

import app.work.WorkExecutor;
import dagger.internal.Preconditions;

public final class HelperProvider {
    /**
     * Static entry point that forwards to AppModule.INSTANCE. Each call yields a new WorkExecutor.
     */
    public static WorkExecutor provideHelper() {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHelper());
    }
}
