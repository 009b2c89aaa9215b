/*
 * Gives typed access to the views of linkwatch_fragment_link_step_ask_admin: a LinearLayout root
 * with a back button and a send button. inflate builds the tree and bind looks up both buttons. It
 * returns a binding only when both exist and otherwise throws with the missing id's resource name.
 */
package com.obvivel.momo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.obvivel.momo.R;

public final class LinkwatchFragmentLinkStepAskAdminBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final MaterialButton backButton;

    public final MaterialButton sendButton;

    /**
     * Both parameters are MaterialButton, so backButton and sendButton can be swapped without a
     * compile error.
     */
    public LinkwatchFragmentLinkStepAskAdminBinding(LinearLayout rootView, MaterialButton backButton, MaterialButton sendButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.sendButton = sendButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LinkwatchFragmentLinkStepAskAdminBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent contributes layout params only. The view is added below just when attachToParent
        // is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.linkwatch_fragment_link_step_ask_admin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LinkwatchFragmentLinkStepAskAdminBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        // If back_button is present but send_button is not, the break leaves id at
        // R.id.send_button and the message names it.
        missingId: {
            id = R.id.back_button;
            MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.send_button;
            MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }
            return new LinkwatchFragmentLinkStepAskAdminBinding((LinearLayout) rootView, backButton, sendButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
