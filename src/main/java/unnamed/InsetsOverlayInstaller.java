/*
 * Attaches a hidden overlay view to a container so that window insets and inset animations can be
 * observed from inside it. Both insets fields start at Insets.NONE, and a solid background color
 * on the container is remembered. The overlay is added at once when no child's attach state
 * differs from the container's. Otherwise adding is deferred to an attach-state listener on that
 * child.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.WeakHashMap;
import androidx.core.graphics.Insets;

public final class InsetsOverlayInstaller {
    public Insets currentInsets;
    public Insets lastInsets;
    public final ArrayList listeners;
    public final ColorSyncView overlay;
    public int backgroundColor;

    public InsetsOverlayInstaller(ViewGroup forInstaller) {
        ArrayList arrayList = new ArrayList();
        this.listeners = arrayList;
        Insets insets = Insets.NONE;
        this.currentInsets = insets;
        this.lastInsets = insets;
        Drawable background = forInstaller.getBackground();
        ColorDrawable colorDrawable = null;
        if (background instanceof ColorDrawable) {
            colorDrawable = (ColorDrawable) background;
        }
        // Only a plain ColorDrawable background yields a color, and any other background, or none,
        // leaves 0.
        this.backgroundColor = colorDrawable != null ? colorDrawable.getColor() : 0;
        ColorSyncView colorSyncView = new ColorSyncView(this, forInstaller.getContext(), forInstaller);
        this.overlay = colorSyncView;
        colorSyncView.setVisibility(8);
        // The overlay is hidden and marked will-not-draw, so it contributes nothing visible.
        this.overlay.setWillNotDraw(true);
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this, 18);
        WeakHashMap weakHashMap = ViewHelper.viewMap;
        ViewHelperApi21.setOnApplyInsetsListener(this.overlay, callbackDispatcher);
        ViewHelper.setInsetsAnimationCallback(this.overlay, new OverlayInsetsCallback(this));
        // Last child, searching backwards, whose attach state differs from the container's
        int index = forInstaller.getChildCount() - 1;
        View view;
        while (true) {
            if (index < 0) {
                view = null;
                break;
            }
            view = forInstaller.getChildAt(index);
            if (view.isAttachedToWindow() != forInstaller.isAttachedToWindow()) {
                break;
            }
            index--;
        }
        if (view == null) {
            // Index 0 makes the overlay the first child, drawn beneath all its siblings.
            forInstaller.addView(this.overlay, 0);
            return;
        }
        view.addOnAttachStateChangeListener(new DeferredAddViewListener(forInstaller, this.overlay));
    }
}
