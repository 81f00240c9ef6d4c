package utils;

import android.app.Application;
import android.util.Log;

import util.common.DebugLog;

/**
 * Uncaught-exception handler of release builds: logs the crash, then hands it to the handler that
 * was installed before, so the process still ends as it would.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Application application;
    private final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler(Application application) {
        this.application = application;
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        DebugLog.logError(Log.getStackTraceString(throwable));
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
