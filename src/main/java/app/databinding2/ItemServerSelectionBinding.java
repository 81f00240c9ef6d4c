/*
 * Binds a server list row with a RelativeLayout root, a circular flag image, a radio button and a
 * name text. inflate creates the row from item_server_selection without attaching it, optionally
 * adds it to the parent, and passes it to bind. bind resolves the three children in a fixed order
 * and throws NullPointerException naming the first missing id, so a returned binding never holds a
 * null field.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obralix.vpn.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemServerSelectionBinding implements ViewBinding {
    private final RelativeLayout root;

    public final CircleImageView flag;

    public final AppCompatRadioButton serverRadio;

    public final AppCompatTextView serverName;

    private ItemServerSelectionBinding(RelativeLayout rootLayout, CircleImageView flagImage, AppCompatRadioButton serverRadioButton, AppCompatTextView serverNameText) {
        this.root = rootLayout;
        this.flag = flagImage;
        this.serverRadio = serverRadioButton;
        this.serverName = serverNameText;
    }

    public static ItemServerSelectionBinding bind(View view) {
        // The flag is looked up under ivParentFlag and the radio button under rbChildServer. The
        // field names differ from these ids, and i tracks whichever id is currently being
        // searched.
        int i = R.id.ivParentFlag;
        CircleImageView circleImageView = (CircleImageView)ViewBindings.findChildViewById(view, R.id.ivParentFlag);
        if (circleImageView != null) {
            i = R.id.rbChildServer;
            AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton)ViewBindings.findChildViewById(view, R.id.rbChildServer);
            if (appCompatRadioButton != null) {
                i = R.id.tvServerName;
                AppCompatTextView appCompatTextView = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.tvServerName);
                if (appCompatTextView != null)
                    return new ItemServerSelectionBinding((RelativeLayout)view, circleImageView, appCompatRadioButton, appCompatTextView);
            }
        }
        String str = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    public static ItemServerSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false, since the attach step calls
        // parent.addView.
        View view = inflater.inflate(R.layout.item_server_selection, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }
}
