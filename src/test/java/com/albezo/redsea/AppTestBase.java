package com.albezo.redsea;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.albezo.redsea.service.PlayerService;

import prefs.Prefs;
import site.SiteServer;

/** Starts the app as its users do, against the episode-site stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static SiteServer site;
    protected ActivityController<MainActivity> controller;
    protected PlayerService service;

    @BeforeClass
    public static void startSite() throws Exception {
        site = SiteServer.start(new File("../stubs/site/sample/episodes.json"));
    }

    @AfterClass
    public static void stopSite() {
        site.stop();
    }

    @Before
    public void pointAtSite() {
        Prefs.INSTANCE.put("siteUrl", site.url());
    }

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin();
    }

    protected MainActivity start() {
        // Robolectric binds no service by itself: hand bindService the real PlayerService.
        service = Robolectric.buildService(PlayerService.class).create().get();
        shadowOf((Application) context()).setComponentNameAndServiceForBindService(
                new ComponentName(context(), PlayerService.class), service.onBind(new Intent()));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** Runs the main looper until the condition holds, while background loads go on. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Every text shown under view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> result = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            result.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                result.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return result;
    }

    protected static android.content.Context context() {
        return ApplicationProvider.getApplicationContext();
    }
}
