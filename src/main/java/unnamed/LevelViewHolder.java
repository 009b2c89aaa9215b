/*
 * Binds level cards in a progress list. The constructor looks up each child view of the card once.
 * bindRecycler sets up a three-column word grid the first time it sees it, then reuses or creates
 * its WordGridAdapter and submits the words. bindIcon sets a status icon's drawable and tints it
 * by whether the status is active. Inner grids get their recycled-view pool from the owning
 * adapter.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvivel.momo.R;

import java.util.List;

/**
 * View holder for a level card: header, name, word count, status icons and an
 * expandable section with the mastered and learning word grids.
 */
public final class LevelViewHolder extends RecyclerView.ViewHolder {

    /**
     * Owning adapter; its viewCallbacks field supplies the RecycledViewPool given to the inner
     * grids.
     */
    public final LingoProgressAdapter owner;

    public final View cardHeader;
    public final TextView levelName;
    public final TextView wordCount;
    public final ImageView completedIcon;
    public final ImageView reviewIcon;
    public final ImageView challengeIcon;
    public final View expandableSection;
    public final TextView completedLabel;
    public final TextView learningLabel;
    public final RecyclerView masteredRecycler;
    public final RecyclerView learningRecycler;

    public LevelViewHolder(LingoProgressAdapter owner, View levelCardView) {
        super(levelCardView);
        this.owner = owner;
        // Lookups happen once here so later binds do not repeat findViewById; an id that is
        // missing from the card layout leaves its field null.
        cardHeader = levelCardView.findViewById(R.id.card_header);
        levelName = levelCardView.findViewById(R.id.level_name);
        wordCount = levelCardView.findViewById(R.id.word_count);
        completedIcon = levelCardView.findViewById(R.id.icon_completed);
        reviewIcon = levelCardView.findViewById(R.id.icon_review);
        challengeIcon = levelCardView.findViewById(R.id.icon_challenge);
        expandableSection = levelCardView.findViewById(R.id.expandable_section);
        completedLabel = levelCardView.findViewById(R.id.completed_label);
        learningLabel = levelCardView.findViewById(R.id.learning_label);
        masteredRecycler = levelCardView.findViewById(R.id.mastered_recycler);
        learningRecycler = levelCardView.findViewById(R.id.learning_recycler);
    }

    /**
     * Sets up (once) and fills one of the word grids of this card.
     */
    public final void bindRecycler(RecyclerView recycler, List words, Context context) {
        // A null layout manager marks a grid that was never set up, so a recycled holder keeps its
        // earlier manager and pool and does not replace them on every bind.
        if (recycler.getLayoutManager() == null) {
            // Three-column grid, set up only the first time.
            recycler.setLayoutManager(new GridLayoutManager(context, 3));
            // Share the ViewHolder pool across every level card's inner grids.
            recycler.setRecycledViewPool(owner.viewCallbacks);
            // The grid takes no part in nested scrolling with the outer list.
            recycler.setNestedScrollingEnabled(false);
        }
        // An adapter of any other type is replaced, while an existing WordGridAdapter is kept so
        // the new list goes to the same adapter.
        WordGridAdapter adapter = recycler.getAdapter() instanceof WordGridAdapter
                ? (WordGridAdapter) recycler.getAdapter() : null;
        if (adapter == null) {
            adapter = new WordGridAdapter(WordGridAdapter.DIFF_CALLBACK);
            recycler.setAdapter(adapter);
        }
        // The adapter gets its diff callback at construction; here it only receives the new word
        // list.
        adapter.submitList(words);
    }

    public static void bindIcon(ImageView icon,
                                boolean active, LevelIcon levelIcon, Context context) {
        icon.setImageResource(levelIcon.iconRes);
        // Active icons take the level's own color, inactive ones a light grey, and the drawable is
        // the same either way.
        icon.setColorFilter(active
                ? context.getColor(levelIcon.colorRes)
                : context.getColor(R.color.momoGreyLight));
    }
}
