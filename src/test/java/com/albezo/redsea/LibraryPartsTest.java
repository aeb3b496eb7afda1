/*
 * Unit tests for helper and library classes that the app uses, each run on its own. The covered
 * areas are bit reading and writing across byte boundaries, object pools with release tracking,
 * mapping Kotlin classes to Java classes, asynchronous handler messages, the custom tabs binder
 * protocol, in-memory measurement, the context string, detail fragment arguments, and the equality
 * of analytics EventTime and Events. Each test uses literal inputs, so the expected values can be
 * worked out by hand from them.
 */
package com.albezo.redsea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.util.SparseArray;

import androidx.core.util.Pools;
import androidx.test.core.app.ApplicationProvider;

import analytics.Measurement;

import app.customtabs.CustomTabsCallback;
import app.customtabs.CustomTabsService;
import app.detail.DetailFragmentArgs;
import app.threading.MainHandlerFactoryKt;
import app.transport.store.ContextStringFactory;

import bytes.bits.BitReader;

import com.albezo.model.Content;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.util.FlagSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Reflection;

import player.analytics.AnalyticsListener;

import reflection.ClassMappings;

import util.pool.FactoryPools;
import util.pool.StateVerifier;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    @After
    public void stopKoin() {
        // Some of these classes use the app context, which can start Koin. Stopping it keeps the
        // next test from finding Koin already running.
        DefaultContextExtKt.stopKoin();
    }

    @Test
    public void bitsAreReadAndWrittenAcrossByteEdges() {
        // The bits read, most significant bit first, as 10110011 01010101 11111111, which is 24
        // bits in total.
        BitReader reader = new BitReader(new byte[]{(byte) 0b1011_0011, (byte) 0b0101_0101, (byte) 0xFF});
        assertEquals(0b101, reader.readBits(3));
        // The read goes from bit 3 to bit 9, across the first byte boundary: bits 10011 from byte
        // 0, then 01 from byte 1.
        assertEquals(0b10011_01, reader.readBits(7));
        // After 3 + 7 = 10 bits have been read, 24 - 10 = 14 bits remain.
        assertEquals(14, reader.bitsLeft());
        reader.skipBits(3);
        // Skipping 3 bits moves the position to bit 13, and aligning rounds it up to bit 16, which
        // is byte position 2.
        reader.alignToByte();
        assertEquals(2, reader.getBytePosition());
        reader.seekToBit(4);
        // The eight bits 11110000 are written over bits 4 to 11. The first two bytes therefore
        // become 10111111 00000101.
        reader.writeBits(0b1111_0000, 8);
        reader.seekToBit(0);
        // Reading 16 bits from the start returns both changed bytes as one value. It also leaves
        // the position at bit 16.
        assertEquals(0b1011_1111_0000_0101L, reader.readBitsLong(16));
        // Only 8 bits are left at that point. Skipping 2 bytes, which is 16 bits, would run past
        // the end, so it throws.
        assertThrows(IllegalStateException.class, () -> reader.skipBytes(2));
    }

    static final class Item implements FactoryPools.Poolable {
        final StateVerifier state = StateVerifier.newInstance();

        @Override
        public StateVerifier getPoolState() {
            return state;
        }
    }

    @Test
    public void aPoolCreatesRecyclesAndResets() {
        List<Item> created = new ArrayList<>();
        // The pool holds at most one object. The factory records each object it creates so the
        // test can count them.
        Pools.Pool<Item> pool = FactoryPools.createSimplePool(1, () -> {
            created.add(new Item());
            return created.get(created.size() - 1);
        });
        Item first = pool.acquire();
        // Releasing an object marks its StateVerifier as released. Any use checked by
        // throwIfRecycled then throws until the object is acquired again.
        assertTrue(pool.release(first));
        assertThrows(IllegalStateException.class, first.state::throwIfRecycled);
        // The pool hands back the same released object, and acquiring it clears the released mark,
        // so the next check passes.
        assertSame(first, pool.acquire());
        first.state.throwIfRecycled();
        // The pool is empty now, so the factory makes a second object, which brings the count to
        // 2.
        assertNotSame(first, pool.acquire());
        assertEquals(2, created.size());
        Pools.Pool<List<String>> lists = FactoryPools.createListPool();
        List<String> list = lists.acquire();
        list.add("x");
        lists.release(list);
        // Releasing a list to the list pool clears it. The list acquired next is empty, even
        // though "x" was added before release.
        assertTrue(lists.acquire().isEmpty());
    }

    @Test
    public void primitiveClassesAreBoxed() {
        // getJavaObjectType turns primitive types into their wrapper classes, and void into Void.
        // getJavaClass keeps the primitive int. String is its own object type.
        assertEquals(Integer.class, ClassMappings.getJavaObjectType(Reflection.getOrCreateKotlinClass(int.class)));
        assertEquals(Void.class, ClassMappings.getJavaObjectType(Reflection.getOrCreateKotlinClass(void.class)));
        assertEquals(int.class, ClassMappings.getJavaClass(Reflection.getOrCreateKotlinClass(int.class)));
        assertEquals(String.class, ClassMappings.getJavaObjectType(ClassMappings.getKotlinClass(String.class)));
    }

    @Test
    public void anAsyncHandlerMarksItsMessages() {
        Message async = Message.obtain();
        // With true, a message sent through the handler is marked asynchronous. With false, it is
        // not.
        MainHandlerFactoryKt.createHandler(Looper.getMainLooper(), true).sendMessage(async);
        assertTrue(async.isAsynchronous());
        Message plain = Message.obtain();
        MainHandlerFactoryKt.createHandler(Looper.getMainLooper(), false).sendMessage(plain);
        assertFalse(plain.isAsynchronous());
    }

    @Test
    public void customTabsCallsAreBinderTransactions() throws Exception {
        List<Integer> codes = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface fails the call unless the caller wrote this interface name, so
                // each proxy call must begin with it.
                data.enforceInterface("android.support.customtabs.ICustomTabsService");
                codes.add(code);
                // Code 2 carries a long, the warmup value. The other code used here carries a
                // binder, the session callback.
                values.add(code == 2 ? (Object) data.readLong() : data.readStrongBinder());
                reply.writeNoException();
                // Writing no exception and then 1 is the reply that each proxy method reads as
                // true.
                reply.writeInt(1);
                return true;
            }
        };
        CustomTabsService tabs = CustomTabsService.Stub.asInterface(service);
        assertTrue(tabs.warmup(42L));
        Binder callback = new Binder();
        assertTrue(tabs.newSession(new CustomTabsCallback() {
            @Override
            public IBinder asBinder() {
                return callback;
            }
        }));
        // warmup uses transaction code 2, and newSession uses code 3, in the order the calls were
        // made.
        assertEquals(List.of(2, 3), codes);
        assertEquals(List.of(42L, callback), values);
    }

    @Test
    public void measurementAnswersFromWhatItWasGiven() {
        Measurement measurement = Measurement.create(ApplicationProvider.getApplicationContext(), "gmp-1", null, null, null);
        List<String> events = new ArrayList<>();
        // The listener records origin, name and the parameter k for each event it is given.
        measurement.registerListener((origin, name, params, time) -> events.add(origin + ":" + name + ":" + params.getString("k")));
        Bundle defaults = new Bundle();
        defaults.putString("k", "default");
        measurement.setDefaultEventParameters(defaults);
        // The bundle passed in is empty, so k comes from the default parameters, and the recorded
        // event is "app:open:default".
        measurement.logEvent("app", "open", new Bundle());
        measurement.setDataCollectionEnabled(false);
        // While data collection is turned off, this event never reaches the listener.
        measurement.logEvent("app", "dropped", null);
        assertEquals(List.of("app:open:default"), events);
        measurement.setUserProperty("app", "level", 3);
        measurement.setUserProperty("app", "mode", "dark");
        measurement.removeUserProperty("mode");
        // Only "level" is set and starts with "le", and it keeps its integer value 3. "mode" was
        // removed and is absent.
        assertEquals(3, measurement.getUserProperties(null, "le", false).get("level"));
        assertFalse(measurement.getUserProperties(null, null, false).containsKey("mode"));
        measurement.setConditionalUserProperty("app", "trial", new Bundle());
        assertEquals("trial", measurement.getConditionalUserProperties("tr", null).get(0).getString("name"));
        measurement.setCurrentScreen(Robolectric.buildActivity(Activity.class).get(), "Home", null);
        assertEquals("Home", measurement.getCurrentScreenName());
        // The screen class is the simple name of the activity's class, here "Activity".
        assertEquals("Activity", measurement.getCurrentScreenClass());
        assertEquals("gmp-1", measurement.getGmpAppId());
        assertEquals("com.albezo.redsea", measurement.getAppId());
    }

    @Test
    public void theContextStringIsThePackageName() {
        assertEquals("com.albezo.redsea", ContextStringFactory.create(ApplicationProvider::getApplicationContext).get());
    }

    @Test
    public void detailArgumentsNeedANonNullContentAndItsFieldsDerive() {
        Content content = new Content(240118, "18 Jan 2024 / Episode 240118", "Cats", null, "link", null);
        Bundle bundle = new Bundle();
        bundle.putSerializable("content", content);
        assertEquals(content, DetailFragmentArgs.fromBundle(bundle).getContent());
        // The date is the text before the slash, and the trailing space is kept.
        assertEquals("18 Jan 2024 ", content.getDate());
        assertEquals("240118", content.getFileName());
        // The file name for "18 Jan 2024 / Episode 240118" is "240118". A title with no slash, "
        // Special ", gives the trimmed "Special".
        assertEquals("Special", new Content(1, " Special ", null, null, null, null).getFileName());
        bundle.putSerializable("content", null);
        // A content value of null and a missing content key both throw IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> DetailFragmentArgs.fromBundle(bundle));
        assertThrows(IllegalArgumentException.class, () -> DetailFragmentArgs.fromBundle(new Bundle()));
    }

    private static AnalyticsListener.EventTime eventTime(long realtimeMs, Timeline timeline) {
        // Only the realtime and the two timelines vary between these EventTime objects. Every
        // other argument is fixed.
        return new AnalyticsListener.EventTime(realtimeMs, timeline, 0, null, 5, timeline, 0, null, 5, 7);
    }

    @Test
    public void eventTimesCompareAllFieldsAndEventsNeedOnePerFlag() {
        assertEquals(eventTime(1, Timeline.EMPTY), eventTime(1, Timeline.EMPTY));
        assertEquals(eventTime(1, Timeline.EMPTY).hashCode(), eventTime(1, Timeline.EMPTY).hashCode());
        assertNotEquals(eventTime(1, Timeline.EMPTY), eventTime(2, Timeline.EMPTY));
        // EventTime objects that differ only in the timeline, EMPTY versus null, are not equal, so
        // equality compares the timeline too.
        assertNotEquals(eventTime(1, Timeline.EMPTY), eventTime(1, null));
        SparseArray<AnalyticsListener.EventTime> times = new SparseArray<>();
        times.put(1, eventTime(1, null));
        AnalyticsListener.Events events = new AnalyticsListener.Events(new FlagSet.Builder().add(1).build(), times);
        assertTrue(events.flags.contains(1));
        assertSame(times.get(1), events.eventTimes.get(1));
        // Flag 3 has no event time in the array, and building Events from these flags throws
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> new AnalyticsListener.Events(new FlagSet.Builder().add(1).add(3).build(), times));
    }
}
