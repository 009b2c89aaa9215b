/*
 * Applies window insets to one of two screens, chosen by kind. For kind 3 it moves a settings
 * screen's app bar below the top inset and pads the bottom of its scroll view. For any other kind
 * it pads a contacts screen's app bar on the left, top and right, and lifts its floating action
 * button. Both paths read three inset masks and take the larger of the ordinary and cutout inset
 * per side. They add bottom space only when NavigationBars.isShown reports true, and they return
 * the insets as received without consuming any.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obvivel.momo.databinding.ActivityWatchContactsBinding;
import com.obvivel.momo.usersettings.UserSettingsActivity;
import com.obvivel.momo.watchcontacts.WatchContactsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import timber.log.Timber;
import kotlin.jvm.functions.Function0;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class EventTask
        implements
        OnApplyWindowInsetsListener {
    /**
     * Selects the branch in onApplyWindowInsets: 3 for the settings screen, any other value for
     * the contacts screen.
     */
    public final int kind;
    /**
     * Holds the activity in the contacts branch but the layout params in the settings branch;
     * argument holds the other role.
     */
    public final Object target;
    public final Object argument;

    public EventTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Object payload = argument;
        Object target = this.target;

        switch (kind) {
            default -> {
                // Here argument is the button's layout params and target the activity; the
                // settings branch swaps these roles, so a mismatched constructor call fails with
                // ClassCastException.
                ViewGroup.MarginLayoutParams layoutParams = (CoordinatorLayout.LayoutParams) payload;
                WatchContactsActivity activity = (WatchContactsActivity) target;
                int requestCode = WatchContactsActivity.DEFAULT_INDEX;

                view.getClass();
                WindowInsetsCompat insetsHolder = insets;
                // Three inset sets are read, for the masks 519, 128 and 2, and are combined side
                // by side below.
                Insets systemInsets = insetsHolder.getInsets(519);
                Insets displayCutoutInsets = insetsHolder.getInsets(128);
                Insets imeInsets = insetsHolder.getInsets(2);

                systemInsets.toString();
                Timber.d((String) null);
                Timber.w((String) null);
                imeInsets.toString();
                Timber.w((String) null);

                ActivityWatchContactsBinding binding = activity.binding;
                if (binding != null) {
                    AppBarLayout appBarLayout = (AppBarLayout) binding.appbar;
                    // Each side takes the larger of the two insets, so a top system inset of 63
                    // against a cutout of 80 yields 80.
                    int left = systemInsets.left < displayCutoutInsets.left ? displayCutoutInsets.left : systemInsets.left;
                    int top = systemInsets.top < displayCutoutInsets.top ? displayCutoutInsets.top : systemInsets.top;
                    int right = systemInsets.right < displayCutoutInsets.right ? displayCutoutInsets.right : systemInsets.right;
                    View paddingView = appBarLayout;
                    int bottom = paddingView.getPaddingBottom();
                    // The app bar keeps its own bottom padding; only the other three sides follow
                    // the insets.
                    paddingView.setPadding(left, top, right, bottom);
                    Context context = activity.getApplicationContext();
                    context.getClass();
                    int keyboardMargin = 0;
                    // Bottom space is added only when NavigationBars.isShown is true. It is then
                    // the larger of the mask-2 bottom and the cutout bottom.
                    if (NavigationBars.isShown(context)) {
                        int imeBottom = imeInsets.bottom;
                        int cutoutBottom = displayCutoutInsets.bottom;
                        if (imeBottom >= cutoutBottom) {
                            cutoutBottom = imeBottom;
                        }
                        keyboardMargin = cutoutBottom;
                    }

                    Timber.w((String) null);
                    // The margin is rebuilt from the stored fabBottomMargin rather than the
                    // current margin, so repeated inset passes do not stack: a base of 48 and a
                    // bottom of 126 give 174 every time.
                    layoutParams.bottomMargin = activity.fabBottomMargin + keyboardMargin;

                    ActivityWatchContactsBinding fabBinding = activity.binding;
                    if (fabBinding != null) {
                        ((FloatingActionButton) fabBinding.fabMain).setLayoutParams(layoutParams);
                        return insets;
                    }
                }
                // Reached only when the binding is null; the Kotlin intrinsic throws, and the
                // throw null after it never runs.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 3 -> {
                // Roles are swapped here: target holds the app bar's layout params and argument
                // holds the settings activity.
                ViewGroup.MarginLayoutParams layoutParams = (CoordinatorLayout.LayoutParams) target;
                UserSettingsActivity activity = (UserSettingsActivity) payload;
                int requestCode = UserSettingsActivity.DEFAULT_INDEX;

                view.getClass();
                WindowInsetsCompat insetsHolder = insets;
                Insets systemInsets = insetsHolder.getInsets(519);
                Insets displayCutout = insetsHolder.getInsets(128);
                Insets imeInsets = insetsHolder.getInsets(2);

                systemInsets.toString();
                Timber.d((String) null);
                Timber.w((String) null);
                imeInsets.toString();
                Timber.w((String) null);

                int topInset = systemInsets.top < displayCutout.top ? displayCutout.top : systemInsets.top;
                // The top margin is rebuilt from appBarTopMargin on each pass, so repeated passes
                // do not add up.
                layoutParams.topMargin = activity.appBarTopMargin + topInset;

                UserSettingsBinding settingsBinding = activity.binding;
                if (settingsBinding != null) {
                    AppBarLayout appBarLayout = (AppBarLayout) settingsBinding.appBarLayout;
                    appBarLayout.setLayoutParams(layoutParams);

                    Context context = activity.getApplicationContext();
                    context.getClass();
                    int keyboardMargin = 0;
                    if (NavigationBars.isShown(context)) {
                        int imeBottom = imeInsets.bottom;
                        int cutoutBottom = displayCutout.bottom;
                        // Same rule as the contacts branch: the larger of the two bottoms, or 0
                        // when NavigationBars.isShown is false.
                        keyboardMargin = imeBottom >= cutoutBottom ? imeBottom : cutoutBottom;
                    }

                    Timber.w((String) null);

                    UserSettingsBinding bodyBinding = activity.binding;
                    if (bodyBinding != null) {
                        // The binding is read and null-checked again for each padding value; any
                        // null sends control to the throw below.
                        View scrollView = (ScrollView) bodyBinding.scrollView;
                        int paddingLeft = scrollView.getPaddingLeft();
                        UserSettingsBinding padBinding = activity.binding;
                        if (padBinding != null) {
                            int paddingTop = ((ScrollView) padBinding.scrollView).getPaddingTop();
                            UserSettingsBinding rightBinding = activity.binding;
                            if (rightBinding != null) {
                                int paddingRight = ((ScrollView) rightBinding.scrollView).getPaddingRight();
                                // Left, top and right padding are kept. The bottom becomes
                                // scrollBottomPadding plus the extra space, so 32 and 126 give
                                // 158.
                                scrollView.setPadding(
                                        paddingLeft,
                                        paddingTop,
                                        paddingRight,
                                        activity.scrollBottomPadding + keyboardMargin
                                );
                                return insets;
                            }
                        }
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
