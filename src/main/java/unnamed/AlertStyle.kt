package unnamed

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.obvivel.momo.R

/**
 * The colours and icon of a subscription's status alert card (detail screen and list cards);
 * iconTint and tintColor are the same tint under the names each screen reads.
 */
enum class AlertStyle(
    @JvmField @ColorRes val backgroundColor: Int,
    @JvmField @ColorRes val textColor: Int,
    @JvmField @ColorRes val iconTint: Int,
    @JvmField @DrawableRes val iconRes: Int,
    @JvmField @ColorRes val buttonColor: Int,
    @JvmField @ColorRes val tintColor: Int = iconTint,
) {
    ERROR(R.color.sim_alert_error_background, R.color.sim_alert_error_text, R.color.sim_alert_error_text, R.drawable.ic_sim_alert_error, R.color.sim_alert_error_text),
    WARNING(R.color.sim_alert_warning_background, R.color.sim_alert_warning_text, R.color.sim_alert_warning_text, R.drawable.ic_sim_alert_warning, R.color.sim_alert_warning_text),
    TERMINATED(R.color.sim_alert_terminated_background, R.color.sim_alert_terminated_text, R.color.sim_alert_terminated_text, R.drawable.ic_sim_alert_error, R.color.sim_alert_terminated_text),
}
