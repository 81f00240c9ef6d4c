/*
 * Forwards each fragment back-stack change to BaseVPNActivity's static logging hook without
 * passing any detail of the change.
 */
package com.obralix.vpn.base;

import androidx.fragment.app.FragmentManager;

public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {

    @Override
    public final void onBackStackChanged() {
        BaseVPNActivity.logFragmentBackStackAdd();
    }

}
