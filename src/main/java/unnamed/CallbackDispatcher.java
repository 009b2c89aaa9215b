/*
 * Routes callbacks from several libraries to app screens and helper objects, using one small class
 * that implements all of the listener interfaces. Each instance holds a target object and an
 * integer kind, and both are fixed in the constructor. Each interface method casts the target to
 * the type that callback needs. The methods with a switch also use kind to choose a branch, so the
 * kind must match the target's type. Which method runs depends only on where the instance was
 * registered: as an activity-result callback, a chip-group listener, an insets listener, a Task
 * listener or continuation, a WebRTC sink or stats callback, or a fragment-result listener.
 */
package unnamed;

import android.app.Activity;
import com.obvivel.momo.databinding.FragmentUserPermissionBinding;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.ViewModelKt;
import androidx.core.widget.NestedScrollView;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.PlaceAutocompleteActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.parse.ProgressCallback;
import com.obvivel.momo.R;
import com.obvivel.momo.dispatch.DispatchActivity;
import com.obvivel.momo.databinding.ActivityRemindersBinding;
import com.obvivel.momo.databinding.FragmentReminderDetailsBinding;
import com.obvivel.momo.reminders.RemindersActivity;
import com.obvivel.momo.reminders.ui.ReminderDetailsFragment;
import com.obvivel.momo.session.SessionActivity;
import com.obvivel.momo.settingsapp.SettingsAppActivity;
import com.obvivel.momo.sim.SimActivity;
import com.obvivel.momo.sim.model.Subscription;
import com.obvivel.momo.sim.model.SubscriptionPlan;
import com.obvivel.momo.sim.ui.fragments.PlanUpgradeFragment;
import com.obvivel.momo.sim.ui.fragments.SubscriptionListFragment;
import com.obvivel.momo.sim.ui.fragments.forms.RequestSimFormFragment;
import com.obvivel.momo.sim.ui.fragments.forms.SubscriptionFormFragment;
import com.obvivel.momo.steps.StepsActivity;
import com.obvivel.momo.userprofile.UserProfileActivity;
import com.obvivel.momo.usersettings.UserSettingsActivity;
import com.obvivel.momo.watchrequests.ui.UserPermissionFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import org.webrtc.RTCStats;
import org.webrtc.RTCStatsCollectorCallback;
import org.webrtc.RTCStatsReport;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;
import org.webrtc.VideoSource;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import timber.log.Timber;

/**
 * One instance can act as any of these listener types, but only the interface it was registered
 * under is ever called. The target must then have the type that method casts to, or a
 * ClassCastException is thrown when the callback arrives.
 */
