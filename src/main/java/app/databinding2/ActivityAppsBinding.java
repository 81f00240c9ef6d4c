/*
 * Holds typed references to the views of the activity_apps layout, wrapping the banner and toolbar
 * children in nested bindings. inflate creates the layout and passes it to bind, which looks up
 * each required child by id in a fixed order and throws on the first one absent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obralix.vpn.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAppsBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final FrameRootBinding banner;

    public final LinearLayoutCompat appsHeader;

    public final TabLayout tabLayout;

    public final ToolbarSearchBinding toolbar;

    public final ViewPager viewPager;

    private ActivityAppsBinding(RelativeLayout rootView, FrameRootBinding banner,
            LinearLayoutCompat appsHeader, TabLayout tabLayout,
            ToolbarSearchBinding toolbar, ViewPager viewPager) {
        this.rootView = rootView;
        this.banner = banner;
        this.appsHeader = appsHeader;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityAppsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAppsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the view afterwards, so bind gets the layout's own
        // root rather than the parent; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_apps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The labeled block sends every failed lookup to one error path; id is set before each lookup
     * so that path can name the missing view.
     */
    public static ActivityAppsBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.banner_ads;
            View banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }
            FrameRootBinding bannerBinding = FrameRootBinding.bind(banner);

            id = R.id.ll_header_apps;
            LinearLayoutCompat appsHeader = ViewBindings.findChildViewById(rootView, id);
            if (appsHeader == null) {
                break missingId;
            }

            id = R.id.tl_apps;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar_apps;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // ToolbarSearchBinding.bind checks the toolbar's own children and throws the same
            // error if one is absent.
            ToolbarSearchBinding toolbarBinding = ToolbarSearchBinding.bind(toolbar);

            id = R.id.vp_apps;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails this cast even when every child was found.
            return new ActivityAppsBinding((RelativeLayout) rootView, bannerBinding, appsHeader,
                    tabLayout, toolbarBinding, viewPager);
        }
        // getResourceName turns the numeric id into a readable name, such as one ending in
        // id/tl_apps, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
