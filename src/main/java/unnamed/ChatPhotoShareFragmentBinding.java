/*
 * Holds the views of the chat_photo_share_fragment layout as fields, so a fragment can reach them
 * without its own lookups. inflate builds the layout and passes the root to bind. bind finds each
 * of the ten child views by id and constructs the binding from them. If any lookup returns null,
 * bind throws instead of returning a binding. The root itself must be a LinearLayout, because bind
 * casts it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.obvivel.momo.R;

public final class ChatPhotoShareFragmentBinding implements ViewBinding {
    /**
     * This is the inflated layout's root, which getRoot returns.
     */
    public final LinearLayout rootView;

    public final ProgressBar actionsProgress;

    public final AppBarLayout appBarLayout;

    public final LinearLayout contentContainer;

    public final TextView errorText;

    public final MaterialButton genericShareButton;

    public final MaterialButton instagramStoriesButton;

    public final LinearLayout previewDots;

    public final ViewPager2 previewPager;

    public final MaterialButton saveToDeviceButton;

    public final Toolbar toolbar;

    /**
     * The views are stored as given; bind is the path that checks each one is present.
     */
    public ChatPhotoShareFragmentBinding(LinearLayout rootView, ProgressBar actionsProgress, AppBarLayout appBarLayout, LinearLayout contentContainer, TextView errorText, MaterialButton genericShareButton, MaterialButton instagramStoriesButton, LinearLayout previewDots, ViewPager2 previewPager, MaterialButton saveToDeviceButton, Toolbar toolbar) {
        this.rootView = rootView;
        this.actionsProgress = actionsProgress;
        this.appBarLayout = appBarLayout;
        this.contentContainer = contentContainer;
        this.errorText = errorText;
        this.genericShareButton = genericShareButton;
        this.instagramStoriesButton = instagramStoriesButton;
        this.previewDots = previewDots;
        this.previewPager = previewPager;
        this.saveToDeviceButton = saveToDeviceButton;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChatPhotoShareFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view afterwards still gives the root the
        // parent's layout params. parent must be non-null when attachToParent is true, or addView
        // throws.
        View root = inflater.inflate(R.layout.chat_photo_share_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView. A missing view therefore throws after the root has already been
        // added to the parent.
        return bind(root);
    }

    public static ChatPhotoShareFragmentBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        // A failed lookup leaves this labelled block through break. Only a complete run reaches
        // the return inside it, so the code after the block runs only on failure.
        missingId: {
            id = R.id.actions_progress;
            // findChildViewById searches below the root, not the root itself. Its generic result
            // is cast to the variable's type, so a view of another class under this id throws
            // ClassCastException rather than the missing-view error.
            ProgressBar actionsProgress = ViewBindings.findChildViewById(rootView, id);
            if (actionsProgress == null) {
                break missingId;
            }
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.content_container;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }
            id = R.id.error_text;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }
            id = R.id.generic_share_button;
            MaterialButton genericShareButton = ViewBindings.findChildViewById(rootView, id);
            if (genericShareButton == null) {
                break missingId;
            }
            id = R.id.instagram_stories_button;
            MaterialButton instagramStoriesButton = ViewBindings.findChildViewById(rootView, id);
            if (instagramStoriesButton == null) {
                break missingId;
            }
            id = R.id.preview_dots;
            LinearLayout previewDots = ViewBindings.findChildViewById(rootView, id);
            if (previewDots == null) {
                break missingId;
            }
            id = R.id.preview_pager;
            ViewPager2 previewPager = ViewBindings.findChildViewById(rootView, id);
            if (previewPager == null) {
                break missingId;
            }
            id = R.id.save_to_device_button;
            MaterialButton saveToDeviceButton = ViewBindings.findChildViewById(rootView, id);
            if (saveToDeviceButton == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // This cast requires the root to be a LinearLayout. Any other root type throws
            // ClassCastException here, even after all ten lookups have succeeded.
            return new ChatPhotoShareFragmentBinding((LinearLayout) rootView, actionsProgress, appBarLayout, contentContainer, errorText, genericShareButton, instagramStoriesButton, previewDots, previewPager, saveToDeviceButton, toolbar);
        }
        // id still holds the last id tried, which is the first one missing. getResourceName gives
        // its full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Every failure path ends here, so bind never returns a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
