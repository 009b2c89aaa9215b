package unnamed;

import com.obvivel.momo.sim.ui.fragments.payment.ApioWebViewFragment;
import kotlin.Unit;
// D2: case moved out of CallbackDispatcher2 (case 4: loading the payment URL into ApioWebViewFragment's
// binding of type WriterHolder). The current ApioWebViewFragment keeps its binding private and observes
// through FragmentCallback(this, 4): this case runs there (unnamed/ApioPaymentHandlers.kt), reading the
// web view by its id; this copy stays out of the build, see README

final class CallbackDispatcher2ApioWebViewCases {
    public final Object onChanged(Object target, Object value) {
        Unit done = Unit.INSTANCE;
        switch (4) {
                case 4: {
                    ApioWebViewFragment fragment = (ApioWebViewFragment) target;
                    LoadResult result = (LoadResult) value;
                    Timber.w((String) null, new Object[0]);
                    String url = (String) result.data;
                    // Only the data is read, whatever the state. A null URL leaves the WebView
                    // showing what it had.
                    if (url != null) {
                        WriterHolder binding = fragment.binding;
                        if (binding == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        ((WebView) binding.webView).loadUrl(url);
                    }
                    return done;
                }
        }
        return null;
    }
}
