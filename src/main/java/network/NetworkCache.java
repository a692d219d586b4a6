/*
 * Bundles many small adapters into one class. Each constructor sets an integer type and a target
 * object, and most instance methods cast target to the kind they expect and work on it. Cache
 * helpers build a sanitized, length-limited file name and copy a stream into an app cache
 * directory. Stream helpers read, skip and rewind a marked buffered stream, and the remaining
 * methods forward menu, insets, measurement, task and service calls to the object in target. A
 * caller must use only the methods that match how the instance was built, because a mismatched
 * target fails with a ClassCastException.
 */
package network;

import ads.BannerAd;

import adrequest.AdRequestFactory;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import api.RemoteCall;

import appset.AppSetClient;

import cache.ArrayPool;

import client.ApiClient;
import client.BaseClient;
import client.ParcelableRequest;

import collection.ArrayMap;

import com.google.android.gms.internal.ads.AdSupplier;
import com.google.android.gms.internal.ads.BaseServiceProxy;
import com.google.android.gms.internal.measurement.ContentConfigSource;

import common.ApiException;

import db.OpenHelper;
import db.OpenHelperConfig;
import db.OpenHelperFactory;

import dbframework.FrameworkOpenHelper;

import deferred.DeferredRegistrar;

import delegate.ActivityDelegate;

import encode.Encoder;

import events.Subscriber;
import events.SubscriberRegistry;

import fonts.FontInfo;

import graphics.Insets;
import graphics.StyleExtractor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

import loader.ByteReader;
import loader.EmptyLoader;
import loader.ModelLoader;
import loader.ModelLoaderFactory;
import loader.MultiLoaderFactory;
import loader.ResourceLoader;

import logging.Logger;

import manager.FragmentNode;
import manager.RequestFragment;

import measurement.EventLogger;
import measurement.InitializationStatus;
import measurement.MeasurementHost;
import measurement.MeasurementService;
import measurement.SettingType;

import menu.MenuBuilder;
import menu.MenuCallback;
import menu.PresenterCallback;
import menu.SubMenuBuilder;

import model.ByteArrayConverter;

import parcel.ParcelUtils;

import pool.ObjectPool;
import pool.PooledBuffer;

import pooled.PooledModelLoader;

import provider.ContextProvider;

import registry.EncoderEntry;

import service.ServiceClient;
import service.ServiceStub;

import streams.DataRewinder;
import streams.EndOfStreamException;
import streams.RecyclableBufferedStream;

import tasks.Continuation;
import tasks.SettingsResult;
import tasks.TaskImpl;
import tasks.TaskResultListener;
import tasks.Tasks;

import text.TextViewHelper;

import time.Clock;

import util.KotlinHelpers;

import viewcompat.InsetsBuilder;
import viewcompat.InsetsBuilderApi20;
import viewcompat.InsetsBuilderApi29;
import viewcompat.InsetsBuilderApi30;
import viewcompat.InsetsListener;
import viewcompat.ViewApi20;
import viewcompat.ViewHelper;
import viewcompat.WindowController;
import viewcompat.WindowControllerApi30;
import viewcompat.WindowInsetsCompat;

import widget.DatabaseCallback;
import widget.MenuPresenter;

public final class NetworkCache implements InsetsListener, PresenterCallback, MenuCallback, StyleExtractor, OpenHelperFactory, ByteArrayConverter, ByteReader, ModelLoaderFactory, DataRewinder, FragmentNode, AdSupplier, RemoteCall, Continuation, SubscriberRegistry, EventLogger {
    /**
     * Picks how the constructors fill target and which branch createDecoder, toString and queryMap
     * take.
     */
    public final int type;
    /**
     * The only mutable state. Its runtime class depends on the constructor, and methods cast it
     * without checking.
     */
    public Object target;

    public NetworkCache() {
        this.type = 15;
        // Builds a type 15 instance whose ObjectPool is given this instance.
        this.target = new ObjectPool(this);
    }

