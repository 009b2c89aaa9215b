/*
 * Shows the settings screen for one watch wearer, whose id arrives as the "objectId" intent extra.
 * onCreate binds the layout by hand, fills the header from a wearer read through the view model's
 * repository, wires a click action to each settings row and observes four LiveData streams on the
 * Hilt-provided view model through WatchSettingsV2Consumer instances bound to this activity. Each
 * onResume marks updateState as loading and launches a settings fetch on the view model's IO
 * dispatcher. The public helpers share the wearer, mBinding and flag fields:
 * updateSettingsVisibility shows or hides rows from the wearer's model and ownership,
 * updateWearerInfo fills the header card, and canEdit reads the user's permission from errorState.
 * The enter transition is postponed in onCreate and released once through startEnterTransition,
 * and a requested jump to the lingo progress screen waits until both the wearer and that
 * permission are known.
 */
package com.obvivel.momo.watchsettingsv2;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.obvivel.momo.R;
import com.obvivel.momo.databinding.ButtonFindBinding;
import com.obvivel.momo.databinding.WatchSettingsV2HeaderBinding;
import com.obvivel.momo.databinding.WatchSettingsV2ItemBinding;
import com.obvivel.momo.lingo.ui.LingoProgressActivity;
import com.obvivel.momo.main.ui.dialog.DisabledUserPermissionDialogFragment;
import com.obvivel.momo.models.Space2;
import com.obvivel.momo.models.Space3;
import com.obvivel.momo.models.Space4;
import com.obvivel.momo.models.WatchModel;
import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.utils.ui.ProgressDialogFragment;
import com.obvivel.momo.watchrequests.model.UserPermission;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.util.List;

import javax.inject.Inject;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import timber.log.Timber;

import unnamed.ActivityContextListener;
import unnamed.ActivityIndicatorHelper;
import unnamed.ButtonShareBinding;
import unnamed.ButtonTurnOffBinding;
import unnamed.ClickListenerHolder;
import unnamed.FetchSettingsRunnable;
import unnamed.ImageLoader;
import unnamed.InsetsPaddingListener;
import unnamed.LoadResult;
import unnamed.ObserverWrapper;
import unnamed.OperationState;
import unnamed.ReviewPromptRepository;
import unnamed.SettingsClickListener2;
import unnamed.ToolbarHelper;
import unnamed.ViewModelProducer;
import unnamed.WatchSettingsBinding;
import unnamed.WatchSettingsClickAction;
import unnamed.WatchSettingsV2Consumer;
import unnamed.WatchSettingsViewModel4;

/**
 * Implements GeneratedComponentManagerHolder so Hilt can reach the activity component through
 * generatedComponent; the injected fields are read in onCreate, so they must be populated before
 * that body runs.
 */
