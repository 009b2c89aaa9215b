/*
 * A RecyclerView view holder whose item view is the binding's textView, cast to TextView. The
 * binding itself is stored so callers can reach its views.
 */
package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder extends RecyclerView.ViewHolder {

    public final JsonReaderOptions binding;

    public BindingViewHolder(JsonReaderOptions heymomoItemHeaderBinding) {
        super((TextView) heymomoItemHeaderBinding.textView);

        this.binding = heymomoItemHeaderBinding;
    }

}
