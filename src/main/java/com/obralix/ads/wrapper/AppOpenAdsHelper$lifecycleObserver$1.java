package com.obralix.ads.wrapper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.e_2;
import androidx.lifecycle.f_2;

import openads.OpenAdsState;

import java.lang.ref.Reference;

/**
 * Clears the open-ads state when its owner is destroyed; all other callbacks only forward to e_2.
 */
public final class AppOpenAdsHelper$lifecycleObserver$1 implements f_2 {

    @Override
    public void onDestroy(LifecycleOwner owner) {
        e_2.b(this, owner);
        // Release the held reference, reset the state and stop observing the owner.
        Reference reference = OpenAdsState.getReference(null);
        // The reference may still be null if nothing was stored.
        if (reference != null) {
            reference.clear();
        }
        OpenAdsState.setReference(null, null);
        OpenAdsState.setActive(null, false);
        // Removing itself last stops further callbacks; the observer must be added again to watch
        // another owner.
        owner.getLifecycle().d(this);
    }

    @Override
    public void a(LifecycleOwner owner) {
        e_2.d(this, owner);
    }

    @Override
    public void b(LifecycleOwner owner) {
        e_2.a(this, owner);
    }

    @Override
    public void f(LifecycleOwner owner) {
        e_2.c(this, owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        e_2.e(this, owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        e_2.f(this, owner);
    }
}
