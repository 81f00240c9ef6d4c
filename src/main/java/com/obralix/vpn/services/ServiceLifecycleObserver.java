/*
 * Observes a lifecycle and throws a NullPointerException, through throw null, on any event that
 * arrives once the owner's state is DESTROYED. It ignores events in every other state.
 */
package com.obralix.vpn.services;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

class ServiceLifecycleObserver implements LifecycleEventObserver {

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (source.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw null;
        }
    }

}
