/*
 * Binds a server list row, whose RelativeLayout root holds an icon, a circular flag image and
 * three text views. Only bind is offered, so the row must already be inflated elsewhere; it
 * resolves each child by id and throws on the first one missing.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.obralix.vpn.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ServerItemBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final AppCompatImageView icon;

    public final CircleImageView flag;

    /**
     * Not a child view: it is the root itself, so itemLayout and getRoot return the same object.
     */
    public final RelativeLayout itemLayout;

    public final TextView serverName;

    public final TextView serverNameDesc;

    public final TextView serverType;

    private ServerItemBinding(RelativeLayout rootView, AppCompatImageView icon,
                              CircleImageView flag, RelativeLayout itemLayout,
                              TextView serverName, TextView serverNameDesc,
                              TextView serverType) {
        this.rootView = rootView;
        this.icon = icon;
        this.flag = flag;
        this.itemLayout = itemLayout;
        this.serverName = serverName;
        this.serverNameDesc = serverNameDesc;
        this.serverType = serverType;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run icon, flag, then the three text views; id is updated before each so the error
     * below names the one that failed.
     */
    public static ServerItemBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv1;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.ivFlag;
            CircleImageView flag = ViewBindings.findChildViewById(rootView, id);
            if (flag == null) {
                break missingId;
            }

            // Taken from the root rather than looked up, so it can never be the missing view; the
            // cast needs a RelativeLayout root.
            RelativeLayout itemLayout = (RelativeLayout) rootView;

            id = R.id.tvServerName;
            TextView serverName = ViewBindings.findChildViewById(rootView, id);
            if (serverName == null) {
                break missingId;
            }

            id = R.id.tvServerNameDes;
            TextView serverNameDesc = ViewBindings.findChildViewById(rootView, id);
            if (serverNameDesc == null) {
                break missingId;
            }

            id = R.id.tvServerType;
            TextView serverType = ViewBindings.findChildViewById(rootView, id);
            if (serverType == null) {
                break missingId;
            }

            return new ServerItemBinding((RelativeLayout) rootView, icon, flag, itemLayout,
                    serverName, serverNameDesc, serverType);
        }
        // For example, a row layout lacking tvServerType reaches here with id R.id.tvServerType
        // after the first four lookups succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
