package unnamed;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.obvivel.momo.installedapp.ui.fragment.InstalledAppListFragment;

/**
 * Reloads the app list on request and pads the app bar so it clears the system insets.
 */
public final class InstalledAppInsetsListener implements gk3, OnInsetsListener {
    public final InstalledAppListFragment a;

    public InstalledAppInsetsListener(InstalledAppListFragment fragment) {
        this.a = fragment;
    }

    @Override
    public void e() {
        InstalledAppViewModel viewModel = this.a.k();
        // The view model is asked again with its own current e value.
        viewModel.e(viewModel.e);
    }

    @Override
    public ct5 i(View view, ct5 insets) {
        WindowInsetsHolder impl = insets.a;
        se2 baseInsets = impl.h(519);
        se2 extraInsets = JsonHelper.d(baseInsets, impl, 128);
        Logger2 logger = LoggerHolder.a;
        baseInsets.toString();
        JsonHelper.p(logger, new Object[0], extraInsets);
        Logger2.n();
        InstalledAppListFragment fragment = this.a;
        ((AppBarLayout)fragment.j().b).setPadding(baseInsets.a < extraInsets.a ? extraInsets.a : baseInsets.a, baseInsets.b < extraInsets.b ? extraInsets.b : baseInsets.b, baseInsets.c < extraInsets.c ? extraInsets.c : baseInsets.c, ((AppBarLayout)fragment.j().b).getPaddingBottom());
        return insets;
    }
}
