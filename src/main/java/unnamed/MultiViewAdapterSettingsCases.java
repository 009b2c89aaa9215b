/*
 * Shows settings items as cards in a RecyclerView. The constructor stores the items and the owning
 * activity, gets an inflater and filters the items. Filtering replaces source and refreshes the
 * list, so getItemCount and binding see only the kept items. Creating a holder inflates the card
 * layout and checks its child views, and binding fills one card from its item and records the
 * holder by position in items.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.ViewGroup;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import com.obvivel.momo.R;
import com.obvivel.momo.watchsettings.WatchSettingsActivity;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * The settings-grid mode (4) of the intermediate watch settings screen (watchsettings.WatchSettingsActivity,
 * which is missing), moved out of MultiViewAdapter: its constructor, filter, holder creation and binding.
 * Nothing creates this mode (the current screen, watchsettingsv2.WatchSettingsV2Activity, lays its rows
 * out itself); left out of the build, see README. The moved lines keep their class name in a nested class.
 */
public final class MultiViewAdapterSettingsCases {

static final class MultiViewAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * source starts as the caller's list and is replaced by a new filtered list, binding holds the
     * activity that the filter predicates receive, and extra holds the inflater.
     */
    public Object source;
    public final Object items;
    public Object binding;
    public Object extra;
    public final int viewType;

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            default: // SettingsButtonViewHolder
                // The switch has only a default branch, so every holder is treated as a settings
                // card. Position indexes the filtered source list.
                SettingsButtonViewHolder settingsButtonViewHolder = (SettingsButtonViewHolder) holder;
                settingsButtonViewHolder.getClass();
                SettingsItem settingsItem = ((List<SettingsItem>) source).get(position);
                // Each bind sets a new listener of kind 9 that carries the item and this adapter,
                // replacing the previous one.
                settingsButtonViewHolder.card.setOnClickListener(new SettingsItemClickListener(9, settingsItem, this));
                settingsButtonViewHolder.title.setText(settingsItem.title);
                settingsButtonViewHolder.subtitle.setText(settingsItem.subtitle);
                // After the icon is set, the holder is stored in items under its position, and a
                // later bind of the same position replaces that entry.
                settingsButtonViewHolder.icon.setImageResource(settingsItem.iconRes);
                ((HashMap)items).put(position, settingsButtonViewHolder);
                break;
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            default: {
                // Inflates without a parent and without attaching to one.
                View settingsView = ((LayoutInflater) extra).inflate(R.layout.activity_settings_button, null, false);
                // Id of the first child view that could not be found
                int missingViewId = R.id.image;
                // Looks up each required child in turn, and missingViewId moves on just before
                // each lookup, so the exception names the first missing view. If image exists but
                // linearLayoutCompat2 does not, the message names linearLayoutCompat2.
                ImageView image = (ImageView) ViewBindings.findChildViewById(settingsView, R.id.image);
                if (image != null) {
                    missingViewId = R.id.linearLayoutCompat2;
                    // linearLayoutCompat2 and watch_info_guideline are only checked for presence;
                    // the binding receives the root, image, card, subtitle and title.
                    if ((LinearLayoutCompat) ViewBindings.findChildViewById(settingsView, R.id.linearLayoutCompat2) != null) {
                        missingViewId = R.id.mainCard;
                        CardView mainCard = (CardView) ViewBindings.findChildViewById(settingsView, R.id.mainCard);
                        if (mainCard != null) {
                            missingViewId = R.id.subtitle;
                            TextView subtitle = (TextView) ViewBindings.findChildViewById(settingsView, R.id.subtitle);
                            if (subtitle != null) {
                                missingViewId = R.id.title;
                                TextView title = (TextView) ViewBindings.findChildViewById(settingsView, R.id.title);
                                if (title != null) {
                                    missingViewId = R.id.watch_info_guideline;
                                    if ((Guideline) ViewBindings.findChildViewById(settingsView, R.id.watch_info_guideline) != null) {
                                        Object companion = ActivitySettingsButtonBinding.Companion;
                                        ConstraintLayout layout = (ConstraintLayout) settingsView;
                                        ActivitySettingsButtonBinding settingsBinding = new ActivitySettingsButtonBinding(layout, image, mainCard, subtitle, title);
                                        holder = new SettingsButtonViewHolder(settingsBinding);
                                        // break leaves the switch before the throw, so a holder is
                                        // returned only when every lookup found its view.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(settingsView.getResources().getResourceName(missingViewId)));
            }
        }
        return holder;
    }

    @Override
    public final int getItemCount() {
        // Counts the filtered list held in source, not the list passed to the constructor.
        return ((List) source).size();
    }

    /**
     * Correctly apply filter
     * This filter should:
     * - Return items if {@link SettingsItem#shouldShow} and {@link SettingsItem#isPermitted}
     *   both return true.
     *
     * @param previousSettings dataset to be filtered
     */
    public void applyFilter(List<SettingsItem> previousSettings) {
        WatchSettingsActivity context = (WatchSettingsActivity)binding;
        // Apply both SettingsItem conditions to filter in/out each element
        Iterable<SettingsItem> settings = previousSettings;
        // Builds a new list instead of editing previousSettings, so the caller's list keeps all
        // its items. Because of &&, isPermitted is never called for items that shouldShow rejects.
        Collection listOf = new ArrayList();
        for (Object element : settings) {
            SettingsItem it = (SettingsItem)element;
            if ((Boolean)it.shouldShow.invoke(context) && (Boolean)it.isPermitted.invoke(context)) {
                final Collection tmp = listOf;
                tmp.add(element);
            }
        }
        // Replacing source and then notifying makes the RecyclerView rebind from the new list; an
        // empty input leaves zero items.
        source = (List<SettingsItem>)listOf;
        notifyDataSetChanged();
    }

    public MultiViewAdapter(Context context, List<SettingsItem> list, WatchSettingsActivity view) {
        this.viewType = 4;
        this.source = list;
        // binding must be set before applyFilter runs below, because the filter casts it to the
        // activity and passes it to every predicate.
        this.binding = view;
        this.items = new HashMap<Integer, SettingsButtonViewHolder>();

        // The system inflater service is kept in extra, where onCreateViewHolder reads it.
        Object tempSystemService = context.getSystemService("layout_inflater");
        this.extra = (LayoutInflater)tempSystemService;
        // Apply the filter to the initial items
        applyFilter((List<SettingsItem>) this.source);
    }

}
}
