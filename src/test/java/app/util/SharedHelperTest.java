/*
 * Exercises SharedHelper, a class with many unrelated constructors that each fill the general
 * fields primary, secondary, tertiary and extra with different objects, so most assertions cast
 * those fields back to the type that the constructor chose. The tests cover building a websocket
 * handshake request and checking the response, persisting a Bundle in shared preferences with
 * arrays gated by a flag, a process-wide instance, an adapter around a framework action mode
 * callback, indexing emoji metadata into a trie, two crash record builders, a small script
 * runtime, a bounded channel consumer, and buffer presets selected by an int. Robolectric runs the
 * Android classes on the JVM, and the logs and static instance it keeps are cleared where a test
 * depends on them.
 */
package app.util;

import com.google.android.gms.internal.measurement.NumberValue;
import com.google.android.gms.internal.measurement.RequireFunction;
import com.google.android.gms.internal.measurement.ScriptValue;
import com.google.android.gms.internal.measurement.Statement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.ContextWrapper;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import actionmode.ActionModeBase;
import actionmode.ActionModeWrapper;
import actor.ChannelRequest;
import channels.ChannelReceiver;
import collection.DataCache;
import collection.MenuMap;
import collection.SizedMap;
import emoji.GlyphTrie;
import flatdata.MetadataRoot;
import measurement.Flags;
import measurement.MeasurementContext;
import menu.MenuItemWrapper;
import menu.MenuModel;
import menu.MenuWrapper;
import menucompat.MenuItemImpl;
import report.RolloutVariant;
import script.ScriptRuntime;
import solver.FixedBuffer;
import solver.Segment;
import tasks.Config;
import websocket.HandshakeException;

