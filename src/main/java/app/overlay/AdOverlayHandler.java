/*
 * Bundles several small callback implementations in one class, where the int type field picks the
 * rule used by compare and isValid, and adds static helpers that turn launcher intent data into a
 * started activity. openLauncherIntent either hands a prebuilt Intent straight to startIntent or
 * builds a VIEW intent from the URL, MIME type, package, component and flag text, applies the
 * new-task or custom-tabs option read from AdFlags, and then calls startIntent. startIntent
 * reports the outcome through the optional LaunchCallback and LaunchResultListener, as a result
 * code on the URI path and as a boolean on the plain activity path. Many of the instance overrides
 * return fixed values or do nothing.
 */
package app.overlay;

import adclient.AdFlags;

import adutil.AdLogger;
import adutil.AdUtils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.ads.AdFlag;
import com.google.android.gms.internal.ads.AdFlagDefinitions;

import dynamite.ModuleVersionPolicy;
import dynamite.ModuleVersions;

import events.EventLogger;

import features.FeatureFlags;

import functions.Condition;
import functions.TimeSource;

import java.util.Map;
import java.util.Objects;

import keys.StateKeys;

import logstore.LogStore;

import modules.ModuleSelection;

import org.json.JSONObject;

import session.SessionLimits;

import settings.Settings;
import settings.SettingsParser;

import state.StateEntry;

import tasks.PendingTask;
import tasks.TaskContinuation;

import threading.AppThreads;
import threading.ObjectProvider;

public class AdOverlayHandler implements ModuleVersionPolicy, ObjectProvider, TaskContinuation, LogStore, EventLogger, SettingsParser, Condition, TimeSource {
    public static AdOverlayHandler instance;

    /**
     * Chooses the branch taken by compare and isValid; it is 12 after the no-argument constructor
     * and 15 after the owner constructor.
     */
    public int type;

    public AdOverlayHandler() {
        this(12);
    }

    public AdOverlayHandler(int type) {
        this.type = type;
    }

    /**
     * Builds fixed settings without reading the builder: session limits 8 and 4, only the first
     * feature flag on, 10.0, 1.2 and 60 for the on-demand values, and an expiry one hour after the
     * call. These are the same values OverlayBuilder.parseSettings falls back to when the JSON
     * omits those keys.
     */
    public static Settings defaultSettings(OverlayBuilder builder) {
        SessionLimits sessionLimits = new SessionLimits(8, 4);
        FeatureFlags featureFlags = new FeatureFlags(true, false, false);
        // expires one hour from now
        long expiresAt = System.currentTimeMillis() + 3600000;
        return new Settings(expiresAt, sessionLimits, featureFlags, 10.0, 1.2, 60);
    }

    /**
     * With openWithUri, only the intent's data URI reaches AdUtils.launchUri, and its result code
     * goes to listener.onResultCode. A missing activity gives code 6 and skips the callback.
     * Without openWithUri, the whole intent is started and listener.onLaunchResult gets true or
     * false. The callback fires only when the launch call returns without throwing.
     */
    public static final boolean startIntent(Context context, Intent intent, LaunchCallback callback, LaunchResultListener listener, boolean openWithUri) {
        if (openWithUri) {
            Uri data = intent.getData();
            int resultCode;
            try {
                resultCode = AdUtils.launchUri(context, data);
                if (callback != null) {
                    callback.onIntentLaunched();
                }
            } catch (ActivityNotFoundException e) {
                AdLogger.warn(e.getMessage());
                resultCode = 6;
            }
            if (listener != null) {
                listener.onResultCode(resultCode);
            }
            // result code 5 marks a successful launch
            return resultCode == 5;
        }
        // On the plain path the intent is started unchanged, and its URI form is logged first.
        try {
            AdLogger.debug("Launching an intent: " + intent.toURI());
            AdUtils.startActivity(context, intent);
            if (callback != null) {
                callback.onIntentLaunched();
            }
            if (listener != null) {
                listener.onLaunchResult(true);
            }
            return true;
        } catch (ActivityNotFoundException e) {
            AdLogger.warn(e.getMessage());
            if (listener != null) {
                listener.onLaunchResult(false);
            }
            return false;
        }
    }

