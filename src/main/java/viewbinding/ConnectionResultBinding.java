/*
 * View binding for the connection_result layout. bind looks up every required view below the root
 * in a fixed order and stops at the first one that is missing. The toolbar is bound through
 * BackToolbarBinding, so its two children are checked as well. The inflate overloads create the
 * tree, attach it to the parent only when asked, and then call bind. A binding object holds the
 * views of a single inflated tree.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obralix.vpn.R;
import com.obralix.vpn.ui.custom.EmptyAdView;
import com.obralix.vpn.ui.custom.VipStatusLabelView;
import com.obralix.vpn.ui.custom.mapview.MapView;

/**
 * Views of the connection result screen: status, server, map, times, traffic and ads.
 */
public final class ConnectionResultBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * A nested binding created from the toolbar view, so btBack and title are reached through it.
     */
    public final BackToolbarBinding toolbar;

    public final LinearLayout layoutTop;

    public final ImageView ivStatus;

    public final TextView tvStatus;

    public final ImageView ivFlag;

    public final TextView tvCountry;

    public final TextView tvServerIp;

    public final VipStatusLabelView vipBadge;

    public final FrameLayout layoutMap;

    /**
     * Looked up from rootView and not from layoutMap, so this view only needs to sit somewhere in
     * the tree.
     */
    public final MapView mapView;

    public final LinearLayout layoutDuration;

    public final TextView tvDuration;

    public final LinearLayout layoutPing;

    public final TextView tvPing;

    public final LinearLayout layoutUsedData;

    public final TextView tvUsedData;

    public final LinearLayout layoutUpload;

    public final TextView tvUploadSpeed;

    public final LinearLayout layoutDownload;

    public final TextView tvDownloadSpeed;

    public final LinearLayout layoutCta;

    public final AppCompatButton btCta;

    public final AppCompatButton btReconnect;

    /**
     * A custom view; the lookup's generic return is cast to this type when it is assigned in bind.
     */
    public final EmptyAdView emptyAdView;

    public final FrameLayout adContainer;

    /**
     * Private, so instances come only from bind, which supplies every view already checked for
     * null.
     */
    private ConnectionResultBinding(LinearLayout rootView, BackToolbarBinding toolbar,
            LinearLayout layoutTop, ImageView ivStatus, TextView tvStatus, ImageView ivFlag,
            TextView tvCountry, TextView tvServerIp, VipStatusLabelView vipBadge,
            FrameLayout layoutMap, MapView mapView, LinearLayout layoutDuration,
            TextView tvDuration, LinearLayout layoutPing, TextView tvPing,
            LinearLayout layoutUsedData, TextView tvUsedData, LinearLayout layoutUpload,
            TextView tvUploadSpeed, LinearLayout layoutDownload, TextView tvDownloadSpeed,
            LinearLayout layoutCta, AppCompatButton btCta, AppCompatButton btReconnect,
            EmptyAdView emptyAdView, FrameLayout adContainer) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.layoutTop = layoutTop;
        this.ivStatus = ivStatus;
        this.tvStatus = tvStatus;
        this.ivFlag = ivFlag;
        this.tvCountry = tvCountry;
        this.tvServerIp = tvServerIp;
        this.vipBadge = vipBadge;
        this.layoutMap = layoutMap;
        this.mapView = mapView;
        this.layoutDuration = layoutDuration;
        this.tvDuration = tvDuration;
        this.layoutPing = layoutPing;
        this.tvPing = tvPing;
        this.layoutUsedData = layoutUsedData;
        this.tvUsedData = tvUsedData;
        this.layoutUpload = layoutUpload;
        this.tvUploadSpeed = tvUploadSpeed;
        this.layoutDownload = layoutDownload;
        this.tvDownloadSpeed = tvDownloadSpeed;
        this.layoutCta = layoutCta;
        this.btCta = btCta;
        this.btReconnect = btReconnect;
        this.emptyAdView = emptyAdView;
        this.adContainer = adContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the layout is inflated detached, with no parent layout params.
     */
    public static ConnectionResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConnectionResultBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached; when attachToParent is true the root is added afterwards and
        // the root, not the parent, is returned.
        View root = inflater.inflate(R.layout.connection_result, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConnectionResultBinding bind(View rootView) {
        int id;
        // The first failed lookup breaks out of this block, leaving id set to that view's id for
        // the message.
        missingId: {
            id = R.id.toolbar;
            // Held as a plain View because only its children matter; BackToolbarBinding binds
            // them.
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // A missing bt_back or title throws from BackToolbarBinding.bind with its own message,
            // not through the break below.
            BackToolbarBinding toolbar = BackToolbarBinding.bind(toolbarView);

            id = R.id.layout_top;
            // If a view with this id exists but has a different type, the assignment throws
            // ClassCastException instead of the missing-view error.
            LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.iv_status;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.iv_flag;
            ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivFlag == null) {
                break missingId;
            }

            id = R.id.tv_country;
            TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
            if (tvCountry == null) {
                break missingId;
            }

            id = R.id.tv_server_ip;
            TextView tvServerIp = ViewBindings.findChildViewById(rootView, id);
            if (tvServerIp == null) {
                break missingId;
            }

            id = R.id.vip_badge;
            // Checked and cast like the framework views; its type comes from the import.
            VipStatusLabelView vipBadge = ViewBindings.findChildViewById(rootView, id);
            if (vipBadge == null) {
                break missingId;
            }

            id = R.id.layout_map;
            FrameLayout layoutMap = ViewBindings.findChildViewById(rootView, id);
            if (layoutMap == null) {
                break missingId;
            }

            id = R.id.map_view;
            // A null map view leaves the map container unused by this binding; the whole bind
            // fails.
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.layout_duration;
            LinearLayout layoutDuration = ViewBindings.findChildViewById(rootView, id);
            if (layoutDuration == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.layout_ping;
            LinearLayout layoutPing = ViewBindings.findChildViewById(rootView, id);
            if (layoutPing == null) {
                break missingId;
            }

            id = R.id.tv_ping;
            TextView tvPing = ViewBindings.findChildViewById(rootView, id);
            if (tvPing == null) {
                break missingId;
            }

            id = R.id.layout_used_data;
            // Lookup order decides which id is reported: if tv_ping and layout_used_data are both
            // missing, tv_ping is named because it is checked first.
            LinearLayout layoutUsedData = ViewBindings.findChildViewById(rootView, id);
            if (layoutUsedData == null) {
                break missingId;
            }

            id = R.id.tv_used_data;
            TextView tvUsedData = ViewBindings.findChildViewById(rootView, id);
            if (tvUsedData == null) {
                break missingId;
            }

            id = R.id.layout_upload;
            LinearLayout layoutUpload = ViewBindings.findChildViewById(rootView, id);
            if (layoutUpload == null) {
                break missingId;
            }

            id = R.id.tv_upload_speed;
            TextView tvUploadSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvUploadSpeed == null) {
                break missingId;
            }

            id = R.id.layout_download;
            LinearLayout layoutDownload = ViewBindings.findChildViewById(rootView, id);
            if (layoutDownload == null) {
                break missingId;
            }

            id = R.id.tv_download_speed;
            TextView tvDownloadSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadSpeed == null) {
                break missingId;
            }

            id = R.id.layout_cta;
            LinearLayout layoutCta = ViewBindings.findChildViewById(rootView, id);
            if (layoutCta == null) {
                break missingId;
            }

            id = R.id.bt_cta;
            // bt_cta and bt_reconnect are separate lookups, so both buttons must exist even when
            // one is hidden at runtime.
            AppCompatButton btCta = ViewBindings.findChildViewById(rootView, id);
            if (btCta == null) {
                break missingId;
            }

            id = R.id.bt_reconnect;
            AppCompatButton btReconnect = ViewBindings.findChildViewById(rootView, id);
            if (btReconnect == null) {
                break missingId;
            }

            id = R.id.empty_ad_view;
            EmptyAdView emptyAdView = ViewBindings.findChildViewById(rootView, id);
            if (emptyAdView == null) {
                break missingId;
            }

            id = R.id.ad_container;
            // The last lookup; reaching the return means all 25 views were found.
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            // Argument order must match the constructor, since many parameters share a type and a
            // swap would compile but bind the wrong view.
            return new ConnectionResultBinding((LinearLayout) rootView, toolbar, layoutTop,
                    ivStatus, tvStatus, ivFlag, tvCountry, tvServerIp, vipBadge, layoutMap, mapView,
                    layoutDuration, tvDuration, layoutPing, tvPing, layoutUsedData, tvUsedData,
                    layoutUpload, tvUploadSpeed, layoutDownload, tvDownloadSpeed, layoutCta, btCta,
                    btReconnect, emptyAdView, adContainer);
        }
        // id holds the first missing view in lookup order at this point.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name so the missing view can be found in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