    public NetworkCache(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public NetworkCache(InputStream inputStream, ArrayPool arrayPool) {
        this.type = 12;
        // Marking right after wrapping lets resetBuffer later rewind to the stream's first byte.
        RecyclableBufferedStream bufferedStream = new RecyclableBufferedStream(inputStream, arrayPool);
        this.target = bufferedStream;
        // 5 MiB mark limit
        bufferedStream.mark(5242880);
    }

    public static String cacheFileName(String url, FileExtension fileExtension, boolean isTemp) {
        String fileName;
        String extension = fileExtension.extension;
        if (isTemp) {
            extension = Intrinsics.stringPlus(".temp", extension);
        }
        String sanitized = url.replaceAll("\\W+", "");
        int maxLength = 242 - extension.length();
        if (sanitized.length() > maxLength) {
            try {
                MessageDigest instance = MessageDigest.getInstance("MD5");
                byte[] digest = instance.digest(sanitized.getBytes());
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    // %02x on a Byte formats its unsigned value, so -1 becomes ff.
                    sb.append(String.format("%02x", new Object[]{Byte.valueOf(b)}));
                }
                fileName = sb.toString();
            } catch (NoSuchAlgorithmException unused) {
                // Without MD5, the sanitized text is cut to the limit so the name still fits.
                fileName = sanitized.substring(0, maxLength);
            }
        } else {
            fileName = sanitized;
        }
        return KotlinHelpers.concat("lottie_cache_", fileName, extension);
    }

    /**
     * Throws any Throwable, checked or not, without wrapping it. The return type lets callers
     * write throw rethrow$(th) so that the branch visibly ends.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Fills buffer from offset 0 until byteCount bytes are read or the stream ends, and returns
     * the count. It throws EndOfStreamException only if the stream was already at its end. For
     * example, asking for 4 bytes with 3 left returns 3, and asking again then throws; a byteCount
     * of 0 returns 0 without reading.
     */
    public int readFully(int byteCount, byte[] buffer) throws IOException {
        int totalRead = 0;
        int lastRead = 0;
        while (totalRead < byteCount && (lastRead = ((InputStream) this.target).read(buffer, totalRead, byteCount - totalRead)) != -1) {
            totalRead += lastRead;
        }
        if (totalRead != 0 || lastRead != -1) {
            return totalRead;
        }
        throw new EndOfStreamException();
    }

    /**
     * Returns one byte, 0 to 255, in a short, and throws at end of stream.
     */
    @Override
    public short readShort() throws IOException {
        int read = ((InputStream) this.target).read();
        if (read != -1) {
            return (short) read;
        }
        throw new EndOfStreamException();
    }

    /**
     * The left read runs first and becomes the high byte, so 0x01 then 0x02 give 258.
     */
    @Override
    public int readUnsignedShort() throws IOException {
        return readShort() << 8 | readShort();
    }

    /**
     * Returns how many bytes were skipped, which is fewer than total only if the stream ends
     * first. A negative total skips nothing.
     */
    @Override
    public long skipBytes(long total) throws IOException {
        if (total < 0) {
            return 0;
        }
        long remaining = total;
        while (remaining > 0) {
            long skipped = ((InputStream) this.target).skip(remaining);
            // skip may return 0 before the end, so one byte is read to tell a stall from the end.
            // For example, with total 10 and 4 bytes left, skip returns 4, then skip returns 0 and
            // read returns -1, so 4 is returned.
            if (skipped <= 0) {
                if (((InputStream) this.target).read() == -1) {
                    break;
                }
                skipped = 1;
            }
            remaining -= skipped;
        }
        return total - remaining;
    }

