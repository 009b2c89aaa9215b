/*
 * An accessibility delegate that replaces a view's node text with one string resource, so screen
 * readers announce that label.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class ResourceLabelDelegate extends View.AccessibilityDelegate {
   public final Resources resources;
   public final int labelResId;

   public ResourceLabelDelegate(Resources resources, int labelResId) {
      this.resources = resources;
      this.labelResId = labelResId;
   }

   @Override
   public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo info) {
      // The default setup runs first so that setText overrides any text it filled in. The resource
      // is looked up again every time the node is built.
      super.onInitializeAccessibilityNodeInfo(view, info);
      info.setText(this.resources.getString(this.labelResId));
   }
}
