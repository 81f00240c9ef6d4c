/*
 * Holds typed references to the views of the activity_get_data layout: month and year price
 * options, the watch-ad row, a loading message, the remaining-data text and three text labels.
 * inflate creates the layout and bind resolves all eight children by id, failing on the first one
 * missing.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obralix.vpn.R;
import com.obralix.vpn.widget.TohDataTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityGetDataBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Month and year options use different nested binding types, PriceItemBinding and
     * YearlyPriceBinding.
     */
    public final PriceItemBinding monthOption;

    public final YearlyPriceBinding yearOption;

    public final LinearLayout watchAdLayout;

    public final LoadingMessageBinding loadingAds;

    /**
     * Custom TextView subclass; the lookup result is cast to it, so a plain TextView under
     * tvDataRemaining fails the cast.
     */
    public final TohDataTextView dataRemaining;

    public final TextView dontWantAds;

    public final TextView plusMb;

    public final TextView rewardedDescription;

    private ActivityGetDataBinding(RelativeLayout rootView,
            PriceItemBinding monthOption, YearlyPriceBinding yearOption,
            LinearLayout watchAdLayout, LoadingMessageBinding loadingAds,
            TohDataTextView dataRemaining, TextView dontWantAds,
            TextView plusMb, TextView rewardedDescription) {
        this.rootView = rootView;
        this.monthOption = monthOption;
        this.yearOption = yearOption;
        this.watchAdLayout = watchAdLayout;
        this.loadingAds = loadingAds;
        this.dataRemaining = dataRemaining;
        this.dontWantAds = dontWantAds;
        this.plusMb = plusMb;
        this.rewardedDescription = rewardedDescription;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityGetDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityGetDataBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach is always false here; the view is added to the parent afterwards so bind still
        // receives the inflated root.
        View root = inflater.inflate(R.layout.activity_get_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups follow field order, and each of the three nested bindings is built right after its
     * view is found, before the next id is checked.
     */
    public static ActivityGetDataBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.by_month;
            View byMonth = ViewBindings.findChildViewById(rootView, id);
            if (byMonth == null) {
                break missingId;
            }
            // The nested bind runs as soon as by_month is found, so any error it raises comes
            // before later ids in this layout are checked.
            PriceItemBinding monthOptionBinding = PriceItemBinding.bind(byMonth);

            id = R.id.by_year;
            View byYear = ViewBindings.findChildViewById(rootView, id);
            if (byYear == null) {
                break missingId;
            }
            YearlyPriceBinding yearOptionBinding = YearlyPriceBinding.bind(byYear);

            id = R.id.llWatchAd;
            LinearLayout watchAdLayout = ViewBindings.findChildViewById(rootView, id);
            if (watchAdLayout == null) {
                break missingId;
            }

            id = R.id.rl_loading_ads;
            View loadingAds = ViewBindings.findChildViewById(rootView, id);
            if (loadingAds == null) {
                break missingId;
            }
            LoadingMessageBinding loadingAdsBinding = LoadingMessageBinding.bind(loadingAds);

            id = R.id.tvDataRemaining;
            TohDataTextView dataRemaining = ViewBindings.findChildViewById(rootView, id);
            if (dataRemaining == null) {
                break missingId;
            }

            id = R.id.tv_dont_want_ads;
            TextView dontWantAds = ViewBindings.findChildViewById(rootView, id);
            if (dontWantAds == null) {
                break missingId;
            }

            id = R.id.tv_plus_mb;
            TextView plusMb = ViewBindings.findChildViewById(rootView, id);
            if (plusMb == null) {
                break missingId;
            }

            id = R.id.tv_rewarded_ad_description;
            TextView rewardedDescription = ViewBindings.findChildViewById(rootView, id);
            if (rewardedDescription == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed; the cast requires a RelativeLayout
            // root.
            return new ActivityGetDataBinding((RelativeLayout) rootView, monthOptionBinding,
                    yearOptionBinding, watchAdLayout, loadingAdsBinding, dataRemaining, dontWantAds,
                    plusMb, rewardedDescription);
        }
        // id still holds the lookup that failed, for example R.id.tv_plus_mb when only that label
        // is absent, and its resource name ends the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
