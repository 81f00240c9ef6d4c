/*
 * Base activity that asks billing to refresh on every creation and, once premium is bought,
 * upgrades the VPN state and shows a dialog that closes the activity.
 */
package com.obralix.vpn.base;

import android.os.Bundle;
import android.view.ViewGroup;

import com.obralix.vpn.R;

import app.billing.BillingManager;

import app.util2.VpnUtils;

public abstract class BaseActivity extends InjectableActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every onCreate, including recreation after rotation, so billing state is
        // refreshed again each time.
        getMBillingManager().refresh(false);
    }

    @Override
    public void onPremiumPurchased() {
        super.onPremiumPurchased();
        // The VPN upgrade runs before the dialog, so it has already happened whether or not the
        // user confirms.
        VpnUtils.INSTANCE.onPremiumUpgraded();
        showUpgradeSuccess();
    }

    public void showUpgradeSuccess() {
        String msg = getString(R.string.msg_upgrade_premium_success);
        showAlertDialogWithoutCancel(msg, (dialog, which) -> finish());
    }


    @Override
    public ViewGroup getRootLayout() {
        // Subclasses that need a root layout must override this, because the base returns null.
        return null;
    }
}
