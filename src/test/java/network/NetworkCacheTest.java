/*
 * Exercises NetworkCache, whose instances behave differently depending on the constructor
 * arguments they get. Each test builds an instance for one role and checks only that role. The
 * roles covered are cache file naming and writing, stream reads and skips, pooled buffers, encoder
 * lookup, consent strings and a cursor-to-map query. They also include database helper setup,
 * window insets, menu callbacks, an app-set id fallback, a one-way binder call and several small
 * delegates. Where checked, the target field holds the object an instance works on.
 */
package network;

import com.google.android.gms.internal.measurement.ContentConfigSource;

import static tasks.Tasks.forException;
import static network.FileExtension.*;
import static org.junit.Assert.*;

import android.content.*;
import android.database.*;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.widget.TextView;

import adrequest.AdRequestFactory;
import androidx.appcompat.widget.Toolbar;
import appset.AppSetClient;
import cache.ArrayPool;
import client.ParcelableRequest;
import collection.ArrayMap;
import common.ApiException;
import db.OpenHelperConfig;
import deferred.DeferredRegistrar;
import delegate.ActivityDelegate;
import encode.Encoder;
import events.Subscriber;
import fonts.FontInfo;
import loader.*;
import manager.RequestFragment;
import measurement.*;
import menu.*;
import pool.PooledBuffer;
import pooled.PooledModelLoader;
import provider.ContextProvider;
import registry.EncoderEntry;
import service.*;
import streams.EndOfStreamException;
import tasks.*;
import viewcompat.*;
import widget.*;

