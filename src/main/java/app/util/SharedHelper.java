/*
 * Keeps four untyped slots (primary, secondary, tertiary and extra) that serve unrelated roles:
 * constructors and getInstance fill them for one role, and each method casts them back to the
 * types that role uses. The roles are a script runtime with a require function, a code point
 * lookup built from binary metadata, a JSON-encoded Bundle kept in SharedPreferences, a WebSocket
 * client handshake, an adapter that hands wrapped action modes and menus to an
 * ActionMode.Callback, checked builders for two report records, and a channel receiver that starts
 * a receive loop. Call a method only on an object whose slots were filled for its role, whether by
 * a matching constructor, the four-argument constructor or direct assignment to the public fields.
 * Otherwise its casts throw ClassCastException or it dereferences null.
 */
package app.util;

import checks.Checks;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.internal.measurement.BlockValue;
import com.google.android.gms.internal.measurement.CallValue;
import com.google.android.gms.internal.measurement.CompiledFlags;
import com.google.android.gms.internal.measurement.ModuleRegistry;
import com.google.android.gms.internal.measurement.NumberValue;
import com.google.android.gms.internal.measurement.PlatformModule;
import com.google.android.gms.internal.measurement.RequireFunction;
import com.google.android.gms.internal.measurement.ScriptValue;
import com.google.android.gms.internal.measurement.ScriptValues;
import com.google.android.gms.internal.measurement.Statement;

import emoji.GlyphTrie;
import emoji.MetadataNode;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.ClosedSendChannelException;

import measurement.Flags;
import measurement.MeasurementContext;

import flatdata.MetadataRoot;
import flatdata.MetadataTable;

import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import actionmode.ActionModeBase;
import actionmode.ActionModeCallback;
import actionmode.ActionModeWrapper;

import menucompat.MenuItemImpl;

import menu.MenuItemWrapper;
import menu.MenuModel;
import menu.MenuWrapper;

import websocket.HandshakeException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import channels.ChannelClosed;
import channels.ChannelReceiver;
import channels.ChannelValue;

import collection.DataCache;
import collection.MenuMap;
import collection.SizedMap;

import script.ScriptRuntime;

import report.BinaryImageRecord;
import report.RolloutAssignment;
import report.RolloutVariant;

import tasks.Config;

import builders.Launcher;

import solver.FixedBuffer;
import solver.Segment;

import interpreter.ScriptInterpreter;

import actor.ChannelRequest;
import actor.ReceiveLoop;