    /**
     * Returns whether a launch succeeded. A null info, an empty URL or a malformed component name
     * only logs a warning and returns false, and the listener is never told. A prebuilt intent
     * skips every field below. AdFlagDefinitions is initialised before the flag lookups further
     * down read from it.
     */
    public static final boolean openLauncherIntent(Context context, LauncherIntentInfo info, LaunchCallback callback, LaunchResultListener listener) {
        // Stays 0 when the flag text is absent or cannot be parsed.
        int flags = 0;
        String error;
        if (info == null) {
            error = "No intent data for launcher overlay.";
        } else {
            AdFlagDefinitions.initialize(context);
            boolean openWithUri = info.openWithUri;
            Intent intent = info.intent;
            if (intent != null) {
                return startIntent(context, intent, callback, listener, openWithUri);
            }
            Intent viewIntent = new Intent();
            String url = info.url;
            if (!TextUtils.isEmpty(url)) {
                String mimeType = info.mimeType;
                boolean empty = TextUtils.isEmpty(mimeType);
                Uri uri = Uri.parse(url);
                // The data and the type are set together when a MIME type exists; setData is used
                // on its own only when there is none.
                if (!empty) {
                    viewIntent.setDataAndType(uri, mimeType);
                } else {
                    viewIntent.setData(uri);
                }
                viewIntent.setAction("android.intent.action.VIEW");
                String packageName = info.packageName;
                if (!TextUtils.isEmpty(packageName)) {
                    viewIntent.setPackage(packageName);
                }
                String componentName = info.componentName;
                if (!TextUtils.isEmpty(componentName)) {
                    // The text must have the form package/class. The limit of 2 keeps any further
                    // slashes in the class part, so "com.example/.Main" gives package
                    // "com.example" and class ".Main", while a plain "com.example" fails.
                    String[] parts = componentName.split("/", 2);
                    if (parts.length < 2) {
                        error = "Could not parse component name from open GMSG: ".concat(componentName);
                        AdLogger.warn(error);
                        return false;
                    }
                    viewIntent.setClassName(parts[0], parts[1]);
                }
                // Flags are decimal text; for example "268435456" parses to
                // FLAG_ACTIVITY_NEW_TASK. A parse failure leaves flags at 0, so the addFlags call
                // then adds nothing.
                String flagsText = info.flags;
                if (!TextUtils.isEmpty(flagsText)) {
                    try {
                        flags = Integer.parseInt(flagsText);
                    } catch (NumberFormatException e) {
                        AdLogger.warn("Could not parse intent flags.");
                    }
                    viewIntent.addFlags(flags);
                }
                // The new-task flag takes precedence: when it is on, the intent gets
                // FLAG_ACTIVITY_NEW_TASK plus a custom-tabs opt-out extra, and
                // applyCustomTabsExtras is not called. Both flag values are unboxed, so each must
                // read as a non-null Boolean.
                AdFlag newTaskFlag = AdFlagDefinitions.launcherNewTask;
                AdFlags adFlags = AdFlags.instance;
                if ((Boolean) adFlags.flagReader.get(newTaskFlag)) {
                    viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    viewIntent.putExtra("android.support.customtabs.extra.user_opt_out", true);
                } else {
                    AdFlag customTabsFlag = AdFlagDefinitions.launcherCustomTabs;
                    if ((Boolean) adFlags.flagReader.get(customTabsFlag)) {
                        AdUtils.applyCustomTabsExtras(context, viewIntent);
                    }
                }
                // openWithUri still applies here, so when it is set only the built URI reaches
                // AdUtils.launchUri, and the type, package, component and flags set above are not
                // used.
                return startIntent(context, viewIntent, callback, listener, openWithUri);
            }
            error = "Open GMSG did not contain a URL.";
        }
        AdLogger.warn(error);
        return false;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final long currentTime() {
        return System.currentTimeMillis();
    }

    @Override
    public final String getUserId() {
        return null;
    }

    /**
     * Ignores the JSON and returns defaultSettings, so the expiry is recomputed on every call.
     */
    @Override
    public final Settings parseSettings(OverlayBuilder builder, JSONObject json) {
        return defaultSettings(builder);
    }

    /**
     * Combines a module's status and level from versions into a ModuleSelection whose result is 1,
     * -1 or 0, and the type chooses the rule.
     */
    @Override
    public final ModuleSelection compare(Context context, String moduleId, ModuleVersions versions) {
        int type = this.type;
        int localStatus = 0;
        switch (type) {
            // The level, read with true, is checked first: nonzero gives 1. Otherwise a nonzero
            // status gives -1, and when both are 0 the result is not assigned.
            case 5: {
                ModuleSelection selection = new ModuleSelection();
                if ((selection.level = versions.getLevel(context, moduleId, true)) != 0) {
                    selection.result = 1;
                } else if ((selection.status = versions.getStatus(context, moduleId)) != 0) {
                    selection.result = -1;
                }
                return selection;
            }
            // Only the level read with false matters: 0 gives result 0 and anything else gives 1.
            // The status is never read.
            case 6: {
                ModuleSelection selection = new ModuleSelection();
                if ((selection.level = versions.getLevel(context, moduleId, false)) == 0) {
                    selection.result = 0;
                } else {
                    selection.result = 1;
                }
                return selection;
            }
            // The level is read with false when a status exists and with true otherwise. Both zero
            // gives 0, and ties go to the status: status 3 with level 3 gives -1, while status 2
            // with level 3 gives 1. With status 0 and level 5, localStatus stays 0 and the result
            // is 1.
            case 7: {
                ModuleSelection selection = new ModuleSelection();
                int level;
                if ((selection.status = versions.getStatus(context, moduleId)) != 0) {
                    level = versions.getLevel(context, moduleId, false);
                } else {
                    level = versions.getLevel(context, moduleId, true);
                }
                selection.level = level;
                int status = selection.status;
                if (status == 0) {
                    if (level == 0) {
                        selection.result = 0;
                        return selection;
                    }
                } else {
                    localStatus = status;
                }
                if (localStatus >= level) {
                    selection.result = -1;
                } else {
                    selection.result = 1;
                }
                return selection;
            }
            // The reads are the same as in case 7, but ties go to the level: status 3 with level 3
            // gives 1, and status 4 with level 3 gives -1.
            default: {
                ModuleSelection selection = new ModuleSelection();
                int level;
                if ((selection.status = versions.getStatus(context, moduleId)) != 0) {
                    level = versions.getLevel(context, moduleId, false);
                } else {
                    level = versions.getLevel(context, moduleId, true);
                }
                selection.level = level;
                int status = selection.status;
                if (status == 0) {
                    if (level == 0) {
                        selection.result = 0;
                        return selection;
                    }
                } else {
                    localStatus = status;
                }
                if (level >= localStatus) {
                    selection.result = 1;
                } else {
                    selection.result = -1;
                }
                return selection;
            }
        }
    }

    @Override
    public final void onEvent(String message, long timestamp) {
    }

    /**
     * Returns the shared main-thread Handler; requireNonNull throws NullPointerException if
     * AppThreads.mainHandler has not been set.
     */
    @Override
    public final Object getHandler() {
        Handler handler = AppThreads.mainHandler;
        Objects.requireNonNull(handler);
        return handler;
    }

    /**
     * Type 18 expects a Boolean and returns its negation. Type 19 expects a Map and is true only
     * when the entry under StateKeys.primaryKey exists and is ready. Any other type expects a
     * StateEntry and returns true when it is not valid. A value of the wrong kind throws
     * ClassCastException.
     */
    @Override
    public final boolean isValid(Object value) {
        switch (this.type) {
            case 18:
                return !(Boolean) value;
            case 19: {
                StateEntry entry = (StateEntry) ((Map) value).get(StateKeys.primaryKey);
                return entry != null && entry.ready;
            }
            default:
                return !((StateEntry) value).valid;
        }
    }

    /**
     * Logs the task's exception only when the task failed, and returns null in both cases.
     */
    @Override
    public final Object onSettingsResult(PendingTask task) {
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());
        }

