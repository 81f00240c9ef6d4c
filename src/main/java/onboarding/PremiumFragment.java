/*
 * Shows the premium upgrade screen during intro and starts a subscription purchase. After the view
 * is created it fills the static texts, wires the close and upgrade buttons, then walks the
 * billing manager's products for the one with id "vipmember", reading its first subscription offer
 * and that offer's last pricing phase. The price goes to the UI, and the product and offer token
 * go to fields that the upgrade button later hands to launchBillingFlow; if either is missing the
 * button shows an error toast. Offers whose id contains "freetrial" get trial wording, others a
 * per-month price.
 */
package onboarding;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.billing.BillingManager;
import app.databinding2.SuggestUpgradeVipBinding;

import com.android.billingclient.api.ProductDetails;
import com.blankj.utilcode.util.ToastUtils;
import com.obralix.vpn.R;
import com.obralix.vpn.ui.intro.IntroActivity;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

import util.common.DebugLog;

public final class PremiumFragment extends BaseInjectFragment {
    /**
     * Non-null only between onCreateView and onDestroyView; each UI helper null-checks it before
     * use.
     */
    private SuggestUpgradeVipBinding binding;
    /**
     * Written by PremiumFragmentInjector during injection on attach and read through
     * getBillingManager.
     */
    public BillingManager billingManager;

    /**
     * Both are set in onViewCreated from the chosen product. A purchase starts only when both are non-null.
     */
    private ProductDetails selectedProductDetails;
    /**
     * Set only when the offer has a last pricing phase, while selectedProductDetails is set even
     * without one; in that case the upgrade button shows the error toast.
     */
    private String selectedOfferToken;

