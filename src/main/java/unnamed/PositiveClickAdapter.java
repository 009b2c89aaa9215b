package unnamed;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import kotlin.jvm.functions.Function1;

/**
 * A date picker's confirm button that hands the selection to a function; the kind is the
 * listener's id among the pickers that use it and does not change what it does.
 */
public final class PositiveClickAdapter implements MaterialPickerOnPositiveButtonClickListener {
    public final Function1 handler;
    public final int kind;

    public PositiveClickAdapter(Function1 handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void onPositiveButtonClick(Object selection) {
        this.handler.invoke(selection);
    }
}
