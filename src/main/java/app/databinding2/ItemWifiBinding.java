/*
 * Binds a Wi-Fi list row whose root view is a TohSetting, created either from item_wifi by inflate
 * or from an existing view by bind. The setting field is the root itself.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.obralix.vpn.R;
import com.obralix.vpn.widget.TohSetting;

public final class ItemWifiBinding implements ViewBinding {
    private final TohSetting root;

    public final TohSetting setting;

    private ItemWifiBinding(TohSetting rootSetting, TohSetting itemSetting) {
        this.root = rootSetting;
        this.setting = itemSetting;
    }

    public static ItemWifiBinding bind(View view) {
        if (view != null) {
            TohSetting tohSetting = (TohSetting)view;
            return new ItemWifiBinding(tohSetting, tohSetting);
        }
        throw new NullPointerException("rootView");
    }

    public static ItemWifiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated against parent without attaching, so it receives the parent's layout
        // params. addView then attaches it only when asked, which requires a non-null parent.
        View view = inflater.inflate(R.layout.item_wifi, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public TohSetting getRoot() {
        return this.root;
    }
}
