/*
 * Watches a LifecycleOwner's events and acts only on ON_START and ON_STOP, calling getClass on the
 * stored LifecycleTarget for each, so a null target throws there; every other event passes with no
 * effect.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class OwnerLifecycleObserver implements LifecycleEventObserver {
    public final LifecycleTarget owner;

    public OwnerLifecycleObserver(LifecycleTarget owner) {
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            owner.getClass();
        } else if (event == Lifecycle.Event.ON_STOP) {
            owner.getClass();
        }
    }
}
