package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The name that the link step's editor and scanner callbacks (LinkPhoneEditorListener,
 * LinkStepCallback) give its view binding, LinkwatchFragmentLinkStepBinding: the IMEI field's
 * layout, under both names they read.
 */
public abstract class FragmentBinding2 implements ViewBinding {
    public final View inputLayout;
    public final View textInputLayout;

    protected FragmentBinding2(View imeiLayout) {
        this.inputLayout = imeiLayout;
        this.textInputLayout = imeiLayout;
    }
}
