package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Observer that hands every value it sees to a function; the kind tells which screen made it
 * (every kind does the same).
 */
public final class LiveDataObserver implements Observer {
    public final Function1 function;
    public final int kind;

    public LiveDataObserver(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}