public final class CallbackDispatcher
    implements ProgressCallback,
        OnSuccessListener,
        OnFailureListener,
        ActivityResultCallback,
        ChipGroup.OnCheckedStateChangeListener,
        OnApplyWindowInsetsListener,
        FragmentResultListener,
        Continuation,
        VideoSink,
        RTCStatsCollectorCallback {

    // Selects which of the merged callbacks this instance runs.
    public final int kind;

    /**
     * The object each callback acts on, cast to a different type per method. It is a fragment or
     * activity for results, chips and insets, and a Function1 for onSuccess or a Function0 for
     * onFailure. It is a CountDownLatch for then, a ProgressCallback for done, a VideoSource for
     * onFrame and a VideoStatsMonitor for onStatsDelivered.
     */
    public final Object target;

    /**
     * Neither argument is checked. A kind that no switch lists does nothing in onActivityResult.
     * In onApplyWindowInsets it falls to the default branch, which treats the target as a
     * UserProfileActivity.
     */
    public CallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Handles a finished launched activity. Kind 10 handles a place picker opened from
     * RequestSimFormFragment, and kind 11 handles the return to SessionActivity. Any other kind
     * returns without doing anything.
     */
    @Override
    public final void onActivityResult(Object obj) {
        AutocompletePrediction prediction;
        int i = this.kind;
        // Fallback text for the error log, used when the returned Status or its message is null.
        String str = "unknown status";
        Object obj2 = str;
        Place.Field field = Place.Field.ADDRESS_COMPONENTS;
        Place.Field field2 = Place.Field.FORMATTED_ADDRESS;
        Object obj3 = this.target;
        String str2 = null;
        switch (i) {
            case 10:
                RequestSimFormFragment requestSimFormFragment = (RequestSimFormFragment) obj3;
                ActivityResult activityResult = (ActivityResult) obj;
                // getClass() is used as a null check: a null result throws NullPointerException
                // here, before any field of it is read.
                activityResult.getClass();
                Intent intent = activityResult.getData();
                int i2 = activityResult.getResultCode();
                // A fetch is started only when there is also result data.
                if (i2 == Activity.RESULT_OK && intent != null) {
                    AutocompletePrediction selectedPrediction = (AutocompletePrediction) intent.getParcelableExtra("places/selected_prediction");
                    // A successful result that has no selected prediction is logged and ends here,
                    // so no place lookup starts.
                    if (selectedPrediction == null) {
                        Timber.Forest pedometerRepository = Timber.Forest;
                        Object[] objArr = new Object[0];
                        pedometerRepository.getClass();
                        Timber.wtf(null, objArr);
                        return;
                    }
                    // The session token is passed on as read and may be null if the extra is
                    // absent.
                    AutocompleteSessionToken sessionToken = (AutocompleteSessionToken) intent.getParcelableExtra("places/session_token");
                    List<Place.Field> list = PlacesAutocomplete.fields;
                    String placeId = selectedPrediction.getPlaceId();
                    placeId.getClass();
                    // Asks for five fields: id, display name, formatted address, address
                    // components and location. The answer goes to a PlaceLookupCallback bound to
                    // the same fragment with kind 0.
                    PlacesAutocomplete.fetchPlace(requestSimFormFragment, placeId, ArraysKt.asList(new Place.Field[]{Place.Field.ID, Place.Field.DISPLAY_NAME, field2, field, Place.Field.LOCATION}), sessionToken, new PlaceLookupCallback(requestSimFormFragment, 0), null, null);
                    return;
                } else {
                    int i3 = PlaceAutocompleteActivity.RESULT_ERROR;
                    // Only result code 2 that comes with data is logged as an error. Every other
                    // code, such as a cancel, and any result without data, returns silently.
                    if (i2 == 2 && intent != null) {
                        Status status = (Status) intent.getParcelableExtra("places/status");
                        Timber.Forest pedometerRepository2 = Timber.Forest;
                        // str2 is assigned inside the condition, so str is replaced only when both
                        // the status and its message are non-null. Otherwise "unknown status"
                        // stays.
                        if (status != null && (str2 = status.getStatusMessage()) != null) {
                            str = str2;
                            obj2 = str;
                        }
                        "Places Error: ".concat(str);
                        Object[] objArr2 = new Object[0];
                        pedometerRepository2.getClass();
                        Timber.wtf(null, objArr2);
                        return;
                    }
                    return;
                }
            case 11:
                SessionActivity sessionActivity = (SessionActivity) obj3;
                ActivityResult activityResult2 = (ActivityResult) obj;
                int i4 = SessionActivity.$stable;
                activityResult2.getClass();
                // The task is emptied so DispatchActivity becomes its only activity. The
                // result code is never read, so any result, including a cancel, restarts the flow.
                Intent flags = new Intent(sessionActivity, DispatchActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                flags.getClass();
                // The new task is started with this activity as the Context, and finish() then
                // closes the activity itself.
                sessionActivity.startActivity(flags);
                sessionActivity.finish();
                return;
        }
    }

    @Override
    public final void onCheckedChanged(ChipGroup chipGroup, List arrayList) {
        SubscriptionFilter subscriptionFilter;
        SubscriptionListFragment subscriptionListFragment = (SubscriptionListFragment) this.target;
        Integer num = (Integer) CollectionsKt.firstOrNull(arrayList);
        if (num != null && num.intValue() == R.id.chip_filter_active) {
            subscriptionFilter = SubscriptionFilter.ACTIVE;
        } else if (num != null && num.intValue() == R.id.chip_filter_pending) {
            subscriptionFilter = SubscriptionFilter.PENDING;
        } else if (num != null && num.intValue() == R.id.chip_filter_inactive) {
            subscriptionFilter = SubscriptionFilter.INACTIVE;
        } else {
            subscriptionFilter = SubscriptionFilter.ALL;
        }
        // Only a real change of filter stores the new value and rebuilds the list. Choosing the
        // chip that is already in effect does nothing.
        if (subscriptionFilter != subscriptionListFragment.getFilter()) {
            Timber.Forest pedometerRepository = Timber.Forest;
            subscriptionFilter.toString();
            Object[] objArr = new Object[0];
            pedometerRepository.getClass();
            Timber.w(null, objArr);
            subscriptionListFragment.setFilter(subscriptionFilter);
            subscriptionListFragment.updateList();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 2:
                ((Function1) obj2).invoke(obj);
                return;
            default:
                ((Function1) obj2).invoke(obj);
                return;
        }
    }

    @Override
    public final void onStatsDelivered(RTCStatsReport rTCStatsReport) {
        VideoStatsMonitor videoStatsMonitor = (VideoStatsMonitor) this.target;
        if (rTCStatsReport == null) {
            Timber.Forest pedometerRepository2 = Timber.Forest;
            Object[] objArr = new Object[0];
            pedometerRepository2.getClass();
            Timber.d(null, objArr);
            return;
        }
        Map<String, RTCStats> statsMap = rTCStatsReport.getStatsMap();
        statsMap.getClass();
        // Entries whose type is neither inbound-rtp nor outbound-rtp are skipped.
        for (Map.Entry<String, RTCStats> entry : statsMap.entrySet()) {
            RTCStats value = entry.getValue();
            try {
                String type = value.getType();
                if (Intrinsics.areEqual(type, "inbound-rtp")) {
                    videoStatsMonitor.onReceivedStats(value);
                    // The types are exclusive, so an inbound entry does not also need the outbound
                    // check.
                    continue;
                }
                if (Intrinsics.areEqual(type, "outbound-rtp")) {
                    videoStatsMonitor.onSentStats(value);
                }
            } catch (Exception e) {
                Timber.Forest pedometerRepository = Timber.Forest;
                value.getId();
                Object[] objArr2 = new Object[0];
                pedometerRepository.getClass();
                Timber.v(null, objArr2);
            }
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        Function0 action = (Function0) this.target;
        Timber.Forest pedometerRepository = Timber.Forest;
        Object[] objArr = new Object[0];
        pedometerRepository.getClass();
        Timber.e(null, objArr);
        action.invoke();
    }

    @Override
    public final Object then(Task task) {
        ((CountDownLatch) this.target).countDown();
        return null;
    }

    @Override
    public final void done(Integer num) {
        ((ProgressCallback) this.target).done(num);
    }

    @Override
    public final void onFrame(VideoFrame videoFrame) {
        ((VideoSource) this.target).getCapturerObserver().onFrameCaptured(videoFrame);
    }

    /**
     * Any action other than "confirm", including a bundle with no action at all, clears the
     * selected plan. This runs in the last line of the method.
     */
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        PlanUpgradeFragment planUpgradeFragment = (PlanUpgradeFragment) this.target;
        String string = bundle.getString("action");
        // The hash test only filters quickly; the equals call decides.
        if (string != null && string.hashCode() == 951117504 && string.equals("confirm")) {
            PlanUpgradeViewModel planUpgradeViewModel = planUpgradeFragment.getViewModel();
            SubscriptionPlan subscriptionPlan = (SubscriptionPlan) planUpgradeViewModel.selectedPlan.getValue();
            // With no plan selected, confirm returns without a log.
            if (subscriptionPlan == null) {
                return;
            }
            String objectId = subscriptionPlan.getObjectId();
            // The plan id is checked before the subscription and the iccId, so when several are
            // missing only the first problem is logged.
            if (objectId == null) {
                planUpgradeViewModel.logger.warn("Missing plan id");
                return;
            }
            Subscription subscription = planUpgradeViewModel.subscription;
            if (subscription == null) {
                planUpgradeViewModel.logger.warn("Subscription not available");
                return;
            }
            String iccId = subscription.getIccId();
            // A null or blank iccId, including one made only of whitespace, ends in the "Missing
            // iccId" warning below.
            if (iccId != null && !StringsKt.isBlank(iccId)) {
                // The submitting flag stops a second confirm from launching another request. It is
                // set before the launch, so a confirm that arrives while the coroutine is pending
                // takes this early return.
                if (planUpgradeViewModel.submitting) {
                    Timber.Forest pedometerRepository = Timber.Forest;
                    Object[] objArr = new Object[0];
                    pedometerRepository.getClass();
                    Timber.d(null, objArr);
                    return;
                }
                planUpgradeViewModel.submitting = true;
                // The work runs in the view model's scope on its own dispatcher, so it is
                // cancelled together with that scope. The block gets the iccId and the plan
                // objectId it needs to submit.
                BuildersKt.launch(ViewModelKt.getViewModelScope(planUpgradeViewModel), planUpgradeViewModel.dispatcher, CoroutineStart.DEFAULT, new CoroutineBlock(planUpgradeViewModel, iccId, objectId, null, 15));
                return;
            }
            planUpgradeViewModel.logger.warn("Missing iccId");
            return;
        }
        planUpgradeFragment.getViewModel().selectedPlan.setValue(null);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsData) {
        int i = this.kind;
        int i2 = 0;
        Object obj = this.target;
        View view2 = null;
        switch (i) {
            case 7:
                ReminderDetailsFragment reminderDetailsFragment = (ReminderDetailsFragment) obj;
                view.getClass();
                WindowInsetsCompat windowInsetsHolder = windowInsetsData;
                Insets insets = windowInsetsHolder.getInsets(519);
                Insets adjust = windowInsetsHolder.getInsets(128);
                Timber.Forest pedometerRepository = Timber.Forest;
                insets.toString();
                Timber.d((String) null);
                Timber.w((String) null);
                FragmentReminderDetailsBinding reminderDetailsBinding = reminderDetailsFragment.binding;
                if (reminderDetailsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view3 = reminderDetailsBinding.getRoot();
                int i3 = insets.left;
                int i4 = adjust.left;
                // Per side, the larger value wins. For example, left 0 from mask 519 and left 24
                // from mask 128 give a left padding of 24.
                if (i3 >= i4) {
                    i4 = i3;
                }
                int i5 = insets.top;
                int i6 = adjust.top;
                if (i5 >= i6) {
                    i6 = i5;
                }
                int i7 = insets.right;
                int i8 = adjust.right;
                if (i7 >= i8) {
                    i8 = i7;
                }
                // The existing bottom padding is kept; this branch changes only left, top and
                // right.
                view3.setPadding(i4, i6, i8, view3.getPaddingBottom());
                return windowInsetsData;
            // Bottom padding is the larger of the mask 2 and mask 128 bottoms, used only with a
            // navigation bar, and then raised to the mask 8 bottom if that is larger. For example,
            // a navigation bar with 48 and 0, plus 300 from mask 8, gives 300. No navigation bar
            // and 0 from mask 8 gives 0.
            case 8:
                RemindersActivity remindersActivity = (RemindersActivity) obj;
                view.getClass();
                WindowInsetsCompat windowInsetsHolder2 = windowInsetsData;
                Insets insets2 = windowInsetsHolder2.getInsets(519);
                Insets adjust2 = windowInsetsHolder2.getInsets(128);
                Insets insets3 = windowInsetsHolder2.getInsets(2);
                Insets adjust3 = windowInsetsHolder2.getInsets(8);
                Timber.Forest pedometerRepository2 = Timber.Forest;
                insets2.toString();
                Timber.d((String) null);
                Timber.w((String) null);
                insets3.toString();
                Timber.w((String) null);
                adjust3.toString();
                Timber.w((String) null);
                Context applicationContext = remindersActivity.getApplicationContext();
                applicationContext.getClass();
                if (NavigationUtils.hasNavigationBar(applicationContext)) {
                    int i10 = insets3.bottom;
                    int i11 = adjust2.bottom;
                    if (i10 < i11) {
                        i10 = i11;
                    }
                    i2 = i10;
                }
                int i12 = adjust3.bottom;
                if (i12 >= i2) {
                    i2 = i12;
                }
                Timber.w((String) null);
                Timber.w((String) null);
                ActivityRemindersBinding activityBinding = remindersActivity.binding;
                if (activityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view4 = activityBinding.root;
                int i13 = insets2.left;
                int i14 = adjust2.left;
                if (i13 >= i14) {
                    i14 = i13;
                }
                int i15 = insets2.right;
                int i16 = adjust2.right;
                if (i15 >= i16) {
                    i16 = i15;
                }
                // Top padding is forced to 0 here, unlike the other padding branches, so the root
                // does not move below the status bar.
                view4.setPadding(i14, 0, i16, i2);
                return windowInsetsData;
            // Uses top and bottom margins on the root instead of padding. Left and right margins
            // are reset to 0, and the bottom margin is non-zero only when a navigation bar is
            // present.
            case 12:
                SettingsAppActivity settingsAppActivity = (SettingsAppActivity) obj;
                int i17 = SettingsAppActivity.$stable;
                view.getClass();
                WindowInsetsCompat windowInsetsHolder3 = windowInsetsData;
                Insets insets4 = windowInsetsHolder3.getInsets(519);
                Insets adjust4 = windowInsetsHolder3.getInsets(128);
                Insets insets5 = windowInsetsHolder3.getInsets(2);
                int i18 = insets4.top;
                int i19 = adjust4.top;
                if (i18 >= i19) {
                    i19 = i18;
                }
                Context applicationContext2 = settingsAppActivity.getApplicationContext();
                applicationContext2.getClass();
                if (NavigationUtils.hasNavigationBar(applicationContext2)) {
                    int i20 = insets5.bottom;
                    int i21 = adjust4.bottom;
                    i2 = i20 >= i21 ? i20 : i21;
                }
                ActivitySettingsAppBinding activityBinding2 = settingsAppActivity.binding;
                if (activityBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewGroup.LayoutParams layoutParams = activityBinding2.root.getLayoutParams();
                layoutParams.getClass();
                // The cast needs the root's layout params to be MarginLayoutParams; any other kind
                // throws ClassCastException.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                marginLayoutParams.setMargins(0, i19, 0, i2);
                ActivitySettingsAppBinding activityBinding3 = settingsAppActivity.binding;
                if (activityBinding3 != null) {
                    // The changed params are set back on the view, so the view requests a layout
                    // with the new margins.
                    activityBinding3.root.setLayoutParams(marginLayoutParams);
                    return windowInsetsData;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Writes padding in two steps. First left, top and right are set with bottom 0. Then
            // the bottom inset, or 0 without a navigation bar, is applied while the three sides
            // just written are read back and kept.
            case 13:
                SimActivity simActivity = (SimActivity) obj;
                int i22 = SimActivity.STABILITY;
                view.getClass();
                WindowInsetsCompat windowInsetsHolder4 = windowInsetsData;
                Insets insets6 = windowInsetsHolder4.getInsets(519);
                Insets adjust5 = windowInsetsHolder4.getInsets(128);
                Insets insets7 = windowInsetsHolder4.getInsets(2);
                Timber.Forest pedometerRepository3 = Timber.Forest;
                insets6.toString();
                Timber.d((String) null);
                Timber.w((String) null);
                insets7.toString();
                Timber.w((String) null);
                ActivitySimBinding activityBinding4 = simActivity.binding;
                if (activityBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view5 = activityBinding4.root;
                int i23 = insets6.left;
                int i24 = adjust5.left;
                if (i23 >= i24) {
                    i24 = i23;
                }
                int i25 = insets6.top;
                int i26 = adjust5.top;
                if (i25 >= i26) {
                    i26 = i25;
                }
                int i27 = insets6.right;
                int i28 = adjust5.right;
                if (i27 >= i28) {
                    i28 = i27;
                }
                // Bottom is 0 for now; the second setPadding below replaces it.
                view5.setPadding(i24, i26, i28, 0);
                Context applicationContext3 = simActivity.getApplicationContext();
                applicationContext3.getClass();
                if (NavigationUtils.hasNavigationBar(applicationContext3)) {
                    int i29 = insets7.bottom;
                    int i30 = adjust5.bottom;
                    i2 = i29 >= i30 ? i29 : i30;
                }
                Timber.w((String) null);
                ActivitySimBinding activityBinding5 = simActivity.binding;
                if (activityBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view6 = activityBinding5.root;
                int paddingLeft = view6.getPaddingLeft();
                ActivitySimBinding activityBinding6 = simActivity.binding;
                if (activityBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int paddingTop = activityBinding6.root.getPaddingTop();
                ActivitySimBinding activityBinding7 = simActivity.binding;
                if (activityBinding7 != null) {
                    // Left, top and right are read from the root again, so this call changes only
                    // the bottom.
                    view6.setPadding(paddingLeft, paddingTop, activityBinding7.root.getPaddingRight(), i2);
                    return windowInsetsData;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // The insets go on the app bar instead of a root view, and the app bar keeps its own
            // bottom padding.
            case 22:
                UserPermissionFragment userPermissionFragment = (UserPermissionFragment) obj;
                view.getClass();
                WindowInsetsCompat windowInsetsHolder6 = windowInsetsData;
                Insets insets10 = windowInsetsHolder6.getInsets(519);
                Insets adjust6 = windowInsetsHolder6.getInsets(128);
                Timber.Forest pedometerRepository4 = Timber.Forest;
                insets10.toString();
                Timber.d((String) null);
                Timber.w((String) null);
                FragmentUserPermissionBinding permissionBinding = userPermissionFragment.binding;
                if (permissionBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppBarLayout appBarLayout = (AppBarLayout) permissionBinding.appBarLayout;
                int i31 = insets10.left;
                int i32 = adjust6.left;
                if (i31 >= i32) {
                    i32 = i31;
                }
                int i33 = insets10.top;
                int i34 = adjust6.top;
                if (i33 >= i34) {
                    i34 = i33;
                }
                int i35 = insets10.right;
                int i36 = adjust6.right;
                if (i35 >= i36) {
                    i36 = i35;
                }
                appBarLayout.setPadding(i32, i34, i36, appBarLayout.getPaddingBottom());
                return windowInsetsData;
            // Any kind not listed in this switch ends up here and is treated as a
            // UserProfileActivity. The branch uses the same margin logic as kind 12: top from the
            // larger inset, and bottom only with a navigation bar.
            default:
                UserProfileActivity userProfileActivity = (UserProfileActivity) obj;
                view.getClass();
                WindowInsetsCompat windowInsetsHolder7 = windowInsetsData;
                Insets insets11 = windowInsetsHolder7.getInsets(519);
                Insets adjust7 = windowInsetsHolder7.getInsets(128);
                Insets insets12 = windowInsetsHolder7.getInsets(2);
                int i38 = insets11.top;
                int i39 = adjust7.top;
                if (i38 >= i39) {
                    i39 = i38;
                }
                Context applicationContext4 = userProfileActivity.getApplicationContext();
                applicationContext4.getClass();
                if (NavigationUtils.hasNavigationBar(applicationContext4)) {
                    int i40 = insets12.bottom;
                    int i41 = adjust7.bottom;
                    i2 = i40 >= i41 ? i40 : i41;
                }
                ActivityBinding activityBinding8 = userProfileActivity.binding;
                if (activityBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewGroup.LayoutParams layoutParams2 = activityBinding8.root.getLayoutParams();
                layoutParams2.getClass();
                // As in kind 12, the root's params must be MarginLayoutParams or the cast throws.
                ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams2;
                marginLayoutParams2.setMargins(0, i39, 0, i2);
                ActivityBinding activityBinding9 = userProfileActivity.binding;
                if (activityBinding9 != null) {
                    activityBinding9.root.setLayoutParams(marginLayoutParams2);
                    return windowInsetsData;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Although this case comes after default in the source, a switch still matches 15
            // here. The root gets left, top and right padding and keeps its bottom padding. The
            // bottom inset goes only to the scroll view checked below.
            case 15:
                StepsActivity stepsActivity = (StepsActivity) obj;
                int i42 = StepsActivity.STABILITY;
                view.getClass();
                WindowInsetsCompat windowInsetsHolder8 = windowInsetsData;
                Insets insets13 = windowInsetsHolder8.getInsets(519);
                Insets adjust8 = windowInsetsHolder8.getInsets(128);
                Insets insets14 = windowInsetsHolder8.getInsets(2);
                Timber.Forest pedometerRepository5 = Timber.Forest;
                insets13.toString();
                Timber.d((String) null);
                Timber.w((String) null);
                insets14.toString();
                Timber.w((String) null);
                StepsBinding stepsBinding = stepsActivity.binding;
                if (stepsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view7 = stepsBinding.root;
                int i43 = insets13.left;
                int i44 = adjust8.left;
                if (i43 >= i44) {
                    i44 = i43;
                }
                int i45 = insets13.top;
                int i46 = adjust8.top;
                if (i45 >= i46) {
                    i46 = i45;
                }
                int i47 = insets13.right;
                int i48 = adjust8.right;
                if (i47 >= i48) {
                    i48 = i47;
                }
                view7.setPadding(i44, i46, i48, view7.getPaddingBottom());
                Context applicationContext5 = stepsActivity.getApplicationContext();
                applicationContext5.getClass();
                if (NavigationUtils.hasNavigationBar(applicationContext5)) {
                    int i49 = insets14.bottom;
                    int i50 = adjust8.bottom;
                    i2 = i49 >= i50 ? i49 : i50;
                }
                Timber.w((String) null);
                StepsBinding stepsBinding2 = stepsActivity.binding;
                if (stepsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // getChildAt returns null when contentLayout has fewer than two children. The
                // instanceof test then fails and no bottom padding is set.
                View childAt = stepsBinding2.contentLayout.getChildAt(1);
                if (childAt instanceof NestedScrollView) {
                    view2 = (NestedScrollView) childAt;
                }
                if (view2 != null) {
                    // Only the bottom changes; the scroll view keeps its other padding. Without a
                    // navigation bar the bottom is set to 0.
                    view2.setPadding(view2.getPaddingLeft(), view2.getPaddingTop(), view2.getPaddingRight(), i2);
                    return windowInsetsData;
                }
                return windowInsetsData;
        }
    }
}
