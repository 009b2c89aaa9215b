/*
 * Routes three unrelated callback interfaces through one object whose integer type picks a branch
 * and whose owner and payload fields carry the objects that branch casts and updates. As a Parse
 * DeleteCallback, done finishes a delete: on failure it tells the user and records the exception
 * with Crashlytics, and on success it removes the deleted item from an in-memory list and
 * refreshes the UI. As a window-insets listener, onApplyWindowInsets pads an app bar or content
 * clear of system bars and cutouts and lifts a floating button or bottom bar above the navigation
 * bar. As a live-query event callback, onEvent reads neither type nor owner and launches a
 * coroutine for each received chat group. Nothing changes between calls beyond what the three
 * final fields point to.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.parse.DeleteCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.livequery.SubscriptionHandling;
import com.obvivel.momo.R;
import com.obvivel.momo.addfirstwatch.AddFirstMomoActivity;
import com.obvivel.momo.alarms.AlarmsActivity;
import com.obvivel.momo.databinding.ActivityAlarmsBinding;
import com.obvivel.momo.chat.data.remote.model.ChatGroup;
import com.obvivel.momo.geofences.model.Geofence;
import com.obvivel.momo.hearts.HeartsActivity;
import com.obvivel.momo.hearts.ui.HeartRewardDialogFragment;
import com.obvivel.momo.databinding.ActivityOnboardingBinding;
import com.obvivel.momo.onboarding.OnBoardingActivity;
import com.obvivel.momo.databinding.ActivityPhoneBookBinding;
import com.obvivel.momo.phonebook.PhoneBookActivity;
import com.obvivel.momo.watchcontacts.WatchContactsActivity;
import com.obvivel.momo.watchlock.LockActivity;
import com.obvivel.momo.databinding.ActivityLockBinding;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import timber.log.Timber;
import androidx.core.view.WindowInsetsCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.lifecycle.MutableLiveData;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * One instance serves only the callback it was registered for, yet all three methods are present,
 * so the type chosen at construction must match a branch of the method that will actually be
 * called; a mismatch surfaces as a ClassCastException when the callback fires, not at
 * construction.
 */
