/*
 * Bundles several Android and Play services callback interfaces into one listener object that
 * forwards each event to a stored target. The constructor stores a target and an int `type`.
 * `onActivityResult`, `onRefresh`, `onApplyWindowInsets` and `onSuccess` switch on `type` and cast
 * the target to whatever that branch expects. `onCameraMove`, `onComplete` and `onMenuItemClick`
 * ignore `type` and cast straight to one class. Most inset branches compute each side's padding as
 * the larger of `barInsets` and `cutoutInsets`, take the bottom from `navInsets` only when
 * `NavigationUtils.hasNavigationBar` is true, and return the insets they received.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.functions.Function1;
import com.obvivel.momo.databinding.FragmentEditReminderDetailsBinding;
import android.location.Location;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.obvivel.momo.R;
import com.obvivel.momo.databinding.ActivityGeofenceBinding;
import com.obvivel.momo.databinding.ActivityHeyMomoHistoryNewBinding;
import com.obvivel.momo.databinding.ActivityInstalledAppBinding;
import com.obvivel.momo.addfirstwatch.ui.fragments.KidProfileFragment;
import com.obvivel.momo.geofences.GeofenceActivity;
import com.obvivel.momo.gpsmode.GPSModeActivity;
import com.obvivel.momo.heymomohistory.HeyMomoHistoryActivity;
import com.obvivel.momo.heymomohistory.ui.HeyMomoFactsFragment;
import com.obvivel.momo.heymomohistory.ui.HeyMomoHistoryFragment;
import com.obvivel.momo.installedapp.InstalledAppActivity;
import com.obvivel.momo.installedapp.ui.fragment.InstalledAppDetailFragment;
import com.obvivel.momo.lingo.ui.LingoProgressActivity;
import com.obvivel.momo.myfriends.MyFriendsActivity;
import com.obvivel.momo.databinding.ActivityMyFriendsBinding;
import com.obvivel.momo.databinding.ActivityNewOwnerBinding;
import com.obvivel.momo.newowner.NewOwnerActivity;
import com.obvivel.momo.phonebook.PhoneBookActivity;
import com.obvivel.momo.phonebook.ui.dialogs.EditContactDialogFragment;
import com.obvivel.momo.reminders.ui.EditReminderDetailsFragment;
import com.obvivel.momologin.utils.MomoDialogFragment;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import androidx.activity.result.ActivityResultLauncher;

/**
 * One instance serves only the callback its creator registers it for. A `type` and target that do
 * not match the branch taken make the cast fail with a ClassCastException when the callback fires,
 * not at construction.
 */
