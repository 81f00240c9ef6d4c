/*
 * Writes log lines under the tag DebugLog, each prefixed with the calling class, source line and
 * method. Each of the four methods reads the current thread's stack trace, trims the class name to
 * its simple form, strips one inner-class suffix, then calls Log.d, Log.e or Log.i. The public
 * static enabled flag switches all four off at once, and null messages are dropped. Because the
 * frame index is fixed, a call made through a helper reports the helper instead;
 * DeviceUtil.showToast, for instance, appears as the source when it logs an exception.
 */
package util.common;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class DebugLog {
    public static boolean enabled = true;

    // Stack index 3 is the caller of the logging method.
    public static void logDebug(Object str) {
        if (str == null || !enabled) {
            return;
        }
        String str1 = String.valueOf(str);
        String fileName = Thread.currentThread().getStackTrace()[3].getClassName();
        // With no dot, lastIndexOf gives -1 and the whole name is kept. Example: app.data.Foo$1
        // becomes Foo$1 here and Foo after the next step.
        fileName = fileName.substring(fileName.lastIndexOf(".") + 1);

        if (fileName.contains("$")) {
            // Only the last $ part is removed, so Foo$Bar$1 becomes Foo$Bar.
            fileName = fileName.substring(0, fileName.lastIndexOf("$"));
        }

        // Each stack trace fetch is taken at the same depth within this call, so the class, method
        // and line all describe the same caller.
        String functionName = Thread.currentThread().getStackTrace()[3].getMethodName();

        // Output looks like at (Foo.java:42) [onClick]message, with no space before the message.
        android.util.Log.d("DebugLog", "at (" + fileName + ".java:"
                + Thread.currentThread().getStackTrace()[3].getLineNumber()
                + ") [" + functionName
                + "]" + str1);
    }

    public static void logException(Exception e) {
        if (e == null || !enabled) {
            return;
        }
        // The exception's own stack trace, including any causes, is rendered into a string and
        // used as the message.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        String str = sw.toString();

        // Frame 3 is the caller of logException, not the place where e was thrown; the throw site
        // appears in the appended trace.
        String fileName = Thread.currentThread().getStackTrace()[3].getClassName();
        fileName = fileName.substring(fileName.lastIndexOf(".") + 1);

        if (fileName.contains("$")) {
            fileName = fileName.substring(0, fileName.lastIndexOf("$"));
        }

        String functionName = Thread.currentThread().getStackTrace()[3].getMethodName();

        android.util.Log.e("DebugLog", "at (" + fileName + ".java:"
                + Thread.currentThread().getStackTrace()[3].getLineNumber()
                + ") [" + functionName
                + "]" + str);

    }

    /**
     * Same format as logDebug but at error level. For an Exception argument, only its toString is
     * logged, not its stack trace.
     */
    public static void logError(Object str) {
        if (str == null || !enabled) {
            return;
        }
        String str1 = String.valueOf(str);

        String fileName = Thread.currentThread().getStackTrace()[3].getClassName();
        fileName = fileName.substring(fileName.lastIndexOf(".") + 1);

        if (fileName.contains("$")) {
            fileName = fileName.substring(0, fileName.lastIndexOf("$"));
        }

        String functionName = Thread.currentThread().getStackTrace()[3].getMethodName();

        android.util.Log.e("DebugLog", "at (" + fileName + ".java:"
                + Thread.currentThread().getStackTrace()[3].getLineNumber()
                + ") [" + functionName
                + "]" + str1);

    }

    /**
     * Same format as logDebug, at info level.
     */
    public static void logInfo(Object str) {
        if (str == null || !enabled) {
            return;
        }
        String str1 = String.valueOf(str);

        String fileName = Thread.currentThread().getStackTrace()[3].getClassName();
        fileName = fileName.substring(fileName.lastIndexOf(".") + 1);

        if (fileName.contains("$")) {
            fileName = fileName.substring(0, fileName.lastIndexOf("$"));
        }

        String functionName = Thread.currentThread().getStackTrace()[3].getMethodName();

        android.util.Log.i("DebugLog", "at (" + fileName + ".java:"
                + Thread.currentThread().getStackTrace()[3].getLineNumber()
                + ") [" + functionName
                + "]" + str1);

    }
}
