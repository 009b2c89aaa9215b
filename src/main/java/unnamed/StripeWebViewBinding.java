/*
 * Wraps the payment page's layout, a FrameLayout root holding one WebView, so callers get both
 * views as typed fields. inflate builds the view tree and passes its root to bind. bind looks up
 * the WebView and throws at once if the layout lacks it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvivel.momo.R;

/** View binding of subscription_stripe_webview_fragment (the Stripe payment page). */
public final class StripeWebViewBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final WebView webView;

    private StripeWebViewBinding(FrameLayout rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static StripeWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root. Attaching separately below
        // keeps that root for bind, where true would return the parent instead.
        View root = inflater.inflate(R.layout.subscription_stripe_webview_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StripeWebViewBinding bind(View rootView) {
        WebView webView = ViewBindings.findChildViewById(rootView, R.id.web_view);
        if (webView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.web_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast expects the layout root to be a FrameLayout. Any other root type throws
        // ClassCastException here.
        return new StripeWebViewBinding((FrameLayout) rootView, webView);
    }
}
