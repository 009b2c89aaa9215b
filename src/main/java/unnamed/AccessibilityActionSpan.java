/*
 * Clickable span that, when tapped, asks its host's nodeInfo to perform the stored actionId,
 * passing this span's spanId in a Bundle under ACCESSIBILITY_CLICKABLE_SPAN_ID so the receiver can
 * tell which span fired.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityActionSpan extends ClickableSpan {
    public final AccessibilityHost host;
    public final int actionId;
    public final int spanId;

    public AccessibilityActionSpan(int spanId, AccessibilityHost accessibilityHost, int actionId) {
        this.spanId = spanId;
        this.host = accessibilityHost;
        this.actionId = actionId;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        int i = this.actionId;
        this.host.nodeInfo.performAction(i, bundle);
    }
}
