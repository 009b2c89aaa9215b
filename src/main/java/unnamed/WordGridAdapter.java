/*
 * Shows a list of words as a grid. Each word is inflated into its own TextView. Because rows are
 * diffed by string equality, the adapter treats identical words as the same item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.obvivel.momo.R;

/** A grid of the words of a lingo level card (mastered or being learnt). */
public final class WordGridAdapter extends ListAdapter<String, RecyclerView.ViewHolder> {
    /**
     * Both checks use equals. A word can therefore only be inserted, removed or moved, never
     * rebound in place, and two equal words count as the same item.
     */
    public static final DiffUtil.ItemCallback<String> DIFF_CALLBACK = new DiffUtil.ItemCallback<String>() {
        @Override
        public boolean areItemsTheSame(String oldItem, String newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(String oldItem, String newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * The diff callback is supplied by the caller; DIFF_CALLBACK is one ready-made choice.
     */
    public WordGridAdapter(DiffUtil.ItemCallback<String> diffCallback) {
        super(diffCallback);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous subclass is used because RecyclerView.ViewHolder is abstract. The
        // holder needs no fields because the row is just the inflated view.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lingo_word, parent, false)) { };
    }

    /**
     * The root of item_lingo_word must be a TextView, or the cast below throws on every bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(getItem(position));
    }
}
