/*
 * Main screen: it inflates the layout, hides the action bar, asks for notification permission,
 * starts Firebase Messaging setup, records the first launch time, may ask for an in-app review,
 * queries for an app update, requests ad consent and sets up three fragments in one container.
 * Only one fragment is shown at a time, and that fragment is tracked in activeFragment.
 * onSaveInstanceState saves it so that, after recreation, onCreate shows it again and hides the
 * others. The update manager's install-state listener is registered in onResume and unregistered
 * in onPause, and both methods need onCreate to have set inAppUpdateManager first. isLoadingAds
 * lets ad setup start at most once per activity instance.
 */
package com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import activity.BackPressedCallback;

import actions.ActionCallback;

import appcompat.AppCompatActivity;
import app.dispatch.TaskRunner;
import appcompat.WindowDecorActionBar;

import appupdate.AppUpdateManagerImpl;
import appupdate.AppUpdateService;
import appupdate.UpdateRequestTask;

import builders.Launcher;

import callbacks.IntCallback;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import common.ConsentInfo;
import common.ConsentSdk;
import common.LifecycleScopes;
import playcore.PlayLogger;

import consent.ConsentParams;

import consentflow.ConsentRequestCoordinator;

import contracts.PermissionResultCallback;

import compat.ContextCompat;

import errors.InstallException;

import firebase.FirebaseApp;

import fragment.BackStackRecord;
import fragment.Fragment;
import fragment.FragmentManager;

import handlers.TaskHandler;

import install.InstallStateListener;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

import layout.ActivityMainSama8Binding;

import main.InitAdsCoroutine;
import main.NavigationSelectListener;

import requests.ConsentRequestTask;

import androidx.activity.result.ActivityResultLauncher;
import androidx.viewbinding.ViewBindings;

import tasks.Task;
import tasks.TaskExecutors;
import tasks.TaskResultListener;
import tasks.Tasks;

import tracking.InstallTracker;

import ui.FavoritesFragment;
import ui.HomeFragment;
import ui.SettingsFragment;
import ui.UpdateInfoHandler;

import updates.InAppUpdateManager;

import app.util2.AppUtils;

public final class MainActivitySamA8 extends AppCompatActivity {

    /**
     * Null until onCreate builds it. Code that reads it while it is null throws an
     * uninitialized-property exception instead of failing later.
     */
    public ActivityMainSama8Binding binding;
    /**
     * The fragment that is currently visible in nav_host_fragment. onCreate sets it to the new
     * HomeFragment, or to the fragment restored from the saved bundle, and switchFragment replaces
     * it.
     */
    public Fragment activeFragment;
    public FragmentManager fragmentManager;
    public long lastTime;


    /**
     * Registered in the instance initializer during construction, so the launcher already exists
     * when onCreate calls launch on it.
     */
    public final ActivityResultLauncher notificationPermissionLauncher;

    /**
     * Added to the back-pressed dispatcher at the end of onCreate, with this activity as its
     * lifecycle owner.
     */
    public final BackPressedCallback backPressedCallback;

    public static final int DEFAULT_VALUE;

    public InAppUpdateManager inAppUpdateManager;
    public ConsentInfo consentInformation;

    /**
     * Starts false and is set true by initAds. No shown code resets it, so later initAds calls on
     * the same instance launch nothing.
     */
    public final AtomicBoolean isLoadingAds = new AtomicBoolean(false);

    static {
        DEFAULT_VALUE = 0;
    }

    {
        this.notificationPermissionLauncher = this.registerForActivityResult(new IntCallback(20), new PermissionResultCallback(1));
        this.backPressedCallback = new BackPressedCallback(this, 2);
    }

