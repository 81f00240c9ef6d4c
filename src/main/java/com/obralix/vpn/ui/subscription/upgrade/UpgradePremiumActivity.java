/*
 * onCreate fills in the feature texts and shows whatever product details the billing manager
 * already holds. onProductDetailsLoaded tries again when details arrive later, until a product has
 * been chosen. The selected product and offer token are the shared state: showProduct sets both
 * together, and the upgrade button launches billing only when both are present, otherwise it shows
 * an error toast.
 */
package com.obralix.vpn.ui.subscription.upgrade;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.databinding2.UpgradePremiumBinding;

import com.android.billingclient.api.ProductDetails;
import com.blankj.utilcode.util.ToastUtils;
import com.obralix.vpn.R;
import com.obralix.vpn.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import java.util.List;

/**
 * Upgrade offer opened from the main, server, settings and fragment screens. It shows the price of
 * the "vipmember" product and its upgrade button launches the billing flow; a completed purchase
 * shows the success dialog of BaseActivity, which closes this screen.
 */
public final class UpgradePremiumActivity extends BaseActivity {
    private UpgradePremiumBinding binding;
    /**
     * Makes inject() run the component's injection at most once per instance, however often it is
     * called.
     */
    private boolean injected = false;

    // Set from the chosen product; a purchase starts only when both are non-null.
    private ProductDetails selectedProductDetails;
    private String selectedOfferToken;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((UpgradePremiumInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((UpgradePremiumActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UpgradePremiumBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.textOne.setText(getString(R.string.lbl_note_premium_1));
        binding.textTwo.setText(getString(R.string.lbl_note_premium_2));
        binding.textThree.setText(getString(R.string.lbl_fast) + " & " + getString(R.string.lbl_secure));
        binding.textFour.setText(getString(R.string.lbl_no_ad) + " & " + getString(R.string.lbl_no_limit));
        binding.ivClose.setOnClickListener(v -> finish());
        binding.llUpgradePremium.setOnClickListener(v -> onUpgradeClick());

        // If no usable product is among these details, nothing is selected, and the button keeps
        // showing the error toast until onProductDetailsLoaded supplies one.
        showProduct(getMBillingManager().getProductDetails());
    }

    @Override
    public void onProductDetailsLoaded(@Nullable List<ProductDetails> products) {
        // Details may arrive after the screen opened.
        if (products != null && selectedProductDetails == null) {
            // Skipped once a product is chosen, so later updates never swap the offer that the
            // button would buy.
            showProduct(products);
        }
    }

    private void onUpgradeClick() {
        if (selectedProductDetails != null && selectedOfferToken != null) {
            getMBillingManager().launchBillingFlow(selectedProductDetails, selectedOfferToken, this);
        } else {
            ToastUtils.showShort(R.string.err_cant_purchase_now);
        }
    }

    // Picks the "vipmember" product, its first offer and that offer's last pricing phase.
    private void showProduct(List<ProductDetails> products) {
        for (ProductDetails productDetails : products) {
            // Products with any other id are skipped; TextUtils.equals also accepts a null id
            // without failing.
            if (!TextUtils.equals(productDetails.getProductId(), "vipmember")) {
                continue;
            }
            List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
            if (offers == null || offers.isEmpty()) {
                continue;
            }
            // Only the first offer is considered. If it has no pricing phases, the whole product
            // is skipped and its later offers are not tried.
            ProductDetails.SubscriptionOfferDetails offer = offers.get(0);
            List<ProductDetails.PricingPhase> phases = offer.getPricingPhases().getPricingPhaseList();
            if (phases == null || phases.isEmpty()) {
                continue;
            }
            // The last phase is the one after any trial or intro phases. With phases [free,
            // 4.99/month], the text shows 4.99 rather than the free price.
            String price = phases.get(phases.size() - 1).getFormattedPrice();
            String offerId = offer.getOfferId();
            // The free-trial wording is chosen only when the offer id contains "freetrial"; the
            // trial length shown is the fixed 3-day string, not a value read from the phases.
            if (offerId != null && offerId.contains("freetrial")) {
                binding.tvStartFreeTrial.setText(getString(R.string.action_start_free_trial));
                binding.tvFreeTrialInfo.setText(getString(R.string.msg_free_trial_note, getString(R.string.lbl_3_days), price));
            } else {
                binding.tvStartFreeTrial.setText(getString(R.string.action_upgrade_now));
                binding.tvFreeTrialInfo.setText(getString(R.string.msg_price_per_month, price));
            }
            // Both are written together and only here, after the texts, so the click check in
            // onUpgradeClick always sees a matching pair.
            selectedOfferToken = offer.getOfferToken();
            selectedProductDetails = productDetails;
            // Stops at the first product that yields a usable offer.
            break;
        }
    }
}
