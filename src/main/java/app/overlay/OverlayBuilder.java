/*
 * Implements module version lookup and comparison, settings parsing, handler selection and value
 * checks, with the int type field choosing the branch taken by compare, getHandler and isValid.
 * getStatus and getLevel read local and remote module versions through ModuleVersionReader, so an
 * instance can also act as the ModuleVersions source that compare consults. Static helpers build
 * card, button and text models from messages and throw IllegalArgumentException when a required
 * color or text is missing. launchOverlay either opens launcher intent data directly through
 * AdOverlayHandler.openLauncherIntent or starts AdActivity with the overlay parcel packed in a
 * bundle.
 */
package app.overlay;

import adclient.AdClickListener;

import adutil.AdUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import builders.ActionBuilder;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.OverlayEventListener;

import dynamite.ModuleVersionPolicy;
import dynamite.ModuleVersionReader;
import dynamite.ModuleVersions;

import features.FeatureFlags;

import functions.Condition;

import java.util.Map;
import java.util.Objects;

import keys.StateKeys;

import messages.ActionMessage;
import messages.ButtonMessage;
import messages.TextMessage;

import model.ActionModel;
import model.ButtonModel;
import model.TextModel;

import modules.ModuleSelection;

import org.json.JSONException;
import org.json.JSONObject;

import registry.Registrar;

import session.SessionLimits;

import settings.Settings;
import settings.SettingsParser;

import state.StateEntry;

import threading.AppThreads;
import threading.ObjectProvider;
import threading.TaskQueue;
import threading.WorkerExecutor;

import toggles.Toggle;

public final class OverlayBuilder implements ModuleVersions, ModuleVersionPolicy, ObjectProvider, SettingsParser, Condition {

    /**
     * Set to 3 by the no-argument constructor and to 13 by the Registrar constructor.
     */
    public int type;

    public OverlayBuilder() {
        this.type = 3;
    }

    public OverlayBuilder(int type) {
        this.type = type;
    }

    public OverlayBuilder(Registrar registrar) {
        this(13);
    }

    /**
     * Starts from a card builder that holds the item's title. A button equal to the default
     * instance adds no button. Any other button needs both a non-empty color and text, or
     * IllegalArgumentException is thrown. The text is built before the color check, so a button
     * whose text has no color fails with the text-model message first.
     */
    public static ActionModel buildButtonModel(ActionMessage carouselItem, ButtonMessage button) {
        ActionBuilder cardBuilder = createCardBuilder(carouselItem);
        if (!button.equals(ButtonMessage.getDefaultInstance())) {
            String color = null;
            TextModel text;
            if (!TextUtils.isEmpty(button.getButtonColor())) {
                color = button.getButtonColor();
            }

            if (button.hasText()) {
                text = buildTextModel(button.getText());
            } else {
                text = null;
            }

            if (TextUtils.isEmpty(color)) {
                throw new IllegalArgumentException("Button model must have a color");
            }

            if (text == null) {
                throw new IllegalArgumentException("Button model must have text");
            }

            cardBuilder.button = new ButtonModel(text, color);
        }

        return cardBuilder.build();
    }

    /**
     * Requires a non-empty color but allows empty text: color "#FFFFFF" with text "" yields a
     * TextModel whose content is null.
     */
    public static TextModel buildTextModel(TextMessage text) {
        String content = null;
        String color = null;
        if (!TextUtils.isEmpty(text.getColor())) {
            color = text.getColor();
        }

        if (!TextUtils.isEmpty(text.getText())) {
            content = text.getText();
        }

        if (TextUtils.isEmpty(color)) {
            throw new IllegalArgumentException("Text model must have a color");
        } else {
            return new TextModel(content, color);
        }
    }

    /**
     * A null or empty title leaves cardBuilder.title unassigned.
     */
    public static ActionBuilder createCardBuilder(ActionMessage carouselItem) {
        ActionBuilder cardBuilder = new ActionBuilder(23, 0);
        if (!TextUtils.isEmpty(carouselItem.getTitle())) {
            String title = carouselItem.getTitle();
            if (!TextUtils.isEmpty(title)) {
                cardBuilder.title = title;
            }
        }

        return cardBuilder;
    }

