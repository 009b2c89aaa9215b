/*
 * Reacts to values pushed into one callback by updating the screen that owns it. Location and SIM
 * updates, load and save states, startup states, barcode scans, call ids and login events each
 * lead to view changes, dialogs, toasts, navigation, started activities or view model calls. The
 * handlers work on the activity, fragment or view model given at construction, and several write
 * back into its fields, such as a watch, a reminder, parsed times or a call id. Most handlers read
 * the target's binding or progress dialog, so the target must set these up before the first
 * invoke, or the uninitialized-property checks throw. Two long handlers live in their own private
 * methods, and any Throwable leaves invoke through rethrow with its original type.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.credentials.exceptions.GetCredentialException;
import androidx.datastore.core.CorruptionException;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.canhub.cropper.CropImageActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.hbb20.CountryCodePicker;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.obvivel.momo.R;
import com.obvivel.momo.databinding.FragmentEditReminderDetailsBinding;
import com.obvivel.momo.databinding.FragmentHeyMomoHistoryBinding;
import com.obvivel.momo.addfirstwatch.model.remote.MobileNetworkOperator;
import com.obvivel.momo.addfirstwatch.ui.fragments.AlreadyLinkedFragment;
import com.obvivel.momo.addfirstwatch.ui.fragments.ConfigureOtherSimFragment;
import com.obvivel.momo.addfirstwatch.ui.fragments.HasPreInsertedSimFragment;
import com.obvivel.momo.barcodescanner.BarcodeScanningActivity;
import com.obvivel.momo.chat.presentation.activity.ChatListActivity;
import com.obvivel.momo.dispatch.DispatchActivity;
import com.obvivel.momo.hearts.HeartsActivity;
import com.obvivel.momo.heymomohistory.ui.HeyMomoHistoryFragment;
import com.obvivel.momo.installedapp.ui.fragment.InstalledAppListFragment;
import com.obvivel.momo.linkwatch.ui.fragments.AdminDataFragment;
import com.obvivel.momo.main.MainActivity;
import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.onboarding.OnBoardingActivity;
import com.obvivel.momo.reminders.model.Reminder;
import com.obvivel.momo.reminders.ui.EditReminderDetailsFragment;
import com.obvivel.momo.session.SessionActivity;
import com.obvivel.momo.sim.model.Sim;
import com.obvivel.momo.userprofile.ui.fragment.EmailUserProfileFragment;
import com.obvivel.momo.videocall.ui.fragments.EndCallFragment;
import com.obvivel.momo.videocall.ui.fragments.ErrorEndCallFragment;
import com.obvivel.momologin.landing.LandingFragment;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.cache.DiskLruCache;
import timber.log.Timber;

/**
 * One callback object serves many call sites, and caseIndex picks the handler in invoke. For the
 * chosen case, target and the invoke argument must have the types that handler casts them to, or
 * invoke fails with a ClassCastException. Every handler returns Unit.INSTANCE.
 */
public final class CallbackDispatcher2 implements Function1 {
    /**
     * Final, so one instance always works on the same screen object; each invoke casts it afresh
     * to the type its branch expects.
     */
    public final Object target;
    /**
     * Final, so every call to invoke on this instance runs the same branch; values 26 and 27
     * delegate to the two private handlers below.
     */
    public final int caseIndex;

