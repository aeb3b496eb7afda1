/*
 * Sets up the process when Android creates the application: Koin dependency injection first, then
 * the Mobile Ads SDK, then the Prefs store. All three finish before any activity exists. Koin must
 * be running before MainActivity's lazy view models are first read, because they are resolved
 * through it. Prefs is initialised before MainActivity's onStart reads visitCount.
 */
package com.albezo.redsea;

import com.albezo.redsea.di.AppComponentKt;
import com.google.android.gms.ads.MobileAds;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.core.logger.Level;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import prefs.Prefs;

import kotlin.Unit;

import android.app.Application;

public final class App extends Application {

    /**
     * The object returned by startKoin is discarded by onCreate.
     */
    private KoinApplication initKoin() {
        // This Function1 body is passed to startKoin, which calls invoke with the KoinApplication
        // being built.
        final class KoinSetup extends Lambda implements Function1 {
            KoinSetup() {
                super(1);
            }

            public final void configureKoin(KoinApplication $receiver) {
                // Level.NONE silences Koin's Android logger.
                KoinExtKt.androidLogger($receiver, Level.NONE);
                KoinExtKt.androidContext($receiver, App.this);
                $receiver.modules(AppComponentKt.getAppComponent());

            }

            @Override
            public Object invoke(final Object p1) {
                configureKoin((KoinApplication) p1);
                // Only the changes made to p1 matter; the return value is the fixed Unit.INSTANCE.
                return Unit.INSTANCE;
            }
        }
        return DefaultContextExtKt.startKoin(new KoinSetup());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initKoin();
        MobileAds.initialize(this);

        Prefs.INSTANCE.init(this);
    }
}
