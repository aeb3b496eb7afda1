/*
 * A Robolectric base class that each UI test extends. Before every test it starts a local
 * SiteServer and stores that server's URL under the siteUrl preference. After every test it stops
 * the server and Koin. The start methods bind the real PlayerService and launch MainActivity.
 * waitFor moves the main looper and its clock forward while background loads keep running on real
 * time. The remaining helpers find the list, the current screen, the shown texts and private
 * fields, which lets tests drive the UI the way a user would.
 */
package com.albezo.redsea;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.albezo.redsea.service.PlayerService;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import prefs.Prefs;
import site.SiteServer;

/** Starts the app as its users do, against the episode-site stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * This path is relative to the directory the tests run from. The episodes method copies its
     * audio and image files from the same folder.
     */
    protected static final File SAMPLE = new File("../stubs/site/sample/episodes.json");
    protected SiteServer site;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    protected PlayerService service;

    @Before
    public void startSite() throws Exception {
        useSite(SiteServer.start(SAMPLE));
    }

    @After
    public void stopAll() {
        site.stop();
        // Stopping Koin here means the next test's application start does not find the previous
        // test's Koin context still running.
        DefaultContextExtKt.stopKoin();
    }

    /**
     * Any earlier server is stopped first, so a test can switch sites in the middle, as the
     * refresh tests do. The new URL replaces siteUrl in Prefs.
     */
    protected void useSite(SiteServer server) {
        if (site != null) {
            site.stop();
        }
        site = server;
        Prefs.INSTANCE.put("siteUrl", site.url());
    }

    /** A site with count episodes, numbered from 240101 up, beside the sample's audio and image. */
    protected static File episodes(int count) throws Exception {
        // Each call writes to a new temporary folder. Two sites built in one test therefore never
        // share files.
        File folder = Files.createTempDirectory("site").toFile();
        for (String name : new String[]{"episode.wav", "cover.png"}) {
            Files.copy(new File(SAMPLE.getParentFile(), name).toPath(), new File(folder, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        JSONArray list = new JSONArray();
        for (int i = 1; i <= count; i++) {
            // IDs are 240100 plus i. For example, count 4 gives IDs 240101 to 240104 and titles
            // "Episode 1" to "Episode 4", with dates "1 Jan 2024" to "4 Jan 2024".
            list.put(new JSONObject().put("id", String.valueOf(240100 + i)).put("date", i + " Jan 2024")
                    .put("title", "Episode " + i).put("introduction", "Intro " + i).put("question", "Question " + i)
                    .put("vocabulary", "Words " + i).put("script", "Script " + i).put("audio", "episode.wav").put("image", "cover.png"));
        }
        File data = new File(folder, "episodes.json");
        Files.write(data.toPath(), list.toString().getBytes("UTF-8"));
        return data;
    }

    protected MainActivity start() {
        // Robolectric binds no service by itself: hand bindService the real PlayerService.
        service = Robolectric.buildService(PlayerService.class).create().get();
        // The service must be registered before the activity is set up, so that a bind made during
        // the activity's creation receives this binder.
        shadowOf((Application) context()).setComponentNameAndServiceForBindService(
                new ComponentName(context(), PlayerService.class), service.onBind(new Intent()));
        // setup takes the activity through create, start and resume, so its views and fragments
        // exist when this returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        return activity;
    }

    /** Starts and waits for the list with the clock held, so that no ad can come before it. */
    protected MainActivity startOnHome() {
        start();
        // A clock step of 0 runs only the tasks due now. Anything posted with a delay, such as an
        // ad load, waits until a later waitFor moves the clock forward.
        waitFor(() -> list().getAdapter() != null && list().getAdapter().getItemCount() > 0, 0);
        return activity;
    }

    protected void openEpisode(int position) {
        // The row's view holder exists only after the list has laid it out. Clicking before then
        // would fail on a null holder.
        waitFor(() -> list().findViewHolderForAdapterPosition(position) != null);
        list().findViewHolderForAdapterPosition(position).itemView.performClick();
        // Detail counts as loaded when some shown text starts with "Intro" (the episodes method's
        // introductions) or "Cats" (the sample site).
        waitFor(() -> destination() == R.id.detail && shown().stream().anyMatch(t -> t.startsWith("Intro") || t.startsWith("Cats")));
    }

    protected RecyclerView list() {
        return activity.findViewById(R.id.recyclerView);
    }

    protected int destination() {
        return NavHostFragment.findNavController(host()).getCurrentDestination().getId();
    }

    protected Fragment host() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    protected Fragment screen() {
        // The primary navigation fragment of the nav host is the screen currently showing, such as
        // the home or detail fragment.
        return host().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    protected FloatingActionButton fab() {
        // Only touchable views under rlParent are searched, so a hidden or disabled fab is not
        // found, and an AssertionError is thrown instead.
        for (View view : activity.findViewById(R.id.rlParent).getTouchables()) {
            if (view instanceof FloatingActionButton) {
                return (FloatingActionButton) view;
            }
        }
        throw new AssertionError("no fab");
    }

    protected List<String> shown() {
        return texts(activity.getWindow().getDecorView());
    }

    /** Runs the main looper, and the clock by steps, until the condition holds while background loads go on. */
    protected static void waitFor(BooleanSupplier condition) {
        waitFor(condition, 20);
    }

    protected static void waitFor(BooleanSupplier condition, long clockStepMs) {
        // The deadline runs on wall-clock time, not the Robolectric clock. It can be set with the
        // waitMs system property and defaults to 20000 ms.
        long end = System.currentTimeMillis() + Long.getLong("waitMs", 20000);
        while (true) {
            // Each pass moves the main looper's clock forward by the step and runs the tasks that
            // fall due. The condition is therefore checked only after posted work has run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(clockStepMs));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // This real sleep gives IO threads and the local server time to answer, because
                // idling the looper does not advance them.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Every text shown under view, trimmed, in layout order. */
    protected static List<String> texts(View view) {
        List<String> result = new ArrayList<>();
        // isShown also requires every ancestor to be visible. Text in hidden tabs or in views
        // marked GONE is therefore left out.
        if (view instanceof TextView && view.isShown()) {
            result.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                result.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) {
        try {
            // getDeclaredField looks only at the object's runtime class, not its superclasses. The
            // field must therefore be declared on that exact class.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            Object value = field.get(owner);
            // A Kotlin by-lazy property is stored as a kotlin.Lazy. Unwrapping it lets callers
            // pass "viewModel$delegate" and receive the view model itself.
            return (T) (value instanceof kotlin.Lazy ? ((kotlin.Lazy<?>) value).getValue() : value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static Context context() {
        return ApplicationProvider.getApplicationContext();
    }
}