    /**
     * Fills the four benefit labels and registers the click and layout listeners; does nothing
     * once the view is destroyed.
     */
    private final void updatePremiumTexts() {
        SuggestUpgradeVipBinding current = binding;
        if (current != null) {
            SuggestUpgradeVipBinding vipBinding = current;
            TextView textOne = vipBinding.textOne;
            textOne.setText(getString(R.string.lbl_note_premium_1));
            TextView textTwo = vipBinding.textTwo;
            textTwo.setText(getString(R.string.lbl_note_premium_2));
            TextView textThree = vipBinding.textThree;
            textThree.setText(getString(R.string.lbl_fast) + " & " + getString(R.string.lbl_secure));
            TextView textFour = vipBinding.textFour;
            textFour.setText(getString(R.string.lbl_no_ad) + " & " + getString(R.string.lbl_no_limit));
            PremiumFragment fragment = this;
            vipBinding.ivClose.setOnClickListener((View.OnClickListener)(View.OnClickListener) (it) -> onCloseClick(fragment, it));
            vipBinding.llUpgradePremium.setOnClickListener((View.OnClickListener)(View.OnClickListener) (it) -> onPurchaseClick(fragment, vipBinding, it));
            // A new LayoutListener is added on each run; each one removes itself after its first
            // layout callback.
            vipBinding.nestedScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(vipBinding));
        }

    }

    private static final void onCloseClick(PremiumFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentActivity activity = fragment.getActivity();
        // Close navigates only when the host is IntroActivity; with any other host the tap does
        // nothing.
        IntroActivity introActivity = activity instanceof IntroActivity? (IntroActivity)activity:null;
        if (introActivity != null) {
            introActivity.openSplashAndFinish();
        }

    }

    private static final void onPurchaseClick(PremiumFragment fragment, SuggestUpgradeVipBinding $this_apply, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
        ProductDetails selectedProduct = fragment.selectedProductDetails;
        String selectedToken = fragment.selectedOfferToken;
        // Unit marks that the purchase flow was launched; null means the product or the token was
        // missing, which leads to the toast below.
        Unit result;
        if (selectedProduct != null && selectedToken != null) {
            BillingManager billingManager = fragment.getBillingManager();
            // requireActivity throws IllegalStateException if the fragment is detached when the
            // click arrives.
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            billingManager.launchBillingFlow(selectedProduct, selectedToken, activity);
            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        if (result == null) {
            ToastUtils.showShort(R.string.err_cant_purchase_now);
        }

    }

    /**
     * Switches the call-to-action to the free-trial label and formats the trial note with the
     * lbl_3_days text as first argument and the price string as second.
     */
    private final void showFreeTrialPrice(String priceText) {
        SuggestUpgradeVipBinding current = binding;
        if (current != null) {
            SuggestUpgradeVipBinding vipBinding = current;
            vipBinding.tvStartFreeTrial.setText(getString(R.string.action_start_free_trial));
            TextView infoView = vipBinding.tvFreeTrialInfo;
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String formatPattern = getString(R.string.msg_free_trial_note);
            Intrinsics.checkNotNullExpressionValue(formatPattern, "getString(R.string.msg_free_trial_note)");
            Object[] formatArgs = new Object[]{getString(R.string.lbl_3_days), priceText};
            String infoText = String.format(formatPattern, Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkNotNullExpressionValue(infoText, "format(format, *args)");
            infoView.setText((CharSequence)infoText);
        }

    }

    /**
     * Non-trial wording: the upgrade-now label, with the price as the only argument of
     * msg_price_per_month.
     */
    private final void showPricePerMonth(String priceText) {
        SuggestUpgradeVipBinding current = binding;
        if (current != null) {
            SuggestUpgradeVipBinding vipBinding = current;
            vipBinding.tvStartFreeTrial.setText(getString(R.string.action_upgrade_now));
            TextView infoView = vipBinding.tvFreeTrialInfo;
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String formatPattern = getString(R.string.msg_price_per_month);
            Intrinsics.checkNotNullExpressionValue(formatPattern, "getString(R.string.msg_price_per_month)");
            Object[] formatArgs = new Object[]{priceText};
            String infoText = String.format(formatPattern, Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkNotNullExpressionValue(infoText, "format(format, *args)");
            infoView.setText((CharSequence)infoText);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Kept in a field so the helpers and click listeners can reach the views until
        // onDestroyView clears it.
        binding = SuggestUpgradeVipBinding.inflate(inflater, container, false);
        SuggestUpgradeVipBinding inflated = binding;
        return inflated != null? inflated.getRoot():null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Binding is cleared after super.onDestroyView(). The text setters null-check it.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Texts and listeners are set before the product loop, so the buttons respond even when no
        // product matches; the upgrade button then shows the error toast.
        updatePremiumTexts();
        // Products whose product id is not "vipmember" are skipped. A product that throws is also
        // skipped, and the next one is tried. The loop stops after the first product that gets
        // selected.
        for (ProductDetails productDetails : getBillingManager().getProductDetails()) {
            // Logs every product id seen, including the ones skipped below.
            DebugLog.logError("productDetail: " + productDetails.getProductId());
            try {
                if (!TextUtils.equals(productDetails.getProductId(), "vipmember")) {
                    continue;
                }
                Collection offerCollection = (Collection) productDetails.getSubscriptionOfferDetails();
                boolean isFreeTrial = false;
                // Skips products where the offer list is null or an empty list.
                if (offerCollection == null || offerCollection.isEmpty()) {
                    continue;
                }
                // Stays empty if no pricing phase is found, and the UI is then updated with an
                // empty price in the per-month wording.
                String pricePay = "";
                // Price and offer token come from the subscription offer's pricing phases
                ProductDetails.SubscriptionOfferDetails subscriptionOffer;
                List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
                if (offers != null) {
                    Intrinsics.checkNotNullExpressionValue(offers, "subscriptionOfferDetails");
                    // Only the first offer is read; any further offers of the product are ignored.
                    subscriptionOffer = (ProductDetails.SubscriptionOfferDetails) CollectionsKt.firstOrNull(offers);
                } else {
                    subscriptionOffer = null;
                }

                if (subscriptionOffer != null) {
                    ProductDetails.PricingPhases pricingPhase = subscriptionOffer.getPricingPhases();
                    if (pricingPhase != null) {
                        List<ProductDetails.PricingPhase> pricingPhaseList = pricingPhase.getPricingPhaseList();
                        if (pricingPhaseList != null) {
                            Intrinsics.checkNotNullExpressionValue(pricingPhaseList, "pricingPhaseList");
                            // The last phase is used: for phases [free trial, monthly 4.99]
                            // lastOrNull returns the 4.99 phase, so the paid price is shown rather
                            // than the trial price.
                            ProductDetails.PricingPhase plan = (ProductDetails.PricingPhase) CollectionsKt.lastOrNull(pricingPhaseList);
                            if (plan != null) {
                                pricePay = plan.getFormattedPrice();
                                Intrinsics.checkNotNullExpressionValue(pricePay, "plan.formattedPrice");
                                selectedOfferToken = subscriptionOffer.getOfferToken();
                                String offerId = subscriptionOffer.getOfferId();
                                if (offerId != null) {
                                    Intrinsics.checkNotNullExpressionValue(offerId, "offerId");
                                    // Case-sensitive substring test (ignoreCase false): an offer
                                    // id "vip-freetrial-3d" counts as a trial, "vip-FreeTrial"
                                    // does not.
                                    isFreeTrial = StringsKt.contains(offerId, "freetrial", false);
                                }
                            }
                        }
                    }
                }

                if (isFreeTrial) {
                    showFreeTrialPrice(pricePay);
                } else {
                    showPricePerMonth(pricePay);
                }

                // Recorded even when no offer token was found, so a matched product alone does not
                // enable a purchase.
                selectedProductDetails = productDetails;
            } catch (Exception e) {
                // Any exception moves on to the next product; fields already written before the
                // throw, such as the offer token, keep their values.
                continue;
            }
            //-- Get only 1 product details when finish
            break;
        }
    }

    /**
     * Throws UninitializedPropertyAccessException when injection has not set the field, so the
     * return null after it is never reached.
     */
    public final BillingManager getBillingManager() {
        BillingManager manager = this.billingManager;
        if (manager != null) {
            return manager;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBillingManager");
            return null;
        }
    }
}
