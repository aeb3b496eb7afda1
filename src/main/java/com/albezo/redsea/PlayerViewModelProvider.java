package com.albezo.redsea;

import app.billing.BillingViewModel;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import org.koin.androidx.viewmodel.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PlayerViewModelProvider extends Lambda implements Function0 {

    final ComponentCallbacks owner;
    final Qualifier qualifier;

    final Function0 arrived;
    final Function0 extras;

    public PlayerViewModelProvider(ComponentCallbacks owner, Qualifier qualifier, Function0 arrived, Function0 extras) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.arrived = arrived;
        this.extras = extras;
    }

    @Override
    public final ViewModel invoke() {
        // Requests BillingViewModel for owner and passes qualifier, arrived and extras through
        // unchanged. MainActivity supplies null for qualifier and extras.
        return ComponentCallbackExtKt.getViewModel(
                this.owner,
                this.qualifier,
                Reflection.getOrCreateKotlinClass(BillingViewModel.class),
                this.arrived,
                this.extras
        );
    }
}
