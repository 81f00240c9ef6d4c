/*
 * Binds a loading panel: a RelativeLayout root with a ProgressBar and a message TextView. bind
 * finds pg_empty, then tv_msg_loading, and throws NullPointerException naming whichever is
 * missing.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obralix.vpn.R;

public final class LoadingMessageBinding implements ViewBinding {
    private final RelativeLayout root;

    /**
     * Always the root view itself, because bind passes it as both root and container.
     */
    public final RelativeLayout container;

    public final ProgressBar progressBar;

    public final TextView message;

    /**
     * Arguments are root, progress bar, container, message, which differs from the field order.
     * bind passes the root view in the first and third positions.
     */
    private LoadingMessageBinding(RelativeLayout rootLayout, ProgressBar progress, RelativeLayout containerLayout, TextView messageText) {
        this.root = rootLayout;
        this.progressBar = progress;
        this.container = containerLayout;
        this.message = messageText;
    }

    public static LoadingMessageBinding bind(View view) {
        int i = R.id.pg_empty;
        ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, R.id.pg_empty);
        if (progressBar != null) {
            RelativeLayout relativeLayout1 = (RelativeLayout)view;
            TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.tv_msg_loading);
            if (textView != null)
                return new LoadingMessageBinding(relativeLayout1, progressBar, relativeLayout1, textView);
            // i moves to tv_msg_loading only here, after the progress bar was found and the text
            // lookup failed.
            i = R.id.tv_msg_loading;
        }
        String str = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }
}