        return null;
    }

    /**
     * Returns a fixed scale of 1 whatever the dimensions.
     */
    public float getScale(float width, float height) {
        return 1.0F;
    }

    public boolean shouldHandleConfigChange(Activity activity, Configuration configuration) {
        return false;
    }

    /**
     * Builds an intent for this app's notification settings screen, carrying the package name and
     * uid as the extras "app_package" and "app_uid". The intent is only built here, not started.
     */
    public Intent createNotificationSettingsIntent(Activity activity) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("app_package", activity.getPackageName());
        intent.putExtra("app_uid", activity.getApplicationInfo().uid);
        return intent;
    }

    public void prepare(Context context) {
    }

    public boolean isSupported(Context context) {
        return false;
    }

    public int getRequestCode(Context context, TelephonyManager manager) {
        return 1001;
    }

    public int getRingerMode(AudioManager manager) {
        return 0;
    }

    /**
     * The bundle is never read; at most a fixed debug message is written.
     */
    @Override
    public final void logEvent(Bundle bundle) {
        // This logs only when debug logging is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }

    }

    public void onResume(Activity activity) {
    }

    /**
     * Fetches the telephony system service on each call and returns its current network type, with
     * nothing cached.
     */
    public int getNetworkType(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkType();
    }

    public AdOverlayHandler(int type, int extra) {
        this.type = type;
    }

    public AdOverlayHandler(Object owner) {
        this(15);
    }
}