import java.io.*;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.*;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NetworkCacheTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void cacheFiles() throws IOException {
        assertEquals("lottie_cache_httpsxcoma.json", NetworkCache.cacheFileName("https://x.com/a", JSON, false));
        // 13 prefix characters plus 232 plus ".temp.json" make exactly 255 characters, the usual
        // file name limit. One more character and the name becomes 32 hex digits instead.
        String fits = "u".repeat(232);
        assertEquals("lottie_cache_" + fits + ".temp.json", NetworkCache.cacheFileName(fits, JSON, true));
        assertTrue(NetworkCache.cacheFileName(fits + "u", JSON, true).matches("lottie_cache_[0-9a-f]{32}\\.temp\\.json"));
        File dir = new File(context.getCacheDir(), "lottie_network_cache");
        // A plain file sits where the cache directory belongs; the write still lands inside a
        // directory of that name.
        dir.createNewFile();
        NetworkCache cache = new NetworkCache(0, new ContextProvider(context));
        // The file gets the temp form of the name with the requested extension, zip here.
        File file = cache.writeToCache("a", new ByteArrayInputStream("{}".getBytes()), ZIP);
        assertEquals(new File(dir, "lottie_cache_a.temp.zip"), file);
        assertEquals("{}", Files.readString(file.toPath()));
        // A directory at the target name makes opening the output fail with FileNotFoundException;
        // the input stream is closed all the same, as the closed channel shows.
        new File(dir, "lottie_cache_b.temp.json").mkdir();
        FileInputStream in = new FileInputStream(file);
        assertThrows(FileNotFoundException.class, () -> cache.writeToCache("b", in, JSON));
        assertFalse(in.getChannel().isOpen());
    }

    @Test
    public void streams() throws IOException {
        // Bytes 0x12, 0x34 read as the big-endian 0x1234. readShort then returns the single next
        // byte, 5. readFully takes 6 and 7. skipBytes asks for 5 but only 8 and 9 remain, so it
        // returns 2, and later reads hit the end.
        NetworkCache reader = new NetworkCache(0, new ByteArrayInputStream(new byte[]{0x12, 0x34, 5, 6, 7, 8, 9}));
        assertEquals(0x1234, reader.readUnsignedShort());
        assertEquals(5, reader.readShort());
        byte[] bytes = new byte[4];
        assertEquals(2, reader.readFully(2, bytes));
        assertEquals(2, reader.skipBytes(5));
        assertThrows(EndOfStreamException.class, () -> reader.readFully(1, bytes));
        assertThrows(EndOfStreamException.class, reader::readShort);
        // Because skip always returns 0, skipBytes falls back to reading; two of the three bytes
        // are consumed and one is left.
        InputStream stalling = new ByteArrayInputStream(new byte[3]) {
            public long skip(long n) {
                return 0;
            }
        };
        assertEquals(2, new NetworkCache(0, stalling).skipBytes(2));
        assertEquals(1, stalling.available());

        ArrayPool pool = new ArrayPool();
        NetworkCache buffered = new NetworkCache(new ByteArrayInputStream(new byte[]{1, 2}), pool);
        // Construction with the pool wraps the source in a buffered stream held in target.
        InputStream in = (InputStream) buffered.target;
        in.skip(2);
        // resetBuffer returns the same stream rewound to its start, so after skipping both bytes
        // the next read gives 1 again.
        assertSame(in, buffered.resetBuffer());
        assertEquals(1, in.read());
        // flushBuffer hands the buffer back to the pool's free list.
        buffered.flushBuffer();
        assertEquals(1, pool.free.size());
        // wrapBuffer wraps the array as a ByteBuffer positioned at its first byte.
        assertEquals(4, ((ByteBuffer) buffered.wrapBuffer(new byte[]{4})).get());
        assertEquals(ByteBuffer.class, buffered.getDataClass());
    }

    @Test
    public void bufferPoolAndEncoders() {
        NetworkCache pool = new NetworkCache(13);
        PooledBuffer buffer = pool.obtainBuffer();
        pool.recycleBuffer(buffer);
        // A recycled buffer is handed out again before any new one is made.
        assertSame(buffer, pool.obtainBuffer());
        for (int i = 0; i < 11; i++) {
            pool.recycleBuffer(buffer);
        }
        // Eleven recycles leave only ten buffers queued, so the queue is capped at ten.
        assertEquals(10, ((Queue) pool.target).size());

        NetworkCache registry = new NetworkCache(20);
        Encoder chars = new Encoder() { }, any = new Encoder() { };
        ((List) registry.target).addAll(List.of(new EncoderEntry(CharSequence.class, chars), new EncoderEntry(String.class, any), new EncoderEntry(Object.class, any)));
        assertSame(chars, registry.findFactory(String.class));
        assertSame(any, registry.findFactory(Integer.class));
    }

    @Test
    public void consentSettings() {
        NetworkCache consent = new NetworkCache(28);
        // A new instance prints "100".
        assertEquals("100", consent.toString());
        consent.putLevel(SettingType.ANALYTICS_STORAGE, InitializationStatus.API);
        // The second character follows the AD_STORAGE level: -20 and 0 give 5, -10 gives 3, 30
        // gives 4 and 7 gives 0. The third character, ANALYTICS_STORAGE set from the API, stays 5
        // throughout.
        int[] levels = {-20, 0, -10, 30, 7};
        for (int i = 0; i < levels.length; i++) {
            consent.setApiLevel(SettingType.AD_STORAGE, levels[i]);
            assertEquals("1" + "55340".charAt(i) + "5", consent.toString());
        }
        // deserialize keeps the first three characters of "135x", and 9 in "193" reads as 0. A
        // string with a leading digit other than 1, an empty string or one shorter than three
        // characters gives the default "100".
        assertEquals("135", NetworkCache.deserialize("135x").toString());
        assertEquals("103", NetworkCache.deserialize("193").toString());
        for (String bad : new String[]{"235", "", "13"}) {
            assertEquals("100", NetworkCache.deserialize(bad).toString());
        }
    }

    /** Answers every query with cursor. */
    public static final class Rows extends SearchRecentSuggestionsProvider {
        static MatrixCursor cursor;

        {
            setupSuggestions("rows", DATABASE_MODE_QUERIES);
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return cursor;
        }
    }

    private Map query(int rows) {
        // A negative count makes the provider return a null cursor. Keys repeat every 257 rows, so
        // with 258 rows k0 appears twice and its later value v257 wins.
        Rows.cursor = rows < 0 ? null : new MatrixCursor(ContentConfigSource.projection);
        for (int i = 0; i < rows; i++) {
            Rows.cursor.addRow(new Object[]{"k" + i % 257, "v" + i});
        }
        Robolectric.setupContentProvider(Rows.class, "rows");
        Map map = (Map) new NetworkCache(0, new ContentConfigSource(context.getContentResolver(), Uri.parse("content://rows"))).queryMap();
        // The query has to close any cursor it receives.
        assertTrue(rows < 0 || Rows.cursor.isClosed());
        return map;
    }

    @Test
    public void cursorMap() {
        Map map = query(258);
        // 258 rows with 257 distinct keys give a map that is not an ArrayMap, while 256 rows give
        // an ArrayMap. Empty and null cursors both give an empty map.
        assertFalse(map instanceof ArrayMap);
        assertEquals("v257", map.get("k0"));
        assertTrue(query(256) instanceof ArrayMap);
        assertEquals(Map.of(), query(0));
        assertEquals(Map.of(), query(-1));
    }

    private static void refused(String word, ThrowingRunnable call) {
        assertTrue(assertThrows(IllegalArgumentException.class, call).getMessage().contains(word));
    }

    @Test
    public void databaseHelper() {
        NetworkCache factory = new NetworkCache(0, context);
        OpenHelperConfig config = new OpenHelperConfig();
        config.name = "notes.db";
        // Each refusal names the missing part: first the callback, then the context, then the
        // empty name.
        refused("callback", () -> factory.createConfiguration(config));
        config.callback = new DatabaseCallback(1) {
            public void onCreate(SQLiteDatabase db) { }

            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }
        };
        refused("context", () -> new NetworkCache(0, null).createConfiguration(config));
        config.name = "";
        refused("name", () -> factory.createConfiguration(config));
        config.name = "notes.db";
        SQLiteDatabase db = factory.createConfiguration(config).getWritableDatabase();
        // The database file is created in the no-backup files directory.
        assertEquals(new File(context.getNoBackupFilesDir(), "notes.db").getPath(), db.getPath());
    }

    @Test
    public void windowInsets() {
        View view = new View(context);
        ActivityDelegate delegate = new ActivityDelegate();
        NetworkCache listener = new NetworkCache(0, delegate);
        WindowInsetsCompat insets = new WindowInsetsCompat(new WindowInsets.Builder().setSystemWindowInsets(android.graphics.Insets.of(1, 50, 3, 4)).build());
        // Without an action mode the insets come back as the same object. With one showing, the
        // top inset 50 becomes 0 while left and right stay as they were.
        assertSame(insets, listener.onApplyWindowInsets(view, insets));
        delegate.actionModeShowing = true;
        WindowInsetsCompat guarded = listener.onApplyWindowInsets(view, insets);
        assertEquals(List.of(1, 0, 3), List.of(guarded.getLeft(), guarded.getTop(), guarded.getRight()));

        // Code 9 targets the view's overlay, and code 5 a window controller holding the view.
        assertSame(view.getOverlay(), new NetworkCache(view, 9).target);
        assertSame(view, ((WindowControllerApi30) new NetworkCache(view, 5).target).view);
        for (int sdk : new int[]{29, 21}) {
            // At API 29 and 21 the top is still 0 while the action mode shows, and code 5 builds
            // the older WindowController.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
            assertEquals(0, listener.onApplyWindowInsets(view, insets).getTop());
            assertEquals(WindowController.class, new NetworkCache(view, 5).target.getClass());
        }
    }

    @Test
    public void menus() {
        MenuPresenter presenter = new MenuPresenter();
        presenter.menu = new MenuBuilder();
        List<String> heard = new ArrayList<>();
        presenter.callback = new PresenterCallback() {
            public void onCloseMenu(MenuBuilder menu, boolean all) {
                heard.add("close " + presenter.menu.closed + all);
            }

            public boolean selectItem(MenuBuilder menu) {
                return heard.add("open " + presenter.openSubMenuId);
            }
        };
        NetworkCache callback = new NetworkCache(0, presenter);
        SubMenuBuilder sub = new SubMenuBuilder(presenter.menu, 7);
        // Closing a submenu with all set to true closes the root menu and passes true on.
        // Selecting the root returns false without calling the callback. Selecting the submenu
        // sets its id 7 as open before calling the callback.
        callback.onCloseMenu(sub, true);
        assertFalse(callback.selectItem(presenter.menu));
        assertTrue(callback.selectItem(sub));
        assertEquals(List.of("close truetrue", "open 7"), heard);

        // Menu providers are not asked while the overflow menu shows.
        Toolbar toolbar = new Toolbar(context);
        NetworkCache toolbarCallback = new NetworkCache(0, toolbar);
        // With no menu providers, the toolbar callback reports the item as unhandled.
        assertFalse(toolbarCallback.onMenuItemSelected(presenter.menu, null));
        toolbar.menuHostHelper.menuProviders.add(new Object());
        toolbar.menuView.presenter = presenter;
        presenter.overflowShowing = true;
        // The test passes as long as this call returns without throwing.
        toolbarCallback.onItemSelected(presenter.menu);
    }

    private static Task then(NetworkCache continuation, Exception error) {
        return (Task) continuation.then(forException(error));
    }

    @Test
    public void appSetFallback() {
        AppSetClient client = new AppSetClient(context, new AppSetClient(context, null));
        NetworkCache continuation = new NetworkCache(0, client);
        // The id returned for a successful task is the reference that the fallback codes must
        // reproduce.
        Object id = ((Task) continuation.then(client.getAppSetIdInfo())).getResult();
        // Errors 43001 to 43003 fall back to the inner client's id. 43000 gives an error
        // mentioning "internal", and 15 gives one mentioning "timed out".
        for (int code : new int[]{43001, 43002, 43003}) {
            assertEquals(id, then(continuation, new ApiException(code)).getResult());
        }
        assertTrue(then(continuation, new ApiException(43000)).getException().getMessage().contains("internal"));
        assertTrue(then(continuation, new ApiException(15)).getException().getMessage().contains("timed out"));
        TaskImpl canceled = forException(new ApiException(17));
        canceled.canceled = true;
        // A canceled task, other API codes, non-API exceptions and an unfinished task are each
        // returned as the same task, unwrapped.
        for (TaskImpl same : new TaskImpl[]{canceled, forException(new ApiException(8)), forException(new IOException()), new TaskResultListener().task}) {
            assertSame(same, continuation.then(same));
        }
    }

    @Test
    public void oneWayServiceCall() {
        List<String> calls = new ArrayList<>();
        ServiceClient client = new ServiceClient();
        client.binder = new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(ServiceStub.DESCRIPTOR);
                // Recorded entries read code, flags and then the string, or null when the presence
                // int is not 1.
                return calls.add(code + " " + flags + " " + (data.readInt() == 1 ? data.readString() : null));
            }
        };
        TaskResultListener listener = new TaskResultListener();
        new NetworkCache(0, new ParcelableRequest("app")).accept(client, listener);
        new NetworkCache(0, null).accept(client, new TaskResultListener());
        // Both calls arrive as code 1 with flag 1, IBinder.FLAG_ONEWAY, so no reply is awaited and
        // the listener's task succeeds right after sending.
        assertEquals(List.of("1 1 app", "1 1 null"), calls);
        assertTrue(listener.task.isSuccessful());
        client.binder = null;
        // With no binder set, the call throws DeadObjectException.
        assertThrows(DeadObjectException.class, () -> new NetworkCache(0, null).accept(client, listener));
    }

    @Test
    public void otherRoles() {
        NetworkCache fonts = new NetworkCache(0, null);
        // The font role returns the weight as given and reports the boolean as the flag.
        assertEquals(700, fonts.getWeight(new FontInfo(700, true)));
        assertTrue(fonts.isFlagged(new FontInfo(400, true)));
        // Code 16 builds a resource loader whose URI loader is the empty loader. Code 17 builds a
        // loader that shares the instance's target as its model cache.
        ResourceLoader resources = (ResourceLoader) new NetworkCache(16, context.getResources()).createDecoder(null);
        assertSame(EmptyLoader.INSTANCE, resources.uriLoader);
        NetworkCache urls = new NetworkCache(17);
        assertSame(urls.target, ((PooledModelLoader) urls.createDecoder(null)).modelCache);

        MeasurementService service = new MeasurementService(new MeasurementHost());
        NetworkCache logger = new NetworkCache(0, service);
        // An empty origin is logged as "auto", while a non-empty origin such as "app" is refused
        // with IllegalStateException.
        logger.logEvent("", "open", null);
        assertEquals("auto", service.events.get(0).origin());
        assertThrows(IllegalStateException.class, () -> logger.logEvent("app", "open", null));

        DeferredRegistrar registrar = new DeferredRegistrar();
        Subscriber subscriber = new Subscriber() { };
        new NetworkCache(0, registrar).registerListener(subscriber);
        assertEquals(List.of(subscriber), registrar.subscribers);

        // The ad request role yields a request in BANNER format.
        assertEquals("BANNER", new NetworkCache(0, new AdRequestFactory(null)).get().format);
        // A null TextView is rejected at construction with NullPointerException.
        assertThrows(NullPointerException.class, () -> new NetworkCache((TextView) null));
        RequestFragment fragment = new RequestFragment();
        // toString ends with the fragment it holds, in braces.
        assertTrue(new NetworkCache(19, fragment).toString().endsWith("{fragment=" + fragment + "}"));
    }
}
