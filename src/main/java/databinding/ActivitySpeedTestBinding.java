/*
 * Binds the activity_speed_test layout: inflate builds it and bind finds the one required child,
 * the container frame, or throws a NullPointerException naming its id when it is absent. The root
 * must be a LinearLayout because bind casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obralix.vpn.R;

/**
 * Views of the speed-test activity: the frame that holds its fragments.
 */
public final class ActivitySpeedTestBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * The frame looked up by id container, the only child this binding checks for.
     */
    public final FrameLayout container;

    private ActivitySpeedTestBinding(LinearLayout rootView, FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySpeedTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySpeedTestBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below, so the inflater can still use parent for the root's
        // layout params.
        View root = inflater.inflate(R.layout.activity_speed_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySpeedTestBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            return new ActivitySpeedTestBinding((LinearLayout) rootView, container);
        }
        // Reached only when container is missing, so id still holds R.id.container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
