package com.albezo.redsea;

import com.albezo.redsea.di.AppComponentKt;
import com.google.android.gms.ads.MobileAds;

import fc.a_2;

import ib.l_2;

import jb.g_2;

import prefs.Prefs;

import xa.v_2;

import z0.b_2;

public final class App extends b_2 {

    /**
     * The object returned by pc.a_2.a is discarded by onCreate.
     */
    private nc.b_2 initKoin() {
        final class KoinSetup extends g_2 implements l_2 {
            KoinSetup() {
                super(1);
            }

            public final void configureKoin(nc.b_2 $receiver) {
                a_2.b($receiver, tc.b_2.NONE);
                a_2.a($receiver, App.this);
                $receiver.d(AppComponentKt.getAppComponent());

            }

            @Override
            public Object b(final Object p1) {
                configureKoin((nc.b_2) p1);
                // Only the changes made to p1 matter; the return value is the fixed v_2.a.
                return v_2.a;
            }
        }
        return pc.a_2.a(new KoinSetup());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This runs before MobileAds and Prefs are initialised.
        initKoin();
        MobileAds.initialize(this);

        Prefs.INSTANCE.init(this);
    }
}
