/*
 * Both buttons of a facts row use this listener: a click hands the stored fact to the holder's
 * edit callback for kind 0 and to its delete callback for every other kind.
 */
package unnamed;

import android.view.View;

/** Kind 0 asks to edit the row's fact, kind 1 to delete it. */
public final class FactClickListener implements View.OnClickListener {
    public final FactViewHolder holder;
    public final Fact fact;
    public final int kind;

    public FactClickListener(FactViewHolder holder, Fact fact, int kind) {
        this.holder = holder;
        this.fact = fact;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            this.holder.editCallback.invoke(this.fact);
        } else {
            this.holder.deleteCallback.invoke(this.fact);
        }
    }
}