    /**
     * Stores the pair as given; nothing here checks that caseIndex fits the type of target, so a
     * mismatch only shows when invoke casts.
     */
    public CallbackDispatcher2(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    /**
     * Builds the location callback: caseIndex is fixed to 1 and the view model becomes the target,
     * so invoke stores each non-null Location into it.
     */
    public CallbackDispatcher2(kotlinx.coroutines.CoroutineScope scope, AddWatchViewModel viewModel) {
        this.caseIndex = 1;
        this.target = viewModel;
    }

    /**
     * Handles the hearts screen's load result by its status ordinal. Ordinal 1 fills the screen
     * from the loaded watch, 2 closes the dialog, shows an error toast and finishes the activity,
     * and 3 shows the loading dialog. Any other ordinal leaves the screen as it is. The activity's
     * progressDialog must be set before any of the first three arrive.
     */
    private Object handleHeartsState(Object value) {
        HeartsActivity activity = (HeartsActivity) this.target;
        LoadResult result = (LoadResult) value;
        int ordinal = result.status.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal == 3) {
                    ProgressDialog dialog = activity.progressDialog;
                    if (dialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                        throw null;
                    }
                    // The message is set before show, so the dialog opens with the loading text
                    // and not with a message left from an earlier use.
                    dialog.setMessage(activity.getString(R.string.progress_loading_momo));
                    dialog.show();
                }
            } else {
                Dialog dialog = activity.progressDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                    throw null;
                }
                dialog.dismiss();
                // Ordinal 2 finishes the activity right after the toast, so a failed load leaves
                // the hearts screen instead of showing an empty one.
                Toast.makeText(activity, R.string.toast_error_loading_momo, Toast.LENGTH_LONG).show();
                activity.finish();
            }
        } else {
            Dialog dialog = activity.progressDialog;
            if (dialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                throw null;
            }
            dialog.dismiss();
            Object data = result.data;
            // A success result must carry data; a null one throws NullPointerException after the
            // dialog has already been dismissed.
            Objects.requireNonNull(data);
            // The data is stored in mWatch before the model check, so every later read of mWatch
            // in this branch sees the loaded watch. A model number of 5 or more changes the hearts
            // text background and the info text; a watch with model 4, for example, keeps the
            // layout's defaults.
            if ((activity.mWatch = (Wearer) data).getModelInt() >= 5) {
                HeartsBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) binding.heartsText).setBackgroundResource(2131231909);
                HeartsBinding infoBinding = activity.binding;
                if (infoBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) infoBinding.infoText).setText(activity.getString(R.string.rewards_info_text_space));
            }
            // The dialog was just dismissed and is not shown again here; only its message changes,
            // so the next show displays the rewards text.
            ProgressDialog progressDialog = activity.progressDialog;
            if (progressDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                throw null;
            }
            progressDialog.setMessage(activity.getString(R.string.progress_loading_rewards));
            HeartsBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView heartsText = (TextView) binding.heartsText;
            ParseObject watch = activity.mWatch;
            if (watch == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mWatch");
                throw null;
            }
            // A watch with a hearts field shows its integer count, for example 12 becomes "12"; a
            // watch without the field shows "0".
            String hearts;
            if (watch.has("hearts")) {
                ParseObject heartsWatch = activity.mWatch;
                if (heartsWatch == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mWatch");
                    throw null;
                }
                hearts = String.valueOf(heartsWatch.getInt("hearts"));
            } else {
                hearts = "0";
            }
            heartsText.setText(hearts);
            // Asks Parse in the background for HeartReward rows of this watch whose completed flag
            // is false. The results go to a ParseQueryCallback with index 1 on the activity, not
            // back to this handler.
            ParseQuery query = ParseQuery.getQuery("HeartReward");
            Wearer queryWatch = activity.mWatch;
            if (queryWatch == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mWatch");
                throw null;
            }
            query.whereEqualTo("watch", queryWatch);
            query.whereEqualTo("completed", Boolean.FALSE);
            query.findInBackground(new ParseQueryCallback(activity, 1));
            // The three floating buttons get listeners on the activity with indices 1, 2 and 3,
            // and only in this branch, so an error or loading status wires no buttons.
            HeartsBinding firstBinding = activity.binding;
            if (firstBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((FloatingActionButton) firstBinding.firstFab).setOnClickListener(new HeartsClickListener(activity, 1));
            HeartsBinding secondBinding = activity.binding;
            if (secondBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((FloatingActionButton) secondBinding.secondFab).setOnClickListener(new HeartsClickListener(activity, 2));
            HeartsBinding thirdBinding = activity.binding;
            if (thirdBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((FloatingActionButton) thirdBinding.thirdFab).setOnClickListener(new HeartsClickListener(activity, 3));
        }
        return Unit.INSTANCE;
    }

    /**
     * Maps the history load status to one ViewFlipper child. Ordinal 1 with items shows child 1,
     * and an empty or null list shows child 3. Ordinal 2 shows child 2, ordinal 3 shows child 0,
     * and any other ordinal changes nothing.
     */
    private Object handleHistoryState(Object value) {
        HeyMomoHistoryFragment fragment = (HeyMomoHistoryFragment) this.target;
        LoadResult result = (LoadResult) value;
        OperationState state = result.status;
        Object data = result.data;
        int ordinal = state.ordinal();
        Unit done = Unit.INSTANCE;
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    return done;
                }
                // Ordinal 3 flips to child 0 but leaves the swipe-refresh spinner as it is; only
                // the outcomes of ordinals 1 and 2 stop it.
                Timber.w((String) null, new Object[0]);
                FragmentHeyMomoHistoryBinding binding = fragment.getBinding();
                ((ViewFlipper) binding.mainViewFlipper).setDisplayedChild(0);
                return done;
            }
            // Ordinal 2 flips to child 2 and turns refreshing off, so a pull-to-refresh spinner
            // stops once this status arrives.
            Timber.wtf((String) null, new Object[0]);
            FragmentHeyMomoHistoryBinding binding = fragment.getBinding();
            ((ViewFlipper) binding.mainViewFlipper).setDisplayedChild(2);
            FragmentHeyMomoHistoryBinding refreshBinding = fragment.getBinding();
            ((SwipeRefreshLayout) refreshBinding.swipeRefreshLayout).setRefreshing(false);
            return done;
        }
        Timber.w((String) null, new Object[0]);
        // The data must be a List or null here. It is cast to Collection for the empty check and
        // to List for submitList, so any other type throws ClassCastException.
        Collection collection = (Collection) data;
        if (collection != null && !collection.isEmpty()) {
            HeyMomoHistoryAdapter adapter = fragment.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // The adapter field must be set before a non-empty result arrives. The list goes to
            // the adapter first, then child 1 is shown and refreshing stops.
            adapter.submitList((List) data);
            FragmentHeyMomoHistoryBinding binding = fragment.getBinding();
            ((ViewFlipper) binding.mainViewFlipper).setDisplayedChild(1);
            FragmentHeyMomoHistoryBinding refreshBinding = fragment.getBinding();
            ((SwipeRefreshLayout) refreshBinding.swipeRefreshLayout).setRefreshing(false);
            return done;
        }
        // Null and empty data both show child 3. A result with an empty list, for example, never
        // reaches the adapter, so the adapter keeps whatever list it held before.
        FragmentHeyMomoHistoryBinding binding = fragment.getBinding();
        ((ViewFlipper) binding.mainViewFlipper).setDisplayedChild(3);
        FragmentHeyMomoHistoryBinding refreshBinding = fragment.getBinding();
        ((SwipeRefreshLayout) refreshBinding.swipeRefreshLayout).setRefreshing(false);
        return done;
    }

    /**
     * Dispatches on caseIndex alone. The value is not inspected before the cast in the chosen
     * branch, so a value of the wrong type fails before that branch changes any view.
     */
    @Override
    public Object invoke(Object value) {
        // The try wraps every branch, so any Throwable leaves through rethrow unchanged even
        // though invoke declares no checked exceptions. This includes a ParseException from the
        // reminder time parsing.
        try {
            Unit done = Unit.INSTANCE;
            Object target = this.target;
            // Case numbers are not contiguous: 4, 7, 9 to 12, 14, 19 to 23 and 25 have no branch
            // of their own, and neither does any value above 28.
            switch (this.caseIndex) {
                case 1: {
                    AddWatchViewModel viewModel = (AddWatchViewModel) target;
                    // A null Location only logs to Crashlytics and leaves bluetoothState
                    // unchanged, so the last stored location stays in place.
                    Location location = (Location) value;
                    if (location != null) {
                        Timber.v((String) null, new Object[0]);
                        FirebaseCrashlytics.getInstance().log("Successfully retrieved user location");
                        viewModel.bluetoothState.setValue(location);
                    } else {
                        Timber.d((String) null, new Object[0]);
                        FirebaseCrashlytics.getInstance().log("User location is null");
                    }
                    return done;
                }
                case 2: {
                    AdminDataFragment fragment = (AdminDataFragment) target;
                    // The value is a phone country code as text; "34", for example, parses to 34
                    // and selects the country for that code in the picker.
                    String phoneCode = (String) value;
                    try {
                        ActivitySettingsButtonBinding binding = fragment.binding;
                        if (binding == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        CountryCodePicker picker = ((AdminDataBinding) binding.includedLayout).countryCodePicker;
                        // Any Exception in this block is swallowed. A code that is null or not a
                        // number, such as "abc", makes parseInt throw NumberFormatException, and
                        // the picker keeps its current country.
                        picker.setCountryForPhoneCode(Integer.parseInt(phoneCode));
                    } catch (Exception ignored) {
                    }
                    return done;
                }
                case 3: {
                    AlreadyLinkedFragment fragment = (AlreadyLinkedFragment) target;
                    // A single status value decides both the button visibility and the description
                    // text, so the two always change together.
                    WatchStatus status = (WatchStatus) value;
                    Objects.toString(status);
                    Timber.w((String) null, new Object[0]);
                    FirebaseCrashlytics.getInstance().log("AlreadyLinkedFragment: Received watch availability status: " + status);
                    // A null status takes the unexpected-status branch. Only WITHOUT_SIM shows the
                    // action button, with
                    // visibility 0 (VISIBLE).
                    if (status == WatchStatus.WITHOUT_SIM) {
                        Timber.w((String) null, new Object[0]);
                        ActivitySettingsButtonBinding binding = fragment.binding;
                        if (binding == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        ((MaterialButton) binding.actionButton).setVisibility(0);
                        ActivitySettingsButtonBinding textBinding = fragment.binding;
                        if (textBinding == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        ((TextView) textBinding.descriptionText)
                                .setText(fragment.getString(R.string.add_watch_already_linked_without_sim_description));
                    } else {
                        Objects.toString(status);
                        Timber.wtf((String) null, new Object[0]);
                        FirebaseCrashlytics.getInstance().log("AlreadyLinkedFragment: Unexpected watch status received: " + status);
                        // Visibility 4 is INVISIBLE, so the button is hidden but keeps its place
                        // in the layout and the description does not move.
                        ActivitySettingsButtonBinding binding = fragment.binding;
                        if (binding == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        ((MaterialButton) binding.actionButton).setVisibility(4);
                        ActivitySettingsButtonBinding textBinding = fragment.binding;
                        if (textBinding == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        ((TextView) textBinding.descriptionText)
                                .setText(fragment.getString(R.string.add_watch_already_linked_description));
                    }
                    return done;
                }
                case 5: {
                    BarcodeScanningActivity activity = (BarcodeScanningActivity) target;
                    // A null scan result does nothing and the activity stays open; only a non-null
                    // one sets a result and leaves.
                    ScanResult scanResult = (ScanResult) value;
                    int requestCode = BarcodeScanningActivity.REQUEST_CODE;
                    if (scanResult != null) {
                        Intent intent = new Intent();
                        String text = scanResult.barcode.getText();
                        // A null barcode text is sent as "", so the "barcode" extra is always
                        // present.
                        intent.putExtra("barcode", text != null ? text : "");
                        // The result is set before onBackPressed, so it is in place when the back
                        // handling closes the activity and the caller receives RESULT_OK with the
                        // barcode extra.
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.onBackPressed();
                    }
                    return done;
                }
                case 6: {
                    ChatListActivity activity = (ChatListActivity) target;
                    Event event = (Event) value;
                    int requestCode = ChatListActivity.REQUEST_CODE;
                    // The event's content is not read. It only has to be non-null; a null event
                    // throws NullPointerException before refreshChats runs.
                    Objects.requireNonNull(event);
                    activity.refreshChats();
                    return done;
                }
                case 8: {
                    ConfigureOtherSimFragment fragment = (ConfigureOtherSimFragment) target;
                    MobileNetworkOperator operator = (MobileNetworkOperator) value;
                    Objects.toString(operator);
                    Timber.w((String) null, new Object[0]);
                    // Both branches target operatorImage. A null operator loads the bundled
                    // configure_sim drawable, and a non-null one loads the URL of its logo.
                    Logger4 binding = fragment.binding;
                    if (operator == null) {
                        if (binding == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        // Glide is bound to the image view's context, so the request follows that
                        // context's lifecycle.
                        com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide
                                .with(((ShapeableImageView) binding.operatorImage).getContext())
                                .load(R.drawable.configure_sim);
                        Logger4 imageBinding = fragment.binding;
                        if (imageBinding == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        request.into((ShapeableImageView) imageBinding.operatorImage);
                    } else {
                        if (binding == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        // A non-null operator must have a logo, because getUrl is called on it
                        // directly; otherwise the NullPointerException reaches the try and invoke
                        // rethrows it.
                        com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide
                                .with(((ShapeableImageView) binding.operatorImage).getContext())
                                .load(operator.getLogo().getUrl());
                        Logger4 imageBinding = fragment.binding;
                        if (imageBinding == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        request.into((ShapeableImageView) imageBinding.operatorImage);
                    }
                    return done;
                }
                case 13: {
                    // Sends the startup state to the next screen. Ordinals 0 to 4 build an intent
                    // and start it. Ordinals 5 and 6 show an error and finish without starting
                    // anything. Every path that leaves the activity sets splashVisible to false
                    // before calling finish.
                    DispatchActivity activity = (DispatchActivity) target;
                    StartupState state = (StartupState) value;
                    int defaultState = DispatchActivity.NONE;
                    Objects.toString(state);
                    Timber.w((String) null, new Object[0]);
                    if (state != null) {
                        state.toString();
                        Timber.w((String) null, new Object[0]);
                        Intent intent;
                        switch (state.ordinal()) {
                            // Ordinal 0 opens onboarding with the firstTime extra set to true.
                            case 0:
                                Timber.v((String) null, new Object[0]);
                                intent = new Intent(activity, OnBoardingActivity.class);
                                intent.putExtra("firstTime", true);
                                break;
                            case 1:
                                Timber.v((String) null, new Object[0]);
                                intent = new Intent(activity, SessionActivity.class);
                                break;
                            case 2:
                                Timber.v((String) null, new Object[0]);
                                intent = new Intent(activity, MainActivity.class);
                                // Ordinals 2 and 3 both open MainActivity. Only ordinal 2 adds
                                // newUser set to true, and only ordinal 3 can clear the task.
                                intent.putExtra("newUser", true);
                                break;
                            case 3: {
                                Timber.v((String) null, new Object[0]);
                                intent = new Intent(activity, MainActivity.class);
                                boolean fromAddWatchFlow;
                                // Reading the extra is guarded, so a failure here logs and falls
                                // back to false. An intent without the extra also yields false,
                                // and MainActivity then opens on top of the current task.
                                try {
                                    fromAddWatchFlow = activity.getIntent()
                                            .getBooleanExtra("extra_from_add_watch_flow", false);
                                } catch (Exception e) {
                                    Timber.e(e,
                                            "DispatchActivity: Error reading EXTRA_FROM_ADD_WATCH_FLOW", new Object[0]);
                                    fromAddWatchFlow = false;
                                }
                                if (fromAddWatchFlow) {
                                    Timber.w((String) null, new Object[0]);
                                    // NEW_TASK together with CLEAR_TASK removes every activity of
                                    // the task before MainActivity starts, so back cannot return
                                    // to any activity that was below it.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                }
                                break;
                            }
                            case 4:
                                Timber.v((String) null, new Object[0]);
                                // Ordinal 4 shows a log-in-again toast and sends the user to
                                // SessionActivity, the same destination as ordinal 1.
                                activity.showToast(R.string.toast_error_log_in_again);
                                intent = new Intent(activity, SessionActivity.class);
                                break;
                            case 5:
                            case 6:
                                Timber.wtf((String) null, new Object[0]);
                                activity.showToast(R.string.unknown_error);
                                FirebaseCrashlytics.getInstance().log("DispatchActivity: CONNECTION_ERROR or LOGIN_ERROR");
                                activity.splashVisible = false;
                                activity.finish();
                                return done;
                            // Ordinals above 6 have no branch and throw
                            // NoWhenBranchMatchedException, which invoke rethrows; a new
                            // StartupState constant therefore needs its own case here.
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        ComponentName component = intent.getComponent();
                        if (component != null) {
                            component.getClassName();
                        }
                        Timber.w((String) null, new Object[0]);
                        // startActivity comes before finish, so the next activity is launched
                        // while this one is still alive.
                        activity.splashVisible = false;
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        Timber.d((String) null, new Object[0]);
                        FirebaseCrashlytics.getInstance().log("DispatchActivity: Received null dispatch result");
                        activity.splashVisible = false;
                        activity.finish();
                    }
                    return done;
                }
                case 15: {
                    EditReminderDetailsFragment fragment = (EditReminderDetailsFragment) target;
                    LoadResult result = (LoadResult) value;
                    // A null result does nothing. Ordinal 1 fills the form from the loaded
                    // reminder, and ordinals 7 to 12 run the save and remove steps. Every other
                    // ordinal, including 0 and 2 to 6, is ignored.
                    if (result != null) {
                        int ordinal = result.status.ordinal();
                        if (ordinal != 1) {
                            switch (ordinal) {
                                // Ordinals 7 and 10 set a message and then show the dialog.
                                // Ordinals 8 and 11 dismiss it and leave the screen, and 9 and 12
                                // dismiss it and show an error toast, so each show is paired with
                                // one of these dismiss cases.
                                case 7: {
                                    ProgressDialog dialog = fragment.progressDialog;
                                    if (dialog == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                                        throw null;
                                    }
                                    dialog.setMessage(fragment.getString(R.string.progress_loading_save_reminder));
                                    Dialog shownDialog = fragment.progressDialog;
                                    if (shownDialog == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                                        throw null;
                                    }
                                    shownDialog.show();
                                    break;
                                }
                                // Ordinal 8 dismisses the dialog, hands null to onReminderLoaded
                                // and goes back one destination with navigateUp.
                                case 8: {
                                    Dialog dialog = fragment.progressDialog;
                                    if (dialog == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                                        throw null;
                                    }
                                    dialog.dismiss();
                                    fragment.getViewModel().onReminderLoaded(null);
                                    NavHostFragment.findNavController(fragment).navigateUp();
                                    break;
                                }
                                case 9: {
                                    Dialog dialog = fragment.progressDialog;
                                    if (dialog == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                                        throw null;
                                    }
                                    dialog.dismiss();
                                    Toast.makeText(fragment.requireContext(),
                                            fragment.getString(R.string.error_save_reminder), Toast.LENGTH_SHORT).show();
                                    break;
                                }
                                case 10: {
                                    ProgressDialog dialog = fragment.progressDialog;
                                    if (dialog == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                                        throw null;
                                    }
                                    dialog.setMessage(fragment.getString(R.string.progress_removing_reminder));
                                    Dialog shownDialog = fragment.progressDialog;
                                    if (shownDialog == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                                        throw null;
                                    }
                                    shownDialog.show();
                                    break;
                                }
                                case 11: {
                                    Dialog dialog = fragment.progressDialog;
                                    if (dialog == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                                        throw null;
                                    }
                                    dialog.dismiss();
                                    fragment.getViewModel().onReminderLoaded(null);
                                    // The delete destination receives an empty Bundle and no
                                    // NavOptions, so it gets no reminder arguments from here. As
                                    // in ordinal 8, null goes to onReminderLoaded first.
                                    Bundle bundle = new Bundle();
                                    NavController navController = NavHostFragment.findNavController(fragment);
                                    navController.navigate(
                                            R.id.action_editReminderDetailsFragment_to_reminderDeleteFragment, bundle, null);
                                    break;
                                }
                                case 12: {
                                    Dialog dialog = fragment.progressDialog;
                                    if (dialog == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                                        throw null;
                                    }
                                    dialog.dismiss();
                                    Toast.makeText(fragment.requireContext(),
                                            fragment.getString(R.string.error_delete_reminder), Toast.LENGTH_SHORT).show();
                                    break;
                                }
                                default:
                                    break;
                            }
                        } else {
                            // In the success path the data must be a Reminder: null throws
                            // NullPointerException, and any other type throws ClassCastException.
                            Object data = result.data;
                            Objects.requireNonNull(data);
                            // currentReminder is set first because every step below reads it back
                            // through getCurrentReminder. reminderType and the view model's type
                            // are then both set from its type.
                            fragment.currentReminder = (Reminder) data;
                            fragment.reminderType = fragment.getCurrentReminder().getType();
                            fragment.getViewModel().updateReminderType(fragment.getCurrentReminder().getType());
                            FragmentEditReminderDetailsBinding emojiBinding = fragment.binding;
                            if (emojiBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            emojiBinding.reminderEmoji.setText(fragment.getCurrentReminder().getEmoji());
                            FragmentEditReminderDetailsBinding depthBinding = fragment.binding;
                            if (depthBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // A Z translation of -10 draws the emoji below sibling views that sit
                            // at the default elevation.
                            depthBinding.reminderEmoji.setTranslationZ(-10.0F);
                            FragmentEditReminderDetailsBinding nameBinding = fragment.binding;
                            if (nameBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            nameBinding.titleReminder.setText(fragment.getCurrentReminder().getName());
                            MaterialButton[] dayButtons = fragment.getDayButtons();
                            // Reads exactly seven day flags. A flag equal to 1 checks its button
                            // and any other value unchecks it; for example, [1,0,0,0,0,0,1] checks
                            // only the first and last buttons. Both the days list and the button
                            // array must hold at least seven entries.
                            for (int day = 0; day < 7; day++) {
                                dayButtons[day].setChecked(
                                        ((Number) fragment.getCurrentReminder().getDays().get(day)).intValue() == 1);
                            }
                            // Only TYPE_ALERT and TYPE_TASK fill the time fields. Any other type
                            // leaves the chips and time labels untouched but still gets the delete
                            // listener.
                            String type = fragment.getCurrentReminder().getType();
                            if (Intrinsics.areEqual(type, Reminder.TYPE_ALERT)) {
                                fragment.highlightReminderChip();
                                String from = fragment.getCurrentReminder().getFrom();
                                Objects.requireNonNull(from);
                                // Parses from as 24-hour HH:mm in the default time zone with
                                // lenient parsing off. A value such as "25:00" throws
                                // ParseException instead of rolling over into the next day; invoke
                                // rethrows it, and the delete listener is never set.
                                DateFormat format = new SimpleDateFormat("HH:mm", Locale.ROOT);
                                format.setLenient(false);
                                format.setTimeZone(TimeZone.getDefault());
                                Date date = format.parse(from);
                                if (date == null) {
                                    date = new Date();
                                }
                                fragment.date = date;
                                Object[] timeArgs = new Object[2];
                                Pair hourMinute = fragment.toHourMinute(date);
                                int hour = ((Number) hourMinute.getFirst()).intValue();
                                int minute = ((Number) hourMinute.getSecond()).intValue();
                                timeArgs[0] = hour;
                                timeArgs[1] = minute;
                                // For hour 7 and minute 5 the label reads "07:05", since %02d pads
                                // each part to two digits.
                                fragment.setTimeLabel(String.format("%02d:%02d", Arrays.copyOf(timeArgs, 2)));
                            } else if (Intrinsics.areEqual(type, Reminder.TYPE_TASK)) {
                                fragment.highlightTaskChip();
                                String from = fragment.getCurrentReminder().getFrom();
                                Objects.requireNonNull(from);
                                Locale locale = Locale.ROOT;
                                DateFormat fromFormat = new SimpleDateFormat("HH:mm", locale);
                                fromFormat.setLenient(false);
                                fromFormat.setTimeZone(TimeZone.getDefault());
                                // A task needs both from and to, and each is parsed the same
                                // strict way into startTime and endTime. A null to throws
                                // NullPointerException after startTime has already been set.
                                Date parsedFrom = fromFormat.parse(from);
                                fragment.startTime = parsedFrom == null ? new Date() : parsedFrom;
                                String to = fragment.getCurrentReminder().getTo();
                                Objects.requireNonNull(to);
                                DateFormat toFormat = new SimpleDateFormat("HH:mm", locale);
                                toFormat.setLenient(false);
                                toFormat.setTimeZone(TimeZone.getDefault());
                                Date parsedTo = toFormat.parse(to);
                                fragment.endTime = parsedTo == null ? new Date() : parsedTo;
                                Date fromDate = fragment.startTime;
                                if (fromDate == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("fromDate");
                                    throw null;
                                }
                                Pair fromHourMinute = fragment.toHourMinute(fromDate);
                                int fromHour = ((Number) fromHourMinute.getFirst()).intValue();
                                int fromMinute = ((Number) fromHourMinute.getSecond()).intValue();
                                Date toDate = fragment.endTime;
                                if (toDate == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("toDate");
                                    throw null;
                                }
                                Object[] toArgs = new Object[2];
                                Pair toHourMinute = fragment.toHourMinute(toDate);
                                int toHour = ((Number) toHourMinute.getFirst()).intValue();
                                int toMinute = ((Number) toHourMinute.getSecond()).intValue();
                                // The range label gets both ends in the same format; 9:00 to
                                // 17:30, for example, gives "09:00" and "17:30".
                                String fromLabel = String.format("%02d:%02d",
                                        Arrays.copyOf(new Object[]{Integer.valueOf(fromHour),
                                                Integer.valueOf(fromMinute)}, 2));
                                toArgs[0] = toHour;
                                toArgs[1] = toMinute;
                                fragment.setTimeRangeLabel(fromLabel, String.format("%02d:%02d", Arrays.copyOf(toArgs, 2)));
                            }
                            FragmentEditReminderDetailsBinding saveBinding = fragment.binding;
                            if (saveBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The delete listener is set at the very end of the success path,
                            // after currentReminder and the time fields are filled.
                            saveBinding.buttonDelete.setOnClickListener(new ReminderDetailsClickListener(fragment, 3));
                        }
                    }
                    return done;
                }
                case 16: {
                    EmailUserProfileFragment fragment = (EmailUserProfileFragment) target;
                    LoadResult result = (LoadResult) value;
                    Objects.toString(result);
                    Timber.w((String) null, new Object[0]);
                    // This handler reads result.state, not status. A null result passes the
                    // toString call above but throws NullPointerException here.
                    int ordinal = result.state.ordinal();
                    // Ordinal 1 fills the current email, and 2 only shows an error toast. Ordinal
                    // 7 shows the busy state, 8 resets the form with a success toast, and 9 resets
                    // it with an error toast. Any other ordinal does nothing.
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 7) {
                                if (ordinal != 8) {
                                    if (ordinal == 9) {
                                        UserProfileBinding buttonBinding = fragment.binding;
                                        if (buttonBinding == null) {
                                            Checks.throwUninitialized("binding");
                                            throw null;
                                        }
                                        ((MaterialButton) buttonBinding.saveButton).setVisibility(0);
                                        UserProfileBinding progressBinding = fragment.binding;
                                        if (progressBinding == null) {
                                            Checks.throwUninitialized("binding");
                                            throw null;
                                        }
                                        ((CircularProgressIndicator) progressBinding.progressIndicator).setVisibility(4);
                                        UserProfileBinding newEmailBinding = fragment.binding;
                                        if (newEmailBinding == null) {
                                            Checks.throwUninitialized("binding");
                                            throw null;
                                        }
                                        // getEditText must not return null, so each
                                        // TextInputLayout needs an EditText child. The new email
                                        // and password fields are cleared and focus is dropped
                                        // before the error toast.
                                        EditText newEmailText = ((TextInputLayout) newEmailBinding.newEmailLayout).getEditText();
                                        newEmailText.getText().clear();
                                        UserProfileBinding passwordBinding = fragment.binding;
                                        if (passwordBinding == null) {
                                            Checks.throwUninitialized("binding");
                                            throw null;
                                        }
                                        EditText passwordText = ((TextInputLayout) passwordBinding.passwordLayout).getEditText();
                                        passwordText.getText().clear();
                                        fragment.clearInputFocus();
                                        Toast.makeText(fragment.getContext(),
                                                R.string.user_profile_form_changes_error, Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // Ordinal 8 undoes ordinal 7: the save button returns, the
                                    // progress indicator hides, and both input fields are cleared
                                    // before the success toast, so the form is empty for the next
                                    // change.
                                    UserProfileBinding buttonBinding = fragment.binding;
                                    if (buttonBinding == null) {
                                        Checks.throwUninitialized("binding");
                                        throw null;
                                    }
                                    ((MaterialButton) buttonBinding.saveButton).setVisibility(0);
                                    UserProfileBinding progressBinding = fragment.binding;
                                    if (progressBinding == null) {
                                        Checks.throwUninitialized("binding");
                                        throw null;
                                    }
                                    ((CircularProgressIndicator) progressBinding.progressIndicator).setVisibility(4);
                                    UserProfileBinding newEmailBinding = fragment.binding;
                                    if (newEmailBinding == null) {
                                        Checks.throwUninitialized("binding");
                                        throw null;
                                    }
                                    EditText newEmailText = ((TextInputLayout) newEmailBinding.newEmailLayout).getEditText();
                                    newEmailText.getText().clear();
                                    UserProfileBinding passwordBinding = fragment.binding;
                                    if (passwordBinding == null) {
                                        Checks.throwUninitialized("binding");
                                        throw null;
                                    }
                                    EditText passwordText = ((TextInputLayout) passwordBinding.passwordLayout).getEditText();
                                    passwordText.getText().clear();
                                    fragment.clearInputFocus();
                                    Toast.makeText(fragment.getContext(),
                                            R.string.user_profile_form_changes_success, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // Ordinal 7 swaps the save button for the progress indicator.
                                // INVISIBLE keeps the button's space, so the layout does not shift
                                // while saving.
                                UserProfileBinding buttonBinding = fragment.binding;
                                if (buttonBinding == null) {
                                    Checks.throwUninitialized("binding");
                                    throw null;
                                }
                                ((MaterialButton) buttonBinding.saveButton).setVisibility(4);
                                UserProfileBinding progressBinding = fragment.binding;
                                if (progressBinding == null) {
                                    Checks.throwUninitialized("binding");
                                    throw null;
                                }
                                ((CircularProgressIndicator) progressBinding.progressIndicator).setVisibility(0);
                            }
                        } else {
                            // Ordinal 2 only shows a toast; the button and progress indicator keep
                            // whatever visibility they had.
                            Toast.makeText(fragment.getContext(), R.string.user_profile_form_changes_error, Toast.LENGTH_SHORT)
                                    .show();
                        }
                    } else {
                        // The data must be a ParseUser or null; a null user leaves the current
                        // email field unchanged.
                        ParseUser user = (ParseUser) result.data;
                        if (user != null) {
                            String email = user.getString("email");
                            // A user without an email value shows the placeholder string instead
                            // of an empty field.
                            if (email == null) {
                                email = fragment.getString(R.string.user_profile_email_current_empty);
                            }
                            UserProfileBinding binding = fragment.binding;
                            if (binding == null) {
                                Checks.throwUninitialized("binding");
                                throw null;
                            }
                            TextView currentEmailText = ((TextInputLayout) binding.currentEmailLayout).getEditText();
                            currentEmailText.setText(email);
                        }
                    }
                    return done;
                }
                case 17: {
                    EndCallFragment fragment = (EndCallFragment) target;
                    // The call id is stored as it arrives; null is accepted and overwrites any
                    // earlier id.
                    UUID callId = (UUID) value;
                    Objects.toString(callId);
                    Timber.w((String) null, new Object[0]);
                    fragment.callId = callId;
                    return done;
                }
                case 18: {
                    ErrorEndCallFragment fragment = (ErrorEndCallFragment) target;
                    UUID callId = (UUID) value;
                    Objects.toString(callId);
                    Timber.w((String) null, new Object[0]);
                    // Same handling as case 17 on the other end-call fragment; the field always
                    // holds only the latest id received.
                    fragment.callId = callId;
                    return done;
                }
                case 24: {
                    HasPreInsertedSimFragment fragment = (HasPreInsertedSimFragment) target;
                    // viewModel is a Lazy, so getValue creates the SimSubscriptionViewModel on
                    // first access and returns that same instance afterwards.
                    kotlin.Lazy viewModel = fragment.viewModel;
                    Sim sim = (Sim) value;
                    Timber.w((String) null, new Object[0]);
                    MobileNetworkOperator networkOperator;
                    String operatorName;
                    // operatorName is used only in the log line. With a null sim or operator,
                    // stringPlus appends the text "null".
                    if (sim != null && (networkOperator = sim.getNetworkOperator()) != null) {
                        operatorName = networkOperator.getName();
                    } else {
                        operatorName = null;
                    }
                    String processingMessage = Intrinsics.stringPlus("HasPreInsertedSimFragment: Processing SIM update: ", operatorName);
                    FirebaseCrashlytics.getInstance().log(processingMessage);
                    // Any failure in this block is logged and dropped, so the fragment keeps its
                    // previous operator when the update cannot be processed.
                    try {
                        MobileNetworkOperator operator = null;
                        if (sim != null) {
                            operator = sim.getNetworkOperator();
                        }
                        // A null sim or operator throws here, before setNetworkOperator, so
                        // neither the fragment nor the view model changes in that case.
                        Objects.requireNonNull(operator);
                        fragment.setNetworkOperator(operator);
                        ((SimSubscriptionViewModel) viewModel.getValue()).loadSubscriptionPlans(sim, false);
                        // Subscription plans are requested before the user info is loaded. If the
                        // current user is null, the plans request has already gone out when
                        // requireNonNull throws.
                        SimSubscriptionViewModel subscriptionViewModel = (SimSubscriptionViewModel) viewModel.getValue();
                        Object user = ((SimSubscriptionViewModel) viewModel.getValue()).getCurrentUser().getValue();
                        Objects.requireNonNull(user);
                        // The country comes from the SIM's MNO provider; a null provider throws
                        // inside the try and is only logged.
                        subscriptionViewModel.loadSubscriptionUserInfo((ParseUser) user, sim.getMnoProvider().getCountry());
                        String successMessage = "HasPreInsertedSimFragment: Successfully processed SIM update for "
                                + operator.getName();
                        FirebaseCrashlytics.getInstance().log(successMessage);
                    } catch (Exception e) {
                        Timber.e(e,
                                "HasPreInsertedSimFragment: Failed to process SIM update", new Object[0]);
                    }
                    return done;
                }
                case 26:
                    return handleHeartsState(value);
                case 27:
                    return handleHistoryState(value);
                case 28: {
                    androidx.fragment.app.Fragment fragment = (InstalledAppListFragment) target;
                    LoadResult result = (LoadResult) value;
                    // Only UPDATING_ERROR and UNKNOWN_ERROR show the toast. A null result is
                    // compared as null and shows nothing, and every other status is ignored.
                    if ((result != null ? result.status : null) == OperationState.UPDATING_ERROR
                            || (result != null ? result.status : null) == OperationState.UNKNOWN_ERROR) {
                        Toast.makeText(fragment.requireContext(),
                                fragment.getString(R.string.installed_app_detail_update_error), Toast.LENGTH_SHORT).show();
                    }
                    return done;
                }
                // Any caseIndex not listed above, negative values included, is handled as the
                // landing screen's login event. The event must not be null. Its handling runs in a
                // call to the view model.
                default: {
                    LandingFragment fragment = (LandingFragment) target;
                    LoginResult event = (LoginResult) value;
                    // ViewModelProvider on the fragment returns the fragment-scoped view model,
                    // creating it on the first event and reusing it on later ones.
                    LoginViewModel viewModel = new androidx.lifecycle.ViewModelProvider(fragment).get(LoginViewModel.class);
                    // The view model is obtained before the null check, so a null event still
                    // creates it before NullPointerException is thrown.
                    Objects.requireNonNull(event);
                    viewModel.googleLogin(event);
                    return done;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only tells the compiler that this path ends
            // here.
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable without wrapping it. T is inferred as RuntimeException at the call
     * site, so checked exceptions leave invoke without a throws clause, and callers see the
     * original exception type.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
