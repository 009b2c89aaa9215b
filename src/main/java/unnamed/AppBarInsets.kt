package unnamed

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout

/** Pads the app bar of [fragment] by the status bar, so its toolbar is drawn below it. */
fun applyAppBarInsets(fragment: Fragment, appBarLayout: AppBarLayout) {
    ViewCompat.setOnApplyWindowInsetsListener(appBarLayout) { view, insets ->
        view.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
        insets
    }
    fragment.view?.let { ViewCompat.requestApplyInsets(it) }
}
