/*
 * Holds typed references to the views of the link_sim layout, whose root must be a LinearLayout.
 * inflate() creates the layout, optionally adds it to a parent, and passes it to bind(). bind()
 * looks up each required view by id in a fixed order. It either builds the binding or throws an
 * exception naming the first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.obvivel.momo.R;

public final class LinkSimBinding implements ViewBinding {
    /**
     * bind casts the given root to LinearLayout, so a root of any other type throws
     * ClassCastException there.
     */
    public final LinearLayout rootView;

    public final LottieAnimationView animationView;

    public final LinearLayout contentLayout;

    public final MaterialButton helpButton;

    public final TextInputLayout iccIdInput;

    public final MaterialButton nextButton;

    public final FrameLayout nextButtonContainer;

    public final ProgressBar progressIndicator;

    public final Toolbar toolbar;

    /**
     * The views are stored as given. The null checks happen in bind(), not here.
     */
    public LinkSimBinding(LinearLayout rootView, LottieAnimationView animationView, LinearLayout contentLayout, MaterialButton helpButton, TextInputLayout iccIdInput, MaterialButton nextButton, FrameLayout nextButtonContainer, ProgressBar progressIndicator, Toolbar toolbar) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.contentLayout = contentLayout;
        this.helpButton = helpButton;
        this.iccIdInput = iccIdInput;
        this.nextButton = nextButton;
        this.nextButtonContainer = nextButtonContainer;
        this.progressIndicator = progressIndicator;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * inflate always passes false for attaching, and attaching is decided below. With
     * attachToParent true, parent must not be null.
     */
    public static LinkSimBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.link_sim, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so a layout with a missing view still leaves the
            // inflated root attached to parent when bind throws.
            parent.addView(root);
        }
        return bind(root);
    }

    public static LinkSimBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        // Every failed lookup breaks out of this labelled block, and success returns from inside
        // it. Reaching the code after the block therefore always means a lookup failed, with id
        // holding the missing view.
        missingId: {
            // Lookups run in a fixed order. If both help_button and next_button are absent, the
            // error names help_button, because it is checked first.
            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.help_button;
            MaterialButton helpButton = ViewBindings.findChildViewById(rootView, id);
            if (helpButton == null) {
                break missingId;
            }
            id = R.id.icc_id_input;
            TextInputLayout iccIdInput = ViewBindings.findChildViewById(rootView, id);
            if (iccIdInput == null) {
                break missingId;
            }
            id = R.id.next_button;
            MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }
            id = R.id.next_button_container;
            FrameLayout nextButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (nextButtonContainer == null) {
                break missingId;
            }
            id = R.id.progress_indicator;
            ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // This is reached only when all eight lookups found their view.
            return new LinkSimBinding((LinearLayout) rootView, animationView, contentLayout, helpButton, iccIdInput, nextButton, nextButtonContainer, progressIndicator, toolbar);
        }
        // The id is turned into its full resource name, so the message names the missing view
        // rather than showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
