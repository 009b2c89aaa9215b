/*
 * Builds a full-screen image viewer dialog from a ViewerConfig. It creates the viewer first and
 * sets zoom, swipe-to-dismiss, padding, a black background, and the images with their loader. It
 * then wraps the viewer in a dialog. Page-change, dismiss, key, show and dialog-dismiss callbacks
 * all receive this holder, so they share its fields.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.obvivel.momo.R;

import java.util.ArrayList;

public final class VariantHolder {

    public final int type;

    public final Object primary;

    public Object secondary;

    public boolean flag;

    public Object extra;

    public VariantHolder(Context context, ViewerConfig viewerConfig) {
        // This constructor always sets type to 5. The viewer goes in secondary, the dialog in
        // primary, and the config in extra.
        this.type = 5;
        context.getClass();
        this.extra = viewerConfig;
        ImageViewer kb = new ImageViewer(context);
        this.secondary = kb;
        this.flag = true;
        // Setup must finish before the dialog is built, because the dialog takes the viewer as its
        // content view.
        kb.setZoomingAllowed$imageviewer_release(true);
        ((ImageViewer) this.secondary).setSwipeToDismissAllowed$imageviewer_release(true);
        ((ImageViewer) this.secondary).setContainerPadding$imageviewer_release((int[]) viewerConfig.containerPadding);
        ((ImageViewer) this.secondary).setImagesMargin$imageviewer_release(0);
        ((ImageViewer) this.secondary).setOverlayView$imageviewer_release(null);
        ((ImageViewer) this.secondary).setBackgroundColor(-16777216);
        ((ImageViewer) this.secondary).setImages((ArrayList) viewerConfig.images, (ViewerImageLoader) viewerConfig.imageLoader);
        ((ImageViewer) this.secondary).setOnPageChange$imageviewer_release(new ViewerPageListener(this));
        ((ImageViewer) this.secondary).setOnDismiss$imageviewer_release(new DismissAction(this, 14));
        // hideStatusBar chooses between the two dialog styles. The key listener is attached
        // through the builder before create.
        this.primary = new DialogBuilder(context, viewerConfig.hideStatusBar ? R.style.ImageViewerDialog_NoStatusBar : R.style.ImageViewerDialog_Default).setView(kb).setOnKeyListener(new ViewerKeyListener(this)).create();
        Dialog dialog = (Dialog) this.primary;
        // Show and dismiss listeners are set on the created Dialog, since the builder's result
        // must exist first.
        dialog.setOnShowListener(new ViewerShowListener(this));
        dialog.setOnDismissListener(new DialogDismissListener(this, 1));
    }
}
