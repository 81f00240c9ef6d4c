/*
 * Lists the processes running under this app's uid and finds the calling process among them.
 * getAppProcesses asks ActivityManager for the running processes and keeps those with the app's
 * uid. It turns each into a ProcessDetails, marking as default the one whose name equals the
 * application's processName. getCurrentProcess searches that list by pid and falls back to a
 * record built from getCurrentProcessName. The class holds no state and is used through its
 * INSTANCE singleton.
 */
package session;

import kotlin.jvm.internal.Intrinsics;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.google.android.gms.common.util.ProcessUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ProcessInfoProvider {

    public static final ProcessInfoProvider INSTANCE = new ProcessInfoProvider();

    public final List<ProcessDetails> getAppProcesses(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        final int uid = context.getApplicationInfo().uid;
        final String appProcessName = context.getApplicationInfo().processName;
        // "activity" is the ActivityManager service name; the instanceof test turns a missing or
        // unexpected service into null, which ends in an empty list.
        final Object systemService = context.getSystemService("activity");
        final ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        List<ActivityManager.RunningAppProcessInfo> runningProcesses;
        if (activityManager != null) {
            runningProcesses = activityManager.getRunningAppProcesses();
        } else {
            runningProcesses = null;
        }
        // getRunningAppProcesses can return null; it is replaced with an empty list, so this
        // method never returns null.
        if (runningProcesses == null) {
            runningProcesses = CollectionsKt.emptyList();
        }
        // Drops null entries before the uid filter reads each element.
        List<ActivityManager.RunningAppProcessInfo> nonNullProcesses = CollectionsKt.filterNotNull(runningProcesses);
        ArrayList arrayList = new ArrayList();
        for (Object obj : nonNullProcesses) {
            // Keeps only entries whose uid matches the application's uid, which excludes other
            // apps' processes.
            if (((ActivityManager.RunningAppProcessInfo) obj).uid == uid) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) it.next();
            String processName = runningAppProcessInfo.processName;
            // Throws if a matching entry has a null process name, which aborts the whole call.
            Intrinsics.checkNotNullExpressionValue(processName, "runningAppProcessInfo.processName");
            int pid = runningAppProcessInfo.pid;
            int importance = runningAppProcessInfo.importance;
            // For an application process named pkg, an entry named pkg:worker gets isDefault false
            // and an entry named pkg gets true.
            boolean isDefault = Intrinsics.areEqual(runningAppProcessInfo.processName, appProcessName);
            arrayList2.add(new ProcessDetails(processName, pid, importance, isDefault));
        }
        return arrayList2;
    }

    public final ProcessDetails getCurrentProcess(Context context) {
        Object next;
        Intrinsics.checkNotNullParameter(context, "context");
        int myPid = android.os.Process.myPid();
        Iterator<ProcessDetails> it = getAppProcesses(context).iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            // The first process whose pid equals this process's pid wins.
            if (((ProcessDetails) next).getPid() == myPid) {
                break;
            }
        }
        ProcessDetails processDetails = (ProcessDetails) next;
        if (processDetails == null) {
            // When no entry matches, for example because the list is empty, the record uses
            // importance 0 and isDefault false even when this is the main process.
            return createProcessDetails(getCurrentProcessName(), myPid, 0, false);
        }
        return processDetails;
    }

    /**
     * Newest API first: myProcessName on API 33+, then Application.getProcessName on 28+ when
     * non-null, then ProcessUtils.getMyProcessName(). The result is "" when nothing resolves.
     */
    public final String getCurrentProcessName() {
        if (Build.VERSION.SDK_INT >= 33) {
            String myProcessName = android.os.Process.myProcessName();
            // On API 33 and later a null name throws here instead of falling through to the older
            // lookups.
            Intrinsics.checkNotNullExpressionValue(myProcessName, "myProcessName()");
            return myProcessName;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
            if (processName != null) {
                return processName;
            }
        }
        String currentProcessName = ProcessUtils.getMyProcessName();
        if (currentProcessName != null) {
            return currentProcessName;
        }
        return "";
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private ProcessInfoProvider() {
    }

    private final ProcessDetails createProcessDetails(String processName, int pid, int importance, boolean isDefaultProcess) {
        return new ProcessDetails(processName, pid, importance, isDefaultProcess);
    }
}
