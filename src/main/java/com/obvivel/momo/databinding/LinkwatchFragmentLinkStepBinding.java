/*
 * Gives typed access to the views of linkwatch_fragment_link_step, a LinearLayout-rooted step with
 * a TextInputLayout (imei_textinput), link and continue buttons, a hint text, a linear progress
 * indicator, a toolbar and a ViewFlipper. It extends LinkStepBinding and forwards four of these
 * views to that constructor. inflate builds the tree and bind finds all seven children in order,
 * so the flipper must exist too even though this class keeps no field for it.
 */
package com.obvivel.momo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.obvivel.momo.R;
import unnamed.LinkStepBinding;

/**
 * View binding of the link step (linkwatch_fragment_link_step). LinkStepBinding and
 * FragmentBinding2 are the names that the step's callbacks give it.
 */
public final class LinkwatchFragmentLinkStepBinding extends LinkStepBinding {
    public final LinearLayout rootView;

    public final TextInputLayout imeiTextinput;

    public final MaterialButton linkButton;

    public final TextView linkStepHintText;

    public final LinearProgressIndicator progressIndicator;

    public final Toolbar toolbar;

    public final MaterialButton continueButton;

    /**
     * Parameter order differs from the super call: here the flipper sits between toolbar and
     * continueButton. It is only handed to the superclass, not stored in a field of this class.
     */
    public LinkwatchFragmentLinkStepBinding(LinearLayout rootView, TextInputLayout imeiTextinput, MaterialButton linkButton, TextView linkStepHintText, LinearProgressIndicator progressIndicator, Toolbar toolbar, ViewFlipper flipper, MaterialButton continueButton) {
        // Passes progressIndicator, flipper, imeiTextinput and linkButton in that order. As the
        // first statement, it runs before any field of this class is set.
        super(progressIndicator, flipper, imeiTextinput, linkButton);
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.imeiTextinput = imeiTextinput;
        this.linkButton = linkButton;
        this.linkStepHintText = linkStepHintText;
        this.progressIndicator = progressIndicator;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LinkwatchFragmentLinkStepBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only shapes layout params. With attachToParent true the view is added below, and
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.linkwatch_fragment_link_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LinkwatchFragmentLinkStepBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        // Each break carries id to the throw. For example, with every view present except
        // continue_button, all six earlier lookups succeed, id ends as R.id.continue_button, and
        // the message names it.
        missingId: {
            id = R.id.imei_textinput;
            TextInputLayout imeiTextinput = ViewBindings.findChildViewById(rootView, id);
            if (imeiTextinput == null) {
                break missingId;
            }
            id = R.id.link_button;
            MaterialButton linkButton = ViewBindings.findChildViewById(rootView, id);
            if (linkButton == null) {
                break missingId;
            }
            id = R.id.link_step_hint_text;
            TextView linkStepHintText = ViewBindings.findChildViewById(rootView, id);
            if (linkStepHintText == null) {
                break missingId;
            }
            id = R.id.progress_indicator;
            LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Required even though this class does not keep it: a layout without the flipper id
            // makes bind throw naming flipper.
            id = R.id.flipper;
            ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
            if (flipper == null) {
                break missingId;
            }
            id = R.id.continue_button;
            MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }
            // The root must be a LinearLayout or the cast throws ClassCastException.
            return new LinkwatchFragmentLinkStepBinding((LinearLayout) rootView, imeiTextinput, linkButton, linkStepHintText, progressIndicator, toolbar, flipper, continueButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
