/*
 * Holds the eight views of a watch user row, with the card as its root. inflate inflates the row
 * layout and looks up its seven children in a fixed order. It returns a binding only when all of
 * them are present, and otherwise throws naming the first one missing. The constructor is private,
 * so inflate is the only way to get an instance, and every field of an instance is set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.obvivel.momo.R;

/**
 * Views of item_watch_user, one row of the watch users or pending requests list.
 */
public final class ItemWatchUserBinding implements ViewBinding {
    /**
     * The row's top view; getRoot returns it as the view the RecyclerView shows.
     */
    public final MaterialCardView card;
    public final ShapeableImageView avatarImage;
    public final TextView nameText;
    public final TextView dateText;
    public final TextView statusText;
    public final SwitchMaterial permissionSwitch;
    public final ImageButton acceptButton;
    public final ImageButton rejectButton;

    /**
     * Private: instances come only from inflate, which has already checked every argument for
     * null.
     */
    private ItemWatchUserBinding(MaterialCardView card, ShapeableImageView avatarImage, TextView nameText, TextView dateText, TextView statusText, SwitchMaterial permissionSwitch, ImageButton acceptButton, ImageButton rejectButton) {
        this.card = card;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.permissionSwitch = permissionSwitch;
        this.acceptButton = acceptButton;
        this.rejectButton = rejectButton;
    }

    @Override
    public MaterialCardView getRoot() {
        return card;
    }

    /** Inflated against the parent without attaching: the RecyclerView attaches rows itself. */
    public static ItemWatchUserBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.item_watch_user, parent, false);
        // id always tracks the view being searched for, so the throw at the end names the one that
        // was missing. For example, if status_text is absent, id is status_text when the chain
        // stops.
        int id = R.id.avatar_image;
        // No cast is needed because findChildViewById is generic and takes its view type from the
        // variable it is assigned to.
        ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
        if (avatarImage != null) {
            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText != null) {
                id = R.id.date_text;
                TextView dateText = ViewBindings.findChildViewById(rootView, id);
                if (dateText != null) {
                    id = R.id.status_text;
                    TextView statusText = ViewBindings.findChildViewById(rootView, id);
                    if (statusText != null) {
                        id = R.id.permission_switch;
                        SwitchMaterial permissionSwitch = ViewBindings.findChildViewById(rootView, id);
                        if (permissionSwitch != null) {
                            id = R.id.accept_button;
                            ImageButton acceptButton = ViewBindings.findChildViewById(rootView, id);
                            if (acceptButton != null) {
                                id = R.id.reject_button;
                                ImageButton rejectButton = ViewBindings.findChildViewById(rootView, id);
                                if (rejectButton != null) {
                                    // The cast relies on the layout's top view being a
                                    // MaterialCardView; any other root type throws
                                    // ClassCastException here.
                                    return new ItemWatchUserBinding((MaterialCardView) rootView, avatarImage, nameText, dateText, statusText, permissionSwitch, acceptButton, rejectButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns id into its full name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