    /**
     * Copies the stream in 1 KiB chunks into the temp-named cache file for url, overwriting any
     * old file, and returns it after flushing. Both streams are closed on every path, including
     * failed reads or writes.
     */
    public File writeToCache(String url, InputStream inputStream, FileExtension fileExtension) throws IOException {
        String cacheFileName = cacheFileName(url, fileExtension, true);
        File file = new File(getCacheDir(), cacheFileName);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read != -1) {
                        fileOutputStream.write(buffer, 0, read);
                    } else {
                        fileOutputStream.flush();
                        return file;
                    }
                }
            } finally {
                fileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }
    }

    @Override
    public Class getDataClass() {
        return ByteBuffer.class;
    }

    /**
     * Closing a submenu closes its whole root menu before the presenter's callback, if set, is
     * told.
     */
    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        if (menu instanceof SubMenuBuilder) {
            menu.getRootMenu().close(false);
        }
        PresenterCallback callback = ((MenuPresenter) this.target).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public void flushBuffer() {
        ((RecyclableBufferedStream) this.target).release();
    }

    @Override
    public int getWeight(Object font) {
        return ((FontInfo) font).weight;
    }

    /**
     * The buffer shares the array, so later changes to bytes show through it.
     */
    @Override
    public Object wrapBuffer(byte[] bytes) {
        return ByteBuffer.wrap(bytes);
    }

    /**
     * Type 16 needs Resources in target. Any other type needs another NetworkCache there, which is
     * wrapped for pooled loading.
     */
    @Override
    public ModelLoader createDecoder(MultiLoaderFactory factory) {
        switch (this.type) {
            case 16:
                return new ResourceLoader((Resources) this.target, EmptyLoader.INSTANCE);
            default:
                return new PooledModelLoader((NetworkCache) this.target);
        }
    }

    /**
     * A non-empty origin always ends in IllegalStateException, and the getClass call only makes a
     * null host fail first. An empty or null origin is logged as "auto" with the current
     * wall-clock time.
     */
    @Override
    public void logEvent(String origin, String name, Bundle bundle) {
        if (!TextUtils.isEmpty(origin)) {
            ((MeasurementHost) ((MeasurementService) this.target).host).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        MeasurementService service = (MeasurementService) this.target;
        ((Clock) service.getClock()).getClass();
        service.logEvent("auto", name, bundle, true, true, System.currentTimeMillis());
    }

    @Override
    public void registerListener(Subscriber subscriber) {
        ((DeferredRegistrar) this.target).register(subscriber);
    }

    /**
     * Successful or canceled tasks, and failures without an ApiException, are returned unchanged.
     * Status 43001 to 43003 and 17 switch to the fallback client's lookup, 43000 and 15 become
     * failed tasks with retry-later messages, and any other status returns the original task.
     */
    @Override
    public Object then(SettingsResult settingsResult) {
        SettingsResult result;
        AppSetClient client = (AppSetClient) this.target;
        // The canceled check casts to TaskImpl, so every task passed here must be one.
        if (settingsResult.isSuccessful() || ((TaskImpl) settingsResult).canceled) {
            return settingsResult;
        }
        Exception exception = settingsResult.getException();
        if (!(exception instanceof ApiException)) {
            return settingsResult;
        }
        int statusCode = ((ApiException) exception).status.statusCode;
        if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
            result = client.fallback.getAppSetIdInfo();
        } else if (statusCode == 43000) {
            result = Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
        } else if (statusCode != 15) {
            return settingsResult;
        } else {
            result = Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
        }
        return result;
    }

    /**
     * Writes the service descriptor, then 1 or 0 for whether a request follows, then the request.
     * It sends this as one transaction with a null reply parcel and completes the listener with
     * null once transact returns.
     */
    @Override
    public void accept(ApiClient client, Object completion) {
        try {
            Parcelable request = (ParcelableRequest) this.target;
            BaseClient baseClient = (ServiceClient) client;
            TaskResultListener listener = (TaskResultListener) completion;
            BaseServiceProxy service = (ServiceStub) baseClient.getService();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(service.descriptor);
            int flags = ParcelUtils.DEFAULT_FLAGS;
            if (request == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                request.writeToParcel(parcel, 0);
            }
            try {
                service.remote.transact(1, parcel, null, 1);
            } finally {
                // The parcel is recycled even if transact throws.
                parcel.recycle();
            }
            listener.setResult(null);
        } catch (Throwable th) {
            // Checked failures reach the caller unwrapped.
            throw rethrow$(th);
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        ((Toolbar) this.target).getClass();
        return false;
    }

    /**
     * Rewinds the buffered stream to the constructor's mark and returns the same stream.
     */
    @Override
    public Object resetBuffer() {
        ((RecyclableBufferedStream) this.target).reset();
        return this.target;
    }

    /**
     * Menu providers are looked at only when there is no presenter or its overflow menu is hidden.
     */
    @Override
    public void onItemSelected(MenuBuilder menu) {
        MenuPresenter presenter = ((Toolbar) this.target).menuView.presenter;
        if (presenter == null || !presenter.isOverflowMenuShowing()) {
            Iterator iterator = ((Toolbar) this.target).menuHostHelper.menuProviders.iterator();
            if (iterator.hasNext()) {
                Objects.requireNonNull(iterator.next());
                throw null;
            }
        }
        ((Toolbar) this.target).getClass();
    }

    /**
     * Checks callback, then context, then name, failing on the first that is missing; an empty
     * name counts as missing. The helper is built from a fresh config with noBackup always set, so
     * the caller's config is never modified.
     */
    @Override
    public OpenHelper createConfiguration(OpenHelperConfig config) {
        Context context = (Context) this.target;
        String name = config.name;
        DatabaseCallback callback = config.callback;
        if (callback == null) {
            throw new IllegalArgumentException("Must set a callback to create the configuration.");
        }
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        if (TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        OpenHelperConfig noBackupConfig = new OpenHelperConfig();
        noBackupConfig.context = context;
        noBackupConfig.name = name;
        noBackupConfig.callback = callback;
        noBackupConfig.noBackup = true;
        return new FrameworkOpenHelper(noBackupConfig.context, noBackupConfig.name, noBackupConfig.callback, noBackupConfig.noBackup);
    }

    /**
     * Reuses a queued buffer when one exists, otherwise allocates a new one.
     */
    public PooledBuffer obtainBuffer() {
        PooledBuffer buffer;
        synchronized (((Queue) this.target)) {
            buffer = (PooledBuffer) ((Queue) this.target).poll();
        }
        return buffer == null ? new PooledBuffer() : buffer;
    }

    /**
     * Keeps at most 10 buffers and drops any beyond that. It shares the queue's lock with
     * obtainBuffer, so the size check and the offer act as one step.
     */
    public void recycleBuffer(PooledBuffer buffer) {
        synchronized (((Queue) this.target)) {
            if (((Queue) this.target).size() < 10) {
                ((Queue) this.target).offer(buffer);
            }
        }
    }

    /**
     * On every call, deletes a plain file blocking the fixed subdirectory and creates the
     * directory if it is absent.
     */
    public File getCacheDir() {
        File file = new File(((Context) ((ContextProvider) this.target).context).getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    @Override
    public boolean isFlagged(Object font) {
        return ((FontInfo) font).italic;
    }

    /**
     * Returns false for the presenter's root menu. Any other menu must be a SubMenuBuilder; its
     * item id is recorded as the open submenu, and the callback, if there is one, decides the
     * result.
     */
    @Override
    public boolean selectItem(MenuBuilder menu) {
        MenuPresenter presenter = (MenuPresenter) this.target;
        MenuBuilder rootMenu = presenter.menu;
        if (menu == rootMenu) {
            return false;
        }
        presenter.openSubMenuId = ((SubMenuBuilder) menu).item.itemId;
        PresenterCallback callback = presenter.callback;
        return callback != null ? callback.selectItem(menu) : false;
    }

    /**
     * Returns the encoder of the first entry, in list order, whose data class is cls or a
     * supertype of it, or null if none matches. An early entry for a broad type therefore shadows
     * later, narrower ones.
     */
    public Encoder findFactory(Class cls) {
        synchronized (this) {
            int size = ((List) this.target).size();
            int index = 0;
            while (true) {
                if (index >= size) {
                    break;
                }
                EncoderEntry entry = (EncoderEntry) ((List) this.target).get(index);
                if (entry.dataClass.isAssignableFrom(cls)) {
                    Encoder encoder = entry.encoder;
                    return encoder;
                }
                index++;
            }
            return null;
        }
    }

    /**
     * Types 13 and unknown types get an ArrayDeque, 17 a default NetworkCache, 20 an ArrayList and
     * 28 an empty EnumMap; 21 and 22 leave target null.
     */
    public NetworkCache(int type) {
        this.type = type;
        switch (type) {
            case 13:
                this.target = new ArrayDeque();
                break;
            case 17:
                this.target = new NetworkCache();
                break;
            case 20:
                this.target = new ArrayList();
                break;
            case 21:
                this.target = null;
                break;
            case 22:
                break;
            case 28:
                this.target = new EnumMap(SettingType.class);
                break;
            default:
                this.target = new ArrayDeque();
                break;
        }
    }

    /**
     * Type 28 writes '1' and then each setting type's status code in enum order, using UNSET for
     * missing entries; this is the form deserialize reads.
     */
    @Override
    public String toString() {
        switch (this.type) {
            case 19:
                return super.toString() + "{fragment=" + ((RequestFragment) this.target) + "}";
            case 28:
                StringBuilder sb = new StringBuilder("1");
                for (SettingType settingType : SettingType.values()) {
                    InitializationStatus status = (InitializationStatus) ((EnumMap) this.target).get(settingType);
                    if (status == null) {
                        status = InitializationStatus.UNSET;
                    }
                    sb.append(status.code);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Type 22 returns target as is. Otherwise each row maps column 0 to column 1, and a repeated
     * key keeps the last row's value. A null cursor or zero rows gives an immutable empty map.
     */
    public Object queryMap() {
        switch (this.type) {
            case 22:
                return this.target;
            default: {
                ContentConfigSource source = (ContentConfigSource) this.target;
                Cursor query = source.resolver.query(source.uri, ContentConfigSource.projection, null, null, null);
                if (query == null) {
                    return Collections.emptyMap();
                }
                Map map;
                try {
                    int count = query.getCount();
                    if (count == 0) {
                        return Collections.emptyMap();
                    }
                    // The HashMap's capacity is at least count and its load factor is 1.0, so all
                    // rows fit without resizing.
                    if (count <= 256) {
                        map = new ArrayMap(count);
                    } else {
                        map = new HashMap<>(count, 1.0f);
                    }
                    while (query.moveToNext()) {
                        map.put(query.getString(0), query.getString(1));
                    }
                } finally {
                    // Closes the cursor on every path, including the early return for zero rows.
                    query.close();
                }
                return map;
            }
        }
    }

    /**
     * Type 9 keeps the view's overlay. Other types get a window controller, using the API 30
     * variant with the view stored on Android R and later.
     */
    public NetworkCache(View view, int type) {
        this.type = type;
        if (type == 9) {
            this.target = view.getOverlay();
            return;
        }
        WindowController controller;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowControllerApi30 controllerApi30 = new WindowControllerApi30(view);
            controller = controllerApi30;
            controllerApi30.view = view;
        } else {
            controller = new WindowController(view);
        }
        this.target = controller;
    }

    public NetworkCache(WindowInsetsController windowInsetsController) {
        this.type = 6;
        // Type 6 wraps an existing insets controller in a controller that has no view.
        WindowControllerApi30 controllerApi30 = new WindowControllerApi30(null);
        controllerApi30.insetsController = windowInsetsController;
        this.target = controllerApi30;
    }

    @Override
    public BannerAd get() {
        AdRequestFactory factory = (AdRequestFactory) this.target;
        // Builds a "BANNER" request from the factory's own config and returns its result's value.
        return (BannerAd) factory.createRequest(factory.config, null, "BANNER", null, null).result.get();
    }

    public NetworkCache(EnumMap<SettingType, InitializationStatus> enumMap) {
        this.type = 28;
        // The copy keeps later changes to the caller's map out of this one.
        EnumMap<SettingType, InitializationStatus> copy = new EnumMap<>(SettingType.class);
        this.target = copy;
        copy.putAll(enumMap);
    }

    /**
     * Parses toString's type 28 form. A string no longer than the number of setting types, or one
     * not starting with '1', gives an empty map. Otherwise character i+1 sets the i-th setting
     * type's status, unknown characters give UNSET, and extra characters are ignored.
     */
    public static NetworkCache deserialize(String serialized) {
        EnumMap enumMap = new EnumMap(SettingType.class);
        if (serialized.length() <= SettingType.values().length || serialized.charAt(0) != '1') {
            return new NetworkCache(28);
        }
        SettingType[] types = SettingType.values();
        int length = types.length;
        int typeIndex = 0;
        int charIndex = 1;
        while (true) {
            if (typeIndex < length) {
                SettingType settingType = types[typeIndex];
                int nextCharIndex = charIndex + 1;
                char charAt = serialized.charAt(charIndex);
                InitializationStatus[] statuses = InitializationStatus.values();
                int statusCount = statuses.length;
                int statusIndex = 0;
                InitializationStatus status;
                while (true) {
                    if (statusIndex >= statusCount) {
                        status = InitializationStatus.UNSET;
                        break;
                    }
                    InitializationStatus candidate = statuses[statusIndex];
                    if (candidate.code == charAt) {
                        status = candidate;
                        break;
                    }
                    statusIndex++;
                }
                enumMap.put(settingType, status);
                typeIndex++;
                charIndex = nextCharIndex;
            } else {
                return new NetworkCache(enumMap);
            }
        }
    }

    /**
     * Maps -20 and 0 to API, -10 to MANIFEST, 30 to INITIALIZATION and anything else to UNSET,
     * replacing the setting type's earlier status.
     */
    public void setApiLevel(SettingType settingType, int level) {
        InitializationStatus status;
        if (level == -20) {
            status = InitializationStatus.API;
        } else if (level == -10) {
            status = InitializationStatus.MANIFEST;
        } else if (level != 0) {
            status = level != 30 ? InitializationStatus.UNSET : InitializationStatus.INITIALIZATION;
        } else {
            status = InitializationStatus.API;
        }
        ((EnumMap) this.target).put(settingType, status);
    }

    public NetworkCache(TextView textView) {
        this.type = 8;
        // A null view throws before target is set.
        if (textView != null) {
            this.target = new TextViewHelper(textView);
            return;
        }
        throw new NullPointerException("textView cannot be null");
    }

    public void putLevel(SettingType settingType, InitializationStatus status) {
        ((EnumMap) this.target).put(settingType, status);
    }

    /**
     * If the delegate's top inset differs from the current one, the insets are rebuilt with that
     * top for the running API level, keeping left, right and bottom. They are then dispatched to
     * the view: if the view changes them, the changed insets are returned, otherwise the current
     * insets are returned.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        InsetsBuilder builder;
        int top = insets.getTop();
        int statusGuardTop = ((ActivityDelegate) this.target).updateStatusGuard(insets, null);
        if (top != statusGuardTop) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                builder = new InsetsBuilderApi30(insets);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                builder = new InsetsBuilderApi29(insets);
            } else {
                builder = new InsetsBuilderApi20(insets);
            }
            builder.setSystemWindowInsets(Insets.of(insets.getLeft(), statusGuardTop, insets.getRight(), insets.getBottom()));
            insets = builder.build();
        }
        WeakHashMap viewMap = ViewHelper.viewMap;
        WindowInsets windowInsets = insets.toWindowInsets();
        if (windowInsets != null) {
            WindowInsets applied = ViewApi20.applyInsets(view, windowInsets);
            if (!applied.equals(windowInsets)) {
                return WindowInsetsCompat.toWindowInsetsCompat(view, applied);
            }
        }
        return insets;
    }
}
