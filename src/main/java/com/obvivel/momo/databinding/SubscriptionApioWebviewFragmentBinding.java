/*
 * Binds the web view layout: a FrameLayout root with one required WebView child. inflate creates
 * the tree from R.layout.subscription_apio_webview_fragment and calls bind. bind returns the
 * binding when the web_view child is found and throws naming that id when it is not.
 */
package com.obvivel.momo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvivel.momo.R;

public final class SubscriptionApioWebviewFragmentBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final WebView webView;

    public SubscriptionApioWebviewFragmentBinding(FrameLayout rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With attachToParent true the root is added to parent after inflation, so parent must then be
     * non-null; with false, parent only lends layout params.
     */
    public static SubscriptionApioWebviewFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.subscription_apio_webview_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SubscriptionApioWebviewFragmentBinding bind(View rootView) {
        // The id of the view being looked up, so the error names the first one missing.
        int id;
        missingId: {
            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            // The root must be a FrameLayout; otherwise this cast throws ClassCastException
            // instead of the missing-view error.
            return new SubscriptionApioWebviewFragmentBinding((FrameLayout) rootView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
