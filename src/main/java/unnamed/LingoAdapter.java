/*
 * Drives a RecyclerView whose rows are LingoItem subclasses. getItemViewType maps each item class
 * to a type code from 0 to 7, onCreateViewHolder inflates the layout and holder for that code, and
 * onBindViewHolder fills that holder from the item at the same position. Holders that attach click
 * listeners are given the adapter itself, and ContentEquivalence, passed to the ListAdapter base,
 * compares items when a new list is submitted. The codes must stay matched across both methods,
 * because onBindViewHolder casts each holder to the class created for its code.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.obvivel.momo.R;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import androidx.recyclerview.widget.ListAdapter;
import kotlin.NoWhenBranchMatchedException;

public final class LingoAdapter extends ListAdapter {

    public final LessonListener learnListener;
    public final LessonListener reviewListener;
    public final TabListener tabListener;
    public final ViewCallbacks viewCallbacks;

    public LingoAdapter(LessonListener learnListener, LessonListener reviewListener, TabListener tabListener) {
        super(ContentEquivalence.INSTANCE);
        this.learnListener = learnListener;
        this.reviewListener = reviewListener;
        this.tabListener = tabListener;
        this.viewCallbacks = new ViewCallbacks();
    }

    /**
     * Fixed mapping: Legend 0, Tab 1, Level 2, DayHeader 3, Timeline 4, Empty 5, Loading 6, Error
     * 7. Any other LingoItem subclass throws NoWhenBranchMatchedException, so a new item class has
     * to be added here and in onCreateViewHolder.
     */
    @Override
    public final int getItemViewType(int position) {
        LingoItem item = (LingoItem)this.getItem(position);
        if (item instanceof LegendItem) {
            return 0;
        } else if (item instanceof TabItem) {
            return 1;
        } else if (item instanceof LevelItem) {
            return 2;
        } else if (item instanceof DayHeaderItem) {
            return 3;
        } else if (item instanceof TimelineItem) {
            return 4;
        } else if (item instanceof EmptyItem) {
            return 5;
        } else if (item instanceof LoadingItem) {
            return 6;
        } else if (item instanceof ErrorItem) {
            return 7;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * A holder whose class doesn't match the item's code fails with ClassCastException at the
     * cast. Legend, Empty and Loading rows bind nothing and show only their static layout.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LingoItem item = (LingoItem)this.getItem(position);
        if (item instanceof LegendItem) {
            SimpleViewHolder legendHolder = (SimpleViewHolder)holder;
        } else if (item instanceof TabItem) {
            TabPickerViewHolder tabHolder = (TabPickerViewHolder)holder;
            int tab = ((TabItem)item).tab;
            LingoAdapter adapter = tabHolder.adapter;
            MaterialButton secondButton = tabHolder.secondTabButton;
            MaterialButton firstButton = tabHolder.firstTabButton;
            // Tab 0 checks only the first button and tab 1 only the second; any other value leaves
            // both unchecked.
            firstButton.setChecked(tab == 0);
            secondButton.setChecked(tab == 1);
            // Listeners are rebuilt on every bind so a recycled holder never keeps a previous
            // row's handler; codes 1 and 2 tell AdapterClickListener which button was tapped.
            firstButton.setOnClickListener(new AdapterClickListener(adapter, 1));
            secondButton.setOnClickListener(new AdapterClickListener(adapter, 2));
        } else if (item instanceof LevelItem) {
            LevelViewHolder levelHolder = (LevelViewHolder)holder;
            LevelItem levelItem = (LevelItem)item;
            RecyclerView learningList = levelHolder.learningList;
            TextView learningLabel = levelHolder.learningLabel;
            RecyclerView completedList = levelHolder.completedList;
            TextView completedLabel = levelHolder.completedLabel;
            boolean expanded = levelItem.expanded;
            LingoLevel level = levelItem.level;
            Context context = levelHolder.itemView.getContext();
            List learningWords = level.learningWords;
            levelHolder.titleView.setText(level.title);
            List completedWords = level.completedWords;
            // Example: 3 completed words out of 10 total gives "3/10 " followed by the words
            // label.
            levelHolder.progressView.setText(completedWords.size() + "/" + level.totalWords + " " + context.getString(R.string.s_lingo_progress_words_label));
            // Each status is shown as present when the matching field on the level (completion,
            // review, challenge) is non-null.
            LevelViewHolder.bindStatus(levelHolder.completedStatus, level.completion != null, LingoStatus.COMPLETED, context);
            LevelViewHolder.bindStatus(levelHolder.reviewStatus, level.review != null, LingoStatus.REVIEW, context);
            LevelViewHolder.bindStatus(levelHolder.challengeStatus, level.challenge != null, LingoStatus.CHALLENGE, context);
            // When collapsed, the inner labels and lists keep whatever state they had, since the
            // whole container is hidden.
            levelHolder.detailsContainer.setVisibility(expanded ? View.VISIBLE : View.GONE);
            if (expanded) {
                // Each section's label and list are shown only when its word list has entries, and
                // the label gets the count appended; for example, 4 completed words gives the
                // completed label followed by " 4".
                boolean completedEmpty = completedWords.isEmpty();
                completedLabel.setVisibility(!completedEmpty ? View.VISIBLE : View.GONE);
                completedList.setVisibility(!completedEmpty ? View.VISIBLE : View.GONE);
                if (!completedEmpty) {
                    completedLabel.setText(context.getString(R.string.s_lingo_progress_completed_label) + " " + completedWords.size());
                    levelHolder.bindWords(completedList, completedWords, context);
                }
                boolean learningEmpty = learningWords.isEmpty();
                learningLabel.setVisibility(!learningEmpty ? View.VISIBLE : View.GONE);
                learningList.setVisibility(learningEmpty ? View.GONE : View.VISIBLE);
                if (!learningEmpty) {
                    learningLabel.setText(context.getString(R.string.s_lingo_progress_learning_label) + " " + learningWords.size());
                    levelHolder.bindWords(learningList, learningWords, context);
                }
            }
            // Tapping the card hands the level to SwitchingClickListener under code 22.
            levelHolder.cardView.setOnClickListener(new SwitchingClickListener(22, levelHolder.adapter, level));
        } else if (item instanceof DayHeaderItem) {
            DayHeaderViewHolder dayHolder = (DayHeaderViewHolder)holder;
            Date date = ((DayHeaderItem)item).date;
            dayHolder.itemView.getContext();
            // Day resolution means recent dates read as relative days such as today or yesterday,
            // while dates further out fall back to a date with an abbreviated month.
            long now = System.currentTimeMillis();
            CharSequence relativeDate = DateUtils.getRelativeTimeSpanString(date.getTime(), now,
                    DateUtils.DAY_IN_MILLIS, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH);
            dayHolder.dayView.setText(relativeDate);
        } else if (item instanceof TimelineItem) {
            TimelineViewHolder timelineHolder = (TimelineViewHolder)holder;
            TimelineEntry entry = ((TimelineItem)item).entry;
            Context context = timelineHolder.itemView.getContext();
            ImageView iconView = timelineHolder.iconView;
            LingoStatus status = entry.status;
            // The icon, its tint and the label all come from the same LingoStatus, so the three
            // stay consistent.
            iconView.setImageResource(status.iconRes);
            iconView.setColorFilter(context.getColor(status.colorRes));
            timelineHolder.titleView.setText(entry.title);
            timelineHolder.statusView.setText(context.getString(status.labelRes));
        } else if (item instanceof ErrorItem) {
            ErrorViewHolder errorHolder = (ErrorViewHolder)holder;
            // The retry view reports through the adapter's click listener under code 0.
            errorHolder.retryView.setOnClickListener(new AdapterClickListener(errorHolder.adapter, 0));
        }

    }

    /**
     * Each layout is inflated without attaching it to the parent, because RecyclerView attaches it
     * itself. Codes 0 to 5 and 7 have their own layouts; 6 and any unknown code fall through to
     * the loading layout.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.view_lingo_legend, parent, false);
            Objects.requireNonNull(view);
            return new SimpleViewHolder(view);
        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.view_lingo_tab_picker, parent, false);
            Objects.requireNonNull(view);
            return new TabPickerViewHolder(this, view);
        } else if (viewType == 2) {
            View view = inflater.inflate(R.layout.item_lingo_level_card, parent, false);
            Objects.requireNonNull(view);
            return new LevelViewHolder(this, view);
        } else if (viewType != 3) {
            if (viewType != 4) {
                if (viewType != 5) {
                    if (viewType != 7) {
                        View view = inflater.inflate(R.layout.item_lingo_loading, parent, false);
                        Objects.requireNonNull(view);
                        return new StateViewHolder(view);
                    } else {
                        View view = inflater.inflate(R.layout.item_lingo_error, parent, false);
                        Objects.requireNonNull(view);
                        return new ErrorViewHolder(this, view);
                    }
                } else {
                    View view = inflater.inflate(R.layout.item_lingo_empty, parent, false);
                    Objects.requireNonNull(view);
                    return new StateViewHolder(view);
                }
            } else {
                View view = inflater.inflate(R.layout.item_lingo_timeline_row, parent, false);
                Objects.requireNonNull(view);
                return new TimelineViewHolder(view);
            }
        } else {
            View view = inflater.inflate(R.layout.item_lingo_timeline_day_header, parent, false);
            Objects.requireNonNull(view);
            return new DayHeaderViewHolder(view);
        }
    }
}
