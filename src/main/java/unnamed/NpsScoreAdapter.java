/*
 * Supplies a grid of score buttons for 1 to 10 and tracks the chosen score in a LiveData. Each
 * position maps to its score by adding one, so position 0 shows 1 and position 9 shows 10. getView
 * reuses a ScoreViewHolder cached in the view's tag, or inflates a new cell. It then sets the
 * label, accessibility text and selected state. It also sets a tint chosen by score band and a
 * stroke drawn only on the selected button. Each button gets a click listener built with its score
 * and this adapter.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.obvivel.momo.R;

import java.util.Collection;

import androidx.lifecycle.MutableLiveData;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import timber.log.Timber;

public final class NpsScoreAdapter extends BaseAdapter {
    // Selectable scores, 1 to 10.
    public static final IntRange SCORE_RANGE = new IntRange(1, 10);
    public final Context context;
    public final MutableLiveData selection;
    /**
     * Computed once, on first access, by the lazy initializer.
     */
    public final Lazy strokeWidth;

    public NpsScoreAdapter(Context context, int initialScore) {
        this.context = context;
        this.selection = new MutableLiveData();
        IntProgression range = SCORE_RANGE;
        int first = range.getFirst();
        // An initial score outside the range, such as 0 or 11, leaves the selection empty, so no
        // button starts selected.
        if (initialScore <= range.getLast() && first <= initialScore) {
            selection.setValue(Integer.valueOf(initialScore));
        }
        this.strokeWidth = LazyKt.lazy(new DispatchTask3(this, 13));
    }

    @Override
    public int getCount() {
        Iterable range = SCORE_RANGE;
        // IntRange is not a Collection, so the loop counts it by iteration: 1..10 gives 10. The
        // check guards against a count that wraps past Integer.MAX_VALUE.
        if (range instanceof Collection) {
            return ((Collection) range).size();
        }
        int count = 0;
        for (Object item : range) {
            if (++count < 0) {
                CollectionsKt.throwCountOverflow();
                throw null;
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // The item is the score, position + 1, so position 4 yields 5.
        return Integer.valueOf(position + 1);
    }

    @Override
    public long getItemId(int position) {
        // The ID matches the score, so each position has a distinct ID.
        return (long) (position + 1);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        int colorRes;
        boolean isSelected;
        Context context = this.context;
        ScoreViewHolder holder;
        try {
            Object tag = view != null ? view.getTag() : null;
            // A recycled view is reused only when its tag holds a ScoreViewHolder; otherwise a
            // fresh cell is inflated.
            holder = tag instanceof ScoreViewHolder ? (ScoreViewHolder) tag : null;
            if (holder == null) {
                View root = LayoutInflater.from(context).inflate(R.layout.gridcell_score, null, false);
                MaterialButton scoreButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.score_button);
                // A layout without score_button fails at once, and the resource name appears in
                // the message.
                if (scoreButton == null) {
                    String resourceName = root.getResources().getResourceName(R.id.score_button);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                FrameLayout layout = (FrameLayout) root;
                holder = new ScoreViewHolder(layout, scoreButton);
                // Storing the holder in the tag lets later calls reuse this cell without another
                // lookup.
                layout.setTag(holder);
            }
        } catch (Exception e) {
            Timber.e(null, new Object[0]);
            // Logs the failure with its position, then rethrows so the caller still sees the
            // error.
            Timber.e(e, "NPSScoreAdapter: Error inflating binding at " + position);
            throw e;
        }
        int score = position + 1;
        MaterialButton button = holder.button;
        Integer selected = (Integer) this.selection.getValue();
        // A null selection leaves every button unselected.
        if (selected != null && selected.intValue() == score) {
            isSelected = true;
        } else {
            isSelected = false;
        }
        button.setText(String.valueOf(score));
        button.setContentDescription(context.getString(R.string.nps_score_content_description, new Object[]{Integer.valueOf(score)}));
        button.setSelected(isSelected);
        if (isSelected) {
            // A selected button is tinted by band: 1–4 low, 5–8 mid, 9–10 high. For example,
            // selecting 7 uses nps_score_mid.
            colorRes = score <= 4 ? R.color.nps_score_low : score <= 8 ? R.color.nps_score_mid : R.color.nps_score_high;
        } else {
            colorRes = R.color.nps_score_default;
        }
        button.setBackgroundTintList(ColorStateList.valueOf(context.getColor(colorRes)));
        button.setStrokeColor(ColorStateList.valueOf(-1));
        // Only the selected button gets a stroke; all others get width 0.
        button.setStrokeWidth(isSelected ? ((Number) this.strokeWidth.getValue()).intValue() : 0);
        button.setOnClickListener(new AvatarClickListener(score, 6, this));
        FrameLayout frameLayout = holder.root;
        return frameLayout;
    }
}
