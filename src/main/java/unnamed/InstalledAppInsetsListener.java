/*
 * Reacts to pull-to-refresh on the installed app list by reloading the fragment's view model, and
 * pads the app bar so its content clears two sets of window insets. One instance serves as both
 * listeners and reads the fragment on each callback, so the fragment's view model and binding must
 * exist whenever either fires.
 */
package unnamed;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.obvivel.momo.installedapp.ui.fragment.InstalledAppListFragment;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import timber.log.Timber;

public final class InstalledAppInsetsListener implements SwipeRefreshLayout.OnRefreshListener, OnApplyWindowInsetsListener {
    public final InstalledAppListFragment a;

    public InstalledAppInsetsListener(InstalledAppListFragment fragment) {
        this.a = fragment;
    }

    @Override
    public void onRefresh() {
        InstalledAppViewModel viewModel = this.a.getViewModel();
        // The view model is asked again with its own current language.
        viewModel.loadInstalledApps(viewModel.getLanguage());
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsetsCompat impl = insets;
        Insets baseInsets = impl.getInsets(519);
        Insets extraInsets = impl.getInsets(128);
        Timber.Forest logger = Timber.Forest;
        baseInsets.toString();
        Timber.d((String) null);
        Timber.d((String) null);
        // Each of left, top and right takes the larger of the two inset values, e.g. base left 0
        // and extra left 48 gives 48. The bottom keeps its current padding.
        InstalledAppListFragment fragment = this.a;
        ((AppBarLayout)fragment.getBinding().contentAppBar).setPadding(baseInsets.left < extraInsets.left ? extraInsets.left : baseInsets.left, baseInsets.top < extraInsets.top ? extraInsets.top : baseInsets.top, baseInsets.right < extraInsets.right ? extraInsets.right : baseInsets.right, ((AppBarLayout)fragment.getBinding().contentAppBar).getPaddingBottom());
        // Returning the insets unchanged leaves them unconsumed, so child views still receive
        // them.
        return insets;
    }
}
