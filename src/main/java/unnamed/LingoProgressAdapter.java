/*
 * Draws the lingo progress list as a ListAdapter with one layout per row class. getItemViewType
 * turns each row object into a number, onCreateViewHolder inflates the layout for that number, and
 * onBindViewHolder fills it from the row. DIFF_CALLBACK decides which old and new rows are the
 * same item, so list updates animate in place. The adapter keeps no tab or expansion state of its
 * own: both arrive inside the rows (ProgressItem.selectedTab, PlanRowItem.expanded). The three
 * callbacks only report taps; they are wired to views on every bind.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.obvivel.momo.R;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The lingo progress list: the legend, the tab picker, then the level cards (plan tab) or the
 * records under their day (records tab), or the loading, error or empty row. A picked tab goes to
 * tabListener, a tapped level card to levelListener, the error row's retry to retry.
 */
public final class LingoProgressAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * Invoked with 0 for the plan tab or 1 for records; as a raw Function1 it receives a boxed
     * Integer.
     */
    public final Function1 tabListener;
    /**
     * Invoked with the PlanEntry of the card whose header was tapped.
     */
    public final Function1 levelListener;
    public final Function0 retry;
    /** Shared by the word grids of every level card. */
    public final RecyclerView.RecycledViewPool viewCallbacks = new RecyclerView.RecycledViewPool();

    /**
     * Identity per row class: level cards by entry id, day headers by date, records by record id.
     * Rows of any other class match on class alone, so HeaderItem, the loading, error and empty
     * rows, and ProgressItem keep their identity, and a tab change shows as new contents of the
     * same row.
     */
    public static final DiffUtil.ItemCallback<Object> DIFF_CALLBACK = new DiffUtil.ItemCallback<Object>() {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            // Different classes never match, which also makes the casts below safe.
            if (oldItem.getClass() != newItem.getClass()) return false;
            if (oldItem instanceof PlanRowItem) return ((PlanRowItem) oldItem).entry.id.equals(((PlanRowItem) newItem).entry.id);
            if (oldItem instanceof DateHeaderItem) return ((DateHeaderItem) oldItem).date.equals(((DateHeaderItem) newItem).date);
            // Objects.equals accepts a null id; two records with null ids count as the same item.
            if (oldItem instanceof EntryItem) return Objects.equals(((EntryItem) oldItem).record.id, ((EntryItem) newItem).record.id);
            return true;
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            // Data-class equality: a PlanRowItem whose expanded flag goes from false to true is
            // the same item with new contents, so it is rebound where it stands.
            return oldItem.equals(newItem);
        }
    };

    public LingoProgressAdapter(Function1 tabListener, Function1 levelListener, Function0 retry) {
        super(DIFF_CALLBACK);
        this.tabListener = tabListener;
        this.levelListener = levelListener;
        this.retry = retry;
    }

    @Override
    public final int getItemViewType(int position) {
        // The numbers must match the cases of onCreateViewHolder. LoadingItem, and any class not
        // listed, falls to 6, which inflates the loading row; ErrorItem has 7.
        Object item = getItem(position);
        if (item instanceof HeaderItem) return 0;
        if (item instanceof ProgressItem) return 1;
        if (item instanceof PlanRowItem) return 2;
        if (item instanceof DateHeaderItem) return 3;
        if (item instanceof EntryItem) return 4;
        if (item instanceof EmptyItem) return 5;
        if (item instanceof ErrorItem) return 7;
        return 6;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layout;
        switch (viewType) {
            case 0: layout = R.layout.view_lingo_legend; break;
            case 1: layout = R.layout.view_lingo_tab_picker; break;
            // Only level cards get a LevelViewHolder, which the PlanRowItem branch of
            // onBindViewHolder casts to; every other type uses a bare holder and looks up its
            // views on each bind.
            case 2: return new LevelViewHolder(this, inflater.inflate(R.layout.item_lingo_level_card, parent, false));
            case 3: layout = R.layout.item_lingo_timeline_day_header; break;
            case 4: layout = R.layout.item_lingo_timeline_row; break;
            case 5: layout = R.layout.item_lingo_empty; break;
            case 7: layout = R.layout.item_lingo_error; break;
            default: layout = R.layout.item_lingo_loading; break;
        }
        return new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) { };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // HeaderItem, LoadingItem and EmptyItem rows carry no data, so they pass through every
        // branch unchanged.
        Object item = getItem(position);
        View view = holder.itemView;
        Context context = view.getContext();
        if (item instanceof ProgressItem) {
            int tab = ((ProgressItem) item).selectedTab;
            MaterialButton plan = view.findViewById(R.id.tab_plan);
            MaterialButton records = view.findViewById(R.id.tab_records);
            plan.setChecked(tab == 0);
            records.setChecked(tab != 0);
            // Listeners are set again on every bind because holders are reused for other rows. The
            // checked state shown here comes only from selectedTab.
            plan.setOnClickListener(v -> this.tabListener.invoke(0));
            records.setOnClickListener(v -> this.tabListener.invoke(1));
        } else if (item instanceof PlanRowItem) {
            LevelViewHolder levelHolder = (LevelViewHolder) holder;
            PlanEntry entry = ((PlanRowItem) item).entry;
            boolean expanded = ((PlanRowItem) item).expanded;
            levelHolder.levelName.setText(entry.title);
            // With 3 mastered words out of 10 this reads "3/10 " followed by the words label. The
            // count is the size of the mastered list; the total is a separate field.
            levelHolder.wordCount.setText(entry.masteredWords.size() + "/" + entry.totalWords + " " + context.getString(R.string.s_lingo_progress_words_label));
            LevelViewHolder.bindIcon(levelHolder.completedIcon, entry.completed, LevelIcon.COMPLETED, context);
            LevelViewHolder.bindIcon(levelHolder.reviewIcon, entry.review, LevelIcon.REVIEW, context);
            LevelViewHolder.bindIcon(levelHolder.challengeIcon, entry.challenge, LevelIcon.CHALLENGE, context);
            // Collapsing only hides the section. Its inner views keep what this holder last showed
            // until the card expands again.
            levelHolder.expandableSection.setVisibility(expanded ? View.VISIBLE : View.GONE);
            if (expanded) {
                // An empty list hides both its label and its grid, so a level with no learning
                // words shows only the completed part.
                boolean noMastered = entry.masteredWords.isEmpty();
                levelHolder.completedLabel.setVisibility(noMastered ? View.GONE : View.VISIBLE);
                levelHolder.masteredRecycler.setVisibility(noMastered ? View.GONE : View.VISIBLE);
                levelHolder.completedLabel.setText(context.getString(R.string.s_lingo_progress_completed_label) + " " + entry.masteredWords.size());
                levelHolder.bindRecycler(levelHolder.masteredRecycler, entry.masteredWords, context);
                boolean noLearning = entry.learningWords.isEmpty();
                levelHolder.learningLabel.setVisibility(noLearning ? View.GONE : View.VISIBLE);
                levelHolder.learningRecycler.setVisibility(noLearning ? View.GONE : View.VISIBLE);
                levelHolder.learningLabel.setText(context.getString(R.string.s_lingo_progress_learning_label) + " " + entry.learningWords.size());
                levelHolder.bindRecycler(levelHolder.learningRecycler, entry.learningWords, context);
            }
            // The listener captures the entry of this bind. A later bind of the holder sets a new
            // listener.
            levelHolder.cardHeader.setOnClickListener(v -> this.levelListener.invoke(entry));
        } else if (item instanceof DateHeaderItem) {
            // The text is relative to the current time at bind, counted in whole days, with an
            // abbreviated month when a date is shown.
            long day = ((DateHeaderItem) item).date.getTime();
            ((TextView) view.findViewById(R.id.day_text)).setText(DateUtils.getRelativeTimeSpanString(day, System.currentTimeMillis(),
                    DateUtils.DAY_IN_MILLIS, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH));
        } else if (item instanceof EntryItem) {
            EntryRecord record = ((EntryItem) item).record;
            ((TextView) view.findViewById(R.id.record_name)).setText(record.name);
            ((TextView) view.findViewById(R.id.record_status)).setText(
                    "mastered".equals(record.description) ? R.string.lingo_progress_mastered : R.string.lingo_progress_learning);
        } else if (item instanceof ErrorItem) {
            // The retry button reports to retry; the error row has nothing else to bind.
            view.findViewById(R.id.retry_button).setOnClickListener(v -> this.retry.invoke());
        }
    }
}