public final class ActionDispatcher implements
        DeleteCallback,
        SubscriptionHandling.HandleEventCallback,
        OnApplyWindowInsetsListener {
    /**
     * Branch selector: done handles 17, 9 and 1 and sends every other value to its default branch,
     * while onApplyWindowInsets handles 0, 2, 21, 24 and 27 and sends every other value, such as
     * 29, to the path after its switch.
     */
    public final int type;
    /**
     * Meaning depends on type: in done it is always the UI or store object being updated, but in
     * onApplyWindowInsets cases 0 and 27 it holds the margin params and cases 2, 21 and 24 hold
     * the activity.
     */
    public final Object owner;
    /**
     * Counterpart of owner for the same branch; onEvent casts only this field and ignores owner.
     */
    public final Object payload;

    /**
     * Type 29 matches no case in onApplyWindowInsets, so it takes the path after the switch. That
     * path casts payload to PhoneBookActivity and owner to CoordinatorLayout.LayoutParams, matching this
     * constructor.
     */
    public ActionDispatcher(PhoneBookActivity payload, CoordinatorLayout.LayoutParams owner) {
        // Fixed here so that the phone-book path of onApplyWindowInsets is taken; done would treat
        // 29 as its default branch and fail the casts there.
        this.type = 29;
        this.payload = payload;
        this.owner = owner;
    }

    /**
     * Called once the Parse delete finishes, with ex null on success; each branch casts owner and
     * payload to the types its caller supplied, so the pairs must not be swapped.
     */
    @Override
    public final void done(final ParseException ex) {
        final int type = this.type;
        List list = null;
        final Object payload = this.payload;
        final Object owner = this.owner;
        switch (type) {
            // Any type other than 17, 9 or 1 lands here, treating owner as the reward dialog and
            // payload as the reward object that was deleted.
            default: {
                final HeartRewardDialogFragment heartRewardDialogFragment = (HeartRewardDialogFragment)owner;
                final ParseObject parseObject = (ParseObject)payload;
                // On failure the dialog stays open; the toast needs a context, so it is skipped
                // when the fragment has none, while the loading reset and the Crashlytics report
                // still run.
                if (ex != null) {
                    if (heartRewardDialogFragment.getContext() != null) {
                        Toast.makeText(heartRewardDialogFragment.getContext(),
                                heartRewardDialogFragment.getString(R.string.toast_error_deleting_reward), Toast.LENGTH_LONG).show();
                    }
                    final RewardDialogBinding binding = heartRewardDialogFragment.binding;
                    binding.getClass();
                    final ProgressBar progressBar = (ProgressBar)binding.progressBar;
                    final RewardDialogBinding binding2 = heartRewardDialogFragment.binding;
                    binding2.getClass();
                    // Clearing the loading state lets the user retry the claim after a failed
                    // delete.
                    HeartRewardDialogFragment.setLoading(progressBar, (Button)binding2.claimButton, false);
                    final FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
                    reporter.log("There was an error while deleting the reward");
                    reporter.recordException(ex);
                } else {
                    // A null listener means it was never set; the Kotlin helper throws, so the
                    // throw null below is never reached and the dialog is not dismissed.
                    final HeartsActivity mListener = heartRewardDialogFragment.mListener;
                    if (mListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mListener");
                        throw null;
                    }
                    final HeartsAdapter adapter = mListener.getHeartsAdapter();
                    // The contains check keeps a reward that is no longer in the list from causing
                    // a remove or notify with index -1.
                    if (((List)adapter.items).contains(parseObject)) {
                        // The index must be read before the remove, because notifyItemRemoved
                        // needs the position the item had; with items [a, b, c] and b deleted,
                        // index is 1 and the list becomes [a, c].
                        final int index = ((List)adapter.items).indexOf(parseObject);
                        ((List)adapter.items).remove(parseObject);
                        adapter.notifyItemRemoved(index);
                    }
                    // Count refresh and dismissal run even when the reward was not found in the
                    // adapter.
                    mListener.updateHeartCount();
                    heartRewardDialogFragment.dismiss();
                }
                return;
            }
            // Geofence delete: owner is the store exposing loading, items and error LiveData, and
            // payload is the geofence that was deleted.
            case 17: {
                final PendingStore pendingStore = (PendingStore)owner;
                final Geofence geofence = (Geofence)payload;
                final MutableLiveData loading = pendingStore.loading;
                final MutableLiveData items = pendingStore.items;
                // Loading is cleared first so that both the error and success paths end the
                // spinner.
                loading.setValue(Boolean.FALSE);
                if (ex != null) {
                    // Observers of error receive the DELETE action value, which tells them which
                    // operation failed.
                    pendingStore.error.setValue(GeofenceAction.DELETE);
                    final FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
                    reporter.log("Error deleting a geofence");
                    reporter.recordException(ex);
                } else {
                    // A copy is edited rather than the current value, so observers receive a new
                    // list instance instead of a mutated one they already hold.
                    final List current = (List) items.getValue();
                    List list2;
                    if (current != null) {
                        list2 = new ArrayList<>(current);
                    } else {
                        list2 = null;
                    }
                    if (list2 != null) {
                        // remove uses equals, so only the first matching geofence goes; with items
                        // [g1, g2, g3] and g2 deleted, the posted value is [g1, g3].
                        list2.remove(geofence);
                    }
                    // When items had no value, list is still null, so null is posted again;
                    // otherwise a read-only copy of the edited list is posted.
                    items.setValue(list2 != null ? CollectionsKt.toList(list2) : list);
                }
                return;
            }
            // Watch-contact delete: owner is the contacts adapter and payload is the card holder
            // of the row that was deleted.
            case 9: {
                final ContactsAdapter contactsAdapter = (ContactsAdapter)owner;
                final CardHolder cardHolder = (CardHolder)payload;
                final WatchContactsActivity activity = contactsAdapter.activity;
                // On failure the list is left untouched; only a snackbar and a Crashlytics report
                // follow.
                if (ex != null) {
                    activity.getClass();
                    final String string = activity.getString(R.string.snackbar_contact_error_deleting);
                    string.getClass();
                    activity.showSnackbar(string);
                    final FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
                    reporter.log("Could not delete SOS contact");
                    reporter.recordException(ex);
                } else {
                    activity.getClass();
                    final String string2 = activity.getString(R.string.snackbar_contact_deleted);
                    string2.getClass();
                    activity.showSnackbar(string2);
                    // -1 is RecyclerView's value for a holder with no adapter position, such as
                    // one already unbound; removing at it would throw, so the list is left as is.
                    if (cardHolder.getAdapterPosition() != -1) {
                        contactsAdapter.contacts.remove(cardHolder.getAdapterPosition());
                    }
                    // The changed flag is set and a full refresh requested even when no row was
                    // removed.
                    contactsAdapter.changed = true;
                    contactsAdapter.notifyDataSetChanged();
                }
                return;
            }
            // Alarm delete: owner is the host that holds the alarms list and the activity, and
            // payload is the row holder of the deleted alarm.
            case 1: {
                final Host host = (Host)owner;
                final SettingsViewHolder settingsViewHolder = (SettingsViewHolder)payload;
                final AlarmsActivity activity = host.activity;
                if (ex != null) {
                    activity.getClass();
                    activity.showToast(activity.getString(R.string.toast_alarm_error_deleting));
                    final FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
                    reporter.log("Error on deleting alarm");
                    reporter.recordException(ex);
                } else {
                    activity.getClass();
                    activity.showToast(activity.getString(R.string.toast_alarm_deleted));
                    // Unlike the contacts branch, the position is range-checked on both ends, so a
                    // stale holder whose position is past the end of the list removes nothing.
                    if (settingsViewHolder.getAdapterPosition() >= 0 && settingsViewHolder.getAdapterPosition() < host.alarms.size()) {
                        host.alarms.remove(settingsViewHolder.getAdapterPosition());
                    }
                    host.notifyDataSetChanged();
                }
                return;
            }
        }
    }

    /**
     * Called with the current window insets; each branch adjusts padding or margins on views from
     * the activity's binding and returns the same insets object it was given, unchanged.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat frameworkConfig) {
        final int type = this.type;
        int bottomInset = 0;
        final Object owner = this.owner;
        final Object payload = this.payload;
        switch (type) {
            // Case 0: owner is the logo's margin params, payload the activity; it moves the logo
            // down, pads the container sideways and sets the container's bottom padding from the
            // navigation bar or keyboard.
            case 0: {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) owner;
                AddFirstMomoActivity activity = (AddFirstMomoActivity) payload;
                int stability = AddFirstMomoActivity.STABILITY;
                view.getClass();
                WindowInsetsCompat holder = frameworkConfig;
                // The four getInsets calls read inset sets by type mask; the code below uses them
                // under the names systemBars, cutout, navigationBars and ime.
                Insets systemBars = holder.getInsets(519);
                Insets cutout = holder.getInsets(128);
                Insets navigationBars = holder.getInsets(2);
                Insets ime = holder.getInsets(8);
                Timber.Forest logger = Timber.Forest;
                systemBars.toString();
                Timber.d((String) null);
                Timber.d((String) null);
                navigationBars.toString();
                Timber.d((String) null);
                ime.toString();
                Timber.d((String) null);
                int top = systemBars.top;
                int cutoutTop = cutout.top;
                // Each side takes the larger of the systemBars and cutout inset, so content clears
                // whichever reaches further; with systemBars.top 24 and cutout.top 32, maxTop is
                // 32.
                int maxTop = top < cutoutTop ? cutoutTop : top;
                // The activity's stored base margin is added rather than the current one, so
                // repeated inset passes do not stack; with base 16 and maxTop 32, topMargin is 48
                // every time.
                params.topMargin = activity.baseTopMargin + maxTop;
                ActivityBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ShapeableImageView) binding.logo).setLayoutParams(params);
                ActivityBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View container = (FragmentContainerView) binding2.container;
                int left = systemBars.left;
                int cutoutLeft = cutout.left;
                int maxLeft = left < cutoutLeft ? cutoutLeft : left;
                int right = systemBars.right;
                int cutoutRight = cutout.right;
                // Only left and right padding change here; top padding becomes 0 and bottom
                // padding is kept, to be replaced a few lines below.
                container.setPadding(maxLeft, 0, right < cutoutRight ? cutoutRight : right, container.getPaddingBottom());
                Context applicationContext = activity.getApplicationContext();
                applicationContext.getClass();
                int bottom;
                // When NavigationBars.isShown is false the bottom inset is treated as 0, so the
                // navigation bar's own inset is ignored.
                if (NavigationBars.isShown(applicationContext)) {
                    bottom = navigationBars.bottom;
                    int cutoutBottom = cutout.bottom;
                    if (bottom < cutoutBottom) {
                        bottom = cutoutBottom;
                    }
                } else {
                    bottom = 0;
                }
                int imeBottom = ime.bottom;
                // The keyboard inset wins when it is at least as large; with a bottom of 48 and
                // ime.bottom 300, bottom padding becomes 300, and it returns to 48 once ime.bottom
                // drops back to 0.
                if (imeBottom >= bottom) {
                    bottom = imeBottom;
                }
                Timber.d((String) null);
                Timber.d((String) null);
                ActivityBinding binding3 = activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View paddedContainer = (FragmentContainerView) binding3.container;
                int paddingLeft = paddedContainer.getPaddingLeft();
                ActivityBinding binding4 = activity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int paddingTop = ((FragmentContainerView) binding4.container).getPaddingTop();
                ActivityBinding binding5 = activity.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Left, top and right are re-read from the container so that only the bottom
                // padding set above changes.
                paddedContainer.setPadding(paddingLeft, paddingTop,
                        ((FragmentContainerView) binding5.container).getPaddingRight(), bottom);
                return frameworkConfig;
            }
            // Case 2: owner is the alarms activity, payload the floating button's margin params;
            // it pads the app bar and lifts the button above the bottom inset.
            case 2: {
                AlarmsActivity activity = (AlarmsActivity) owner;
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) payload;
                view.getClass();
                WindowInsetsCompat holder = frameworkConfig;
                Insets systemBars = holder.getInsets(519);
                Insets cutout = holder.getInsets(128);
                Insets navigationBars = holder.getInsets(2);
                navigationBars.getClass();
                Timber.Forest logger = Timber.Forest;
                systemBars.toString();
                Timber.d((String) null);
                Timber.d((String) null);
                navigationBars.toString();
                Timber.d((String) null);
                ActivityAlarmsBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View appBar = (AppBarLayout) binding.appBar;
                int left = systemBars.left;
                int cutoutLeft = cutout.left;
                int maxLeft = left < cutoutLeft ? cutoutLeft : left;
                int top = systemBars.top;
                int cutoutTop = cutout.top;
                int maxTop = top < cutoutTop ? cutoutTop : top;
                int right = systemBars.right;
                int cutoutRight = cutout.right;
                // The app bar keeps its own bottom padding and takes the larger of the systemBars
                // and cutout inset on the other three sides.
                appBar.setPadding(maxLeft, maxTop, right < cutoutRight ? cutoutRight : right, appBar.getPaddingBottom());
                Context applicationContext = activity.getApplicationContext();
                applicationContext.getClass();
                int bottom;
                if (NavigationBars.isShown(applicationContext)) {
                    bottom = navigationBars.bottom;
                    int cutoutBottom = cutout.bottom;
                    if (bottom < cutoutBottom) {
                        bottom = cutoutBottom;
                    }
                } else {
                    bottom = 0;
                }
                Timber.d((String) null);
                // The base margin plus the bottom inset; with a base of 16 and a bottom inset of
                // 48 the margin is 64, and with no navigation bar shown it is just 16.
                params.bottomMargin = activity.baseFabMargin + bottom;
                ActivityAlarmsBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FloatingActionButton) binding2.fab).setLayoutParams(params);
                return frameworkConfig;
            }
            // Case 21 repeats case 2 for the hearts screen, applying the margin to the binding's
            // thirdFab button.
            case 21: {
                HeartsActivity activity = (HeartsActivity) owner;
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) payload;
                view.getClass();
                WindowInsetsCompat holder = frameworkConfig;
                Insets systemBars = holder.getInsets(519);
                Insets cutout = holder.getInsets(128);
                Insets navigationBars = holder.getInsets(2);
                navigationBars.getClass();
                Timber.Forest logger = Timber.Forest;
                systemBars.toString();
                Timber.d((String) null);
                Timber.d((String) null);
                navigationBars.toString();
                Timber.d((String) null);
                HeartsBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View appBar = (AppBarLayout) binding.appBar;
                int left = systemBars.left;
                int cutoutLeft = cutout.left;
                int maxLeft = left < cutoutLeft ? cutoutLeft : left;
                int top = systemBars.top;
                int cutoutTop = cutout.top;
                int maxTop = top < cutoutTop ? cutoutTop : top;
                int right = systemBars.right;
                int cutoutRight = cutout.right;
                appBar.setPadding(maxLeft, maxTop, right < cutoutRight ? cutoutRight : right, appBar.getPaddingBottom());
                Context applicationContext = activity.getApplicationContext();
                applicationContext.getClass();
                int bottom;
                if (NavigationBars.isShown(applicationContext)) {
                    bottom = navigationBars.bottom;
                    int cutoutBottom = cutout.bottom;
                    if (bottom < cutoutBottom) {
                        bottom = cutoutBottom;
                    }
                } else {
                    bottom = 0;
                }
                Timber.d((String) null);
                params.bottomMargin = activity.baseFabMargin + bottom;
                HeartsBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FloatingActionButton) binding2.thirdFab).setLayoutParams(params);
                return frameworkConfig;
            }
            // Case 24 repeats the same steps for the lock screen without the debug logging and
            // stores the bottom inset in the shared bottomInset, which stays 0 when no navigation
            // bar is shown.
            case 24: {
                LockActivity activity = (LockActivity) owner;
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) payload;
                view.getClass();
                WindowInsetsCompat holder = frameworkConfig;
                Insets systemBars = holder.getInsets(519);
                Insets cutout = holder.getInsets(128);
                Insets navigationBars = holder.getInsets(2);
                navigationBars.getClass();
                ActivityLockBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View appBar = (AppBarLayout) binding.appBar;
                int left = systemBars.left;
                int cutoutLeft = cutout.left;
                int maxLeft = left < cutoutLeft ? cutoutLeft : left;
                int top = systemBars.top;
                int cutoutTop = cutout.top;
                int maxTop = top < cutoutTop ? cutoutTop : top;
                int right = systemBars.right;
                int cutoutRight = cutout.right;
                appBar.setPadding(maxLeft, maxTop, right < cutoutRight ? cutoutRight : right, appBar.getPaddingBottom());
                Context applicationContext = activity.getApplicationContext();
                applicationContext.getClass();
                if (NavigationBars.isShown(applicationContext)) {
                    int navBottom = navigationBars.bottom;
                    int cutoutBottom = cutout.bottom;
                    bottomInset = navBottom < cutoutBottom ? cutoutBottom : navBottom;
                }
                // The lock screen keeps its base in fabBottomMargin instead of baseFabMargin.
                params.bottomMargin = activity.fabBottomMargin + bottomInset;
                ActivityLockBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FloatingActionButton) binding2.addButton).setLayoutParams(params);
                return frameworkConfig;
            }
            // Case 27: owner is the buy button's margin params, payload the onboarding activity;
            // the button moves down by the top inset and the page indicator gains bottom padding.
            case 27: {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) owner;
                OnBoardingActivity activity = (OnBoardingActivity) payload;
                view.getClass();
                WindowInsetsCompat holder = frameworkConfig;
                Insets systemBars = holder.getInsets(519);
                Insets cutout = holder.getInsets(128);
                Insets navigationBars = holder.getInsets(2);
                navigationBars.getClass();
                Timber.Forest logger = Timber.Forest;
                systemBars.toString();
                Timber.d((String) null);
                Timber.d((String) null);
                navigationBars.toString();
                Timber.d((String) null);
                int baseTopMargin = activity.originalTopMargin;
                int top = systemBars.top;
                int cutoutTop = cutout.top;
                // The stored original top margin is the base, so repeated passes give the same
                // result, for example 16 + 32 = 48.
                params.topMargin = baseTopMargin + (top < cutoutTop ? cutoutTop : top);
                ActivityOnboardingBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FloatingActionButton) binding.buttonBuyMomo).setLayoutParams(params);
                Context applicationContext = activity.getApplicationContext();
                applicationContext.getClass();
                int bottom;
                if (NavigationBars.isShown(applicationContext)) {
                    bottom = navigationBars.bottom;
                    int cutoutBottom = cutout.bottom;
                    if (bottom < cutoutBottom) {
                        bottom = cutoutBottom;
                    }
                } else {
                    bottom = 0;
                }
                Timber.d((String) null);
                ActivityOnboardingBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View bottomBar = (LinearLayout) binding2.pageIndicator;
                // The original padding plus the bottom inset; with 8 and 48 the indicator's bottom
                // padding becomes 56, while its other sides are kept.
                int paddingBottom = activity.originalPaddingBottom + bottom;
                bottomBar.setPadding(bottomBar.getPaddingLeft(), bottomBar.getPaddingTop(), bottomBar.getPaddingRight(), paddingBottom);
                return frameworkConfig;
            }
            // Any other type, including 29 from the two-argument constructor, reaches the
            // phone-book path below.
            default:
                break;
        }
        // Here payload is the phone-book activity and owner the button's coordinator layout
        // params, the reverse of what the names in cases 2, 21 and 24 suggest.
        final PhoneBookActivity phoneBookActivity = (PhoneBookActivity)payload;
        final ViewGroup.MarginLayoutParams params = (CoordinatorLayout.LayoutParams)owner;
        final int stability = PhoneBookActivity.DEFAULT_INDEX;
        view.getClass();
        final WindowInsetsCompat holder = frameworkConfig;
        final Insets systemBars = holder.getInsets(519);
        final Insets cutout = holder.getInsets(128);
        final Insets navigationBars = holder.getInsets(2);
        navigationBars.getClass();
        final Timber.Forest logger = Timber.Forest;
        systemBars.toString();
        Timber.d((String) null);
        Timber.d((String) null);
        navigationBars.toString();
        Timber.d((String) null);
        final ActivityPhoneBookBinding binding = phoneBookActivity.binding;
        // A null binding means the activity's view is not yet bound; the Kotlin helper throws in
        // that case, so the throw null lines are never reached.
        if (binding != null) {
            final View appBar = (AppBarLayout)binding.appBar;
            final int left = systemBars.left;
            final int cutoutLeft = cutout.left;
            int maxLeft;
            if (left < cutoutLeft) {
                maxLeft = cutoutLeft;
            }
            else {
                maxLeft = left;
            }
            final int top = systemBars.top;
            final int cutoutTop = cutout.top;
            int maxTop;
            if (top < cutoutTop) {
                maxTop = cutoutTop;
            }
            else {
                maxTop = top;
            }
            final int right = systemBars.right;
            final int cutoutRight = cutout.right;
            int maxRight;
            if (right < cutoutRight) {
                maxRight = cutoutRight;
            }
            else {
                maxRight = right;
            }
            // The same per-side maximum as the other cases, written out with if/else; the app
            // bar's bottom padding is kept.
            appBar.setPadding(maxLeft, maxTop, maxRight, appBar.getPaddingBottom());
            final Context applicationContext = phoneBookActivity.getApplicationContext();
            applicationContext.getClass();
            // bottomInset starts at 0 at the top of the method, so it stays 0 when no navigation
            // bar is shown.
            if (NavigationBars.isShown(applicationContext)) {
                bottomInset = navigationBars.bottom;
                final int cutoutBottom = cutout.bottom;
                if (bottomInset < cutoutBottom) {
                    bottomInset = cutoutBottom;
                }
            }
            Timber.d((String) null);
            // The button margin is the activity's base plus the bottom inset; setting the params
            // again below makes the layout take the change.
            params.bottomMargin = phoneBookActivity.baseFabMargin + bottomInset;
            final ActivityPhoneBookBinding binding2 = phoneBookActivity.binding;
            if (binding2 != null) {
                ((FloatingActionButton)binding2.actionButton).setLayoutParams(params);
                return frameworkConfig;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Called for each live-query event with the matching object; type and owner are not read, so
     * any instance whose payload is a producer scope works here.
     */
    @Override
    public final void onEvent(final ParseQuery parseQuery, final ParseObject parseObject) {
        // Both locals hold the same payload object: one is used as the scope to launch in, the
        // other is handed to the launched block.
        final kotlinx.coroutines.CoroutineScope chatGroupHolder = (kotlinx.coroutines.CoroutineScope)this.payload;
        final kotlinx.coroutines.channels.ProducerScope contactsHolder = (kotlinx.coroutines.channels.ProducerScope)this.payload;
        // The event object is cast to ChatGroup, so this callback must be subscribed only to a
        // query that returns chat groups.
        final ChatGroup group = (ChatGroup)parseObject;
        final Timber.Forest logger = Timber.Forest;
        group.getObjectId();
        final Object[] args = new Object[0];
        logger.getClass();
        Timber.d((String) null, args);
        // launch returns at once and the block runs in the payload's scope, so the event thread is
        // not held while the group is processed, and cancelling that scope cancels the work.
        BuildersKt.launch(chatGroupHolder, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlockLambda(contactsHolder, group, null, 24));
    }

    /**
     * General constructor: the caller pairs a type with owner and payload objects whose classes
     * match the casts of that type's branch; nothing is checked until the callback fires.
     */
    public ActionDispatcher(final int type, final Object owner, final Object payload) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

}
