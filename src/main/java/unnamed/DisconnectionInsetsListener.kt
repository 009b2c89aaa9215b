package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.obvivel.momo.main.DisconnectionActivity

/**
 * Keeps the help page's contact button above the navigation bar: its layout margin plus the bar.
 */
class DisconnectionInsetsListener(private val activity: DisconnectionActivity) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        val button = activity.binding.button
        val params = button.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = activity.buttonBottomMargin + bottom
        button.layoutParams = params
        return insets
    }
}
