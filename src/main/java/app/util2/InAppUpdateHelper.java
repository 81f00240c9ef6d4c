/*
 * Drives Google Play in-app updates for an activity. Each check creates an AppUpdateManager, asks
 * for AppUpdateInfo and, on success, starts the immediate update flow under request code 2508.
 * checkForImmediateUpdate starts it when an update is available; checkForDownloadedUpdate starts
 * it when an update is already in progress. The activity must pass its results to
 * onActivityResult, so that a declined or failed flow under 2508 shows a toast. No failure
 * listener is attached, so a failed info request produces no action.
 */
package app.util2;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.obralix.vpn.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InAppUpdateHelper {

    public static final InAppUpdateHelper instance = new InAppUpdateHelper();
    private InAppUpdateHelper() {
    }

    public final void checkForImmediateUpdate(final Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");

        final AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(activity);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appUpdateManager, "create(activity)");

        Task<AppUpdateInfo> task = appUpdateManager.getAppUpdateInfo();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(task, "appUpdateManager.appUpdateInfo");

        Function1<AppUpdateInfo, Unit> listener = new Function1() {
            @Override
            public Object invoke(Object o) {
                handleImmediateState((AppUpdateInfo) o);
                kotlin.Unit unit = Unit.INSTANCE;
                return unit;
            }

            private void handleImmediateState(AppUpdateInfo updateInfo) {
                try {
                    // In Play Core, availability 2 is UPDATE_AVAILABLE and update type 1 is
                    // IMMEDIATE. Both must hold, so an available update that only allows the
                    // flexible type is ignored.
                    if (updateInfo.updateAvailability() == 2 && updateInfo.isUpdateTypeAllowed(1)) {
                        // 2508 is the request code that onActivityResult checks; the result comes
                        // back through the activity's own onActivityResult.
                        appUpdateManager.startUpdateFlowForResult(updateInfo, 1, activity, 2508);
                    }
                } catch (Throwable throwable) {
                    // startUpdateFlowForResult can throw the checked
                    // IntentSender.SendIntentException, which this listener cannot declare, so it
                    // is rethrown unchecked.
                    throw sneakyThrow(throwable);
                }
            }
        };
        task.addOnSuccessListener(updateInfo -> onImmediateUpdateInfo(listener, updateInfo));
    }

    /**
     * Bridges the Play task success callback to the Kotlin Function1 listener.
     */
    private static final void onImmediateUpdateInfo(Function1 tmp0, Object p0) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    public final void checkForDownloadedUpdate(final Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");

        final AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(activity);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appUpdateManager, "create(activity)");

        Task<AppUpdateInfo> task = appUpdateManager.getAppUpdateInfo();

        Function1<AppUpdateInfo, Unit> listener = new Function1() {
            @Override
            public Object invoke(Object o) {
                handleDownloadedState((AppUpdateInfo) o);
                kotlin.Unit unit = Unit.INSTANCE;
                return unit;
            }

            private void handleDownloadedState(AppUpdateInfo updateInfo) {
                try {
                    // Availability 3 is DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS, so this resumes an
                    // immediate update that was started earlier and is still running. No
                    // update-type check is made here.
                    if (updateInfo.updateAvailability() == 3) {
                        appUpdateManager.startUpdateFlowForResult(updateInfo, 1, activity, 2508);
                    }
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }
        };
        task.addOnSuccessListener(updateInfo -> onFlexibleUpdateInfo(listener, updateInfo));
    }

    private static final void onFlexibleUpdateInfo(Function1 tmp0, Object p0) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    public final void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        // -1 is Activity.RESULT_OK. Any other result for 2508, such as the user cancelling, shows
        // the failure message; other request codes are ignored.
        if (requestCode == 2508 && resultCode != -1) {
            ToastUtils.showLong(activity.getString(R.string.msg_error_update_new_version_failed), new Object[0]);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
