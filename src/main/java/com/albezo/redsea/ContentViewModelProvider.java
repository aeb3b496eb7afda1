package com.albezo.redsea;

import content.ContentClickHandler;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModel;

import ib.a_2;

import jb.g_2;
import jb.i_2;

public final class ContentViewModelProvider extends g_2 implements a_2 {

    final ComponentCallbacks owner;
    final wc.a_2 qualifier;

    final a_2 arrived;
    final a_2 extras;

    public ContentViewModelProvider(ComponentCallbacks owner, wc.a_2 qualifier, a_2 arrived, a_2 extras) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.arrived = arrived;
        this.extras = extras;
    }

    @Override
    public final ViewModel d() {
        // Requests ContentClickHandler for owner and passes qualifier, arrived and extras through
        // unchanged. MainActivity supplies null for qualifier and extras.
        return kc.a_2.a(
                this.owner,
                this.qualifier,
                i_2.a(ContentClickHandler.class),
                this.arrived,
                this.extras
        );
    }
}
