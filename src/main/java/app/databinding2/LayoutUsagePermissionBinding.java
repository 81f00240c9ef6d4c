/*
 * Binds an already inflated usage-permission layout with a FrameLayout root. bind looks up the
 * ll_usage_permision container and then the btn_grant_permission button, and builds the binding
 * only when both are found.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obralix.vpn.R;

/**
 * Views of the included usage-permission layout: the prompt and its grant button.
 */
public final class LayoutUsagePermissionBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final LinearLayout llUsagePermision;

    public final AppCompatButton btnGrantPermission;

    private LayoutUsagePermissionBinding(FrameLayout rootView, LinearLayout llUsagePermision,
            AppCompatButton btnGrantPermission) {
        this.rootView = rootView;
        this.llUsagePermision = llUsagePermision;
        this.btnGrantPermission = btnGrantPermission;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutUsagePermissionBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so on a break it names the missing view. If both views are
        // absent, only ll_usage_permision is reported, because it is checked first.
        missingId: {
            id = R.id.ll_usage_permision;
            LinearLayout llUsagePermision = ViewBindings.findChildViewById(rootView, id);
            if (llUsagePermision == null) {
                break missingId;
            }

            id = R.id.btn_grant_permission;
            AppCompatButton btnGrantPermission = ViewBindings.findChildViewById(rootView, id);
            if (btnGrantPermission == null) {
                break missingId;
            }

            // The root cast requires a FrameLayout. The binding sets no listeners, so any click
            // handling on the button is up to the caller.
            return new LayoutUsagePermissionBinding((FrameLayout) rootView, llUsagePermision,
                    btnGrantPermission);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
