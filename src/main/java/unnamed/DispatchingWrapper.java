package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Observer that hands every value it sees to a function (kind 5: DispatchActivity's startup
 * routing, kind 21: the link-step state).
 */
public final class DispatchingWrapper implements Observer {
    public final int kind;
    public final Function1 function;

    public DispatchingWrapper(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}
