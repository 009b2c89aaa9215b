/*
 * One class serves three unrelated callbacks, reusing the same two fields. The runtime type of
 * target must match the callback that fires. It is a SideSheetBehavior for long clicks, a
 * ChatPhotoShareFragment for insets, and a ToggleItem for invoke. Any other type causes a
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.obvivel.momo.chat.presentation.share.ChatPhotoShareFragment;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class PaddingInsetsListener implements ViewHandler, OnApplyWindowInsetsListener, Callback {

    public final Object target;
    public final int extraBottomPadding;

    public PaddingInsetsListener(Object target, int extraBottomPadding) {
        super();
        this.target = target;
        this.extraBottomPadding = extraBottomPadding;
    }

    @Override
    public boolean onLongClick(View v) {
        ((SideSheetBehavior) target).w(extraBottomPadding);
        return true;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(final View v, final WindowInsetsCompat windowInsets) {
        final ChatPhotoShareFragment fragment = (ChatPhotoShareFragment) target;
        // The bottom inset of this type set is used only when the navigation bar is not on the
        // side.
        final Insets bars = windowInsets.getInsets(519);
        final Context requireContext = fragment.requireContext();
        final boolean hasLandscapeNavigationBar = NavigationBars.isOnSide(requireContext);
        // Example: with bars.bottom of 48 and extraBottomPadding of 16, the padding becomes 64.
        // With the bar on the side it is 16.
        final int navigationBarHeight = hasLandscapeNavigationBar ? 0 : bars.bottom;
        final int paddingBottom = navigationBarHeight + extraBottomPadding;
        // Bottom padding is replaced rather than added to, so repeated insets dispatches do not
        // accumulate. The other three sides are kept.
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), paddingBottom);
        // The insets are returned unchanged rather than consumed, so they keep propagating to
        // child views.
        return windowInsets;
    }

    @Override
    public void invoke(Object o) {
        ((ToggleTarget) o).apply((ToggleItem) target, extraBottomPadding);
    }
}
