/*
 * Click handler for the edit-contact dialog whose action depends on a mode fixed at construction.
 * Mode 0 opens an image viewer on the contact's current photo and passes the avatar view to the
 * viewer configuration. Any other mode shows a popup menu anchored to the floating action button.
 * Item clicks on that menu go to the fragment's own listener. The listener reads the fragment's
 * photo URL and listener at click time, so it sees their latest values.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.obvivel.momo.R;
import com.obvivel.momo.databinding.DialogEditContactBinding;
import com.obvivel.momo.phonebook.ui.dialogs.EditContactDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import androidx.appcompat.widget.PopupMenu;

public final class ContactImageClickListener implements View.OnClickListener {
    public final EditContactDialogFragment fragment;
    public final int mode;
    public final DialogEditContactBinding binding;

    public ContactImageClickListener(EditContactDialogFragment editContactDialogFragment, DialogEditContactBinding fragmentBinding2, int i) {
        this.mode = i;
        this.fragment = editContactDialogFragment;
        this.binding = fragmentBinding2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        DialogEditContactBinding fragmentBinding2 = this.binding;
        EditContactDialogFragment editContactDialogFragment = this.fragment;
        switch (mode) {
            case 0:
                // A contact with no photo URL makes the click do nothing.
                if (editContactDialogFragment.photoUrl != null) {
                    Context context = editContactDialogFragment.requireContext();
                    String[] urls = {editContactDialogFragment.photoUrl};
                    ImageLoadingHelper imageLoadingHelper = new ImageLoadingHelper(context, 0);
                    // The single URL is copied into a mutable list that the viewer configuration
                    // receives.
                    ArrayList arrayList = new ArrayList(Arrays.asList(urls));
                    ViewerConfig viewerConfig = new ViewerConfig(arrayList, imageLoadingHelper);
                    viewerConfig.targetView = (ShapeableImageView) fragmentBinding2.avatar;
                    viewerConfig.useTransition = true;
                    ViewerDialog viewerDialog = new ViewerDialog(context, viewerConfig);
                    // This path always puts exactly one URL in the list, so here the viewer is
                    // shown and the warning branch is not reached.
                    if (!arrayList.isEmpty()) {
                        viewerDialog.show();
                    } else {
                        Log.w(context.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.");
                    }
                    break;
                }
                break;
            default:
                // A new popup is built and inflated on every click, anchored to the FAB.
                // Selections go to whatever click listener the fragment holds at that moment.
                PopupMenu popupMenu = new PopupMenu(editContactDialogFragment.requireContext(), (FloatingActionButton) fragmentBinding2.fab);
                popupMenu.setOnMenuItemClickListener(editContactDialogFragment.clickListener);
                popupMenu.getMenuInflater().inflate(R.menu.select_contact_image_menu, popupMenu.getMenu());
                popupMenu.show();
                break;
        }
    }
}
