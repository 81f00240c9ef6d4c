/*
 * Collects typed references to the views of the speed test screen, so callers can drive its
 * buttons, gauge, charts, loaders and text fields without repeating ID lookups. A caller passes an
 * already inflated root to bind(), which searches below that root for each ID in a fixed sequence
 * and builds the binding from all the results at once. The IDs come from two sources: the first 33
 * lookups use ViewIds constants and the last 14 use R.id constants. ViewIds.iconStart, statusText
 * and footerPanel are also looked up by ResultPanelBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.obralix.speedtest.ui.custom.cloud.LineChart;
import com.agrawalsuneet.dotsloader.loaders.LinearDotsLoader;

import app.ViewIds;
import com.obralix.vpn.R;

/**
 * Binding for the speed test screen: the root plus 47 required child views, each non-null once an
 * instance exists. Only bind() is offered, so the root must come from an inflation done elsewhere.
 */
public final class SpeedTestScreenBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    /**
     * The three buttons are typed as AppCompatButton. A plain platform Button under one of their
     * IDs is not an AppCompatButton, so the lookup's implicit cast would throw ClassCastException.
     */
    public final AppCompatButton startButton;

    public final AppCompatButton stopButton;

    public final AppCompatButton retryButton;

    public final RelativeLayout gaugePanel;

    public final LinearLayoutCompat infoPanel;

    public final LinearLayout uploadPanel;

    public final LinearLayout downloadPanel;

    public final AppCompatImageView uploadIcon;

    public final AppCompatImageView downloadIcon;

    /**
     * A platform ImageView looked up under ViewIds.iconStart, the same ID that ResultPanelBinding
     * stores as iconStart.
     */
    public final ImageView pingIcon;

    /**
     * Also a platform ImageView, so any ImageView subclass under ViewIds.ispIcon fits.
     */
    public final ImageView ispIcon;

    public final AppCompatImageView wifiIcon;

    public final AppCompatImageView signalIcon;

    /**
     * Typed as the imported LineChart class. The view under ViewIds.uploadChart must be that class
     * or a subclass, or bind() throws ClassCastException instead of the missing-ID exception.
     */
    public final LineChart uploadChart;

    public final LineChart downloadChart;

    /**
     * All three dot loaders share the LinearDotsLoader type, so they can be handled alike. Their
     * lookups run ping, upload, download, in field order.
     */
    public final LinearDotsLoader pingLoader;

    public final LinearDotsLoader uploadLoader;

    public final LinearDotsLoader downloadLoader;

    public final AppCompatTextView pingValue;

    public final AppCompatTextView uploadValue;

    public final AppCompatTextView downloadValue;

    public final AppCompatTextView ipValue;

    public final AppCompatTextView ispValue;

    public final AppCompatTextView locationValue;

    public final AppCompatTextView serverValue;

    public final AppCompatTextView uploadUnit;

    public final AppCompatTextView downloadUnit;

    public final AppCompatTextView pingUnit;

    /**
     * A platform TextView bound from ViewIds.statusText, which ResultPanelBinding stores as
     * labelThree.
     */
    public final TextView statusText;

    public final AppCompatTextView hostText;

    public final AppCompatTextView portText;

    /**
     * The gauge from the speed view library. The view under ViewIds.speedometer must be a
     * PointerSpeedometer.
     */
    public final PointerSpeedometer speedometer;

    /**
     * Looked up under ViewIds.footerPanel, which ResultPanelBinding stores as panelThree.
     */
    public final RelativeLayout footerPanel;

    /**
     * testPanel and every field after it are resolved through R.id constants rather than ViewIds.
     */
    public final LinearLayout testPanel;

    public final AppCompatImageView connectionSettingsButton;

    public final AppCompatImageView networkTypeIcon;

    public final AppCompatTextView networkTypeText;

    /**
     * A platform ProgressBar, so any ProgressBar subclass under this ID is accepted.
     */
    public final ProgressBar loadingView;

    public final LinearLayout downloadChartPanel;

    public final LinearLayout uploadChartPanel;

    public final AppCompatImageView closeButton;

    public final AppCompatTextView titleText;

    public final AppCompatImageView infoButton;

    public final AppCompatTextView networkNameText;

    /**
     * The three placeholder texts are the last lookups. A missing one is reported only after every
     * earlier view was found; pingPlaceholder, for example, follows 44 successful lookups.
     */
    public final AppCompatTextView pingPlaceholder;

    public final AppCompatTextView downloadPlaceholder;

    public final AppCompatTextView uploadPlaceholder;

    /**
     * Private, so bind() is the only way to get an instance, and bind() calls this only after
     * every lookup succeeded. Many parameters share one type, such as AppCompatTextView or
     * AppCompatImageView, so a reordered parameter would still compile and store a view in the
     * wrong field.
     */
    private SpeedTestScreenBinding(LinearLayoutCompat rootView, AppCompatButton startButton,
            AppCompatButton stopButton, AppCompatButton retryButton, RelativeLayout gaugePanel,
            LinearLayoutCompat infoPanel, LinearLayout uploadPanel, LinearLayout downloadPanel,
            AppCompatImageView uploadIcon, AppCompatImageView downloadIcon, ImageView pingIcon,
            ImageView ispIcon, AppCompatImageView wifiIcon, AppCompatImageView signalIcon,
            LineChart uploadChart, LineChart downloadChart, LinearDotsLoader pingLoader,
            LinearDotsLoader uploadLoader, LinearDotsLoader downloadLoader,
            AppCompatTextView pingValue, AppCompatTextView uploadValue,
            AppCompatTextView downloadValue, AppCompatTextView ipValue,
            AppCompatTextView ispValue, AppCompatTextView locationValue,
            AppCompatTextView serverValue, AppCompatTextView uploadUnit,
            AppCompatTextView downloadUnit, AppCompatTextView pingUnit, TextView statusText,
            AppCompatTextView hostText, AppCompatTextView portText,
            PointerSpeedometer speedometer, RelativeLayout footerPanel,
            LinearLayout testPanel, AppCompatImageView connectionSettingsButton, AppCompatImageView networkTypeIcon, AppCompatTextView networkTypeText, ProgressBar loadingView, LinearLayout downloadChartPanel, LinearLayout uploadChartPanel, AppCompatImageView closeButton, AppCompatTextView titleText, AppCompatImageView infoButton, AppCompatTextView networkNameText, AppCompatTextView pingPlaceholder, AppCompatTextView downloadPlaceholder, AppCompatTextView uploadPlaceholder) {
        // Each reference is stored exactly as passed. Nothing is checked here, because every
        // argument has already passed a null check in bind().
        this.rootView = rootView;
        this.startButton = startButton;
        this.stopButton = stopButton;
        this.retryButton = retryButton;
        this.gaugePanel = gaugePanel;
        this.infoPanel = infoPanel;
        this.uploadPanel = uploadPanel;
        this.downloadPanel = downloadPanel;
        this.uploadIcon = uploadIcon;
        this.downloadIcon = downloadIcon;
        this.pingIcon = pingIcon;
        this.ispIcon = ispIcon;
        this.wifiIcon = wifiIcon;
        this.signalIcon = signalIcon;
        this.uploadChart = uploadChart;
        this.downloadChart = downloadChart;
        this.pingLoader = pingLoader;
        this.uploadLoader = uploadLoader;
        this.downloadLoader = downloadLoader;
        this.pingValue = pingValue;
        this.uploadValue = uploadValue;
        this.downloadValue = downloadValue;
        this.ipValue = ipValue;
        this.ispValue = ispValue;
        this.locationValue = locationValue;
        this.serverValue = serverValue;
        this.uploadUnit = uploadUnit;
        this.downloadUnit = downloadUnit;
        this.pingUnit = pingUnit;
        this.statusText = statusText;
        this.hostText = hostText;
        this.portText = portText;
        this.speedometer = speedometer;
        this.footerPanel = footerPanel;
        this.testPanel = testPanel;
        this.connectionSettingsButton = connectionSettingsButton;
        this.networkTypeIcon = networkTypeIcon;
        this.networkTypeText = networkTypeText;
        this.loadingView = loadingView;
        this.downloadChartPanel = downloadChartPanel;
        this.uploadChartPanel = uploadChartPanel;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.infoButton = infoButton;
        this.networkNameText = networkNameText;
        this.pingPlaceholder = pingPlaceholder;
        this.downloadPlaceholder = downloadPlaceholder;
        this.uploadPlaceholder = uploadPlaceholder;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * All or nothing: either every one of the 47 views is found and an instance is returned, or
     * nothing is built and a NullPointerException names the first missing ID.
     */
    public static SpeedTestScreenBinding bind(View rootView) {
        // Holds the ID of the lookup in progress. It is the only state that survives a break, and
        // the error lines read it to name the missing view.
        int id;
        // Each break jumps past the return statement to the two lines after this block. For
        // example, if stopButton is absent, the startButton lookup succeeds, id is set to
        // ViewIds.stopButton, the null check breaks, and the exception message carries that ID's
        // resource name.
        missingId: {
            id = ViewIds.startButton;
            // findChildViewById searches only the root's children and their subtrees, never the
            // root itself. If an ID appears more than once, the earliest child subtree that holds
            // it wins. If the root is not a ViewGroup, every lookup returns null, so bind() fails
            // right here on startButton.
            AppCompatButton startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            id = ViewIds.stopButton;
            AppCompatButton stopButton = ViewBindings.findChildViewById(rootView, id);
            if (stopButton == null) {
                break missingId;
            }

            id = ViewIds.retryButton;
            AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = ViewIds.gaugePanel;
            RelativeLayout gaugePanel = ViewBindings.findChildViewById(rootView, id);
            if (gaugePanel == null) {
                break missingId;
            }

            id = ViewIds.infoPanel;
            LinearLayoutCompat infoPanel = ViewBindings.findChildViewById(rootView, id);
            if (infoPanel == null) {
                break missingId;
            }

            id = ViewIds.uploadPanel;
            LinearLayout uploadPanel = ViewBindings.findChildViewById(rootView, id);
            if (uploadPanel == null) {
                break missingId;
            }

            id = ViewIds.downloadPanel;
            LinearLayout downloadPanel = ViewBindings.findChildViewById(rootView, id);
            if (downloadPanel == null) {
                break missingId;
            }

            id = ViewIds.uploadIcon;
            AppCompatImageView uploadIcon = ViewBindings.findChildViewById(rootView, id);
            if (uploadIcon == null) {
                break missingId;
            }

            id = ViewIds.downloadIcon;
            AppCompatImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
            if (downloadIcon == null) {
                break missingId;
            }

            id = ViewIds.iconStart;
            // pingIcon is resolved through ViewIds.iconStart, so it holds whatever view carries
            // that ID in this layout.
            ImageView pingIcon = ViewBindings.findChildViewById(rootView, id);
            if (pingIcon == null) {
                break missingId;
            }

            id = ViewIds.ispIcon;
            ImageView ispIcon = ViewBindings.findChildViewById(rootView, id);
            if (ispIcon == null) {
                break missingId;
            }

            id = ViewIds.wifiIcon;
            AppCompatImageView wifiIcon = ViewBindings.findChildViewById(rootView, id);
            if (wifiIcon == null) {
                break missingId;
            }

            id = ViewIds.signalIcon;
            AppCompatImageView signalIcon = ViewBindings.findChildViewById(rootView, id);
            if (signalIcon == null) {
                break missingId;
            }

            id = ViewIds.uploadChart;
            // A view under this ID that is not the imported LineChart class throws
            // ClassCastException at this assignment. That bypasses the missing-ID message, as it
            // does for every typed lookup.
            LineChart uploadChart = ViewBindings.findChildViewById(rootView, id);
            if (uploadChart == null) {
                break missingId;
            }

            id = ViewIds.downloadChart;
            LineChart downloadChart = ViewBindings.findChildViewById(rootView, id);
            if (downloadChart == null) {
                break missingId;
            }

            id = ViewIds.pingLoader;
            LinearDotsLoader pingLoader = ViewBindings.findChildViewById(rootView, id);
            if (pingLoader == null) {
                break missingId;
            }

            id = ViewIds.uploadLoader;
            LinearDotsLoader uploadLoader = ViewBindings.findChildViewById(rootView, id);
            if (uploadLoader == null) {
                break missingId;
            }

            id = ViewIds.downloadLoader;
            LinearDotsLoader downloadLoader = ViewBindings.findChildViewById(rootView, id);
            if (downloadLoader == null) {
                break missingId;
            }

            id = ViewIds.pingValue;
            AppCompatTextView pingValue = ViewBindings.findChildViewById(rootView, id);
            if (pingValue == null) {
                break missingId;
            }

            id = ViewIds.uploadValue;
            AppCompatTextView uploadValue = ViewBindings.findChildViewById(rootView, id);
            if (uploadValue == null) {
                break missingId;
            }

            id = ViewIds.downloadValue;
            AppCompatTextView downloadValue = ViewBindings.findChildViewById(rootView, id);
            if (downloadValue == null) {
                break missingId;
            }

            id = ViewIds.ipValue;
            AppCompatTextView ipValue = ViewBindings.findChildViewById(rootView, id);
            if (ipValue == null) {
                break missingId;
            }

            id = ViewIds.ispValue;
            AppCompatTextView ispValue = ViewBindings.findChildViewById(rootView, id);
            if (ispValue == null) {
                break missingId;
            }

            id = ViewIds.locationValue;
            AppCompatTextView locationValue = ViewBindings.findChildViewById(rootView, id);
            if (locationValue == null) {
                break missingId;
            }

            id = ViewIds.serverValue;
            AppCompatTextView serverValue = ViewBindings.findChildViewById(rootView, id);
            if (serverValue == null) {
                break missingId;
            }

            id = ViewIds.uploadUnit;
            AppCompatTextView uploadUnit = ViewBindings.findChildViewById(rootView, id);
            if (uploadUnit == null) {
                break missingId;
            }

            id = ViewIds.downloadUnit;
            AppCompatTextView downloadUnit = ViewBindings.findChildViewById(rootView, id);
            if (downloadUnit == null) {
                break missingId;
            }

            id = ViewIds.pingUnit;
            AppCompatTextView pingUnit = ViewBindings.findChildViewById(rootView, id);
            if (pingUnit == null) {
                break missingId;
            }

            id = ViewIds.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = ViewIds.hostText;
            AppCompatTextView hostText = ViewBindings.findChildViewById(rootView, id);
            if (hostText == null) {
                break missingId;
            }

            id = ViewIds.portText;
            AppCompatTextView portText = ViewBindings.findChildViewById(rootView, id);
            if (portText == null) {
                break missingId;
            }

            id = ViewIds.speedometer;
            // The same holds for the speedometer: the cast to PointerSpeedometer happens before
            // the null check can run.
            PointerSpeedometer speedometer = ViewBindings.findChildViewById(rootView, id);
            if (speedometer == null) {
                break missingId;
            }

            id = ViewIds.footerPanel;
            RelativeLayout footerPanel = ViewBindings.findChildViewById(rootView, id);
            if (footerPanel == null) {
                break missingId;
            }

            // From here on the IDs come from R.id. The flow and the error handling stay the same:
            // store the ID, search, and break on null.
            id = R.id.testPanel;
            LinearLayout testPanel = ViewBindings.findChildViewById(rootView, id);
            if (testPanel == null) {
                break missingId;
            }

            id = R.id.connectionSettingsButton;
            AppCompatImageView connectionSettingsButton = ViewBindings.findChildViewById(rootView, id);
            if (connectionSettingsButton == null) {
                break missingId;
            }

            id = R.id.networkTypeIcon;
            AppCompatImageView networkTypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (networkTypeIcon == null) {
                break missingId;
            }

            id = R.id.networkTypeText;
            AppCompatTextView networkTypeText = ViewBindings.findChildViewById(rootView, id);
            if (networkTypeText == null) {
                break missingId;
            }

            id = R.id.loadingView;
            // The platform ProgressBar type accepts any ProgressBar subclass with this ID.
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.downloadChartPanel;
            LinearLayout downloadChartPanel = ViewBindings.findChildViewById(rootView, id);
            if (downloadChartPanel == null) {
                break missingId;
            }

            id = R.id.uploadChartPanel;
            LinearLayout uploadChartPanel = ViewBindings.findChildViewById(rootView, id);
            if (uploadChartPanel == null) {
                break missingId;
            }

            id = R.id.closeButton;
            AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.infoButton;
            AppCompatImageView infoButton = ViewBindings.findChildViewById(rootView, id);
            if (infoButton == null) {
                break missingId;
            }

            id = R.id.networkNameText;
            AppCompatTextView networkNameText = ViewBindings.findChildViewById(rootView, id);
            if (networkNameText == null) {
                break missingId;
            }

            id = R.id.pingPlaceholder;
            AppCompatTextView pingPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (pingPlaceholder == null) {
                break missingId;
            }

            id = R.id.downloadPlaceholder;
            AppCompatTextView downloadPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (downloadPlaceholder == null) {
                break missingId;
            }

            id = R.id.uploadPlaceholder;
            AppCompatTextView uploadPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (uploadPlaceholder == null) {
                break missingId;
            }

            // Arguments are matched to the constructor by position only. The root cast throws
            // ClassCastException if the screen's root is not a LinearLayoutCompat.
            return new SpeedTestScreenBinding((LinearLayoutCompat) rootView, startButton,
                    stopButton, retryButton, gaugePanel, infoPanel, uploadPanel, downloadPanel,
                    uploadIcon, downloadIcon, pingIcon, ispIcon, wifiIcon, signalIcon, uploadChart,
                    downloadChart, pingLoader, uploadLoader, downloadLoader, pingValue, uploadValue,
                    downloadValue, ipValue, ispValue, locationValue, serverValue, uploadUnit,
                    downloadUnit, pingUnit, statusText, hostText, portText, speedometer,
                    footerPanel, testPanel, connectionSettingsButton, networkTypeIcon, networkTypeText, loadingView, downloadChartPanel, uploadChartPanel, closeButton, titleText, infoButton, networkNameText, pingPlaceholder, downloadPlaceholder, uploadPlaceholder);
        }
        // getResourceName returns the ID in package:type/entry form. If the ID cannot be resolved,
        // it throws Resources.NotFoundException, and in that case the NullPointerException below
        // is never raised.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view is reported as a NullPointerException. A caller that wants to
        // recover must catch it around bind(), and no partial binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
