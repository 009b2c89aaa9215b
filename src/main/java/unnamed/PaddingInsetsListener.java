package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.obvivel.momo.chat.presentation.share.ChatPhotoShareFragment;

public final class PaddingInsetsListener implements ViewHandler, InsetsHandler, Callback {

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
    public FrameworkConfig onApplyWindowInsets(final View v, final FrameworkConfig windowInsets) {
        final ChatPhotoShareFragment fragment = (ChatPhotoShareFragment) target;
        final InsetValues bars = windowInsets.impl.getInsets(519);
        final Context requireContext = fragment.requireContext();
        final boolean hasLandscapeNavigationBar = NavigationBars.isOnSide(requireContext);
        final int navigationBarHeight = hasLandscapeNavigationBar ? 0 : bars.bottom;
        final int paddingBottom = navigationBarHeight + extraBottomPadding;
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), paddingBottom);
        return windowInsets;
    }

    @Override
    public void invoke(Object o) {
        ((ToggleTarget) o).apply((ToggleItem) target, extraBottomPadding);
    }
}