import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.channels.ClosedSendChannelException;
import kotlinx.coroutines.internal.ContextScope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SharedHelperTest {
    /**
     * Joins the Robolectric fake menu to MenuModel so an ActionModeBase accepts it and the test
     * can count the items added through a wrapper.
     */
    static class Model extends RoboMenu implements MenuModel {}
    /**
     * Joins the fake menu item to MenuItemImpl so the helper can wrap it and expose the original
     * through MenuItemWrapper.item.
     */
    static class Item extends RoboMenuItem implements MenuItemImpl {}

    @Test
    public void handshakeRequestAndChecks() {
        // Insertion order fixes where the extra headers fall in the expected text. The extra Host
        // entry never appears in the output: the only Host line comes from the URI, and only
        // Origin is appended after the built-in headers.
        Map<String, String> extra = new LinkedHashMap<>();
        extra.put("Origin", "http://a");
        extra.put("Host", "evil");
        // The request line keeps both path and query, and because the URI names port 8080 the Host
        // header carries that port.
        String request = new String(new SharedHelper(URI.create("ws://example.com:8080/chat?room=1"), "chat", "a2V5", extra).buildHandshakeRequest());
        assertEquals("GET /chat?room=1 HTTP/1.1\r\nHost: example.com:8080\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                + "Sec-WebSocket-Version: 13\r\nSec-WebSocket-Key: a2V5\r\nSec-WebSocket-Protocol: chat\r\nOrigin: http://a\r\n\r\n", request);
        // With a null protocol, no extra headers and no port, Host is the bare name. The (?s) flag
        // lets .* span the CRLFs, so only the first lines and the key as the last header before
        // the blank line are pinned.
        assertTrue(new String(new SharedHelper(URI.create("ws://example.com/chat"), null, "a2V5", null).buildHandshakeRequest())
                .matches("(?s)GET /chat HTTP/1.1\r\nHost: example.com\r\n.*Key: a2V5\r\n\r\n"));

        // Of the status codes used here, only 101 returns without throwing.
        SharedHelper.checkStatusCode("HTTP/1.1 101 Switching Protocols");
        // Each pair is a status code and the text that follows "connection failed: ". 407 and 404
        // get their own wording, and any other code, such as 200, falls into the generic
        // unknown-status message.
        String[][] refused = {{"407", "proxy authentication not supported"}, {"404", "404 not found"}, {"200", "unknown status code 200"}};
        for (String[] c : refused) {
            assertEquals("connection failed: " + c[1], assertThrows(HandshakeException.class, () -> SharedHelper.checkStatusCode("HTTP/1.1 " + c[0] + " x")).getMessage());
        }

        // Keys are lowercase. Upgrade is checked before Connection, so each failure message ends
        // with the first header still missing.
        HashMap<String, String> headers = new HashMap<>();
        assertTrue(assertThrows(HandshakeException.class, () -> SharedHelper.validateUpgradeHeaders(headers)).getMessage().endsWith("Upgrade"));
        headers.put("upgrade", "websocket");
        assertTrue(assertThrows(HandshakeException.class, () -> SharedHelper.validateUpgradeHeaders(headers)).getMessage().endsWith("Connection"));
        headers.put("connection", "upgrade");
        SharedHelper.validateUpgradeHeaders(headers);
    }

    @Test
    public void bundlePersistence() {
        MeasurementContext context = new MeasurementContext(RuntimeEnvironment.getApplication());
        Bundle bundle = new Bundle();
        bundle.putString("s", "text");
        bundle.putLong("l", 7L);
        bundle.putDouble("d", 1.5);
        bundle.putIntArray("ia", new int[] {1, 2});
        bundle.putBoolean("b", true);
        // Saving and loading go through two separate helpers under the same key, so the load has
        // to read back from preferences rather than from memory.
        new SharedHelper(context, "saved").saveBundle(bundle);
        Bundle loaded = new SharedHelper(context, "saved").loadBundle();
        // With the array flag off, the int array is dropped and the boolean is dropped as well,
        // leaving only the string, long and double. The first log under the FA tag reports the
        // value that could not be serialized.
        assertEquals("[text, 7, 1.5, false, false]", List.of(loaded.getString("s"), loaded.getLong("l"), loaded.getDouble("d"),
                loaded.containsKey("ia"), loaded.containsKey("b")).toString());
        assertTrue(ShadowLog.getLogsForTag("FA").get(0).msg.startsWith("Cannot serialize bundle value"));

        // Turning on BUNDLE_ARRAYS lets int and long arrays survive, and saving again under the
        // same key replaces the earlier entry.
        context.settings.values.put(Flags.BUNDLE_ARRAYS, true);
        bundle.putLongArray("la", new long[] {3L});
        new SharedHelper(context, "saved").saveBundle(bundle);
        loaded = new SharedHelper(context, "saved").loadBundle();
        assertArrayEquals(new int[] {1, 2}, loaded.getIntArray("ia"));
        assertArrayEquals(new long[] {3L}, loaded.getLongArray("la"));

        // A null bundle removes the stored key instead of writing an empty value.
        new SharedHelper(context, "saved").saveBundle(null);
        assertFalse(context.sharedPreferences().contains("saved"));

        // Each entry holds a name n, type code t and text value v. The unknown type z, the
        // unparsable long "bad" and the unparsable int array "oops" are each dropped with a log
        // line, so only s survives.
        context.sharedPreferences().edit().putString("saved", "[{\"n\":\"x\",\"t\":\"z\",\"v\":\"1\"},{\"n\":\"y\",\"t\":\"l\",\"v\":\"bad\"},"
                + "{\"n\":\"a\",\"t\":\"ia\",\"v\":\"oops\"},{\"n\":\"s\",\"t\":\"s\",\"v\":\"kept\"}]").commit();
        // Clearing the logs makes index 0 and the count of three refer only to the load below.
        ShadowLog.clear();
        loaded = new SharedHelper(context, "saved").loadBundle();
        assertEquals(List.of("s"), new ArrayList<>(loaded.keySet()));
        assertEquals("Unrecognized persisted bundle type. Type: z", ShadowLog.getLogsForTag("FA").get(0).msg);
        assertEquals(3, ShadowLog.getLogsForTag("FA").size());

        context.sharedPreferences().edit().putString("saved", "not an array").commit();
        SharedHelper broken = new SharedHelper(context, "saved");
        // Text that is not a JSON array makes loadBundle return the secondary field instead of
        // throwing.
        assertSame(broken.secondary, broken.loadBundle());
    }

    @Test
    public void storeSingleton() {
        // The static instance outlives a single test, so it is cleared to force getInstance to
        // build a new one.
        SharedHelper.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        SharedHelper helper = SharedHelper.getInstance(new ContextWrapper(app), new Config());
        // The call passed a ContextWrapper, yet every store holds the application itself, so
        // getInstance resolves the application context before creating the stores.
        assertTrue(((PrimaryStore) helper.primary).context == app && ((SecondaryStore) helper.secondary).context == app
                && ((TertiaryStore) helper.tertiary).context == app && ((ExtraStore) helper.extra).context == app);
        // Once an instance exists, later calls return it whatever their arguments are, even a null
        // config.
        assertSame(helper, SharedHelper.getInstance(app, null));
    }

    @Test
    public void actionModeWrapsFrameworkCallback() {
        // Records callback arguments in order: create adds mode and menu (0, 1), prepare adds them
        // again (2, 3), a click adds the item (4) and destroy adds the mode (5).
        List<Object> seen = new ArrayList<>();
        ActionMode.Callback framework = new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode mode, Menu menu) { seen.add(mode); seen.add(menu); return true; }
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) { seen.add(mode); seen.add(menu); return false; }
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) { seen.add(item); return true; }
            public void onDestroyActionMode(ActionMode mode) { seen.add(mode); }
        };
        SharedHelper helper = new SharedHelper(framework, RuntimeEnvironment.getApplication(), new ArrayList<>(), new MenuMap<>());
        Model menu = new Model();
        ActionModeBase mode = new ActionModeBase(helper, menu);
        assertTrue(helper.onCreateActionMode(mode, menu));
        // invalidate reaches onPrepareActionMode through the helper, which is why entries 2 and 3
        // exist.
        mode.invalidate();
        ActionModeWrapper wrapper = (ActionModeWrapper) seen.get(0);
        assertSame(mode, wrapper.actionMode);
        // The same mode wrapper and menu wrapper are passed on both calls, so the helper reuses
        // its wrappers instead of creating new ones for each callback.
        assertSame(wrapper, seen.get(2));
        assertSame(seen.get(1), seen.get(3));
        ((MenuWrapper) seen.get(1)).add("Share");
        assertEquals(1, menu.size());

        Item item = new Item();
        assertTrue(helper.onActionItemClicked(mode, item.setTitle("Share")));
        // The clicked item is passed to the callback inside a MenuItemWrapper that keeps the
        // original and reads its title from it.
        assertSame(item, ((MenuItemWrapper) seen.get(4)).item);
        assertEquals("Share", ((MenuItem) seen.get(4)).getTitle());
        wrapper.finish();
        assertSame(wrapper, seen.get(5));
        // After create, prepare, click and destroy, the tertiary list still holds a single mode
        // wrapper.
        assertEquals(1, ((ArrayList<?>) helper.tertiary).size());
    }

    // A flat metadata list (little-endian, FlatBuffers layout): one entry table per codepoint list.
    static MetadataRoot metadata(int[]... entries) {
        // 256 bytes hold a few short entries. Little-endian order matches the FlatBuffers wire
        // format that MetadataRoot reads.
        ByteBuffer b = ByteBuffer.allocate(256).order(ByteOrder.LITTLE_ENDIAN);
        // These shorts are copied as they are, starting at byte 4, and end before the root table
        // at byte 32.
        short[] vtables = {8, 8, 0, 4, 18, 12, 4, 0, 0, 0, 0, 0, 8};
        for (int i = 0; i < vtables.length; i++) {
            b.putShort(4 + 2 * i, vtables[i]);
        }
        // Byte 0 points at the root table at 32, whose soffset 28 leads back to the vtable at 4.
        // Its field at 36 points 4 bytes ahead to the entry vector, whose length is stored at 40.
        b.putInt(0, 32).putInt(32, 28).putInt(36, 4).putInt(40, entries.length);
        // Entry tables start right after the vector's per-entry offset slots. With two entries,
        // the first table is at 52.
        int table = 44 + 4 * entries.length;
        for (int i = 0; i < entries.length; i++) {
            int[] codepoints = entries[i];
            // Each slot stores the distance from itself to its table, for example 52 − 44 = 8.
            // Inside a table, the soffset points back to byte 12, the field at +8 points 4 ahead
            // to the codepoint vector, +12 holds its length, and the codepoints start at +16.
            b.putInt(44 + 4 * i, table - 44 - 4 * i).putInt(table, table - 12).putInt(table + 8, 4).putInt(table + 12, codepoints.length);
            // An entry also records its first codepoint at +4, or 0 when its list is empty.
            b.putInt(table + 4, codepoints.length > 0 ? codepoints[0] : 0);
            for (int cp : codepoints) {
                b.putInt(table + 16, cp);
                table += 4;
            }
            // Skips the 16 header bytes, so a one-codepoint entry at 52 ends at 72. The second
            // slot at 48 then receives 72 − 48 = 24.
            table += 16;
        }
        return new MetadataRoot(b);
    }

    @Test
    public void emojiMetadata() {
        SharedHelper repo = new SharedHelper(Typeface.DEFAULT, metadata(new int[] {0x1F600}, new int[] {0x2764, 0xFE0F}));
        // The chars are the surrogate pair for U+1F600, then U+2764 and a zero char.
        assertArrayEquals(new char[] {'\uD83D', '\uDE00', '\u2764', 0}, (char[]) repo.secondary);
        GlyphTrie root = (GlyphTrie) repo.tertiary;
        // The trie is keyed by codepoint, and a node that ends a sequence keeps that entry's
        // position as its data index.
        assertEquals(0, root.children.get(0x1F600).data.index);
        assertEquals(1, root.children.get(0x2764).children.get(0xFE0F).data.index);
        // The U+2764 node is only a step toward U+FE0F, so it carries no data of its own.
        assertNull(root.children.get(0x2764).data);

        // An entry with an empty codepoint list is rejected while the helper is being constructed.
        assertEquals("invalid metadata codepoint length",
                assertThrows(IllegalArgumentException.class, () -> new SharedHelper(Typeface.DEFAULT, metadata(new int[0]))).getMessage());
    }

    @Test
    public void crashReportRecords() {
        assertEquals("lib.so", new SharedHelper(1L, 2L, "lib.so", null).buildBinaryImage().name);
        // The message names each missing required property in a fixed order, separated by spaces.
        // A null first argument and a null name produce the two-name list.
        assertEquals("Missing required properties: baseAddress name", assertThrows(IllegalStateException.class,
                () -> new SharedHelper(null, 2L, null, "uuid").buildBinaryImage()).getMessage());
        assertEquals(4L, new SharedHelper(new RolloutVariant("r", "v"), "k", "v", 4L).buildRolloutAssignment().templateVersion);
        // The no-argument constructor leaves all four rollout properties unset, so all four are
        // listed.
        assertEquals("Missing required properties: rolloutVariant parameterKey parameterValue templateVersion",
                assertThrows(IllegalStateException.class, () -> new SharedHelper().buildRolloutAssignment()).getMessage());
    }

    @Test
    public void scriptRuntime() {
        // The int argument selects the preset; 8 builds the script runtime.
        SharedHelper helper = new SharedHelper(8);
        ScriptRuntime root = (ScriptRuntime) helper.tertiary;
        ScriptRuntime scope = (ScriptRuntime) helper.secondary;
        // The working scope is a child of the root runtime and shares the interpreter held in
        // primary.
        assertSame(root, scope.parent);
        assertSame(helper.primary, scope.interpreter);
        assertTrue(scope.get("require") instanceof RequireFunction);
        // With no statements, the result is the shared undefined value.
        assertSame(ScriptValue.undefined, helper.evaluateStatements(scope));

        Statement require = new Statement("require", new Statement[] {new Statement("internal.platform")});
        // The result is the value of the last statement, here the require call for
        // "internal.platform".
        assertEquals("android", helper.evaluateStatements(scope, new Statement(1.0), require).value);
        // A statement with a null name and child statements acts as a block whose value is that of
        // its last child.
        assertEquals("android", helper.evaluateStatements(scope, new Statement(null, new Statement[] {new Statement(2.0), require})).value);
        ScriptValue last = helper.evaluateStatements(scope, require, new Statement(3.0));
        assertTrue(last instanceof NumberValue);
        assertEquals(3.0, last.value);
        // 5 equals the number of top-level statements passed across the calls above: 0 + 2 + 1 +
        // 2.
        assertEquals(5.0, root.get("runtime.counter").value);
    }

    @Test
    public void channelConsumer() {
        List<Runnable> launched = new ArrayList<>();
        List<Object> consumed = new ArrayList<>();
        ChannelReceiver channel = new ChannelReceiver(2);
        // The dispatcher only records runnables, so the consumer launched by the helper runs only
        // when the test invokes it. The AtomicInteger ends up in extra.
        SharedHelper actor = new SharedHelper(new ContextScope(ExecutorsKt.from(launched::add)), (java.util.function.Consumer<Object>) consumed::add, channel, new AtomicInteger());
        ChannelRequest first = new ChannelRequest();
        ChannelRequest second = new ChannelRequest();
        actor.consumeAndLaunch(first);
        actor.consumeAndLaunch(second);
        // Two sends but only one launch: a consumer is started once and drains everything queued
        // before it runs.
        assertEquals(1, launched.size());
        // The channel was built with capacity 2, so a third unconsumed request fails the state
        // check.
        assertEquals("Check failed.", assertThrows(IllegalStateException.class, () -> actor.consumeAndLaunch(new ChannelRequest())).getMessage());
        launched.get(0).run();
        assertEquals(List.of(first, second), consumed);
        // Running the consumer delivers both requests in send order and brings the counter back to
        // 0.
        assertEquals(0, ((AtomicInteger) actor.extra).get());

        // A normally closed channel rejects sends with ClosedSendChannelException. Once a cause is
        // set, that exact cause is thrown instead.
        channel.closed = true;
        assertEquals("Channel was closed normally", assertThrows(ClosedSendChannelException.class, () -> actor.consumeAndLaunch(first)).getMessage());
        channel.cause = new UnsupportedOperationException("gone");
        assertSame(channel.cause, assertThrows(UnsupportedOperationException.class, () -> actor.consumeAndLaunch(first)));
    }

    @Test
    public void bufferKinds() {
        // Preset 0 builds three 256-slot FixedBuffers plus an array of 32 Segments.
        SharedHelper solver = new SharedHelper(0);
        for (Object buffer : new Object[] {solver.primary, solver.secondary, solver.tertiary}) {
            assertEquals(256, ((FixedBuffer) buffer).slots.length);
        }
        assertEquals(32, ((Segment[]) solver.extra).length);
        SharedHelper maps = new SharedHelper(5);
        // Preset 5 puts two distinct SizedMaps in primary and extra, a SparseArray in secondary
        // and a DataCache in tertiary.
        assertTrue(maps.primary instanceof SizedMap && maps.extra instanceof SizedMap && maps.primary != maps.extra);
        assertTrue(maps.secondary instanceof SparseArray && maps.tertiary instanceof DataCache);
        // Preset 7 leaves extra as the shared empty list.
        assertSame(Collections.emptyList(), new SharedHelper(7).extra);
    }
}
