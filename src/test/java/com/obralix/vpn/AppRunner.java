/*
 * Plays a scripted session of the app inside one Robolectric test and prints each screen as text.
 * The stack list stands for the back stack: its last controller is the foreground screen that
 * current, click and print use. The settle method pumps the main looper after every start and
 * click. It also builds services the app started, follows newly started activities and pops
 * finishing ones. The services map keeps one controller per service class, so later start intents
 * reach the same instance. StandIns is started before anything else and stopped after the last
 * step.
 */
package com.obralix.vpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import stubs.StandIns;

/**
 * The start: does the host's part, as the device would. Run by run.sh, not by `mvn test`.
 * Robolectric has created the Application that the manifest names; this starts the stand-in servers,
 * launches the launcher activity (or the one named) and each activity and service the app starts, runs the main
 * looper, and prints what the screen shows. Steps (system property app.steps, space-separated): a view id
 * to click on the current screen, an activity class to start, or broadcast:ACTION to send.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    /**
     * Controllers of the open activities, oldest first. The first start in run adds an entry
     * before anything reads it, and settle never pops below one entry, so current() always has an
     * activity after that.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Service controllers keyed by fully qualified class name. Each is created once and reused for
     * every later start intent.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    @Test
    public void run() throws Exception {
        StandIns.start();
        Application app = RuntimeEnvironment.getApplication();
        // A device has an Android ID; Robolectric starts with none.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f1c0de2a7b94e11");
        // With app.activity unset, the first activity that answers MAIN/LAUNCHER for this package
        // is used. get(0) throws if the manifest declares none.
        String first = System.getProperty("app.activity", "");
        if (first.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
            first = info.activityInfo.name;
        }
        start(new Intent().setComponent(new ComponentName(app, qualify(app, first))));
        print("started " + first);
        // An unset or blank property splits into a single empty string, which the isEmpty check
        // skips, so the loop only prints the first screen.
        for (String step : System.getProperty("app.steps", "").trim().split("\\s+")) {
            if (step.isEmpty()) {
                continue;
            }
            // The broadcast prefix must be tested before the dot test, because action strings
            // usually contain dots. An id name has no dot, so a dot alone marks a class name.
            if (step.startsWith("broadcast:")) {
                // setPackage makes the broadcast explicit, so only this app's receivers get it.
                app.sendBroadcast(new Intent(step.substring("broadcast:".length())).setPackage(app.getPackageName()));
            } else if (step.contains(".")) {
                // FLAG_ACTIVITY_NEW_TASK matches a start from outside any activity.
                start(new Intent().setComponent(new ComponentName(app, qualify(app, step))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else {
                click(step);
            }
            print("step " + step);
        }
        StandIns.stop();
    }

    /**
     * A name with a leading dot is relative to the package, as in the manifest: for package p,
     * ".ui.X" becomes "p.ui.X". Any other name is returned unchanged.
     */
    private static String qualify(Application app, String name) {
        return name.startsWith(".") ? app.getPackageName() + name : name;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws Exception {
        // Class.forName throws for an unknown name, and the run fails. The unchecked cast assumes
        // the class is an Activity.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and makes the window visible, so views
        // exist before settle and print read them.
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        print("opened");
        settle();
    }

    private void click(String idName) throws Exception {
        // The latest dialog is searched first if it is still showing, then the activity window. An
        // unknown id name makes getIdentifier return 0, which leaves view null and prints the
        // notice.
        Dialog dialog = ShadowDialog.getLatestDialog();
        int id = current().getResources().getIdentifier(idName, "id", current().getPackageName());
        View view = id == 0 || dialog == null || !dialog.isShowing() ? null : dialog.getWindow().getDecorView().findViewById(id);
        if (view == null && id != 0) {
            view = current().getWindow().getDecorView().findViewById(id);
        }
        if (view == null) {
            System.out.println("  (no view " + idName + " on this screen)");
            return;
        }
        // A tap on a view that takes no clicks reaches the nearest one that does, such as a list row.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    private Activity current() {
        return stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper and the app's background work until nothing is left, then follows started activities. */
    private void settle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int round = 0; round < 40; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
            // Services started in this round are built before activities are followed, so a
            // service started together with an activity exists when that activity resumes.
            startServices(app);
            // The application's queue is read first and then the current activity's. The inner
            // loop ends after one pass either way, so at most one started activity is followed per
            // round.
            Intent next = shadowOf(app).getNextStartedActivity();
            while (next == null && !stack.isEmpty()) {
                next = shadowOf(current()).getNextStartedActivity();
                if (next == null) {
                    break;
                }
            }
            // Intents without a component, such as a Settings action, are taken from the queue but
            // not opened.
            if (next != null && next.getComponent() != null) {
                ActivityController<? extends Activity> running = runningSingleTask(next);
                if (running != null) {
                    // As the system does for a singleTask activity: the running one gets the intent.
                    running.newIntent(next);
                } else {
                    @SuppressWarnings("unchecked")
                    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                    stack.add(Robolectric.buildActivity(cls, next).setup());
                    print("opened");
                }
            }
            // Finishing activities are popped from the top, paused, stopped and destroyed, and the
            // one below is resumed. The first entry is never popped.
            while (stack.size() > 1 && current().isFinishing()) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
                stack.get(stack.size() - 1).resume();
            }
        }
    }

    /** As the system does: creates each service the app starts (once) and hands it each start intent. */
    @SuppressWarnings("unchecked")
    private void startServices(Application app) throws Exception {
        // Drains the application's started-service queue. Implicit intents with no component are
        // dropped.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (intent.getComponent() == null) {
                continue;
            }
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> service = services.get(name);
            if (service == null) {
                service = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                services.put(name, service);
            }
            service.withIntent(intent).startCommand(0, services.size());
        }
    }

    /**
     * Returns null unless the manifest declares singleTask for the intent's activity. Otherwise it
     * returns the oldest controller of that class that is not finishing. getActivityInfo throws if
     * the component is not in the manifest.
     */
    private ActivityController<? extends Activity> runningSingleTask(Intent intent) throws Exception {
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        if (info.launchMode != ActivityInfo.LAUNCH_SINGLE_TASK) {
            return null;
        }
        for (ActivityController<? extends Activity> controller : stack) {
            if (controller.get().getClass().getName().equals(info.name) && !controller.get().isFinishing()) {
                return controller;
            }
        }
        return null;
    }

    /**
     * Prints a header such as "== step btn -> MainActivity ==", then the visible views of the
     * foreground window. If the latest dialog is still showing, its views follow.
     */
    private void print(String title) {
        Activity activity = current();
        System.out.println("== " + title + " -> " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (finishing)" : "") + " ==");
        dump(activity.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  -- dialog --");
            dump(dialog.getWindow().getDecorView(), "  ");
        }
    }

    /**
     * A view that is not VISIBLE hides its whole subtree. A TextView with text prints its id if it
     * has one and its quoted text. Another view with an id prints its class name if it is
     * clickable or has no children. Plain containers print nothing but are still searched. The
     * indent never grows, so the output is flat.
     */
    private static void dump(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws NotFoundException, a RuntimeException, for an id
                // that has no resource entry. Such a view is then treated as having no id.
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = "";
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + (id.isEmpty() ? "" : "[" + id + "] ") + "\"" + ((TextView) view).getText() + "\"");
        } else if (!id.isEmpty() && (view.isClickable() || !(view instanceof ViewGroup))) {
            System.out.println(indent + "[" + id + "] " + view.getClass().getSimpleName());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent);
            }
        }
    }
}
