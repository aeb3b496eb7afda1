package com.albezo.redsea;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;

import jb.g_2;

import jc.a_2;

public final class ActivityOwnerProvider extends g_2<a_2> implements ib.a_2<a_2> {

    final ComponentCallbacks owner;

    public ActivityOwnerProvider(ComponentCallbacks owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final a_2 d() {
        // owner must be a ViewModelStoreOwner or the cast throws. It is passed as the saved-state
        // owner only when it also implements SavedStateRegistryOwner, otherwise null.
        return a_2.c.a(
                (ViewModelStoreOwner)this.owner,
                ((owner instanceof SavedStateRegistryOwner) ? (SavedStateRegistryOwner) owner : null)
        );
    }
}
