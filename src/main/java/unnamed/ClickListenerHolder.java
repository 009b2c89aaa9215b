package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

/** A click listener that runs an action (kind 3: a watch settings row). */
public final class ClickListenerHolder implements View.OnClickListener {
    public final Function0 action;
    public final int kind;

    public ClickListenerHolder(Function0 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.action.invoke();
    }
}
