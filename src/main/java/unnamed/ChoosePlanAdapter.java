package unnamed;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

/** A list adapter whose list the screens replace with submitList (plans, operators, chats ...). */
public abstract class ChoosePlanAdapter extends ListAdapter {
    protected ChoosePlanAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }
}
