package unnamed;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import kotlin.jvm.functions.Function1;

/** A date picker's confirmed selection handed to a function (kind 4: the subscriber form's birth date). */
public final class CallbackWrapper implements MaterialPickerOnPositiveButtonClickListener {
    public final Function1 function;
    public final int kind;

    public CallbackWrapper(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public final void onPositiveButtonClick(Object selection) {
        this.function.invoke(selection);
    }
}