    /**
     * true shows the ad container (VISIBLE) and false removes it from layout (GONE). Calling
     * this before onCreate has set binding throws.
     */
    public static final void setAdContainerVisibility(MainActivitySamA8 mainActivitySamA8, boolean visible) {


        FrameLayout frameLayout;
        int visibility;

        // Both branches make the same binding check; only the visibility constant they apply
        // differs.
        if (visible) {
            ActivityMainSama8Binding activityMainSama8Binding = mainActivitySamA8.binding;

            if (activityMainSama8Binding != null) {
                frameLayout = activityMainSama8Binding.adViewContainer;
                visibility = View.VISIBLE;

                frameLayout.setVisibility(visibility);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
        } else {
            ActivityMainSama8Binding activityMainSama8Binding2 = mainActivitySamA8.binding;

            if (activityMainSama8Binding2 != null) {
                frameLayout = activityMainSama8Binding2.adViewContainer;
                visibility = View.GONE;

                frameLayout.setVisibility(visibility);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
        }

    }

    /**
     * The steps run in this order, and most of them assume the binding has already been built.
     * Fragment setup comes after the update and consent requests, and the listeners are attached
     * last.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The layout is inflated with no parent. Before each lookup, i is set to the id being
        // checked, so a null result falls through to the final throw with that id's name. For
        // example, a missing bottom_navigation view leaves i at R.id.bottom_navigation, and the
        // message names that resource.
        View inflate = getLayoutInflater().inflate(R.layout.activity_main_sama8, null, false);
        int i = R.id.ad_view_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.ad_view_container);
        if (frameLayout != null) {
            i = R.id.bottom_navigation;
            BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(inflate, R.id.bottom_navigation);
            if (bottomNavigationView != null) {
                i = R.id.coordinator;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(inflate, R.id.coordinator);
                if (coordinatorLayout != null) {
                    i = R.id.nav_host_fragment;
                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.nav_host_fragment);
                    if (frameLayout2 != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        this.binding = new ActivityMainSama8Binding(constraintLayout, frameLayout, bottomNavigationView, coordinatorLayout, frameLayout2, 12);
                        setContentView(constraintLayout);

                        WindowDecorActionBar supportActionBar = getSupportActionBar();

                        // hide the action bar
                        if (supportActionBar != null) {
                            // The mHiddenByApp check means updateVisibility runs only when the bar
                            // is not already hidden by the app.
                            if (!supportActionBar.mHiddenByApp) {
                                supportActionBar.mHiddenByApp = true;
                                supportActionBar.updateVisibility(false);
                            }
                        }

                        // Any result other than granted triggers the permission request. This
                        // happens on every onCreate until the permission is granted.
                        if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                            this.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                        }


                        FirebaseMessaging firebaseMessaging;
                        // FirebaseMessaging.getInstance is called while holding the lock on the
                        // FirebaseMessaging class.
                        synchronized (FirebaseMessaging.class) {
                            firebaseMessaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
                        }


                        TaskResultListener taskResultListener = new TaskResultListener();


                        // The runner is handed to the messaging instance's init executor together
                        // with taskResultListener, and the completion listener is attached to that
                        // listener's task after the work has been submitted.
                        TaskRunner taskRunner = new TaskRunner(firebaseMessaging, 14, taskResultListener);

                        firebaseMessaging.initExecutor.execute(taskRunner);

                        taskResultListener.task.addOnCompleteListener(new IntCallback(0));


                        SharedPreferences sharedPreferences = this.getSharedPreferences("install_date", MODE_PRIVATE);

                        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");

                        // The time is written only when the key is absent, so the stored value is
                        // the first launch time and later launches keep it.
                        if (!sharedPreferences.contains("install_date_key")) {
                            sharedPreferences.edit().putLong("install_date_key", System.currentTimeMillis()).apply();
                        }

                        // From day 2 on, every onCreate calls requestInAppReview. daysSinceInstall
                        // is computed a second time for the log line.
                        long days = InstallTracker.daysSinceInstall(this);

                        if (days >= 2) {
                            Log.i("install", "days is " + InstallTracker.daysSinceInstall(this));

                            AppUtils.requestInAppReview(this);
                        }


                        ActivityMainSama8Binding activityMainSama8Binding11 = binding;

                        if (activityMainSama8Binding11 != null) {
                            CoordinatorLayout coordinator = activityMainSama8Binding11.coordinator;
                            Intrinsics.checkNotNullExpressionValue(coordinator, "coordinator");
                            // The coordinator layout is passed into the update manager, and the
                            // manager is kept in a field so that onResume and onPause can reach
                            // its listener.
                            InAppUpdateManager inAppUpdateManager = new InAppUpdateManager(this, coordinator);
                            this.inAppUpdateManager = inAppUpdateManager;
                            AppUpdateManagerImpl appUpdateManagerImpl = inAppUpdateManager.appUpdateManager;

                            String packageName = appUpdateManagerImpl.context.getPackageName();
                            AppUpdateService appUpdateService = appUpdateManagerImpl.service;
                            TaskHandler taskHandler = appUpdateService.taskHandler;

                            Task task;

                            // Without a task handler, no request is sent. The task fails with
                            // InstallException(-9), logged at error level. Only a success
                            // listener is attached below, so this path never shows an update
                            // prompt.
                            if (taskHandler == null) {

                                Object[] objArr = {-9};
                                PlayLogger playCoreLogger = AppUpdateService.logger;

                                if (Log.isLoggable("PlayCore", Log.ERROR)) {
                                    Log.e("PlayCore", PlayLogger.format(playCoreLogger.tag, "onError(%d)", objArr));
                                }

                                task = Tasks.forException(new InstallException(-9, 1));
                            } else {
                                // With a handler, the request is logged and two UpdateRequestTask
                                // wrappers are built. The outer one is posted to the handler's
                                // thread, and task is the listener's task that this work
                                // completes.
                                Object[] objArr2 = {packageName};
                                AppUpdateService.logger.info("requestUpdateInfo(%s)", objArr2);
                                TaskResultListener taskResultListener3 = new TaskResultListener();
                                UpdateRequestTask updateRequestTask = new UpdateRequestTask(appUpdateService, taskResultListener3, packageName, taskResultListener3);
                                UpdateRequestTask updateRequestTask2 = new UpdateRequestTask(taskHandler, taskResultListener3, taskResultListener3, updateRequestTask, 2);
                                taskHandler.getHandler().post(updateRequestTask2);
                                task = taskResultListener3.task;
                            }
                            Intrinsics.checkNotNullExpressionValue(task, "getAppUpdateInfo(...)");
                            ActionCallback actionCallback = new ActionCallback(7, this.inAppUpdateManager);
                            UpdateInfoHandler updateInfoHandler = new UpdateInfoHandler(1, actionCallback);
                            // Only a success listener is attached, and it runs on the main thread.
                            // It hands the update info through UpdateInfoHandler to an
                            // ActionCallback that wraps inAppUpdateManager. A failed task reaches
                            // no listener here.
                            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, updateInfoHandler);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }


                        requestConsentInfo();


                        FragmentManager supportFragmentManager = mFragments.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                        this.fragmentManager = supportFragmentManager;

                        // On a fresh start, all three fragments are added to nav_host_fragment
                        // with the tags "1", "2" and "3". Settings and Favorites are hidden and
                        // Home is shown, all in one committed transaction, so only Home is
                        // visible.
                        if (savedInstanceState == null) {
                            Fragment fragment1 = new HomeFragment();
                            Fragment fragment2 = new FavoritesFragment();
                            Fragment fragment3 = new SettingsFragment();

                            FragmentManager fragmentManager23 = this.fragmentManager;

                            if (fragmentManager23 != null) {
                                BackStackRecord backStackRecord =

                                        new BackStackRecord(fragmentManager23);

                                backStackRecord.doAddOp(R.id.nav_host_fragment, fragment1, "1", 1);
                                backStackRecord.doAddOp(R.id.nav_host_fragment, fragment2, "2", 1);
                                backStackRecord.doAddOp(R.id.nav_host_fragment, fragment3, "3", 1);

                                backStackRecord.hide(fragment3);
                                backStackRecord.hide(fragment2);
                                backStackRecord.show(fragment1);

                                backStackRecord.commitInternal(false);
                                this.activeFragment = fragment1;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("fragmentManager");
                                throw null;
                            }
                        } else {

                            // On recreation, the fragment saved by onSaveInstanceState is read
                            // back, and checkNotNull throws if the bundle has none.
                            Fragment fragment4 =
                                    supportFragmentManager.getFragment(savedInstanceState);
                            Intrinsics.checkNotNull(fragment4);
                            this.activeFragment = fragment4;

                            FragmentManager fragmentManager42 =
                                    this.fragmentManager;
                            if (fragmentManager42 != null) {

                                BackStackRecord backStackRecord2 =
                                        new BackStackRecord(fragmentManager42);
                                FragmentManager fragmentManager43 =
                                        this.fragmentManager;
                                if (fragmentManager43 != null) {
                                    // Every fragment the manager holds, other than the active one,
                                    // is hidden, and the active one is shown, all in one
                                    // transaction. This restores the rule that only one fragment
                                    // is visible.
                                    Iterator fragments = fragmentManager43.mFragmentStore.getFragments().iterator();
                                    while (fragments.hasNext()) {
                                        Fragment fragment5 = (Fragment) fragments.next();
                                        Fragment fragment6 =
                                                this.activeFragment;
                                        if (fragment6 != null) {

                                            if (!Intrinsics.areEqual(fragment5, fragment6)) {

                                                backStackRecord2.hide(fragment5);
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("activeFragment");
                                            throw null;
                                        }
                                    }
                                    Fragment fragment7 = this.activeFragment;
                                    if (fragment7 != null) {
                                        backStackRecord2.show(fragment7);
                                        backStackRecord2.commitInternal(false);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("activeFragment");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("fragmentManager");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("fragmentManager");
                                throw null;
                            }
                        }

                        ActivityMainSama8Binding activityMainSama8Binding2 = this.binding;

                        if (activityMainSama8Binding2 != null) {
                            // NavigationSelectListener(this) handles bottom-navigation selections.
                            // requestConsentInfo also uses it as the consent success callback.
                            activityMainSama8Binding2.bottomNavigation.setOnItemSelectedListener(new NavigationSelectListener(this));
                            getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        }
        // Reached only when one of the four required child views was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * The listener is unregistered under a lock on appUpdateManagerImpl, matching the register
     * call in onResume, so install-state updates reach the listener only between onResume and
     * onPause.
     */
    @Override
    public final void onPause() {
        super.onPause();

        InAppUpdateManager appUpdateManager = this.inAppUpdateManager;

        if (appUpdateManager != null) {
            AppUpdateManagerImpl appUpdateManagerImpl = appUpdateManager.appUpdateManager;
            InstallStateListener installStateListener = appUpdateManager.installStateListener;

            synchronized (appUpdateManagerImpl) {
                appUpdateManagerImpl.listenerRegistry.unregister(installStateListener);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("inAppUpdateManager");
            throw null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        InAppUpdateManager appUpdateManager = this.inAppUpdateManager;

        if (appUpdateManager != null) {
            AppUpdateManagerImpl appUpdateManagerImpl = appUpdateManager.appUpdateManager;
            InstallStateListener installStateListener = appUpdateManager.installStateListener;

            synchronized (appUpdateManagerImpl) {
                appUpdateManagerImpl.listenerRegistry.register(installStateListener);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("inAppUpdateManager");
            throw null;
        }
    }

    /**
     * Stores a reference to the active fragment in the outgoing bundle after the superclass has
     * saved its state. onCreate's restore branch reads it back with getFragment. It throws if
     * onCreate has not set fragmentManager and activeFragment.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");

        super.onSaveInstanceState(bundle);
        FragmentManager fragmentManager = this.fragmentManager;

        if (fragmentManager != null) {
            Fragment fragment = this.activeFragment;

            if (fragment != null) {
                fragmentManager.putFragment(bundle, fragment);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activeFragment");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentManager");
            throw null;
        }
    }

    /**
     * Records a hide of the current fragment and a show of the given one in a single transaction,
     * then commits it. activeFragment is updated only after the commit call, and no add operation
     * is recorded.
     */
    public final void switchFragment(Fragment fragment) {
        FragmentManager fragmentManager = this.fragmentManager;

        if (fragmentManager != null) {
            BackStackRecord backStackRecord =
                    new BackStackRecord(fragmentManager);
            Fragment fragment2 = this.activeFragment;

            if (fragment2 != null) {
                backStackRecord.hide(fragment2);
                backStackRecord.show(fragment);
                backStackRecord.commitInternal(false);
                this.activeFragment = fragment;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activeFragment");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentManager");
            throw null;
        }
    }

    /**
     * Builds request parameters with underAgeOfConsent false and no debug settings or app id. It
     * then marks an update as requested under the consent object's lock and submits a
     * ConsentRequestTask to the coordinator's executor, with NavigationSelectListener(this) as the
     * success callback and IntCallback(21) as the failure callback.
     */
    public final void requestConsentInfo() {
        ConsentParams params = new ConsentParams();
        params.underAgeOfConsent = false;
        params.debugSettings = null;
        params.adMobAppId = null;

        ConsentInfo consentInformation = ConsentSdk.from(this).consentInformationProvider.getConsentInformation();

        Intrinsics.checkNotNullExpressionValue(consentInformation, "getConsentInformation(...)");

        this.consentInformation = consentInformation;

        NavigationSelectListener onConsentInfoUpdateSuccess = new NavigationSelectListener(this);

        IntCallback onConsentInfoUpdateFailure = new IntCallback(21);
        synchronized (consentInformation.lock) {
            consentInformation.updateRequested = true;
        }
        ConsentRequestCoordinator consentRequestCoordinator = consentInformation.requestCoordinator;

        consentRequestCoordinator.executor.execute(
                new ConsentRequestTask(consentRequestCoordinator, this, params, onConsentInfoUpdateSuccess, onConsentInfoUpdateFailure, 3));
        ConsentInfo consentInformation2 = this.consentInformation;

        if (consentInformation2 != null) {
            // This check runs right after the task is submitted, without waiting for it, so it
            // sees whatever consent state the object holds at that moment.
            if (consentInformation2.canRequestAds()) {
                initAds();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
    }

    /**
     * Sets the flag before launching InitAdsCoroutine in the activity's lifecycle scope, so later
     * calls on this instance skip the launch.
     */
    public final void initAds() {
        if (!this.isLoadingAds.get()) {
            this.isLoadingAds.set(true);

            Launcher.launch(LifecycleScopes.getLifecycleScope(this), null, new InitAdsCoroutine(this, null), 3);
        }
    }

}