public final class WatchSettingsV2Activity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    /**
     * Passed as the Snackbar duration in showSnackbar, which is its only use in this class.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Created lazily by componentManager; volatile so that the unlocked first null check in that
     * method sees a fully published instance written by another thread.
     */
    public volatile ActivityComponentManager componentManagerInstance;
    /**
     * Injected toolbar helper; onCreate assigns its showHomeUp, navigationMode and title fields
     * and only then calls setupToolbar on it.
     */
    @Inject public ToolbarHelper toolbarConstructor;
    @Inject public ReviewPromptRepository reviewPromptRepository;
    /**
     * The wearer's object id from the intent; onCreate finishes the activity when it is absent,
     * and onResume passes it to the settings fetch.
     */
    public String mWearerId;
    /**
     * The wearer whose settings are shown, or null until loaded; every reader in this class checks
     * for null, and a null wearer hides the model-specific rows and blanks the header text.
     */
    public Wearer wearer;
    /**
     * Set once in onCreate before setContentView; the other methods dereference it without a
     * check, so none of them may run before onCreate has bound the layout.
     */
    public WatchSettingsBinding mBinding;
    /**
     * Guards startEnterTransition so supportStartPostponedEnterTransition runs at most once per
     * activity instance.
     */
    public boolean enterTransitionStarted;
    /**
     * Whether the watch reported recently enough to count as connected, set on each wearer load. A
     * saved setting is confirmed only while it is true.
     */
    public boolean pendingFlag;
    /**
     * Set from the openLingoProgress extra in onCreate and cleared by openLingoProgressIfRequested
     * the first time that method gets past its readiness checks.
     */
    public boolean openLingoProgressRequested;
    /**
     * Monitor for the double-checked creation in componentManager; final so every thread locks the
     * same object.
     */
    public final Object componentLock = new Object();
    public boolean initialized = false;
    /**
     * Taken from the component manager in performOnCreate and cleared in onDestroy.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Resolves the view model lazily; getViewModel creates it on the first call and returns the
     * same instance afterwards.
     */
    public final ViewModelLazy viewModel;

    public WatchSettingsV2Activity() {
        super();
        // Registered in the constructor so the listener is in place before onCreate makes the
        // context available.
        addOnContextAvailableListener(new ActivityContextListener(this, 7));
        ViewModelProducer factoryProducer = new ViewModelProducer(this, 0);
        // ViewModelLazy takes its producers in the order class, store, factory, extras, so
        // producer 1 supplies the store, producer 0 the factory and producer 2 the creation
        // extras.
        viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(WatchSettingsViewModel4.class),
                new ViewModelProducer(this, 1),
                factoryProducer,
                new ViewModelProducer(this, 2));
    }

    /**
     * Reads the permission that errorState holds as a UserPermission. A null value, meaning none
     * has arrived yet, counts as no edit right, so performAction does nothing until the permission
     * loads.
     */
    public static boolean canEdit(WatchSettingsV2Activity activity) {
        UserPermission userPermission = (UserPermission) activity.getViewModel().errorState.getValue();
        return userPermission != null && userPermission.getEdit();
    }

    /**
     * Fills one settings row with an icon and a title from resources. The Function0 is wrapped in
     * a ClickListenerHolder set on the row root, so the whole row is the touch target.
     */
    public static void bindSettingsItem(WatchSettingsV2ItemBinding c, int iconRes, int titleRes, Function0 onClick) {
        c.icon.setImageResource(iconRes);
        c.title.setText(titleRes);
        c.getRoot().setOnClickListener(new ClickListenerHolder(onClick, 3));
    }

    /**
     * Double-checked locking. Only the first caller creates the ActivityComponentManager, and
     * later calls skip the lock.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (componentManagerInstance == null) {
                    componentManagerInstance = new ActivityComponentManager(this);
                }
            }
        }
        return componentManagerInstance;
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the lazily created manager, so the first call from any thread also creates
        // it.
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's activity factory, so the view model resolved
        // through the viewModel field can receive its injected dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final WatchSettingsViewModel4 getViewModel() {
        // The cast is sound because the lazy was built for WatchSettingsViewModel4.
        return (WatchSettingsViewModel4) viewModel.getValue();
    }

    /**
     * Opens LingoProgressActivity only when the user can edit and the wearer's model equals
     * Space4; in any other case it returns without feedback. The wearer's object id travels as the
     * objectId extra.
     */
    public final void performAction() {
        if (canEdit(this)) {
            if (wearer != null && Intrinsics.areEqual(wearer.getModel(), Space4.INSTANCE)) {
                Intent intent = new Intent(this, LingoProgressActivity.class);
                intent.putExtra("objectId", wearer.getObjectId());
                startActivity(intent);
            }
        }
    }

    /**
     * True only when the wearer has a userInCharge entry whose object id equals the signed-in
     * user's; a missing key gives false. The result decides whether the pending-requests and
     * new-owner rows are shown.
     */
    public final boolean isOwner() {
        if (wearer != null && wearer.has("userInCharge")) {
            ParseObject userInCharge = wearer.getUserInCharge();
            // A null userInCharge yields a null id, which Intrinsics.areEqual matches only against
            // a null current id.
            String objectId = userInCharge != null ? userInCharge.getObjectId() : null;
            return Intrinsics.areEqual(objectId, ParseUser.getCurrentUser().getObjectId());
        }
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // performOnCreate runs super.onCreate first, so the saved-state holder exists before the
        // layout or view model is touched.
        performOnCreate(savedInstanceState);

        Timber.d(null, new Object[0]);
        EdgeToEdge.enable(this);

        // Inflated without a parent; the root becomes the content view only after every required
        // child has been found.
        View view = getLayoutInflater().inflate(R.layout.activity_settings_watch_v2, null, false);
        WatchSettingsBinding binding = null;
        // missingId always holds the id currently being looked up, so when a lookup breaks out of
        // the block, the exception below names that view; for example, a missing header_layout
        // gives a message with the header_layout resource name.
        int missingId = R.id.button_find;
        lookup:
        {
            View buttonFind = ViewBindings.findChildViewById(view, R.id.button_find);
            if (buttonFind == null) break lookup;
            ButtonFindBinding buttonFindBinding = ButtonFindBinding.bind(buttonFind);
            missingId = R.id.button_share;
            View buttonShare = ViewBindings.findChildViewById(view, R.id.button_share);
            if (buttonShare == null) break lookup;
            ButtonShareBinding buttonShareBinding = ButtonShareBinding.bind(buttonShare);
            missingId = R.id.button_turn_off;
            View buttonTurnOff = ViewBindings.findChildViewById(view, R.id.button_turn_off);
            if (buttonTurnOff == null) break lookup;
            ButtonTurnOffBinding buttonTurnOffBinding = ButtonTurnOffBinding.bind(buttonTurnOff);
            // The root view is cast to ConstraintLayout and passed twice to the binding, once as
            // its root and once as the rootLayout field used for insets and snackbars.
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            missingId = R.id.guideline;
            // Some views, such as the guideline, section containers, logo, toolbar and watch card,
            // are only checked for presence and are not kept in the binding.
            if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline) == null) break lookup;
            missingId = R.id.header_administration;
            View headerAdministrationView = ViewBindings.findChildViewById(view, R.id.header_administration);
            if (headerAdministrationView == null) break lookup;
            WatchSettingsV2HeaderBinding headerAdministration = WatchSettingsV2HeaderBinding.bind(headerAdministrationView);
            missingId = R.id.header_communication;
            View headerCommunicationView = ViewBindings.findChildViewById(view, R.id.header_communication);
            if (headerCommunicationView == null) break lookup;
            WatchSettingsV2HeaderBinding headerCommunication = WatchSettingsV2HeaderBinding.bind(headerCommunicationView);
            missingId = R.id.header_device_settings;
            View headerDeviceSettingsView = ViewBindings.findChildViewById(view, R.id.header_device_settings);
            if (headerDeviceSettingsView == null) break lookup;
            WatchSettingsV2HeaderBinding headerDeviceSettings = WatchSettingsV2HeaderBinding.bind(headerDeviceSettingsView);
            missingId = R.id.header_layout;
            ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.header_layout);
            if (headerLayout == null) break lookup;
            missingId = R.id.header_location_safety;
            View headerLocationSafetyView = ViewBindings.findChildViewById(view, R.id.header_location_safety);
            if (headerLocationSafetyView == null) break lookup;
            WatchSettingsV2HeaderBinding headerLocationSafety = WatchSettingsV2HeaderBinding.bind(headerLocationSafetyView);
            missingId = R.id.header_tools_activity;
            View headerToolsActivityView = ViewBindings.findChildViewById(view, R.id.header_tools_activity);
            if (headerToolsActivityView == null) break lookup;
            WatchSettingsV2HeaderBinding headerToolsActivity = WatchSettingsV2HeaderBinding.bind(headerToolsActivityView);
            missingId = R.id.item_alarms;
            View itemAlarmsView = ViewBindings.findChildViewById(view, R.id.item_alarms);
            if (itemAlarmsView == null) break lookup;
            WatchSettingsV2ItemBinding itemAlarms = WatchSettingsV2ItemBinding.bind(itemAlarmsView);
            missingId = R.id.item_battery_saving;
            View itemBatterySavingView = ViewBindings.findChildViewById(view, R.id.item_battery_saving);
            if (itemBatterySavingView == null) break lookup;
            WatchSettingsV2ItemBinding itemBatterySaving = WatchSettingsV2ItemBinding.bind(itemBatterySavingView);
            missingId = R.id.item_calendar;
            View itemCalendarView = ViewBindings.findChildViewById(view, R.id.item_calendar);
            if (itemCalendarView == null) break lookup;
            WatchSettingsV2ItemBinding itemCalendar = WatchSettingsV2ItemBinding.bind(itemCalendarView);
            missingId = R.id.item_contacts;
            View itemContactsView = ViewBindings.findChildViewById(view, R.id.item_contacts);
            if (itemContactsView == null) break lookup;
            WatchSettingsV2ItemBinding itemContacts = WatchSettingsV2ItemBinding.bind(itemContactsView);
            missingId = R.id.item_dialpad;
            View itemDialpadView = ViewBindings.findChildViewById(view, R.id.item_dialpad);
            if (itemDialpadView == null) break lookup;
            WatchSettingsV2ItemBinding itemDialpad = WatchSettingsV2ItemBinding.bind(itemDialpadView);
            missingId = R.id.item_gps_settings;
            View itemGpsSettingsView = ViewBindings.findChildViewById(view, R.id.item_gps_settings);
            if (itemGpsSettingsView == null) break lookup;
            WatchSettingsV2ItemBinding itemGpsSettings = WatchSettingsV2ItemBinding.bind(itemGpsSettingsView);
            missingId = R.id.item_heymomo_history;
            View itemHeymomoHistoryView = ViewBindings.findChildViewById(view, R.id.item_heymomo_history);
            if (itemHeymomoHistoryView == null) break lookup;
            WatchSettingsV2ItemBinding itemHeymomoHistory = WatchSettingsV2ItemBinding.bind(itemHeymomoHistoryView);
            missingId = R.id.item_installed_apps;
            View itemInstalledAppsView = ViewBindings.findChildViewById(view, R.id.item_installed_apps);
            if (itemInstalledAppsView == null) break lookup;
            WatchSettingsV2ItemBinding itemInstalledApps = WatchSettingsV2ItemBinding.bind(itemInstalledAppsView);
            missingId = R.id.item_language;
            View itemLanguageView = ViewBindings.findChildViewById(view, R.id.item_language);
            if (itemLanguageView == null) break lookup;
            WatchSettingsV2ItemBinding itemLanguage = WatchSettingsV2ItemBinding.bind(itemLanguageView);
            missingId = R.id.item_lingo_progress;
            View itemLingoProgressView = ViewBindings.findChildViewById(view, R.id.item_lingo_progress);
            if (itemLingoProgressView == null) break lookup;
            WatchSettingsV2ItemBinding itemLingoProgress = WatchSettingsV2ItemBinding.bind(itemLingoProgressView);
            missingId = R.id.item_location_history;
            View itemLocationHistoryView = ViewBindings.findChildViewById(view, R.id.item_location_history);
            if (itemLocationHistoryView == null) break lookup;
            WatchSettingsV2ItemBinding itemLocationHistory = WatchSettingsV2ItemBinding.bind(itemLocationHistoryView);
            missingId = R.id.item_lock_hours;
            View itemLockHoursView = ViewBindings.findChildViewById(view, R.id.item_lock_hours);
            if (itemLockHoursView == null) break lookup;
            WatchSettingsV2ItemBinding itemLockHours = WatchSettingsV2ItemBinding.bind(itemLockHoursView);
            missingId = R.id.item_my_friends;
            View itemMyFriendsView = ViewBindings.findChildViewById(view, R.id.item_my_friends);
            if (itemMyFriendsView == null) break lookup;
            WatchSettingsV2ItemBinding itemMyFriends = WatchSettingsV2ItemBinding.bind(itemMyFriendsView);
            missingId = R.id.item_new_owner;
            View itemNewOwnerView = ViewBindings.findChildViewById(view, R.id.item_new_owner);
            if (itemNewOwnerView == null) break lookup;
            WatchSettingsV2ItemBinding itemNewOwner = WatchSettingsV2ItemBinding.bind(itemNewOwnerView);
            missingId = R.id.item_pending_requests;
            View itemPendingRequestsView = ViewBindings.findChildViewById(view, R.id.item_pending_requests);
            if (itemPendingRequestsView == null) break lookup;
            WatchSettingsV2ItemBinding itemPendingRequests = WatchSettingsV2ItemBinding.bind(itemPendingRequestsView);
            missingId = R.id.item_reminders;
            View itemRemindersView = ViewBindings.findChildViewById(view, R.id.item_reminders);
            if (itemRemindersView == null) break lookup;
            WatchSettingsV2ItemBinding itemReminders = WatchSettingsV2ItemBinding.bind(itemRemindersView);
            missingId = R.id.item_remove_watch;
            View itemRemoveWatchView = ViewBindings.findChildViewById(view, R.id.item_remove_watch);
            if (itemRemoveWatchView == null) break lookup;
            WatchSettingsV2ItemBinding itemRemoveWatch = WatchSettingsV2ItemBinding.bind(itemRemoveWatchView);
            missingId = R.id.item_rewards;
            View itemRewardsView = ViewBindings.findChildViewById(view, R.id.item_rewards);
            if (itemRewardsView == null) break lookup;
            WatchSettingsV2ItemBinding itemRewards = WatchSettingsV2ItemBinding.bind(itemRewardsView);
            missingId = R.id.item_sound;
            View itemSoundView = ViewBindings.findChildViewById(view, R.id.item_sound);
            if (itemSoundView == null) break lookup;
            WatchSettingsV2ItemBinding itemSound = WatchSettingsV2ItemBinding.bind(itemSoundView);
            missingId = R.id.item_steps;
            View itemStepsView = ViewBindings.findChildViewById(view, R.id.item_steps);
            if (itemStepsView == null) break lookup;
            WatchSettingsV2ItemBinding itemSteps = WatchSettingsV2ItemBinding.bind(itemStepsView);
            missingId = R.id.item_time_timezone;
            View itemTimeTimezoneView = ViewBindings.findChildViewById(view, R.id.item_time_timezone);
            if (itemTimeTimezoneView == null) break lookup;
            WatchSettingsV2ItemBinding itemTimeTimezone = WatchSettingsV2ItemBinding.bind(itemTimeTimezoneView);
            missingId = R.id.item_watch_info;
            View itemWatchInfoView = ViewBindings.findChildViewById(view, R.id.item_watch_info);
            if (itemWatchInfoView == null) break lookup;
            WatchSettingsV2ItemBinding itemWatchInfo = WatchSettingsV2ItemBinding.bind(itemWatchInfoView);
            missingId = R.id.phone_number_textview;
            MaterialTextView phoneNumberTextview = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.phone_number_textview);
            if (phoneNumberTextview == null) break lookup;
            missingId = R.id.scroll_view;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scroll_view);
            if (scrollView == null) break lookup;
            missingId = R.id.section_administration;
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.section_administration) == null) break lookup;
            missingId = R.id.section_communication;
            LinearLayout sectionCommunication = (LinearLayout) ViewBindings.findChildViewById(view, R.id.section_communication);
            if (sectionCommunication == null) break lookup;
            missingId = R.id.section_device_settings;
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.section_device_settings) == null) break lookup;
            missingId = R.id.section_location_safety;
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.section_location_safety) == null) break lookup;
            missingId = R.id.section_tools_activity;
            LinearLayout sectionToolsActivity = (LinearLayout) ViewBindings.findChildViewById(view, R.id.section_tools_activity);
            if (sectionToolsActivity == null) break lookup;
            missingId = R.id.settings_header_logo;
            if ((ShapeableImageView) ViewBindings.findChildViewById(view, R.id.settings_header_logo) == null) break lookup;
            missingId = R.id.toolbar;
            if ((Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar) == null) break lookup;
            missingId = R.id.user_name_textview;
            MaterialTextView userNameTextview = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.user_name_textview);
            if (userNameTextview == null) break lookup;
            missingId = R.id.watch_card;
            if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.watch_card) == null) break lookup;
            missingId = R.id.watch_id_textview;
            MaterialTextView watchIdTextview = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.watch_id_textview);
            if (watchIdTextview == null) break lookup;
            missingId = R.id.watch_model_textview;
            MaterialTextView watchModelTextview = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.watch_model_textview);
            if (watchModelTextview == null) break lookup;
            missingId = R.id.watch_profile_picture;
            ShapeableImageView watchProfilePicture = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.watch_profile_picture);
            if (watchProfilePicture == null) break lookup;
            missingId = R.id.watch_profile_picture_edit_button;
            FloatingActionButton editButton = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.watch_profile_picture_edit_button);
            if (editButton == null) break lookup;
            // Reached only when every lookup succeeds; any break skips this assignment and leaves
            // binding null.
            binding = new WatchSettingsBinding(rootLayout, buttonFindBinding, buttonShareBinding, buttonTurnOffBinding,
                    rootLayout, headerAdministration, headerCommunication, headerDeviceSettings, headerLayout,
                    headerLocationSafety, headerToolsActivity, itemAlarms, itemBatterySaving, itemCalendar,
                    itemContacts, itemDialpad, itemGpsSettings, itemHeymomoHistory, itemInstalledApps,
                    itemLanguage, itemLingoProgress, itemLocationHistory, itemLockHours, itemMyFriends,
                    itemNewOwner, itemPendingRequests, itemReminders, itemRemoveWatch, itemRewards, itemSound,
                    itemSteps, itemTimeTimezone, itemWatchInfo, phoneNumberTextview, scrollView,
                    sectionCommunication, sectionToolsActivity, userNameTextview, watchIdTextview,
                    watchModelTextview, watchProfilePicture, editButton);
        }
        // A missing view leaves binding null. A NullPointerException is thrown and setContentView
        // never runs.
        if (binding == null) {
            // getResourceName turns the recorded id into its resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        mBinding = binding;
        setContentView(view);

        Timber.d((String) null);

        Window window = getWindow();
        // Light status bars are switched off.
        new WindowInsetsControllerCompat(window, getWindow().getDecorView()).setAppearanceLightStatusBars(false);

        // Insets are handled on rootLayout through InsetsPaddingListener, since edge-to-edge was
        // enabled above and content would otherwise draw under the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.rootLayout, new InsetsPaddingListener(this, 4));

        // Get wearer ID from intent
        mWearerId = getIntent().getStringExtra("objectId");
        // Without an id no wearer can be loaded, so the activity finishes and returns before the
        // toolbar, listeners or observers are set up.
        if (mWearerId == null) {
            // Handle error - no wearer ID provided
            Timber.e((String) null);
            finish();
            return;
        }

        // The extra is removed once it is read, so later reads of this intent do not see it; from
        // here on, the request lives only in openLingoProgressRequested.
        if (getIntent().getBooleanExtra("openLingoProgress", false)) {
            getIntent().removeExtra("openLingoProgress");
            openLingoProgressRequested = true;
            Timber.d((String) null);
        }
        // Postpone the entering transition
        supportPostponeEnterTransition();

        toolbarConstructor.showHomeUp = false;
        toolbarConstructor.navigationMode = 2;
        toolbarConstructor.title = "WatchSettingsV2Activity";
        toolbarConstructor.setupToolbar();

        // On a fresh instance wearer is still null, so the header is filled from the repository's
        // wearer at once rather than waiting for the fetch started in onResume.
        if (this.wearer == null) {
            this.wearer = getViewModel().aclRepository.getWearer(mWearerId);
            updateWearerInfo();
            ActivityIndicatorHelper.dismissActivityIndicator();
        }

        // Set up click listeners for settings cards
        setupClickListeners();

        // Initialize UI
        ActivityIndicatorHelper.showActivityIndicator(getSupportFragmentManager());
        // The header is refreshed again after the loading indicator is shown, using the wearer
        // read above.
        updateWearerInfo();

        // Observe ViewModel state
        observeViewModelState();
    }

    public final void performOnCreate(Bundle bundle) {
        // Hilt's saved-state holder can only be obtained after super.onCreate.
        super.onCreate(bundle);
        // The saved state handle holder is set up only after super.onCreate, and is cleared in
        // onDestroy after super.onDestroy.
        this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
        // An invalid holder is given this activity's default view-model creation extras, so view
        // models created later can read saved state.
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.savedStateHandleHolder.clear();
    }

    /**
     * Each row gets a WatchSettingsClickAction bound to this activity with a distinct integer from
     * 0 to 21. The numbers do not follow the on-screen order, so a row keeps its number when rows
     * are moved.
     */
    private void setupClickListeners() {
        // Location and safety section
        bindSettingsItem(mBinding.itemLocationHistory, R.drawable.ic_watch_settings_location_history, R.string.settings_history_title, new WatchSettingsClickAction(this, 18));
        bindSettingsItem(mBinding.itemLockHours, R.drawable.ic_watch_settings_school_mode, R.string.settings_lock_title, new WatchSettingsClickAction(this, 7));
        bindSettingsItem(mBinding.itemGpsSettings, R.drawable.ic_watch_settings_gps, R.string.settings_gps_title, new WatchSettingsClickAction(this, 10));
        // Communication section
        bindSettingsItem(mBinding.itemContacts, R.drawable.ic_watch_settings_contacts, R.string.settings_contacts_title, new WatchSettingsClickAction(this, 11));
        bindSettingsItem(mBinding.itemMyFriends, R.drawable.ic_watch_settings_friends, R.string.settings_my_friends_title, new WatchSettingsClickAction(this, 12));
        // Tools and activity
        bindSettingsItem(mBinding.itemAlarms, R.drawable.ic_watch_settings_alarms, R.string.settings_alarms_title, new WatchSettingsClickAction(this, 13));
        bindSettingsItem(mBinding.itemCalendar, R.drawable.ic_watch_settings_calendar, R.string.settings_calendar_title, new WatchSettingsClickAction(this, 14));
        bindSettingsItem(mBinding.itemReminders, R.drawable.ic_watch_settings_reminders, R.string.settings_reminders_title, new WatchSettingsClickAction(this, 15));
        bindSettingsItem(mBinding.itemSteps, R.drawable.ic_watch_settings_steps, R.string.settings_steps_title, new WatchSettingsClickAction(this, 16));
        bindSettingsItem(mBinding.itemHeymomoHistory, R.drawable.ic_watch_settings_hey_momo, R.string.title_heymomo_history, new WatchSettingsClickAction(this, 17));
        bindSettingsItem(mBinding.itemLingoProgress, R.drawable.ic_watch_settings_lingo_progress, R.string.s_lingo_progress_title, new WatchSettingsClickAction(this, 19));
        bindSettingsItem(mBinding.itemInstalledApps, R.drawable.ic_watch_settings_installed_apps, R.string.installed_app_settings_title, new WatchSettingsClickAction(this, 20));
        bindSettingsItem(mBinding.itemSound, R.drawable.ic_watch_settings_sound_mode, R.string.settings_sound_title, new WatchSettingsClickAction(this, 21));
        // Device settings
        bindSettingsItem(mBinding.itemBatterySaving, R.drawable.ic_watch_settings_battery, R.string.settings_battery_saving_title, new WatchSettingsClickAction(this, 0));
        bindSettingsItem(mBinding.itemDialpad, R.drawable.ic_watch_settings_dialer_keyboard, R.string.settings_dialpad_title, new WatchSettingsClickAction(this, 1));
        bindSettingsItem(mBinding.itemTimeTimezone, R.drawable.ic_watch_settings_time_zone, R.string.settings_time_title, new WatchSettingsClickAction(this, 2));
        bindSettingsItem(mBinding.itemLanguage, R.drawable.ic_watch_settings_languages, R.string.settings_language_title, new WatchSettingsClickAction(this, 3));
        bindSettingsItem(mBinding.itemRewards, R.drawable.ic_watch_settings_rewards, R.string.settings_rewards_title, new WatchSettingsClickAction(this, 4));
        bindSettingsItem(mBinding.itemWatchInfo, R.drawable.ic_watch_settings_watch_info, R.string.settings_watch_info_title, new WatchSettingsClickAction(this, 5));
        // Admin section
        bindSettingsItem(mBinding.itemPendingRequests, R.drawable.ic_watch_settings_pending_requests, R.string.settings_pending_requests_title, new WatchSettingsClickAction(this, 6));
        bindSettingsItem(mBinding.itemNewOwner, R.drawable.ic_watch_settings_change_admin, R.string.settings_new_owner_title, new WatchSettingsClickAction(this, 8));
        bindSettingsItem(mBinding.itemRemoveWatch, R.drawable.ic_watch_settings_unlink, R.string.settings_remove_title, new WatchSettingsClickAction(this, 9));
        // Special handling for remove watch
        mBinding.itemRemoveWatch.title.setTextColor(getColor(R.color.colorAccent));
        // Section header titles are set here because all five headers share
        // WatchSettingsV2HeaderBinding and get their text only from these calls.
        mBinding.headerLocationSafety.title.setText(R.string.settings_section_location_safety);
        mBinding.headerCommunication.title.setText(R.string.settings_section_communication);
        mBinding.headerToolsActivity.title.setText(R.string.settings_section_tools_activity);
        mBinding.headerDeviceSettings.title.setText(R.string.settings_section_device_settings);
        mBinding.headerAdministration.title.setText(R.string.settings_section_administration);
    }

    private void observeViewModelState() {
        // Each stream is observed with this activity as lifecycle owner, so callbacks arrive only
        // while it is started and stop at destroy. Consumer indices 0 to 3 pair with setupState,
        // settingsState, updateState and errorState in that order.
        getViewModel().setupState.observe(this, new ObserverWrapper(new WatchSettingsV2Consumer(this, 0), 26));
        getViewModel().settingsState.observe(this, new ObserverWrapper(new WatchSettingsV2Consumer(this, 1), 26));
        getViewModel().updateState.observe(this, new ObserverWrapper(new WatchSettingsV2Consumer(this, 2), 26));
        getViewModel().errorState.observe(this, new ObserverWrapper(new WatchSettingsV2Consumer(this, 3), 26));
        // The watch id line gets its own click listener, separate from the settings rows.
        mBinding.watchIdTextview.setOnClickListener(new SettingsClickListener2(this, 8));
    }

    @Override
    public final void onPause() {
        // Safely dismiss any progress dialog
        FragmentManager fragmentManager = getSupportFragmentManager();
        try {
            // Any visible ProgressDialogFragment is dismissed with state loss allowed, since
            // onPause can come close to state saving; a fragment with this tag but of another type
            // is left alone.
            Fragment fragment = fragmentManager.findFragmentByTag("ProgressDialogFragment");
            DialogFragment progressDialog;
            if (fragment instanceof ProgressDialogFragment) {
                progressDialog = (ProgressDialogFragment) fragment;
            } else {
                progressDialog = null;
            }
            if (progressDialog != null) {
                progressDialog.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            // Errors are only logged, so super.onPause below still runs.
            Timber.w(null, new Object[0]);
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Every resume, including the first after onCreate, starts a new fetch.
        super.onResume();
        Timber.d(null, new Object[0]);
        // Refresh ViewModel state
        WatchSettingsViewModel4 settingsViewModel = getViewModel();
        String wearerId = mWearerId;
        Timber.i("Fetching watch settings", new Object[0]);
        // updateState is set to LOADING with setValue on the main thread before the coroutine
        // starts, so observers see loading before any result.
        settingsViewModel.updateState.setValue(new LoadResult(OperationState.LOADING, null, null));
        // The fetch runs on the view model's IO dispatcher inside the view model scope, so it is
        // cancelled when the view model is cleared rather than when the activity is recreated.
        BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel), settingsViewModel.ioDispatcher, CoroutineStart.DEFAULT,
                new FetchSettingsRunnable(settingsViewModel, wearerId));
    }

    public final void showDisabledPermissionDialog() {
        // A new dialog is created on each call and shown under the tag "Option Disabled".
        new DisabledUserPermissionDialogFragment()
                .show(getSupportFragmentManager(), "Option Disabled");
    }

    /**
     * Starts the entering transition that onCreate postponed, once, after the first wearer state
     * has been shown.
     */
    public final void startEnterTransition() {
        if (!enterTransitionStarted) {
            enterTransitionStarted = true;
            supportStartPostponedEnterTransition();
        }
    }

    public final void showSnackbar(String message) {
        // A null message becomes empty. The text is parsed as HTML with flags 0, so markup in the
        // message is rendered rather than shown literally.
        if (message == null) {
            message = "";
        }
        Snackbar snackbar = Snackbar.make(mBinding.rootLayout, Html.fromHtml(message, 0), DEFAULT_VALUE);
        // The bar is anchored on rootLayout and given the primary colour before it is shown.
        snackbar.getView().setBackgroundColor(getColor(R.color.colorPrimary));
        snackbar.show();
    }

    public final void openLingoProgressIfRequested() {
        // Proceeds only when three things are true: a request is pending, the wearer is loaded and
        // errorState holds a permission. An earlier call returns and leaves the request pending
        // for a later call.
        if (!openLingoProgressRequested || wearer == null || getViewModel().errorState.getValue() == null) {
            return;
        }
        // The flag is cleared before the model check, so a wearer that is not Space4 drops the
        // request. performAction still needs edit rights, so a read-only user also loses the
        // request without a screen opening.
        openLingoProgressRequested = false;
        WatchModel model = wearer != null ? wearer.getModel() : null;
        if (!Intrinsics.areEqual(model, Space4.INSTANCE)) {
            Timber.d(null, new Object[0]);
            return;
        }
        Timber.d(null, new Object[0]);
        performAction();
    }

    /**
     * Rows follow the wearer's model. For example, a Space2 wearer shows my friends, reminders,
     * watch info and rewards, but hides hey momo history, lingo progress and installed apps. A
     * null wearer hides every list-based row and every capability row, while rewards and sound
     * stay visible.
     */
    public final void updateSettingsVisibility() {
        Space2 space2 = Space2.INSTANCE;
        Space3 space3 = Space3.INSTANCE;
        Space4 space4 = Space4.INSTANCE;
        // Hide items based on model capabilities
        updateCardVisibilityAndState(mBinding.itemMyFriends, ArraysKt.asList(new WatchModel[]{space2, space3, space4}), wearer != null ? wearer.getModel() : null);
        updateCardVisibilityAndState(mBinding.itemReminders, ArraysKt.asList(new WatchModel[]{space2, space3, space4}), wearer != null ? wearer.getModel() : null);
        updateCardVisibilityAndState(mBinding.itemHeymomoHistory, ArraysKt.asList(new WatchModel[]{space3, space4}), wearer != null ? wearer.getModel() : null);
        mBinding.itemLingoProgress.getRoot().setVisibility(
                Intrinsics.areEqual(wearer != null ? wearer.getModel() : null, space4) ? View.VISIBLE : View.GONE);
        updateCardVisibilityAndState(mBinding.itemInstalledApps, ArraysKt.asList(new WatchModel[]{space3, space4}), wearer != null ? wearer.getModel() : null);
        // Sound is shown for every wearer, including a null one.
        mBinding.itemSound.getRoot().setVisibility(View.VISIBLE);

        WatchModel batteryModel = wearer != null ? wearer.getModel() : null;
        // Each capability row asks the model itself, so a null model hides battery saving, dial
        // pad, time and language alike.
        mBinding.itemBatterySaving.getRoot().setVisibility(
                batteryModel != null && batteryModel.hasBatterySaving() ? View.VISIBLE : View.GONE);
        WatchModel dialPadModel = wearer != null ? wearer.getModel() : null;
        mBinding.itemDialpad.getRoot().setVisibility(
                dialPadModel != null && dialPadModel.hasDialPad() ? View.VISIBLE : View.GONE);
        WatchModel timeModel = wearer != null ? wearer.getModel() : null;
        mBinding.itemTimeTimezone.getRoot().setVisibility(
                timeModel != null && timeModel.hasTimeAndTimeZoneSettings() ? View.VISIBLE : View.GONE);
        WatchModel languageModel = wearer != null ? wearer.getModel() : null;
        mBinding.itemLanguage.getRoot().setVisibility(
                languageModel != null && languageModel.hasLanguageSettings() ? View.VISIBLE : View.GONE);

        // Rewards are hidden on Space3 and Space4
        boolean rewardsHidden = Intrinsics.areEqual(wearer != null ? wearer.getModel() : null, space3)
                || Intrinsics.areEqual(wearer != null ? wearer.getModel() : null, space4);
        // A null model is neither Space3 nor Space4, so rewards stay visible while the wearer is
        // unknown.
        mBinding.itemRewards.getRoot().setVisibility(rewardsHidden ? View.GONE : View.VISIBLE);

        updateCardVisibilityAndState(mBinding.itemWatchInfo, ArraysKt.asList(new WatchModel[]{space2, space3, space4}), wearer != null ? wearer.getModel() : null);
        // isOwner is evaluated once per row; both rows show only for the user in charge.
        mBinding.itemPendingRequests.getRoot().setVisibility(isOwner() ? View.VISIBLE : View.GONE);
        mBinding.itemNewOwner.getRoot().setVisibility(isOwner() ? View.VISIBLE : View.GONE);

        // Hide section dividers if no items in that section
        mBinding.sectionCommunication.setVisibility(
                mBinding.itemContacts.getRoot().getVisibility() == View.VISIBLE
                        || mBinding.itemMyFriends.getRoot().getVisibility() == View.VISIBLE
                        ? View.VISIBLE : View.GONE);

        // Tools and activity hides only when all six of these rows are gone; installed apps and
        // sound are not part of this check.
        mBinding.sectionToolsActivity.setVisibility(
                mBinding.itemAlarms.getRoot().getVisibility() == View.VISIBLE
                        || mBinding.itemCalendar.getRoot().getVisibility() == View.VISIBLE
                        || mBinding.itemReminders.getRoot().getVisibility() == View.VISIBLE
                        || mBinding.itemSteps.getRoot().getVisibility() == View.VISIBLE
                        || mBinding.itemHeymomoHistory.getRoot().getVisibility() == View.VISIBLE
                        || mBinding.itemLingoProgress.getRoot().getVisibility() == View.VISIBLE
                        ? View.VISIBLE : View.GONE);
    }

    private void updateCardVisibilityAndState(WatchSettingsV2ItemBinding c, List<WatchModel> models, WatchModel wearerModel) {
        // Membership uses equals through CollectionsKt.contains; none of the lists passed here
        // contain null, so a null model always hides the row.
        c.getRoot().setVisibility(CollectionsKt.contains(models, wearerModel) ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills the header card. Each text falls back to an empty string when the wearer or its value
     * is null, so text from an earlier call is always overwritten.
     */
    public final void updateWearerInfo() {
        // --- Image ---
        Wearer currentWearer = wearer;
        // Raw id of the wearer placeholder drawable
        Integer placeholder = 2131231856;
        try {
            // The image source is the ParseFile URL string when one exists, otherwise the Integer
            // placeholder; ImageLoader.load takes either type, with the same placeholder id also
            // passed as its last argument.
            ParseFile pFile = (currentWearer != null) ? currentWearer.getImage() : null;
            Object src = (pFile != null) ? pFile.getUrl() : null;
            if (src == null) {
                src = placeholder;
            }
            ImageLoader.load(mBinding.watchProfilePicture, src, 2131231856);
        } catch (Exception e) {
            Timber.e((String) null);
            ImageLoader.load(mBinding.watchProfilePicture, placeholder, 2131231856);
        }

        // --- ID, Phone, Name ---
        String imei = wearer != null ? wearer.imei() : "";
        if (imei == null) {
            imei = "";
        }
        String id = "ID: ".concat(imei);

        mBinding.watchIdTextview.setText(id);
        String phone = wearer != null ? wearer.getPhone() : null;
        if (phone == null) { phone = ""; }
        mBinding.phoneNumberTextview.setText(phone);
        String name = wearer != null ? wearer.name() : null;
        if (name == null) {
            name = "";
        }
        mBinding.userNameTextview.setText(name);

        // --- Model ---
        String modelName = "";
        if (wearer != null) {
            String shortModelName = wearer.shortModelName();
            if (shortModelName != null) {
                modelName = shortModelName;
            }
        }
        mBinding.watchModelTextview.setText(modelName);
    }

}
