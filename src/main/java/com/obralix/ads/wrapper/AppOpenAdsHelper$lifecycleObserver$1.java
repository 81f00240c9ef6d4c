/*
 * This observer cleans up when its lifecycle owner is destroyed: it releases the reference held in
 * OpenAdsState, marks that state inactive and detaches itself. Every other callback only forwards
 * to the interface default.
 */
package com.obralix.ads.wrapper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import openads.OpenAdsState;

import java.lang.ref.Reference;

public final class AppOpenAdsHelper$lifecycleObserver$1 implements DefaultLifecycleObserver {

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        // Release the held reference, reset the state and stop observing the owner.
        Reference reference = OpenAdsState.getReference();
        if (reference != null) {
            // Reference.clear() empties the referent inside the Reference object itself, so any
            // other holder of that same object also stops reaching it.
            reference.clear();
        }
        OpenAdsState.setReference(null);
        OpenAdsState.setActive(false);
        // Without this, the observer would stay registered on the destroyed owner's lifecycle
        // after cleanup.
        owner.getLifecycle().removeObserver(this);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }
}
