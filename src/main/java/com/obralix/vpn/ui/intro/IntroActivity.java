/*
 * Runs the first-launch flow. It starts a product-details query, shows a privacy-policy fragment
 * until the policy is accepted, then either adds PremiumFragment or goes on to SplashActivity.
 * Premium users go straight to the splash screen. If no products are known yet, a delayed fallback
 * waits for the billing callback, and onProductDetailsLoaded and onDestroy cancel that fallback
 * through the shared handler. openSplashAndFinish also marks the app as no longer first-opened.
 */
package com.obralix.vpn.ui.intro;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.billing.BillingManager;
import app.databinding2.ActivityIntroBinding;
import app.settings.AppPrefs;
import app.settings.RemoteConfig;

import com.android.billingclient.api.ProductDetails;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.obralix.vpn.R;
import com.obralix.vpn.base.BaseActivity;
import com.obralix.vpn.ui.SplashActivity;

import consent.ConsentStatus;

import onboarding.PremiumFragment;
import onboarding.PrivacyPolicyFragment;

import util.common.DebugLog;

import java.util.List;

public final class IntroActivity extends BaseActivity {
    private ActivityIntroBinding binding;
    /**
     * Bound to the creating thread's looper, or to the main looper if that thread has none;
     * delayed fallbacks run there.
     */
    private final Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    private volatile ConsentStatus billingState = ConsentStatus.NONE;

    // Goes on to the main screen if the product details do not arrive within the configured timeout.
    private void startDelayedMain() {
        getMBillingManager().refreshProducts(true);
        // The timeout starts after the refresh request; if onProductDetailsLoaded runs first, it
        // removes this callback.
        handler.postDelayed(this::openSplashAndFinish, RemoteConfig.getInstance().getBillingInfoTimeoutMs());
    }

    public void routeFirstScreen() {
        if (getMPremiumManager().isPremium()) {
            openSplashAndFinish();
            return;
        }

        // If the billing manager already holds product details, the offer is shown at once;
        // otherwise routing waits for the callback or the timeout.
        List<ProductDetails> products = getMBillingManager().getProductDetails();
        if (!products.isEmpty()) {
            FragmentUtils.add(getSupportFragmentManager(), new PremiumFragment(), android.R.id.content, false, false);
        } else {
            startDelayedMain();
        }
    }

    public void openSplashAndFinish() {
        AppPrefs.instance.setFirstOpenApp(false);
        Intent i = new Intent(this, SplashActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses a SplashActivity already on the back stack
        // instead of stacking a new one.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        ActivityUtils.startActivity(i);
        finish();
    }

    @Override
    public void onProductDetailsLoaded(@Nullable List<ProductDetails> products) {
        // Product results that arrive before the privacy policy is accepted are dropped here.
        if (!AppPrefs.instance.isPrivacyPolicyAccepted()) {
            return;
        }

        if (getMPremiumManager().isPremium()) {
            openSplashAndFinish();
            return;
        }

        // Cancels the pending timeout fallback so it cannot open the splash screen a second time.
        handler.removeCallbacksAndMessages(null);

        if (products!= null && !products.isEmpty()) {
            FragmentUtils.add(getSupportFragmentManager(), new PremiumFragment(), android.R.id.content, false, false);
        } else {
            DebugLog.logError("QueryProductDetails FAILED -> startToMain");
            openSplashAndFinish();
        }
    }

    @Override
    public void onBackPressed() {
        if (AppPrefs.instance.isPrivacyPolicyAccepted()) {
            openSplashAndFinish();
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityIntroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getMBillingManager().queryProductDetails();

        if (!AppPrefs.instance.isPrivacyPolicyAccepted()) {
            FragmentUtils.add(getSupportFragmentManager(), new PrivacyPolicyFragment(), android.R.id.content, false, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears any pending fallback so it does not run after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void showUpgradeSuccess() {
        showAlertDialogWithoutCancel(getString(R.string.msg_upgrade_premium_success), (materialDialog, which) ->
                openSplashAndFinish());
    }
}
