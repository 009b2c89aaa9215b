/*
 * Keeps an owner's stored background color in step with a parent view's background across
 * configuration changes. On each change it reads the parent's color, stores it on the owner only
 * when it differs, and passes the new value to every item in the owner's listener list.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class ColorSyncView extends View {
    public final ViewGroup parentGroup;
    public final InsetsOverlayInstaller owner;

    public ColorSyncView(InsetsOverlayInstaller owner, Context context, ViewGroup parentGroup) {
        super(context);
        this.owner = owner;
        this.parentGroup = parentGroup;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        final InsetsOverlayInstaller insetsOverlayInstaller = owner;
        final ArrayList insetItems = insetsOverlayInstaller.listeners;
        Drawable background = parentGroup.getBackground();
        // Only a ColorDrawable yields a color; any other background, or none, counts as 0 below.
        Integer valueOf = background instanceof ColorDrawable ? Integer.valueOf(((ColorDrawable) background).getColor()) : null;

        final int i = valueOf == null ? 0 : valueOf.intValue();
        if (insetsOverlayInstaller.backgroundColor != i) {
            insetsOverlayInstaller.backgroundColor = i;
            // Walks the list from the highest index down, so the last item in the list is told
            // first.
            for (int i2 = insetItems.size() - 1; i2 >= 0; i2--) {
                ((InsetItem) insetItems.get(i2)).onBackgroundColorChanged(i);
            }
        }
    }
}
