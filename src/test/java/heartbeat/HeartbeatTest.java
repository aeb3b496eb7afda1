/*
 * Checks that the heartbeat user agent joins the name/version pairs of library components with
 * versions registered later in LibraryVersionRegistry. A hand-made ComponentContainer hands out
 * the application context and a shared set of libraries, so component factories run without the
 * Firebase components runtime. Koin is stopped after each test so no Koin context carries over
 * into the next one.
 */
package heartbeat;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class HeartbeatTest {
    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin();
    }

    /** Answers get(Context) and setOf(LibraryInfo) as the components runtime would. */
    private static ComponentContainer container(Set<Object> libraries) {
        return new ComponentContainer() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> T get(Class<T> type) {
                // Every get returns the application Context whatever type is asked, so only
                // requests for Context get a fitting value.
                return (T) ApplicationProvider.getApplicationContext();
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T> Set<T> setOf(Class<T> type) {
                // The same set object is handed back, so entries added after the container is made
                // are still seen.
                return (Set<T>) libraries;
            }

            @Override
            public <T> Provider<T> getProvider(Qualified<T> type) {
                // Any other lookup throws, so a factory that needs one fails the test.
                throw new UnsupportedOperationException();
            }

            @Override
            public <T> Deferred<T> getDeferred(Qualified<T> type) {
                throw new UnsupportedOperationException();
            }

            @Override
            public <T> Provider<Set<T>> setOfProvider(Qualified<T> type) {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Test
    public void theUserAgentJoinsTheComponentAndRegisteredLibraries() {
        Set<Object> libraries = new LinkedHashSet<>();
        // The fixed-version component's factory gets a null container, while the context one gets
        // a container over the same set and takes its version from the package name.
        libraries.add(ComponentFactory.createLibraryComponent("a", "1.0").getFactory().create(null));
        Component<?> fromContext = ComponentFactory.createContextComponent("app", Context::getPackageName);
        libraries.add(fromContext.getFactory().create(container(libraries)));
        UserAgentSource source = HeartbeatInfoImpl.getComponent().getFactory().create(container(libraries));
        // Entries join with spaces as name/version, in the LinkedHashSet's insertion order: a/1.0,
        // then app/com.albezo.redsea.
        assertEquals("a/1.0 app/com.albezo.redsea", source.getUserAgent());
        // A version registered after the source was made still appears at the end, so the user
        // agent is rebuilt on each call.
        LibraryVersionRegistry.getInstance().registerVersion("b", "2.0");
        assertEquals("a/1.0 app/com.albezo.redsea b/2.0", source.getUserAgent());
        // LibraryVersion must report the running Kotlin version as text.
        assertEquals(kotlin.KotlinVersion.CURRENT.toString(), LibraryVersion.getVersion());
    }
}
