/*
 * Presents an existing FrameLayout as a ViewBinding, using that one view as both getRoot() and the
 * layout field.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameRootBinding implements ViewBinding {
    private final FrameLayout root;

    public final FrameLayout layout;

    private FrameRootBinding(FrameLayout rootLayout, FrameLayout frameLayout) {
        this.root = rootLayout;
        this.layout = frameLayout;
    }

    public static FrameRootBinding bind(View view) {
        // The only check is for null, which throws NullPointerException("rootView"). The cast that
        // follows throws ClassCastException for any other view type.
        if (view != null) {
            FrameLayout frameLayout = (FrameLayout)view;
            return new FrameRootBinding(frameLayout, frameLayout);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }
}
