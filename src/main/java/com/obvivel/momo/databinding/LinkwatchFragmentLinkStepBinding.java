package com.obvivel.momo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.obvivel.momo.R;

public final class LinkwatchFragmentLinkStepBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextInputLayout imeiTextinput;

    public final MaterialButton linkButton;

    public final TextView linkStepHintText;

    public final LinearProgressIndicator progressIndicator;

    public final Toolbar toolbar;

    public LinkwatchFragmentLinkStepBinding(LinearLayout rootView, TextInputLayout imeiTextinput, MaterialButton linkButton, TextView linkStepHintText, LinearProgressIndicator progressIndicator, Toolbar toolbar) {
        this.rootView = rootView;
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
        View root = inflater.inflate(R.layout.linkwatch_fragment_link_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LinkwatchFragmentLinkStepBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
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
            return new LinkwatchFragmentLinkStepBinding((LinearLayout) rootView, imeiTextinput, linkButton, linkStepHintText, progressIndicator, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
