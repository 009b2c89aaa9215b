package unnamed;

import android.view.View;

/**
 * The click callback that data binding generates for a layout's android:onClick expression: it hands
 * the click to its binding with the callback's source id. Kind 24 is the NPS dialog's
 * (NpsDialogFragmentBinding), the only one that the mapper creates.
 */
public final class BindingListener implements View.OnClickListener {
    /** A binding that receives the clicks of its generated callbacks. */
    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View view);
    }

    public final Listener listener;
    public final int sourceId;

    public BindingListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener._internalCallbackOnClick(sourceId, view);
    }
}