public final class DispatchingListener implements ActivityResultCallback, PopupMenu.OnMenuItemClickListener,
        OnSuccessListener, SwipeRefreshLayout.OnRefreshListener, OnCompleteListener, GoogleMap.OnCameraMoveListener, OnApplyWindowInsetsListener {
    /** Selects which behaviour this instance dispatches to. */
    public final int type;
    /**
     * The object every callback forwards to. It is held as `Object` and cast on each call, so its
     * real class must match what the branch for `type` (or the method, when `type` is ignored)
     * expects.
     */
    public final Object target;

    /**
     * Stores both values without any check. A wrong pairing shows up only later, as a cast failure
     * inside whichever callback runs.
     */
    public DispatchingListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    /**
     * Only `type` 19 is special-cased. Every other value treats the target as a `Function1` and
     * passes the result to it cast to `ActivityResult`, so the result object must be one.
     */
    @Override
    public void onActivityResult(Object result) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            // The result value itself is never read here. Whatever comes back, the prompt outcome
            // is recorded as "returned" with the fragment's own `trackingOrigin` and
            // `trackingStep`, and the step is then finished.
            case 19:
                KidProfileFragment kidProfileFragment = (KidProfileFragment) target;
                Timber.w((String) null, new Object[0]);
                kidProfileFragment.getViewModel().trackContactPromptResult("returned", kidProfileFragment.trackingOrigin, kidProfileFragment.trackingStep, null, null);
                // Runs after the tracking call, so the event is recorded before `finishStep` moves
                // the fragment on.
                kidProfileFragment.finishStep();
                return;
            // Catch-all for every `type` other than 19, including values meant for other callbacks
            // in this class.
            default:
                ((Function1) target).invoke((ActivityResult) result);
                return;
        }
    }

    /**
     * Reloads content for a pull-to-refresh gesture. `type` 13 reloads facts; any other `type`
     * assumes the target is a `HeyMomoHistoryFragment`.
     */
    @Override
    public void onRefresh() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 13:
                ((HeyMomoFactsFragment) target).loadFacts();
                return;
            default:
                ((HeyMomoHistoryFragment) target).loadHistory();
                return;
        }
    }

    /**
     * Each branch pads one or two views so content clears the system areas. The insets object
     * passed in is returned as is, not a consumed copy. Unlisted `type` values fall to the
     * `NewOwnerActivity` branch.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            // Pads only the reminder fragment's `contentAppBar` on left, top and right. Its bottom
            // padding is kept, and no bottom inset is applied anywhere in this branch.
            case 1: {
                EditReminderDetailsFragment fragment = (EditReminderDetailsFragment) target;
                WindowInsetsCompat impl = insets;
                // `barInsets` is read ignoring visibility, so its size does not drop to zero while
                // those areas are hidden. `cutoutInsets` is read as currently visible.
                Insets barInsets = impl.getInsetsIgnoringVisibility(519);
                Insets cutoutInsets = impl.getInsets(128);
                Timber.Forest logger = Timber.Forest;
                barInsets.toString();
                Timber.d((String) null);
                Timber.w((String) null);
                FragmentEditReminderDetailsBinding binding = fragment.binding;
                // If the fragment's binding is not yet set (for example before its view is
                // created), this throws before any padding changes.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View appBar = binding.contentAppBar;
                int left = barInsets.left;
                int cutoutLeft = cutoutInsets.left;
                // Each side takes the larger of the two inset values. For example,
                // `barInsets.left` 0 with `cutoutInsets.left` 90 gives a left padding of 90, while
                // 24 against 0 gives 24. Top and right repeat the same rule.
                if (left < cutoutLeft) {
                    left = cutoutLeft;
                }
                int top = barInsets.top;
                int cutoutTop = cutoutInsets.top;
                if (top < cutoutTop) {
                    top = cutoutTop;
                }
                int right = barInsets.right;
                int cutoutRight = cutoutInsets.right;
                if (right < cutoutRight) {
                    right = cutoutRight;
                }
                // Passing the view's current bottom padding back leaves its bottom unchanged while
                // left, top and right are replaced.
                appBar.setPadding(left, top, right, appBar.getPaddingBottom());
                return insets;
            }
            // Pads the toolbar like the app-bar branches, then gives a bottom inset to the
            // scrolling content of `gps_mode_layout`.
            case 8: {
                GPSModeActivity activity = (GPSModeActivity) target;
                WindowInsetsCompat impl = insets;
                Insets barInsets = impl.getInsetsIgnoringVisibility(519);
                Insets cutoutInsets = impl.getInsets(128);
                Insets navInsets = impl.getInsetsIgnoringVisibility(2);
                Timber.Forest logger = Timber.Forest;
                barInsets.toString();
                Timber.d((String) null);
                Timber.w((String) null);
                navInsets.toString();
                Timber.w((String) null);
                // Found by id rather than through a binding. If the layout has no `R.id.toolbar`,
                // `findViewById` returns null and the `setPadding` call below throws.
                View appBar = activity.findViewById(R.id.toolbar);
                int left = barInsets.left;
                int cutoutLeft = cutoutInsets.left;
                if (left < cutoutLeft) {
                    left = cutoutLeft;
                }
                int top = barInsets.top;
                int cutoutTop = cutoutInsets.top;
                if (top < cutoutTop) {
                    top = cutoutTop;
                }
                int right = barInsets.right;
                int cutoutRight = cutoutInsets.right;
                if (right < cutoutRight) {
                    right = cutoutRight;
                }
                appBar.setPadding(left, top, right, appBar.getPaddingBottom());
                Context applicationContext = activity.getApplicationContext();
                int bottom;
                // The bottom inset applies only when `NavigationUtils` reports a navigation bar.
                // Then it is the larger of `navInsets.bottom` and `cutoutInsets.bottom`: nav 48
                // and cutout 0 give 48. Without a navigation bar it is 0, even if a cutout sits at
                // the bottom.
                if (NavigationUtils.hasNavigationBar(applicationContext)) {
                    bottom = navInsets.bottom;
                    int cutoutBottom = cutoutInsets.bottom;
                    if (bottom < cutoutBottom) {
                        bottom = cutoutBottom;
                    }
                } else {
                    bottom = 0;
                }
                Timber.w((String) null);
                // Only the layout's second child is padded, and only if it is a
                // NestedScrollView. Any other child keeps its bottom padding.
                View childAt = ((ViewGroup) activity.findViewById(R.id.gps_mode_layout)).getChildAt(1);
                NestedScrollView scrollView = childAt instanceof NestedScrollView ? (NestedScrollView) childAt : null;
                if (scrollView != null) {
                    // Only the bottom changes; the scroll view's left, top and right padding are
                    // read back and kept.
                    scrollView.setPadding(scrollView.getPaddingLeft(), scrollView.getPaddingTop(), scrollView.getPaddingRight(), bottom);
                }
                return insets;
            }
            // Pads the single root view of the geofence layout in two steps: first sides and top
            // with a bottom of 0, then the bottom from the navigation-bar rule.
            case 9: {
                GeofenceActivity activity = (GeofenceActivity) target;
                int defaultState = GeofenceActivity.NONE;
                WindowInsetsCompat impl = insets;
                Insets barInsets = impl.getInsetsIgnoringVisibility(519);
                Insets cutoutInsets = impl.getInsets(128);
                Insets navInsets = impl.getInsetsIgnoringVisibility(2);
                Timber.Forest logger = Timber.Forest;
                barInsets.toString();
                Timber.d((String) null);
                Timber.w((String) null);
                navInsets.toString();
                Timber.w((String) null);
                ActivityGeofenceBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View content = binding.getRoot();
                int left = barInsets.left;
                int cutoutLeft = cutoutInsets.left;
                if (left < cutoutLeft) {
                    left = cutoutLeft;
                }
                int top = barInsets.top;
                int cutoutTop = cutoutInsets.top;
                if (top < cutoutTop) {
                    top = cutoutTop;
                }
                int right = barInsets.right;
                int cutoutRight = cutoutInsets.right;
                if (right < cutoutRight) {
                    right = cutoutRight;
                }
                // The bottom of 0 here is temporary. The second `setPadding` below overwrites it
                // once `bottom` is known.
                content.setPadding(left, top, right, 0);
                Context applicationContext = activity.getApplicationContext();
                int bottom;
                if (NavigationUtils.hasNavigationBar(applicationContext)) {
                    bottom = navInsets.bottom;
                    int cutoutBottom = cutoutInsets.bottom;
                    if (bottom < cutoutBottom) {
                        bottom = cutoutBottom;
                    }
                } else {
                    bottom = 0;
                }
                Timber.w((String) null);
                // The binding is re-read and null-checked before each of the three padding reads.
                // All three reads see the left, top and right just set, so only the bottom
                // changes.
                ActivityGeofenceBinding contentBinding = activity.binding;
                if (contentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View contentView = contentBinding.getRoot();
                int paddingLeft = contentView.getPaddingLeft();
                ActivityGeofenceBinding topBinding = activity.binding;
                if (topBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int paddingTop = topBinding.getRoot().getPaddingTop();
                ActivityGeofenceBinding rightBinding = activity.binding;
                if (rightBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Final padding for example values: left 0, top 63, right 0, and a bottom of 48
                // with a navigation bar or 0 without one.
                contentView.setPadding(paddingLeft, paddingTop, rightBinding.getRoot().getPaddingRight(), bottom);
                return insets;
            }
            // Same two-step root padding as the geofence branch, applied to the history screen's
            // root view.
            case 14: {
                HeyMomoHistoryActivity activity = (HeyMomoHistoryActivity) target;
                int zero = HeyMomoHistoryActivity.ZERO;
                WindowInsetsCompat impl = insets;
                Insets barInsets = impl.getInsetsIgnoringVisibility(519);
                Insets cutoutInsets = impl.getInsets(128);
                Insets navInsets = impl.getInsetsIgnoringVisibility(2);
                Timber.Forest logger = Timber.Forest;
                barInsets.toString();
                Timber.d((String) null);
                Timber.w((String) null);
                navInsets.toString();
                Timber.w((String) null);
                ActivityHeyMomoHistoryNewBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View content = binding.getRoot();
                int left = barInsets.left;
                int cutoutLeft = cutoutInsets.left;
                if (left < cutoutLeft) {
                    left = cutoutLeft;
                }
                int top = barInsets.top;
                int cutoutTop = cutoutInsets.top;
                if (top < cutoutTop) {
                    top = cutoutTop;
                }
                int right = barInsets.right;
                int cutoutRight = cutoutInsets.right;
                if (right < cutoutRight) {
                    right = cutoutRight;
                }
                // Bottom is set to 0 first and replaced a few lines down by the navigation-bar
                // value.
                content.setPadding(left, top, right, 0);
                Context applicationContext = activity.getApplicationContext();
                int bottom;
                if (NavigationUtils.hasNavigationBar(applicationContext)) {
                    bottom = navInsets.bottom;
                    int cutoutBottom = cutoutInsets.bottom;
                    if (bottom < cutoutBottom) {
                        bottom = cutoutBottom;
                    }
                } else {
                    bottom = 0;
                }
                Timber.w((String) null);
                // Each re-read binding must still be non-null. These reads return the left, top
                // and right padding set just above, so only the bottom value differs.
                ActivityHeyMomoHistoryNewBinding contentBinding = activity.binding;
                if (contentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View contentView = contentBinding.getRoot();
                int paddingLeft = contentView.getPaddingLeft();
                ActivityHeyMomoHistoryNewBinding topBinding = activity.binding;
                if (topBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int paddingTop = topBinding.getRoot().getPaddingTop();
                ActivityHeyMomoHistoryNewBinding rightBinding = activity.binding;
                if (rightBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                contentView.setPadding(paddingLeft, paddingTop, rightBinding.getRoot().getPaddingRight(), bottom);
                return insets;
            }
            // Pads the `content` view at the sides and bottom. Top padding is forced to 0 and no
            // app bar is padded in this branch.
            case 17: {
                InstalledAppActivity activity = (InstalledAppActivity) target;
                int defaultState = InstalledAppActivity.DEFAULT_STATE;
                WindowInsetsCompat impl = insets;
                Insets barInsets = impl.getInsetsIgnoringVisibility(519);
                Insets cutoutInsets = impl.getInsets(128);
                Insets navInsets = impl.getInsetsIgnoringVisibility(2);
                Insets imeInsets = impl.getInsets(8);
                Timber.Forest logger = Timber.Forest;
                barInsets.toString();
                Timber.d((String) null);
                Timber.w((String) null);
                navInsets.toString();
                Timber.w((String) null);
                imeInsets.toString();
                Timber.w((String) null);
                Context applicationContext = activity.getApplicationContext();
                int navBottom;
                if (NavigationUtils.hasNavigationBar(applicationContext)) {
                    navBottom = navInsets.bottom;
                    int cutoutBottom = cutoutInsets.bottom;
                    if (navBottom < cutoutBottom) {
                        navBottom = cutoutBottom;
                    }
                } else {
                    navBottom = 0;
                }
                // The bottom is the larger of `imeInsets.bottom` and the navigation-bar value. For
                // example, `imeInsets.bottom` 700 with `navBottom` 48 gives 700; when
                // `imeInsets.bottom` is 0 it falls back to 48, or to 0 without a navigation bar.
                int bottom = imeInsets.bottom;
                if (bottom < navBottom) {
                    bottom = navBottom;
                }
                Timber.w((String) null);
                Timber.w((String) null);
                ActivityInstalledAppBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View content = binding.content;
                int left = barInsets.left;
                int cutoutLeft = cutoutInsets.left;
                if (left < cutoutLeft) {
                    left = cutoutLeft;
                }
                int right = barInsets.right;
                int cutoutRight = cutoutInsets.right;
                if (right < cutoutRight) {
                    right = cutoutRight;
                }
                // Top padding is set to 0 here, so any top padding the view had before is replaced
                // rather than kept.
                content.setPadding(left, 0, right, bottom);
                return insets;
            }
            // Pads the detail fragment's `appBar` on left, top and right only. The binding comes
            // from `getBinding()` instead of a null-checked field, and it is fetched again to read
            // the current bottom padding.
            case 18: {
                InstalledAppDetailFragment fragment = (InstalledAppDetailFragment) target;
                WindowInsetsCompat impl = insets;
                Insets barInsets = impl.getInsetsIgnoringVisibility(519);
                Insets cutoutInsets = impl.getInsets(128);
                Timber.Forest logger = Timber.Forest;
                barInsets.toString();
                Timber.d((String) null);
                Timber.w((String) null);
                View appBar = fragment.getBinding().appBar;
                int left = barInsets.left;
                int cutoutLeft = cutoutInsets.left;
                if (left < cutoutLeft) {
                    left = cutoutLeft;
                }
                int top = barInsets.top;
                int cutoutTop = cutoutInsets.top;
                if (top < cutoutTop) {
                    top = cutoutTop;
                }
                int right = barInsets.right;
                int cutoutRight = cutoutInsets.right;
                if (right < cutoutRight) {
                    right = cutoutRight;
                }
                // The bottom argument re-reads the same `appBar` through `getBinding()`, so its
                // existing bottom padding is kept.
                appBar.setPadding(left, top, right, fragment.getBinding().appBar.getPaddingBottom());
                return insets;
            }
            // Same app-bar padding and navigation-bar bottom rule as the other activity branches.
            // This branch writes no log calls, and its bottom is chosen with a conditional
            // expression; the result is the same.
            case 20: {
                LingoProgressActivity activity = (LingoProgressActivity) target;
                int modeDefault = LingoProgressActivity.MODE_DEFAULT;
                WindowInsetsCompat impl = insets;
                Insets barInsets = impl.getInsetsIgnoringVisibility(519);
                Insets cutoutInsets = impl.getInsets(128);
                Insets navInsets = impl.getInsetsIgnoringVisibility(2);
                LingoProgressBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View appBar = (AppBarLayout) binding.appBar;
                int left = barInsets.left;
                int cutoutLeft = cutoutInsets.left;
                if (left < cutoutLeft) {
                    left = cutoutLeft;
                }
                int top = barInsets.top;
                int cutoutTop = cutoutInsets.top;
                if (top < cutoutTop) {
                    top = cutoutTop;
                }
                int right = barInsets.right;
                int cutoutRight = cutoutInsets.right;
                if (right < cutoutRight) {
                    right = cutoutRight;
                }
                appBar.setPadding(left, top, right, appBar.getPaddingBottom());
                Context applicationContext = activity.getApplicationContext();
                int bottom = 0;
                if (NavigationUtils.hasNavigationBar(applicationContext)) {
                    int navBottom = navInsets.bottom;
                    int cutoutBottom = cutoutInsets.bottom;
                    // Same max rule in one expression: nav 0 with cutout 35 gives 35; nav 48 with
                    // cutout 0 gives 48.
                    bottom = navBottom < cutoutBottom ? cutoutBottom : navBottom;
                }
                LingoProgressBinding listBinding = activity.binding;
                if (listBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The bottom inset goes to the `recyclerView` itself; its left, top and right
                // padding are read back through fresh null-checked bindings and kept.
                View list = (RecyclerView) listBinding.recyclerView;
                int paddingLeft = list.getPaddingLeft();
                LingoProgressBinding topBinding = activity.binding;
                if (topBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int paddingTop = ((RecyclerView) topBinding.recyclerView).getPaddingTop();
                LingoProgressBinding rightBinding = activity.binding;
                if (rightBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                list.setPadding(paddingLeft, paddingTop, ((RecyclerView) rightBinding.recyclerView).getPaddingRight(), bottom);
                return insets;
            }
            // Pads the friends screen's `appBar` at left, top and right. It then puts the
            // navigation-bar bottom on the `viewSwitcher`, keeping the switcher's other three
            // padding values.
            case 28: {
                MyFriendsActivity activity = (MyFriendsActivity) target;
                WindowInsetsCompat impl = insets;
                Insets barInsets = impl.getInsetsIgnoringVisibility(519);
                Insets cutoutInsets = impl.getInsets(128);
                Insets navInsets = impl.getInsetsIgnoringVisibility(2);
                Timber.Forest logger = Timber.Forest;
                barInsets.toString();
                Timber.d((String) null);
                Timber.w((String) null);
                navInsets.toString();
                Timber.w((String) null);
                ActivityMyFriendsBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View appBar = (AppBarLayout) binding.appBar;
                int left = barInsets.left;
                int cutoutLeft = cutoutInsets.left;
                if (left < cutoutLeft) {
                    left = cutoutLeft;
                }
                int top = barInsets.top;
                int cutoutTop = cutoutInsets.top;
                if (top < cutoutTop) {
                    top = cutoutTop;
                }
                int right = barInsets.right;
                int cutoutRight = cutoutInsets.right;
                if (right < cutoutRight) {
                    right = cutoutRight;
                }
                appBar.setPadding(left, top, right, appBar.getPaddingBottom());
                Context applicationContext = activity.getApplicationContext();
                int bottom;
                if (NavigationUtils.hasNavigationBar(applicationContext)) {
                    bottom = navInsets.bottom;
                    int cutoutBottom = cutoutInsets.bottom;
                    if (bottom < cutoutBottom) {
                        bottom = cutoutBottom;
                    }
                } else {
                    bottom = 0;
                }
                Timber.w((String) null);
                ActivityMyFriendsBinding switcherBinding = activity.binding;
                if (switcherBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The switcher as a whole is padded, not each child it switches between, so every
                // child shares this bottom inset.
                View switcher = (ViewSwitcher) switcherBinding.viewSwitcher;
                int paddingLeft = switcher.getPaddingLeft();
                ActivityMyFriendsBinding topBinding = activity.binding;
                if (topBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int paddingTop = ((ViewSwitcher) topBinding.viewSwitcher).getPaddingTop();
                ActivityMyFriendsBinding rightBinding = activity.binding;
                if (rightBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Only the bottom is new. For example, with nav 48 and cutout 0 the switcher gets
                // a bottom padding of 48.
                switcher.setPadding(paddingLeft, paddingTop, ((ViewSwitcher) rightBinding.viewSwitcher).getPaddingRight(), bottom);
                return insets;
            }
            // Every `type` not matched above lands here, and it requires a `NewOwnerActivity`
            // target. An instance built for another callback but registered as an insets listener
            // would fail this cast.
            default: {
                NewOwnerActivity activity = (NewOwnerActivity) target;
                WindowInsetsCompat impl = insets;
                Insets barInsets = impl.getInsetsIgnoringVisibility(519);
                Insets cutoutInsets = impl.getInsets(128);
                Insets navInsets = impl.getInsetsIgnoringVisibility(2);
                Timber.Forest logger = Timber.Forest;
                barInsets.toString();
                Timber.d((String) null);
                Timber.w((String) null);
                navInsets.toString();
                Timber.w((String) null);
                ActivityNewOwnerBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Same app-bar rule as the other branches: each of left, top and right is the
                // larger of the `barInsets` and `cutoutInsets` value.
                View appBar = (AppBarLayout) binding.appBar;
                int left = barInsets.left;
                int cutoutLeft = cutoutInsets.left;
                if (left < cutoutLeft) {
                    left = cutoutLeft;
                }
                int top = barInsets.top;
                int cutoutTop = cutoutInsets.top;
                if (top < cutoutTop) {
                    top = cutoutTop;
                }
                int right = barInsets.right;
                int cutoutRight = cutoutInsets.right;
                if (right < cutoutRight) {
                    right = cutoutRight;
                }
                appBar.setPadding(left, top, right, appBar.getPaddingBottom());
                Context applicationContext = activity.getApplicationContext();
                int bottom;
                if (NavigationUtils.hasNavigationBar(applicationContext)) {
                    bottom = navInsets.bottom;
                    int cutoutBottom = cutoutInsets.bottom;
                    if (bottom < cutoutBottom) {
                        bottom = cutoutBottom;
                    }
                } else {
                    bottom = 0;
                }
                Timber.w((String) null);
                // As in the friends branch, the `viewSwitcher`'s existing left, top and right
                // padding are re-read through null-checked bindings, so only its bottom is
                // changed.
                ActivityNewOwnerBinding switcherBinding = activity.binding;
                if (switcherBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View switcher = (ViewSwitcher) switcherBinding.viewSwitcher;
                int paddingLeft = switcher.getPaddingLeft();
                ActivityNewOwnerBinding topBinding = activity.binding;
                if (topBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int paddingTop = ((ViewSwitcher) topBinding.viewSwitcher).getPaddingTop();
                ActivityNewOwnerBinding rightBinding = activity.binding;
                if (rightBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                switcher.setPadding(paddingLeft, paddingTop, ((ViewSwitcher) rightBinding.viewSwitcher).getPaddingRight(), bottom);
                return insets;
            }
        }
    }

    /**
     * Ignores `type`: each camera move makes the target reposition itself, so the target must be a
     * `MarkerInfoWindow`.
     */
    @Override
    public void onCameraMove() {
        ((MarkerInfoWindow) this.target).updatePosition();
    }

    /**
     * Ignores `type`. Only a successful task updates `lastLocation`; a failed or cancelled task
     * leaves the previous value in place.
     */
    @Override
    public void onComplete(Task task) {
        LocationHandler locationHandler = (LocationHandler) this.target;
        if (task.isSuccessful()) {
            // The task's result is stored as given, cast to `Location`, so a null result still
            // replaces the previous value with null.
            locationHandler.lastLocation.setValue((Location) task.getResult());
        }
    }

    /**
     * Ignores `type`. It handles the two photo-source menu items and returns true for them, so the
     * click is consumed.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        EditContactDialogFragment editContactDialogFragment = (EditContactDialogFragment) this.target;
        int itemId = menuItem.getItemId();
        // Taking a photo needs the camera permission. The code opens the camera if it is granted,
        // otherwise shows a dialog or asks for the permission.
        if (itemId == R.id.take_photo) {
            PhoneBookActivity phoneBookActivity = editContactDialogFragment.listener;
            if (phoneBookActivity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
            // Read before the permission check but used only in the last path, when the permission
            // is neither granted nor in need of a dialog first.
            ActivityResultLauncher permissionLauncher = phoneBookActivity.cameraPermissionLauncher;
            // A result of 0 is `PackageManager.PERMISSION_GRANTED`. Only in that case does the
            // camera open straight away.
            if (ContextCompat.checkSelfPermission(phoneBookActivity, "android.permission.CAMERA") == 0) {
                phoneBookActivity.openCamera();
                return true;
            }
            // When the platform says a reason should be shown, a dialog is shown instead of the
            // system request. The dialog's answers go to the activity's
            // `permissionDialogListener`.
            if (ActivityCompat.shouldShowRequestPermissionRationale(phoneBookActivity, "android.permission.CAMERA")) {
                MomoDialogListener dialogListener = phoneBookActivity.permissionDialogListener;
                Bundle bundle = new Bundle();
                // The dialog reads its content from the "type" argument. Arguments are attached
                // before `show` so the fragment has them when it is created.
                bundle.putInt("type", 4);
                MomoDialogFragment momoDialogFragment = new MomoDialogFragment();
                momoDialogFragment.setArguments(bundle);
                momoDialogFragment.setSettings(dialogListener);
                momoDialogFragment.show(phoneBookActivity.getSupportFragmentManager(), "askPermissionDialog");
                return true;
            }
            // Otherwise the system permission request goes through the activity's launcher. Its
            // callback, not this method, decides what happens when the user answers.
            permissionLauncher.launch("android.permission.CAMERA");
            return true;
        }
        // Picks an existing picture through the media picker, with no permission check in this
        // path.
        if (itemId == R.id.select_from_gallery) {
            PhoneBookActivity pickerHost = editContactDialogFragment.listener;
            if (pickerHost == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
            Timber.w((String) null, new Object[0]);
            // The request limits the picker to images. The chosen item is delivered to the
            // activity's `galleryLauncher` callback.
            pickerHost.galleryLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
            return true;
        }
        // Any other menu item is left unhandled, so the menu may process it elsewhere.
        return false;
    }

    /**
     * `type` 7 and every unlisted value both invoke the target as a `Function1`. Only `type` 10
     * casts it to a `GeofenceCallback` instead.
     */
    @Override
    public void onSuccess(Object result) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 7:
                ((Function1) target).invoke(result);
                return;
            case 10:
                ((GeofenceCallback) target).invoke(result);
                return;
            default:
                ((Function1) target).invoke(result);
                return;
        }
    }
}
