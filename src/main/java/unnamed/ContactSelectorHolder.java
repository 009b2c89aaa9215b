package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A contact row of the new group list; a tap on it hands its contact to onItemClick (ClickDispatcher kind 8). */
public final class ContactSelectorHolder extends RecyclerView.ViewHolder {
    public final DependencyContainer binding;
    public final Function1<Contact2, Unit> onItemClick;

    public ContactSelectorHolder(DependencyContainer binding, Function1<Contact2, Unit> onItemClick) {
        super((View) binding.root);
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
