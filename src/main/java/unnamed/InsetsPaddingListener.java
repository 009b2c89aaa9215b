/*
 * Applies window insets as view padding for several screens through one listener class. The mode
 * fixed at construction picks the screen type that target is cast to and the views that get
 * padded. Modes 0 to 4 treat target as an activity, and any other value treats it as
 * WatchUserListFragment. Each branch reads inset sets from the incoming WindowInsetsCompat. Sides
 * and top take the per-side maximum of systemBars and cutout. The bottom comes from navigationBars
 * against cutout, and only when NavigationUtils.hasNavigationBar is true. The view passed in is
 * only null-checked, and the incoming insets are returned unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.obvivel.momo.R;
import com.obvivel.momo.databinding.ActivityWatchInfoBinding;
import com.obvivel.momo.watchinfo.WatchInfoActivity;
import com.obvivel.momo.watchprofile.WatchProfileActivity;
import com.obvivel.momo.databinding.ActivityWatchRequestBinding;
import com.obvivel.momo.databinding.FragmentWatchUserListBinding;
import com.obvivel.momo.watchrequests.WatchRequestActivity;
import com.obvivel.momo.watchrequests.ui.WatchUserListFragment;
import com.obvivel.momo.watchsettingsv2.WatchSettingsV2Activity;

import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal._UtilJvmKt;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;

public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    /**
     * Selects the branch in onApplyWindowInsets: 0 to 4 each name an activity screen, and every
     * other value selects the fragment branch.
     */
    public final int mode;
    /**
     * The screen object whose views are padded. Its runtime type must match mode, or the cast at
     * the top of the chosen branch throws ClassCastException.
     */
    public final Object target;

    /**
     * Only stores the pair; nothing is read from target until insets are dispatched to the
     * listener.
     */
    public InsetsPaddingListener(Object capturedVar, int mode) {
        this.mode = mode;
        this.target = capturedVar;
    }

    // Pads each screen's views by the larger of the system-bar and display-cutout insets.
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat frameworkConfig) {
        // Starts at 0 and stays 0 unless a navigation bar is reported (or, in mode 2, the ime
        // inset is larger). A screen without one therefore gets its bottom padding cleared, not
        // left as it was.
        int bottomPadding = 0;
        // Only mode 0 assigns it, and it stays null when the coordinator's second child is not a
        // NestedScrollView.
        NestedScrollView nestedScrollView = null;
        // Every case ends in break or a throw, so no mode falls through into another.
        switch (this.mode) {
            case 0: {
                WatchInfoActivity watchInfoActivity = (WatchInfoActivity) this.target;
                // The getClass calls act as null checks: a null view or inset set throws
                // NullPointerException before any padding changes.
                v.getClass();
                // Sides and top compare systemBars against cutout, while the bottom compares
                // navigationBars against cutout.
                Insets systemBars = frameworkConfig.getInsets(519);
                WindowInsetsCompat holder = frameworkConfig;
                Insets cutout = holder.getInsets(128);
                Insets navigationBars = holder.getInsets(2);
                navigationBars.getClass();
                Timber.Forest logger = Timber.Forest;
                systemBars.toString();
                Timber.d((String) null);
                Timber.w((String) null);
                navigationBars.toString();
                Timber.w((String) null);
                ActivityWatchInfoBinding tooltipController = watchInfoActivity.binding;
                // A null binding makes Kotlin's Intrinsics helper throw
                // UninitializedPropertyAccessException naming binding, so the throw null after it
                // is not reached.
                if (tooltipController != null) {
                    AppBarLayout appBarLayout = (AppBarLayout) tooltipController.appBarLayout;
                    int barsLeft = systemBars.left;
                    int left = cutout.left;
                    // Ties keep the systemBars value. For example, systemBars.left 0 and
                    // cutout.left 96 give left 96, and systemBars.top 63 with cutout.top 0 gives
                    // top 63.
                    if (barsLeft >= left) {
                        left = barsLeft;
                    }
                    int barsTop = systemBars.top;
                    int top = cutout.top;
                    if (barsTop >= top) {
                        top = barsTop;
                    }
                    int barsRight = systemBars.right;
                    int right = cutout.right;
                    if (barsRight >= right) {
                        right = barsRight;
                    }
                    // The app bar keeps its own bottom padding; only left, top and right are
                    // replaced.
                    appBarLayout.setPadding(left, top, right, appBarLayout.getPaddingBottom());
                    Context applicationContext = watchInfoActivity.getApplicationContext();
                    applicationContext.getClass();
                    // The bottom counts only when a navigation bar is reported, and then it is the
                    // larger of navigationBars.bottom and cutout.bottom, with ties going to the
                    // navigation value. For example, 48 and 0 give 48, while 0 and 60 give 60.
                    if (NavigationUtils.hasNavigationBar(applicationContext)) {
                        int navigationBottom = navigationBars.bottom;
                        int cutoutBottom = cutout.bottom;
                        if (navigationBottom < cutoutBottom) {
                            navigationBottom = cutoutBottom;
                        }
                        bottomPadding = navigationBottom;
                    }
                    Timber.w((String) null);
                    // binding is read and null-checked again before the scroll view is reached,
                    // with the same exception on null.
                    ActivityWatchInfoBinding tooltipController2 = watchInfoActivity.binding;
                    if (tooltipController2 != null) {
                        // Only the coordinator's child at index 1 is padded, and only if it is a
                        // NestedScrollView. A different view there, or no child at that index
                        // (getChildAt returns null), leaves all bottom padding untouched.
                        View childAt = ((CoordinatorLayout) tooltipController2.coordinatorLayout).getChildAt(1);
                        if (childAt instanceof NestedScrollView) {
                            nestedScrollView = (NestedScrollView) childAt;
                        }
                        if (nestedScrollView != null) {
                            // The scroll view keeps its left, top and right padding, and its
                            // bottom is overwritten even when bottomPadding is 0.
                            nestedScrollView.setPadding(nestedScrollView.getPaddingLeft(), nestedScrollView.getPaddingTop(), nestedScrollView.getPaddingRight(), bottomPadding);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            }
            case 1: {
                WatchProfileActivity watchProfileActivity = (WatchProfileActivity) this.target;
                v.getClass();
                Insets systemBars = frameworkConfig.getInsets(519);
                WindowInsetsCompat holder = frameworkConfig;
                Insets cutout = holder.getInsets(128);
                Insets navigationBars = holder.getInsets(2);
                navigationBars.getClass();
                Timber.Forest logger = Timber.Forest;
                systemBars.toString();
                Timber.d((String) null);
                Timber.w((String) null);
                navigationBars.toString();
                Timber.w((String) null);
                // The top inset is only used on the root view.
                int barsTop = systemBars.top;
                int top = cutout.top;
                if (barsTop >= top) {
                    top = barsTop;
                }
                // Both lookups must find their view; a missing ID returns null, and setPadding
                // then throws NullPointerException.
                View root = watchProfileActivity.findViewById(R.id.watch_profile_layout);
                int barsLeft = systemBars.left;
                int left = cutout.left;
                if (barsLeft >= left) {
                    left = barsLeft;
                }
                int barsRight = systemBars.right;
                int right = cutout.right;
                if (barsRight >= right) {
                    right = barsRight;
                }
                // The root keeps its existing bottom padding, because the bottom value goes to the
                // scroll view below instead.
                root.setPadding(left, top, right, root.getPaddingBottom());
                Context applicationContext = watchProfileActivity.getApplicationContext();
                applicationContext.getClass();
                if (NavigationUtils.hasNavigationBar(applicationContext)) {
                    int navigationBottom = navigationBars.bottom;
                    int cutoutBottom = cutout.bottom;
                    if (navigationBottom < cutoutBottom) {
                        navigationBottom = cutoutBottom;
                    }
                    bottomPadding = navigationBottom;
                }
                Timber.w((String) null);
                View scrollView = watchProfileActivity.findViewById(R.id.scroll_view);
                // Replaces only the bottom, so a device without a navigation bar ends up with 0
                // there.
                scrollView.setPadding(scrollView.getPaddingLeft(), scrollView.getPaddingTop(), scrollView.getPaddingRight(), bottomPadding);
                break;
            }
            case 2: {
                WatchRequestActivity watchRequestActivity = (WatchRequestActivity) this.target;
                v.getClass();
                Insets systemBars = frameworkConfig.getInsets(519);
                WindowInsetsCompat holder = frameworkConfig;
                Insets cutout = holder.getInsets(128);
                Insets navigationBars = holder.getInsets(2);
                // Only this mode reads a fourth inset set, held as ime, which then competes with
                // the navigation bottom.
                Insets ime = holder.getInsets(8);
                Timber.Forest logger = Timber.Forest;
                systemBars.toString();
                Timber.d((String) null);
                Timber.w((String) null);
                navigationBars.toString();
                Timber.w((String) null);
                ime.toString();
                Timber.w((String) null);
                Context applicationContext = watchRequestActivity.getApplicationContext();
                applicationContext.getClass();
                if (NavigationUtils.hasNavigationBar(applicationContext)) {
                    int navigationBottom = navigationBars.bottom;
                    int cutoutBottom = cutout.bottom;
                    // Ties go to the navigation value; either way the larger number is kept.
                    bottomPadding = navigationBottom < cutoutBottom ? cutoutBottom : navigationBottom;
                }
                int imeBottom = ime.bottom;
                // The ime bottom applies even when there is no navigation bar, and the larger
                // value wins. For example, no bar with ime.bottom 840 gives 840, and navigation
                // 48, cutout 0, ime 0 gives 48.
                if (imeBottom >= bottomPadding) {
                    bottomPadding = imeBottom;
                }
                Timber.w((String) null);
                Timber.w((String) null);
                ActivityWatchRequestBinding activityBinding = watchRequestActivity.binding;
                if (activityBinding != null) {
                    View contentView = activityBinding.root;
                    int barsLeft = systemBars.left;
                    int left = cutout.left;
                    if (barsLeft >= left) {
                        left = barsLeft;
                    }
                    int barsRight = systemBars.right;
                    int right = cutout.right;
                    if (barsRight >= right) {
                        right = barsRight;
                    }
                    // Top padding is forced to 0 on the root, so any top padding it had is removed
                    // and no top inset is applied in this mode.
                    contentView.setPadding(left, 0, right, bottomPadding);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 3: {
                // Modes 3 and 4 both cast target to WatchSettingsV2Activity and pad the same two
                // views with the same values; mode 3 also makes the Timber calls.
                WatchSettingsV2Activity watchSettingsActivity = (WatchSettingsV2Activity) this.target;
                v.getClass();
                Insets systemBars = frameworkConfig.getInsets(519);
                WindowInsetsCompat holder = frameworkConfig;
                Insets cutout = holder.getInsets(128);
                Insets navigationBars = holder.getInsets(2);
                navigationBars.getClass();
                Timber.Forest logger = Timber.Forest;
                systemBars.toString();
                Timber.d((String) null);
                Timber.w((String) null);
                navigationBars.toString();
                Timber.w((String) null);
                int barsTop = systemBars.top;
                int top = cutout.top;
                if (barsTop >= top) {
                    top = barsTop;
                }
                // Each read of mBinding here and below is null-checked separately, and any null
                // read throws UninitializedPropertyAccessException naming mBinding.
                WatchSettingsBinding binding = watchSettingsActivity.mBinding;
                if (binding != null) {
                    View headerLayout = (ConstraintLayout) binding.headerLayout;
                    int barsLeft = systemBars.left;
                    int left = cutout.left;
                    if (barsLeft >= left) {
                        left = barsLeft;
                    }
                    int barsRight = systemBars.right;
                    int right = cutout.right;
                    if (barsRight >= right) {
                        right = barsRight;
                    }
                    // Only the header takes the top inset, and its own bottom padding is kept.
                    headerLayout.setPadding(left, top, right, headerLayout.getPaddingBottom());
                    Context applicationContext = watchSettingsActivity.getApplicationContext();
                    applicationContext.getClass();
                    if (NavigationUtils.hasNavigationBar(applicationContext)) {
                        int navigationBottom = navigationBars.bottom;
                        int cutoutBottom = cutout.bottom;
                        if (navigationBottom < cutoutBottom) {
                            navigationBottom = cutoutBottom;
                        }
                        bottomPadding = navigationBottom;
                    }
                    Timber.w((String) null);
                    WatchSettingsBinding binding2 = watchSettingsActivity.mBinding;
                    if (binding2 != null) {
                        NestedScrollView scrollView = (NestedScrollView) binding2.scrollView;
                        int paddingLeft = scrollView.getPaddingLeft();
                        WatchSettingsBinding binding3 = watchSettingsActivity.mBinding;
                        if (binding3 != null) {
                            int paddingTop = ((NestedScrollView) binding3.scrollView).getPaddingTop();
                            WatchSettingsBinding binding4 = watchSettingsActivity.mBinding;
                            if (binding4 != null) {
                                // The scroll view's left, top and right padding are read back and
                                // kept, and only its bottom becomes bottomPadding.
                                scrollView.setPadding(paddingLeft, paddingTop, ((NestedScrollView) binding4.scrollView).getPaddingRight(), bottomPadding);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                break;
            }
            case 4: {
                WatchSettingsV2Activity watchSettingsV2Activity = (WatchSettingsV2Activity) this.target;
                int defaultValue = WatchSettingsV2Activity.DEFAULT_VALUE;
                v.getClass();
                Insets systemBars = frameworkConfig.getInsets(519);
                WindowInsetsCompat holder = frameworkConfig;
                Insets cutout = holder.getInsets(128);
                Insets navigationBars = holder.getInsets(2);
                navigationBars.getClass();
                int barsTop = systemBars.top;
                int top = cutout.top;
                if (barsTop >= top) {
                    top = barsTop;
                }
                WatchSettingsBinding watchSettingsBinding = watchSettingsV2Activity.mBinding;
                if (watchSettingsBinding != null) {
                    View headerView = watchSettingsBinding.headerLayout;
                    int barsLeft = systemBars.left;
                    int left = cutout.left;
                    if (barsLeft >= left) {
                        left = barsLeft;
                    }
                    int barsRight = systemBars.right;
                    int right = cutout.right;
                    if (barsRight >= right) {
                        right = barsRight;
                    }
                    // The header takes the sides and top. The scroll view below takes only the bottom.
                    headerView.setPadding(left, top, right, headerView.getPaddingBottom());
                    Context applicationContext = watchSettingsV2Activity.getApplicationContext();
                    applicationContext.getClass();
                    if (NavigationUtils.hasNavigationBar(applicationContext)) {
                        int navigationBottom = navigationBars.bottom;
                        int cutoutBottom = cutout.bottom;
                        bottomPadding = navigationBottom < cutoutBottom ? cutoutBottom : navigationBottom;
                    }
                    WatchSettingsBinding watchSettingsBinding2 = watchSettingsV2Activity.mBinding;
                    if (watchSettingsBinding2 != null) {
                        View contentView = watchSettingsBinding2.scrollView;
                        int paddingLeft = contentView.getPaddingLeft();
                        WatchSettingsBinding watchSettingsBinding3 = watchSettingsV2Activity.mBinding;
                        if (watchSettingsBinding3 != null) {
                            int paddingTop = watchSettingsBinding3.scrollView.getPaddingTop();
                            WatchSettingsBinding watchSettingsBinding4 = watchSettingsV2Activity.mBinding;
                            if (watchSettingsBinding4 != null) {
                                // As in mode 3, a bottomPadding of 0 clears any bottom padding the
                                // scroll view had.
                                contentView.setPadding(paddingLeft, paddingTop, watchSettingsBinding4.scrollView.getPaddingRight(), bottomPadding);
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
            // Any mode outside 0 to 4, including negatives, lands here and needs target to be a
            // WatchUserListFragment.
            default: {
                WatchUserListFragment watchUserListFragment = (WatchUserListFragment) this.target;
                v.getClass();
                Insets systemBars = frameworkConfig.getInsets(519);
                // This branch reads no navigation or ime inset, so only the app bar's left, top
                // and right change and no view here gets bottom padding.
                Insets cutout = frameworkConfig.getInsets(128);
                Timber.Forest logger = Timber.Forest;
                systemBars.toString();
                Timber.d((String) null);
                Timber.w((String) null);
                FragmentWatchUserListBinding itemWatchUserBinding = watchUserListFragment.binding;
                // A null binding throws UninitializedPropertyAccessException naming binding,
                // before any padding is set.
                if (itemWatchUserBinding != null) {
                    AppBarLayout appBarLayout = (AppBarLayout) itemWatchUserBinding.appBarLayout;
                    int barsLeft = systemBars.left;
                    int left = cutout.left;
                    if (barsLeft >= left) {
                        left = barsLeft;
                    }
                    int barsTop = systemBars.top;
                    int top = cutout.top;
                    if (barsTop >= top) {
                        top = barsTop;
                    }
                    int barsRight = systemBars.right;
                    int right = cutout.right;
                    if (barsRight >= right) {
                        right = barsRight;
                    }
                    appBarLayout.setPadding(left, top, right, appBarLayout.getPaddingBottom());
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
        // The insets object passed in is returned as is, so the listener only pads views and does
        // not alter what it hands back.
        return frameworkConfig;
    }
}
