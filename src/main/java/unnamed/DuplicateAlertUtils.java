/*
 * Holds two unrelated static helpers: a duplicate check between alert keys, and a tooltip setter.
 * On API 26 and up the setter delegates to the platform, and below that it manages TooltipPopup
 * instances itself.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

public abstract class DuplicateAlertUtils {

    // Two alerts count as duplicates when they come from the same source within five minutes.
    public static boolean isDuplicate(AlertKey alertKey, AlertKey alertKey2) {
        String str = alertKey.source;
        // The second key must be non-null and valid and have the same source; for source "watch"
        // the sourceId must match too. The timestamps may then differ by at most 300000, so 299000
        // apart passes and 301000 fails.
        return alertKey2 != null && AlertValidator.isValid(alertKey2) && (Intrinsics.a(str, alertKey2.source) ? (Intrinsics.a(str, "watch") && !Intrinsics.a(alertKey.sourceId, alertKey2.sourceId)) ? false : true : false) && Math.abs(alertKey.timestamp - alertKey2.timestamp) <= 300000L;
    }

    public static void setTooltipText(View view, CharSequence charSequence) {
        if (Build.VERSION.SDK_INT >= 26) {
            TooltipHelper.setTooltip(view, charSequence);
            return;
        }
        TooltipPopup tooltipPopup = TooltipPopup.active;
        // Before API 26, any popup currently showing for this view is cleared first.
        if (tooltipPopup != null && tooltipPopup.anchor == view) {
            TooltipPopup.setActive(null);
        }
        // Null or empty text removes the tooltip: a pending popup anchored to this view is
        // dismissed, and the long-click and hover listeners are detached.
        if (TextUtils.isEmpty(charSequence)) {
            TooltipPopup tooltipPopup2 = TooltipPopup.pending;
            if (tooltipPopup2 != null && tooltipPopup2.anchor == view) {
                tooltipPopup2.dismiss();
            }
            view.setOnLongClickListener(null);
            view.setLongClickable(false);
            view.setOnHoverListener(null);
            return;
        }
        new TooltipPopup(view, charSequence);
    }
}