public final class SharedHelper implements ActionModeCallback {
    /**
     * Shared object built by getInstance; stays null until the first call succeeds.
     */
    public static SharedHelper instance;
    /**
     * The meaning and type of the four slots depend on the role the object was set up for; each
     * method below states which types it expects.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object extra;

    // the argument selects which set of fields gets initialized
    public SharedHelper(int kind) {
        // Kind 5 creates two SizedMaps, a SparseArray and a DataCache. Kind 7 sets only extra.
        // Kind 8 builds the script runtime. Kinds 11 and 12 leave every slot null. Any other value
        // allocates three FixedBuffer(256, 0) and a 32-element Segment array whose elements start
        // null.
        switch (kind) {
            case 5:
                this.primary = new SizedMap(0);
                this.secondary = new SparseArray<>();
                this.tertiary = new DataCache();
                this.extra = new SizedMap(0);
                break;
            case 7:
                this.extra = Collections.emptyList();
                break;
            case 8:
                ScriptInterpreter interpreter = new ScriptInterpreter(21);
                this.primary = interpreter;
                ScriptRuntime runtime = new ScriptRuntime(null, interpreter);
                this.tertiary = runtime;
                this.secondary = runtime.createChildScope();
                // The interpreter is created first because the runtime wraps it, and the child
                // scope comes from that runtime. The registry gets a fresh modules map before
                // require is declared, and the platform loader then goes into that same map, so
                // require can resolve it.
                ModuleRegistry registry = new ModuleRegistry(0);
                registry.modules = new HashMap<>();
                this.extra = registry;
                ((ScriptRuntime) this.tertiary).declare("require", new RequireFunction(registry));
                ((ModuleRegistry) this.extra).modules.put("internal.platform", PlatformModule.loader);
                ((ScriptRuntime) this.tertiary).declare("runtime.counter", new NumberValue(0.0));
                break;
            case 11:
            case 12:
                break;
            default:
                this.primary = new FixedBuffer(256, 0);
                this.secondary = new FixedBuffer(256, 0);
                this.tertiary = new FixedBuffer(256, 0);
                this.extra = new Segment[32];
                break;
        }
    }

    /**
     * Stores the typeface in extra and the metadata root in primary. It then fills secondary with
     * two chars per entry and tertiary with a trie of 1024 initial capacity.
     */
    public SharedHelper(Typeface typeface, MetadataRoot root) {
        this.extra = typeface;
        this.primary = root;
        this.tertiary = new GlyphTrie(1024);
        int size = 0;
        MetadataTable table = (MetadataTable) this.primary;
        // offset(6) returns 0 when field 6 is absent, leaving size at 0 and secondary empty.
        // Otherwise the int at the field is added to the field's position to reach the vector,
        // whose first int is its length. For example, position 100 and offset 8 give field 108; if
        // the int there is 20, the length is read at 128.
        int entries = table.offset(6);
        if (entries != 0) {
            int field = entries + table.position;
            int entryFieldOffset = field + ((ByteBuffer) table.buffer).getInt(field);
            size = ((ByteBuffer) table.buffer).getInt(entryFieldOffset);
        }
        // Two chars per entry hold any code point, including one that needs a surrogate pair. A
        // code point in the basic plane fills only the first of its two slots.
        this.secondary = new char[size * 2];
        // The same length is read a second time, so count equals size and index i * 2 stays inside
        // the array.
        MetadataTable table2 = (MetadataTable) this.primary;
        int entries2 = table2.offset(6);
        int count = 0;
        if (entries2 != 0) {
            int field2 = entries2 + table2.position;
            int entryFieldOffset2 = field2 + ((ByteBuffer) table2.buffer).getInt(field2);
            count = ((ByteBuffer) table2.buffer).getInt(entryFieldOffset2);
        }
        for (int i = 0; i < count; i++) {
            MetadataNode entry = new MetadataNode(this, i);
            MetadataTable nestedTable = entry.table();
            // When field 4 of the entry is absent, 0 is used as the code point and written at i *
            // 2.
            int fieldOffset = nestedTable.offset(4);
            Character.toChars(fieldOffset != 0 ? ((ByteBuffer) nestedTable.buffer).getInt(fieldOffset + nestedTable.position) : 0, (char[]) this.secondary, i * 2);

            // insert receives codepointLength() - 1 as its end index, so a length of 3 inserts
            // over 0..2. The check rejects a length of 0, which would pass -1.
            Checks.checkArgument("invalid metadata codepoint length", entry.codepointLength() > 0);
            ((GlyphTrie) this.tertiary).insert(entry, 0, entry.codepointLength() - 1);
        }
    }

    /**
     * key must be non-empty; it is the preferences key that loadBundle and saveBundle use.
     * secondary is the empty fallback bundle.
     */
    public SharedHelper(MeasurementContext measurementContext, String key) {
        // tertiary, the cached bundle, starts null so that the first loadBundle reads the
        // preferences.
        this.extra = measurementContext;
        Checks.requireNonEmpty(key);
        this.primary = key;
        this.secondary = new Bundle();
    }

    /**
     * Because the method is synchronized on the class, concurrent first calls build a single
     * object. Later calls return it and ignore their context and flags. Each store receives the
     * application context rather than the passed context.
     */
    public static synchronized SharedHelper getInstance(Context context, Config flags) {
        if (instance == null) {
            SharedHelper sp = new SharedHelper();
            Context appContext = context.getApplicationContext();
            sp.primary = new PrimaryStore(appContext, flags);
            sp.secondary = new SecondaryStore(appContext, flags);
            sp.tertiary = new TertiaryStore(appContext, flags);
            sp.extra = new ExtraStore(appContext, flags);
            // instance is assigned only after all four stores are constructed. If one of them
            // throws, instance stays null and the next call tries again.
            instance = sp;
        }
        return instance;
    }