    /**
     * Only the shown combination of overlayType and overlayListener launches directly; all other
     * parcels go through AdActivity. On the direct path both listeners fire before the launch and
     * regardless of its outcome, and the boolean result is discarded.
     */
    public static final void launchOverlay(Context context, AdOverlayInfoParcel adOverlayInfoParcel, boolean shouldCallOnOverlayOpened) {
        if (adOverlayInfoParcel.overlayType == 4 && adOverlayInfoParcel.overlayListener == null) {

            AdClickListener clickListener = adOverlayInfoParcel.clickListener;
            if (clickListener != null) {
                clickListener.onAdClicked();
            }

            OverlayEventListener eventListener = adOverlayInfoParcel.eventListener;
            if (eventListener != null) {
                eventListener.onEvent();
            }

            // The web view must be non-null here even when no intent info is present, because
            // getActivity is called before intentInfo is checked.
            Activity activity = adOverlayInfoParcel.webView.getActivity();
            LauncherIntentInfo intentInfo = adOverlayInfoParcel.intentInfo;
            Context launchContext;
            // The web view's activity is used as the launch context only when intent info exists,
            // asks for openWithUri, and the activity is non-null; otherwise the given context is
            // used.
            if (intentInfo != null && intentInfo.openWithUri && activity != null) {
                launchContext = activity;
            } else {
                launchContext = context;
            }

            LaunchResultListener resultListener;
            // With no intent info the listener is null, and openLauncherIntent then just logs a
            // warning and returns false.
            if (intentInfo != null) {
                resultListener = intentInfo.listener;
            } else {
                resultListener = null;
            }

            AdOverlayHandler.openLauncherIntent(launchContext, intentInfo, adOverlayInfoParcel.launchCallback, resultListener);
        } else {
            // The parcel is nested in a one-entry Bundle stored under the same key as the extra
            // itself. The client-jar flag and shouldCallOnOverlayOpened travel as separate extras.
            Intent intent = new Intent();
            intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
            intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfoParcel.versionInfo.useClientJar);
            intent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened);
            Bundle bundle = new Bundle(1);
            bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel);
            intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
            // A non-Activity context has no task to launch into, so FLAG_ACTIVITY_NEW_TASK is
            // added; without it, Android refuses startActivity from such a context.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            AdUtils.startActivity(context, intent);
        }
    }

    @Override
    public final int getStatus(Context context, String moduleId) {
        return ModuleVersionReader.getLocalVersion(context, moduleId);
    }

    /**
     * Each optional value falls back to a default when missing: cache_duration 3600 seconds,
     * upload rate 10.0, backoff base 1.2, step 60 seconds and 8 custom exception events. The
     * features object is required, and getJSONObject throws JSONException when it is absent, as it
     * also does for a session value that is not an object.
     */
    @Override
    public final Settings parseSettings(OverlayBuilder builder, JSONObject json) throws JSONException {
        json.optInt("settings_version", 0);
        int cacheDuration = json.optInt("cache_duration", 3600);
        double uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0);
        double backoffBase = json.optDouble("on_demand_backoff_base", 1.2);
        int backoffStepSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60);
        SessionLimits sessionLimits;
        if (json.has("session")) {
            int maxEvents = json.getJSONObject("session").optInt("max_custom_exception_events", 8);
            sessionLimits = new SessionLimits(maxEvents, 4);
        } else {
            // Reading from an empty object gives the default of 8, the same as a session object
            // that lacks that key.
            int maxEvents = new JSONObject().optInt("max_custom_exception_events", 8);
            sessionLimits = new SessionLimits(maxEvents, 4);
        }

        JSONObject featureJson = json.getJSONObject("features");
        boolean collectReports = featureJson.optBoolean("collect_reports", true);
        boolean collectAnrs = featureJson.optBoolean("collect_anrs", false);
        boolean collectBuildIds = featureJson.optBoolean("collect_build_ids", false);
        FeatureFlags featureFlags = new FeatureFlags(collectReports, collectAnrs, collectBuildIds);
        long expiresAt;
        // An explicit expires_at wins. Otherwise cache_duration 3600 gives the current time plus
        // 3,600,000 ms, and the cast to long before multiplying keeps large durations from
        // overflowing int.
        if (json.has("expires_at")) {
            expiresAt = json.optLong("expires_at");
        } else {
            // cache duration is given in seconds
            expiresAt = (long) cacheDuration * 1000L + System.currentTimeMillis();
        }

        return new Settings(expiresAt, sessionLimits, featureFlags, uploadRate, backoffBase, backoffStepSeconds);
    }

    /**
     * Follows the same shape as AdOverlayHandler.compare, but here the level is always read with
     * true.
     */
    @Override
    public final ModuleSelection compare(Context context, String moduleId, ModuleVersions versions) {
        int localStatus = 0;
        switch (this.type) {
            // The status is checked first: nonzero gives -1 and the level is never read. Only a
            // zero status leads to reading the level, which gives 1 when nonzero; when both are
            // zero the result is not assigned.
            case 5: {
                ModuleSelection selection = new ModuleSelection();
                if ((selection.status = versions.getStatus(context, moduleId)) != 0) {
                    selection.result = -1;
                } else if ((selection.level = versions.getLevel(context, moduleId, true)) != 0) {
                    selection.result = 1;
                }
                return selection;
            }
            // Ties go to the status: status 2 with level 2 gives -1, status 0 with level 4 gives
            // 1, and both zero gives 0.
            case 6: {
                ModuleSelection selection = new ModuleSelection();
                selection.status = versions.getStatus(context, moduleId);
                int level = versions.getLevel(context, moduleId, true);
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
            // Ties go to the level: status 2 with level 2 gives 1, and status 3 with level 2 gives
            // -1.
            default: {
                ModuleSelection selection = new ModuleSelection();
                selection.status = versions.getStatus(context, moduleId);
                int level = versions.getLevel(context, moduleId, true);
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

    /**
     * The boolean is passed straight through to ModuleVersionReader.getRemoteVersion.
     */
    @Override
    public final int getLevel(Context context, String moduleId, boolean preferRemote) {
        return ModuleVersionReader.getRemoteVersion(context, moduleId, preferRemote);
    }

    /**
     * Type 9 gets a new TaskQueue on every call. Every other type shares AppThreads.worker, which
     * must already be set or requireNonNull throws.
     */
    @Override
    public final Object getHandler() {
        switch (type) {
            case 9:
                return new TaskQueue();
            default:
                WorkerExecutor worker = AppThreads.worker;
                Objects.requireNonNull(worker);
                return worker;
        }
    }

    /**
     * Type 17 expects a Toggle, 18 a Boolean, 19 a Map whose primaryKey entry must exist and be
     * valid, and 20 a StateEntry; any other type accepts everything, including null. For type 18
     * this returns the Boolean itself, the opposite of AdOverlayHandler.isValid for the same type.
     */
    @Override
    public final boolean isValid(Object object) {
        switch (this.type) {
            case 17:
                return ((Toggle) object).enabled;
            case 18:
                return (Boolean) object;
            case 19: {
                StateEntry entry = (StateEntry) ((Map) object).get(StateKeys.primaryKey);
                return entry != null && entry.valid;
            }
            case 20:
                return ((StateEntry) object).valid;
            default:
                return true;
        }
    }
}
