package com.albezo.redsea;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.androidx.viewmodel.ViewModelOwner;

public final class NavOwnerProvider extends Lambda<ViewModelOwner> implements Function0<ViewModelOwner> {

    final ComponentCallbacks owner;

    public NavOwnerProvider(ComponentCallbacks owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelOwner invoke() {
        // owner must be a ViewModelStoreOwner or the cast throws. It is passed as the saved-state
        // owner only when it also implements SavedStateRegistryOwner, otherwise null.
        return ViewModelOwner.Companion.from(
                (ViewModelStoreOwner)this.owner,
                ((owner instanceof SavedStateRegistryOwner) ? (SavedStateRegistryOwner) owner : null)
        );
    }
}