    /**
     * Fills the slots for roles that have no constructor of their own. The handshake, for example,
     * needs a URI, a protocol or null, a key string, and a header map or null, in that order.
     */
    public SharedHelper(Object primary, Object secondary, Object tertiary, Object extra) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.extra = extra;
    }

    /**
     * Leaves every slot null; getInstance fills them afterward.
     */
    public SharedHelper() {}

    /**
     * Validates the connection headers
     * @param headers the received headers
     * @throws HandshakeException if the values are invalid
     */
    public static void validateUpgradeHeaders(HashMap headers) {
        // check if upgrade header is "websocket"
        if (!"websocket".equals(headers.get("upgrade"))) {
            // The values are compared exactly with lower-case literals. A missing key, a null
            // value or "WebSocket" fails the check; calling equals on the literal makes a missing
            // key fail without a NullPointerException.
            throw new HandshakeException("connection failed: missing header field in server handshake: Upgrade");
        }

        // check if connection header is upgrade
        if (!"upgrade".equals(headers.get("connection"))) {
            throw new HandshakeException("connection failed: missing header field in server handshake: Connection");
        }
    }

    public static void checkStatusCode(String status) {
        // Takes characters 9 through 11 of the status line, so "HTTP/1.1 101 Switching Protocols"
        // yields 101. A shorter line throws StringIndexOutOfBoundsException, and non-digits there
        // throw NumberFormatException.
        int code = Integer.parseInt(status.substring(9, 12));

        // check if status is proxy auth
        if (code == 407) {
            throw new HandshakeException("connection failed: proxy authentication not supported");
        }

        // 407 and 404 get their own messages. Every other code except 101 gets the generic message
        // with the code appended.
        if (code == 404) {
            throw new HandshakeException("connection failed: 404 not found");
        }
        // check if status 101
        else if (code != 101) {
            throw new HandshakeException("connection failed: unknown status code " + code);
        }
    }

    /**
     * Builds the handshake request
     * @return the handshake request as byte array
     */
    public final byte[] buildHandshakeRequest() {
        // primary must be a URI. A query, when present, is appended after "?" to the path in the
        // request line.
        String path = ((URI) this.primary).getPath();
        String query = ((URI) this.primary).getQuery();

        String serverName = ((URI) this.primary).getHost();
        // getPort() returns -1 when the URI has no explicit port, so Host is then the bare host. A
        // URI with host h and port 8080 gives "h:8080".
        if (((URI) this.primary).getPort() != -1) {
            serverName = serverName + ":" + ((URI) this.primary).getPort();
        }

        // LinkedHashMap keeps insertion order, so the fixed headers go out first, then the
        // protocol header, then the extra headers in the order of the extra map's key set.
        LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        headers.put("Host", serverName);
        headers.put("Upgrade", "websocket");
        headers.put("Connection", "Upgrade");
        headers.put("Sec-WebSocket-Version", "13");
        // tertiary must be the key String that the request sends as-is.
        headers.put("Sec-WebSocket-Key", (String) this.tertiary);

        // optional protocol and additional headers; additional ones never replace those above
        if ((String) this.secondary != null) headers.put("Sec-WebSocket-Protocol", (String) this.secondary);
        if ((Map<?, ?>) this.extra != null) {
            for (String ext : (Set<String>) ((Map<?, ?>) this.extra).keySet()) {
                // containsKey is case-sensitive, so an extra "Host" entry is skipped while "host"
                // would be added as a second header.
                if (!headers.containsKey(ext)) {
                    headers.put(ext, (String) ((Map<?, ?>) this.extra).get(ext));
                }
            }
        }

        // build the request
        StringBuilder get = new StringBuilder().append("GET ").append(path + ((query == null) ? "" : "?" + query)).append(" HTTP/1.1").append("\r\n");
        // Each header is written as "Name: value" followed by CRLF.
        for (String name : headers.keySet()) {
            get.append(name).append(": ").append(headers.get(name)).append("\r\n");
        }

        // The empty CRLF line ends the header block, which the request needs before the server can
        // treat it as complete.
        get.append("\r\n");

        // encode request
        byte[] http = get.toString().getBytes(Charset.defaultCharset());
        // The request is encoded with the platform default charset; the returned array holds the
        // same bytes as that encoding.
        byte[] rawData = new byte[http.length];
        System.arraycopy(http, 0, rawData, 0, http.length);
        return rawData;
    }

    /**
     * extra must be a MenuMap and secondary a Context. Wrappers are cached per framework menu, so
     * create and prepare calls for one menu receive the same wrapper.
     */
    public final Menu getMenuWrapper(MenuModel frameworkMenu) {
        Menu compatMenu = (Menu) ((MenuMap) this.extra).get(frameworkMenu);
        if (compatMenu == null) {
            compatMenu = new MenuWrapper((Context) this.secondary, frameworkMenu);
            ((MenuMap) this.extra).put(frameworkMenu, compatMenu);
        }
        return compatMenu;
    }

    @Override
    public final boolean onActionItemClicked(ActionModeBase actionMode, MenuItem item) {
        // For this adapter, primary is the client's ActionMode.Callback. Each click wraps the item
        // anew, without caching, and the item must be a MenuItemImpl or the cast throws.
        return ((ActionMode.Callback) this.primary).onActionItemClicked(getOrCreateHandler(actionMode), new MenuItemWrapper((Context) this.secondary, (MenuItemImpl) item));
    }

    @Override
    public final boolean onPrepareActionMode(ActionModeBase actionMode, MenuModel frameworkMenu) {
        return ((ActionMode.Callback) this.primary).onPrepareActionMode(getOrCreateHandler(actionMode), getMenuWrapper(frameworkMenu));
    }

    @Override
    public final boolean onCreateActionMode(ActionModeBase actionMode, MenuModel frameworkMenu) {
        return ((ActionMode.Callback) this.primary).onCreateActionMode(getOrCreateHandler(actionMode), getMenuWrapper(frameworkMenu));
    }

    @Override
    public final void onDestroyActionMode(ActionModeBase actionMode) {
        ((ActionMode.Callback) this.primary).onDestroyActionMode(getOrCreateHandler(actionMode));
    }

    /** 找到或创建ActionMode对应的兼容ActionMode */
    public final ActionModeWrapper getOrCreateHandler(ActionModeBase frameworkMode) {
        // tertiary must be an ArrayList of wrappers. The search compares modes by identity and
        // skips null entries. A new wrapper is appended, so the next lookup for the same mode
        // returns it.
        int count = ((ArrayList<ActionModeWrapper>) this.tertiary).size();
        for (int i = 0; i < count; i++) {
            ActionModeWrapper supportMode = ((ArrayList<ActionModeWrapper>) this.tertiary).get(i);
            if (supportMode != null && supportMode.actionMode == frameworkMode) {
                return supportMode;
            }
        }
        ActionModeWrapper supportMode = new ActionModeWrapper((Context) this.secondary, frameworkMode);
        ((ArrayList<ActionModeWrapper>) this.tertiary).add(supportMode);
        return supportMode;
    }

    public final BinaryImageRecord buildBinaryImage() {
        // Collects the name of every missing required slot before throwing, so one message lists
        // them all. For example, null primary and tertiary give "Missing required properties:
        // baseAddress name". extra, the optional String, may be null.
        String missing = "";
        if ((Long) this.primary == null) {
            missing = " baseAddress";
        }
        if ((Long) this.secondary == null) {
            missing = missing + " size";
        }
        if ((String) this.tertiary == null) {
            missing = missing + " name";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new BinaryImageRecord((Long) this.primary, (Long) this.secondary, (String) this.tertiary, (String) this.extra);
    }

    public final RolloutAssignment buildRolloutAssignment() {
        // Same pattern as buildBinaryImage, but all four slots are required. A null secondary and
        // extra give "Missing required properties: parameterKey templateVersion".
        String missing = "";
        if ((RolloutVariant) this.primary == null) {
            missing = " rolloutVariant";
        }
        if ((String) this.secondary == null) {
            missing = missing + " parameterKey";
        }
        if ((String) this.tertiary == null) {
            missing = missing + " parameterValue";
        }
        if ((Long) this.extra == null) {
            missing = missing + " templateVersion";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new RolloutAssignment((RolloutVariant) this.primary, (String) this.secondary, (String) this.tertiary, (Long) this.extra);
    }

    public final void consumeAndLaunch(ChannelRequest request) {
        // tertiary is the ChannelReceiver, extra an AtomicInteger and primary the CoroutineScope.
        // A closed result rethrows its cause, or a ClosedSendChannelException when the channel
        // closed without one.
        Object result = ((ChannelReceiver) this.tertiary).receive(request);
        if (result instanceof ChannelClosed) {
            Throwable cause = ((ChannelClosed) result).cause;
            throw rethrowUnchecked(cause == null ? new ClosedSendChannelException("Channel was closed normally") : cause);
        }
        if (result instanceof ChannelValue) {
            throw new IllegalStateException("Check failed.");
        }
        // getAndIncrement returns the previous count, so only the call that moves it from 0 to 1
        // launches a ReceiveLoop; later calls just increment.
        if (((AtomicInteger) this.extra).getAndIncrement() == 0) {
            Launcher.launch((CoroutineScope) this.primary, null, new ReceiveLoop(this, null), 3);
        }
    }

    /**
     * tertiary caches the bundle, so the preferences are read at most until a bundle or the
     * fallback is cached. The stored string is a JSON array of objects holding "n" for the name,
     * "t" for the type code and "v" for the value as a string.
     */
    public final Bundle loadBundle() {
        if ((Bundle) this.tertiary == null) {
            String serialized = ((MeasurementContext) this.extra).sharedPreferences().getString((String) this.primary, null);
            if (serialized != null) {
                Bundle bundle = new Bundle();
                try {
                    JSONArray jsonArray = new JSONArray(serialized);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String key = jsonObject.getString("n");
                            String type = jsonObject.getString("t");

                            int typeIndex;
                            // The type codes are s for String, d for double, l for long, ia for
                            // int array and la for long array. Any other code maps to -1 and
                            // reaches the warning branch.
                            switch (type) {
                                case "ia":
                                    typeIndex = 3;
                                    break;
                                case "la":
                                    typeIndex = 4;
                                    break;
                                default:
                                    typeIndex = -1;
                                    break;
                                case "l":
                                    typeIndex = 2;
                                    break;
                                case "d":
                                    typeIndex = 1;
                                    break;
                                case "s":
                                    typeIndex = 0;
                                    break;
                            }
                            int arraySize;
                            switch (typeIndex) {
                                case 0:
                                    bundle.putString(key, jsonObject.getString("v"));
                                    break;
                                case 1:
                                    // A malformed number throws NumberFormatException, which the
                                    // inner catch handles by dropping only this entry.
                                    bundle.putDouble(key, Double.parseDouble(jsonObject.getString("v")));
                                    break;
                                case 2:
                                    bundle.putLong(key, Long.parseLong(jsonObject.getString("v")));
                                    break;
                                case 3:
                                    // Array entries are restored only when the bundle-arrays flag
                                    // is on; otherwise they are skipped without a warning. A value
                                    // of "[1, 2, 3]" parses into int[]{1, 2, 3}, and optInt yields
                                    // 0 for any element that is not a number.
                                    CompiledFlags.load();
                                    if (((MeasurementContext) this.extra).settings().isEnabled(null, Flags.BUNDLE_ARRAYS)) {
                                        JSONArray intArrayJson = new JSONArray(jsonObject.getString("v"));
                                        arraySize = intArrayJson.length();
                                        int[] intArray = new int[arraySize];
                                        for (int j = 0; j < arraySize; j++) {
                                            intArray[j] = intArrayJson.optInt(j);
                                        }
                                        bundle.putIntArray(key, intArray);
                                    }
                                    break;
                                case 4:
                                    CompiledFlags.load();
                                    if (((MeasurementContext) this.extra).settings().isEnabled(null, Flags.BUNDLE_ARRAYS)) {
                                        JSONArray longArrayJson = new JSONArray(jsonObject.getString("v"));
                                        arraySize = longArrayJson.length();
                                        long[] longArray = new long[arraySize];
                                        for (int j = 0; j < arraySize; j++) {
                                            longArray[j] = longArrayJson.optLong(j);
                                        }
                                        bundle.putLongArray(key, longArray);
                                    }
                                    break;
                                default:
                                    ((MeasurementContext) this.extra).logger().errorLog.warn(type, "Unrecognized persisted bundle type. Type");
                            }
                        } catch (JSONException | NumberFormatException e) {
                            ((MeasurementContext) this.extra).logger().errorLog.logError("Error reading value from SharedPreferences. Value dropped");
                        }
                    }
                    // Assigned only after the whole array is read. A stored string that is not a
                    // JSON array leaves tertiary null, so the fallback is used.
                    this.tertiary = bundle;
                } catch (JSONException e) {
                    ((MeasurementContext) this.extra).logger().errorLog.logError("Error loading bundle from SharedPreferences. Values will be lost");
                }
            }
            if ((Bundle) this.tertiary == null) {
                // The fallback Bundle object itself is cached and returned, so later calls skip
                // the preferences and callers share that one instance.
                this.tertiary = (Bundle) this.secondary;
            }
        }
        return (Bundle) this.tertiary;
    }

    public final ScriptValue evaluateStatements(ScriptRuntime scriptRuntime, Statement... statements) {
        // Statements run in order and only the last result is returned; with no statements
        // ScriptValue.undefined is returned. Only CallValue and BlockValue results are passed to
        // the interpreter.
        ScriptValue result = ScriptValue.undefined;
        for (Statement statement : statements) {
            result = ScriptValues.toValue(statement);
            // Every statement increments the count in the runtime held in tertiary, not in the
            // runtime passed in, which is used only for execution.
            ScriptValues.countStatement((ScriptRuntime) this.tertiary);
            if ((result instanceof CallValue) || (result instanceof BlockValue)) {
                result = ((ScriptInterpreter) this.primary).execute(scriptRuntime, result);
            }
        }
        return result;
    }

    public final void saveBundle(Bundle bundle) {
        if (bundle == null) {
            // A null argument is treated as an empty bundle, which removes the stored key.
            bundle = new Bundle();
        }
        SharedPreferences.Editor editor = ((MeasurementContext) this.extra).sharedPreferences().edit();
        // An empty bundle removes the key instead of storing "[]".
        if (bundle.size() == 0) {
            editor.remove((String) this.primary);
        } else {
            String key = (String) this.primary;
            JSONArray entries = new JSONArray();
            for (String k : bundle.keySet()) {
                Object o = bundle.get(k);
                // Null values are left out of the stored array.
                if (o != null) {
                    try {
                        JSONObject entry = new JSONObject();
                        entry.put("n", k);
                        CompiledFlags.load();

                        // With the flag off, only String, Long and Double values are stored, and
                        // array values are warned about and left out. A Long 42 under key k is
                        // stored as {"n":"k","v":"42","t":"l"}.
                        if (!((MeasurementContext) this.extra).settings().isEnabled(null, Flags.BUNDLE_ARRAYS)) {
                            entry.put("v", String.valueOf(o));
                            if (o instanceof String) {
                                entry.put("t", "s");
                                entries.put(entry);
                            } else if (o instanceof Long) {
                                entry.put("t", "l");
                                entries.put(entry);
                            } else if (o instanceof Double) {
                                entry.put("t", "d");
                                entries.put(entry);
                            } else {
                                ((MeasurementContext) this.extra).logger().errorLog.warn(o.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                            }
                        } else {
                            if (o instanceof String) {
                                entry.put("v", String.valueOf(o));
                                entry.put("t", "s");
                                entries.put(entry);
                            } else if (o instanceof Long) {
                                entry.put("v", String.valueOf(o));
                                entry.put("t", "l");
                                entries.put(entry);
                            } else if (o instanceof int[]) {
                                // Arrays.toString gives "[1, 2, 3]", which loadBundle parses back
                                // as a JSON array.
                                entry.put("v", Arrays.toString((int[]) o));
                                entry.put("t", "ia");
                                entries.put(entry);
                            } else if (o instanceof long[]) {
                                entry.put("v", Arrays.toString((long[]) o));
                                entry.put("t", "la");
                                entries.put(entry);
                            } else if (o instanceof Double) {
                                entry.put("v", String.valueOf(o));
                                entry.put("t", "d");
                                entries.put(entry);
                            } else {
                                ((MeasurementContext) this.extra).logger().errorLog.warn(o.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                            }
                        }
                    } catch (JSONException e) {
                        ((MeasurementContext) this.extra).logger().errorLog.warn(e, "Cannot serialize bundle value to SharedPreferences");
                    }
                }
            }
            // The new array replaces the whole previously stored string for this key.
            editor.putString(key, entries.toString());
        }
        // apply() commits the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply();
        // The cache holds the bundle object passed in, including values that could not be stored,
        // so loadBundle returns those values until the process reloads from preferences.
        this.tertiary = bundle;
    }

    // throws any Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked after erasure, so any Throwable, checked ones included,
        // propagates unchanged. The RuntimeException return type lets callers write "throw
        // rethrowUnchecked(...)" so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
