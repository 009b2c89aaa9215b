/*
 * Serves the main activity in two roles. As an activity-result callback, it handles a
 * location-permission request in mode 0 and a single call-permission request in any other mode. As
 * an insets listener, it pads the toolbar, three content panels and two floating buttons so they
 * clear the system bars. Every read of the activity's binding checks for null and fails fast, so
 * this must only run once the activity has set its binding.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.obvivel.momo.R;
import com.obvivel.momo.main.MainActivity;

import java.util.Map;
import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class MainActivityCallback implements ActivityResultCallback, OnApplyWindowInsetsListener {
    /**
     * Selects the result handling in onActivityResult, while the insets listener ignores it.
     */
    public final int mode;
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public void onActivityResult(Object result) {
        int mode = this.mode;
        MainActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // The multi-permission result maps each permission name to its granted flag.
                Map map = (Map) result;
                map.getClass();
                Object fineLocation = map.get("android.permission.ACCESS_FINE_LOCATION");
                Boolean granted = Boolean.TRUE;
                // The comparison is null-safe, so a missing key counts as not granted. Either fine
                // or coarse location is enough to continue, and the toast appears only when
                // neither is granted.
                if (!Intrinsics.areEqual(fineLocation, granted)
                        && !Intrinsics.areEqual(map.get("android.permission.ACCESS_COARSE_LOCATION"), granted)) {
                    Toast.makeText(activity, R.string.toast_error_no_location_permissions, Toast.LENGTH_LONG).show();
                } else {
                    // binding is a late-initialized property, and reading it before the activity
                    // sets it throws instead of yielding null.
                    ActivityMainBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The location button is wired to its click handler only once a location
                    // permission has been granted.
                    binding.buttonMyLocation.setOnClickListener(new MainActivityClickListener(activity, 0));
                }
                return;
            }
            default: {
                // The single-permission result arrives as a boxed Boolean and is unboxed here.
                boolean granted = (Boolean) result;
                if (granted) {
                    // A grant leads straight to the call, and a denial only shows a toast.
                    activity.callWatch();
                } else {
                    Toast.makeText(activity, R.string.toast_error_no_call_permissions, Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View insetsView, WindowInsetsCompat windowInsets) {
        int bottomInset;
        View view = insetsView;
        view.getClass();
        WindowInsetsCompat windowInsetsHolder = windowInsets;
        // Three inset sets are read by type mask. The edges below each take the larger of two
        // sets, so whichever source reaches further wins.
        Insets systemInsets = windowInsetsHolder.getInsets(519);
        Insets combined = windowInsetsHolder.getInsets(128);
        Insets insets = windowInsetsHolder.getInsets(2);
        insets.getClass();
        systemInsets.toString();
        Timber.d((String) null);
        Timber.i((String) null);
        insets.toString();
        Timber.i((String) null);
        MainActivity mainActivity = this.activity;
        ActivityMainBinding topBinding = mainActivity.binding;
        if (topBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View topPanel = topBinding.toolbarLayout;
        // For example, a first-set top of 24 and a second-set top of 0 give a top padding of 24.
        // The toolbar's bottom padding is always set to 0.
        int left = Math.max(systemInsets.left, combined.left);
        int top = Math.max(systemInsets.top, combined.top);
        int right = Math.max(systemInsets.right, combined.right);
        topPanel.setPadding(left, top, right, 0);
        Context applicationContext = mainActivity.getApplicationContext();
        applicationContext.getClass();
        // Bottom space is reserved only while navigation bars are reported as shown. A third-set
        // bottom of 48 and a second-set bottom of 300 give 300, and hidden bars give 0 whatever
        // the insets say.
        if (NavigationBars.isShown(applicationContext)) {
            bottomInset = Math.max(insets.bottom, combined.bottom);
        } else {
            bottomInset = 0;
        }
        Timber.i((String) null);
        ActivityMainBinding cardsBinding = mainActivity.binding;
        if (cardsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View cardsPanel = cardsBinding.wearersLayout;
        // Each panel keeps its current left, top and right padding and only its bottom is
        // replaced, so repeated inset passes don't stack.
        int paddingLeft = cardsPanel.getPaddingLeft();
        ActivityMainBinding cardsTopBinding = mainActivity.binding;
        if (cardsTopBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int paddingTop = cardsTopBinding.wearersLayout.getPaddingTop();
        ActivityMainBinding cardsRightBinding = mainActivity.binding;
        // A null binding on any of these reads throws an uninitialized-property exception, as do
        // the trailing throws after each nested block.
        if (cardsRightBinding != null) {
            cardsPanel.setPadding(paddingLeft, paddingTop, cardsRightBinding.wearersLayout.getPaddingRight(), bottomInset);
            ActivityMainBinding selectorBinding = mainActivity.binding;
            if (selectorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View selectorPanel = selectorBinding.noWearersLayout;
            int selectorPaddingLeft = selectorPanel.getPaddingLeft();
            ActivityMainBinding selectorTopBinding = mainActivity.binding;
            if (selectorTopBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            int selectorPaddingTop = selectorTopBinding.noWearersLayout.getPaddingTop();
            ActivityMainBinding selectorRightBinding = mainActivity.binding;
            if (selectorRightBinding != null) {
                selectorPanel.setPadding(selectorPaddingLeft, selectorPaddingTop, selectorRightBinding.noWearersLayout.getPaddingRight(), bottomInset);
                ActivityMainBinding loadingBinding = mainActivity.binding;
                if (loadingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View loadingPanel = loadingBinding.loadingLayout;
                int loadingPaddingLeft = loadingPanel.getPaddingLeft();
                ActivityMainBinding loadingTopBinding = mainActivity.binding;
                if (loadingTopBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int loadingPaddingTop = loadingTopBinding.loadingLayout.getPaddingTop();
                ActivityMainBinding loadingRightBinding = mainActivity.binding;
                if (loadingRightBinding != null) {
                    loadingPanel.setPadding(loadingPaddingLeft, loadingPaddingTop, loadingRightBinding.loadingLayout.getPaddingRight(), bottomInset);
                    ActivityMainBinding fabBinding = mainActivity.binding;
                    if (fabBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The floating buttons sit in a ConstraintLayout, so their params are cast to
                    // that type to set bottomMargin.
                    View fab = fabBinding.buttonMyLocation;
                    ViewGroup.LayoutParams layoutParams = fab.getLayoutParams();
                    layoutParams.getClass();
                    ConstraintLayout.LayoutParams fabParams = (ConstraintLayout.LayoutParams) layoutParams;
                    // The margin is rebuilt from the activity's stored base margin rather than the
                    // current one, so applying insets twice doesn't add bottomInset twice. For
                    // example, a base of 16 plus 48 gives 64.
                    fabParams.bottomMargin = mainActivity.fabBottomMargin + bottomInset;
                    ActivityMainBinding fabUpdateBinding = mainActivity.binding;
                    if (fabUpdateBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Reassigning the layout params makes the view pick up the changed margin.
                    fabUpdateBinding.buttonMyLocation.setLayoutParams(fabParams);
                    Timber.i((String) null);
                    ActivityMainBinding secondaryFabBinding = mainActivity.binding;
                    if (secondaryFabBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View secondaryFab = secondaryFabBinding.buttonChatList;
                    ViewGroup.LayoutParams secondaryLayoutParams = secondaryFab.getLayoutParams();
                    secondaryLayoutParams.getClass();
                    ConstraintLayout.LayoutParams secondaryFabParams = (ConstraintLayout.LayoutParams) secondaryLayoutParams;
                    // Follows the same rule as the first button, using this button's own stored
                    // base margin.
                    secondaryFabParams.bottomMargin = mainActivity.secondaryFabBottomMargin + bottomInset;
                    ActivityMainBinding secondaryFabUpdateBinding = mainActivity.binding;
                    if (secondaryFabUpdateBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    secondaryFabUpdateBinding.buttonChatList.setLayoutParams(secondaryFabParams);
                    Timber.i((String) null);
                    // Called last, once all bottom spacing has been updated.
                    mainActivity.postWatchListLayout();
                    // The insets are returned unchanged, which leaves them unconsumed for child
                    // views.
                    return windowInsets;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
