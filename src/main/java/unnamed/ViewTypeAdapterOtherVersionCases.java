/*
 * Adapts a list of mixed items to a RecyclerView with two row kinds: a "new group" header built
 * from item_new_group_header and selectable contact rows built from item_contact_selectable.
 * getItemViewType maps each item's class to row type 0 or 1. onCreateViewHolder inflates the
 * matching layout and pairs its views with the DispatchTask3 or ContactSelectionListener stored by
 * the constructor. onBindViewHolder fills each row and attaches its click listener. Every method
 * switches on the viewType field, which the constructor sets to 1; for any other value the methods
 * return 0, bind nothing, or return null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.obvivel.momo.R;
import timber.log.Timber;

/**
 * viewType 1 of ViewTypeAdapter, moved out: the list of another version of the new-chat screen, a "new group" header
 * row (ItemBinding, CallbackHolder, SelectableItem, whose tap ran DispatchTask3 case 17) above selectable contact
 * rows (ContactSelectorHolder with a ContactSelectionListener). The current NewChatFragment lists its contacts with
 * its own adapter and handles the new-group row itself; nothing creates this viewType. Its constructor, item view
 * types, binding and holder creation are here; left out of the build, see README. The moved lines keep their class
 * name in a nested class.
 */
public final class ViewTypeAdapterOtherVersionCases {

static final class ViewTypeAdapter extends ChoosePlanAdapter {
    /**
     * Handed, after a cast to DispatchTask3, to each header row holder that onCreateViewHolder
     * builds.
     */
    public final int viewType;
    public final Object primary;
    /**
     * Handed, after a cast to ContactSelectionListener, to each contact row holder; unlike the
     * other fields it is not final.
     */
    public Object secondary;

    // 1
    public ViewTypeAdapter(final DispatchTask3 task, final ContactSelectionListener listener) {
        super(new ContentEquivalence(0x06));
        viewType = 1;
        this.primary = task;
        secondary = listener;
    }

    /**
     * Type 0 is the header row, chosen for a SelectableItem, and type 1 is a contact row, chosen
     * for a Contact2. An item of any other class is reported through ErrorHelper and still gets 0,
     * so it receives a header holder.
     */
    public int getItemViewType(final int n) {
        switch (viewType) {
            case 1: {
                final SerializableBase submitListIfNeeded = (SerializableBase) getItem(n);
                if (submitListIfNeeded instanceof SelectableItem) {
                    return 0;
                }
                if (submitListIfNeeded instanceof Contact2) {
                    return 1;
                }
                ErrorHelper.reportUnexpected();
                return 0;
            }
        }
        return 0;
    }

    /**
     * The branch is chosen by the holder's class, not the item's, so it relies on getItemViewType
     * and onCreateViewHolder having paired a SelectableItem with a CallbackHolder and a Contact2
     * with a ContactSelectorHolder; the casts below assume that pairing.
     */
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int n) {
        switch (viewType) {
            case 1: {
                // getClass throws a NullPointerException at once if holder is null.
                holder.getClass();
                if (holder instanceof CallbackHolder) {
                    final CallbackHolder callbackHolder = (CallbackHolder) holder;
                    final SerializableBase submitListIfNeeded = (SerializableBase) getItem(n);
                    submitListIfNeeded.getClass();
                    final SelectableItem selectableItem = (SelectableItem) submitListIfNeeded;
                    final ItemBinding binding = callbackHolder.binding;
                    final View root = binding.root;
                    final boolean enabled = selectableItem.enabled;
                    // A disabled header still shows but ignores taps: enabled false gives alpha
                    // 0.5 and a greySeparator label, while enabled true gives alpha 1.0 and a
                    // colorPrimary label.
                    root.setEnabled(enabled);
                    root.setAlpha(!enabled ? 0.5F : 1.0F);
                    binding.label.setTextColor(root.getContext().getColor(enabled ? R.color.colorPrimary : R.color.greySeparator));
                    // The listener is set on every bind because RecyclerView reuses holders, and a
                    // listener left from an earlier bind would still carry that row's item.
                    root.setOnClickListener((View.OnClickListener) new MultiActionClickListener(selectableItem, (Object) callbackHolder, 13));
                    return;
                }
                if (holder instanceof ContactSelectorHolder) {
                    final ContactSelectorHolder selectorHolder = (ContactSelectorHolder) holder;
                    final SerializableBase submitListIfNeeded2 = (SerializableBase) getItem(n);
                    submitListIfNeeded2.getClass();
                    final Contact2 contact2 = (Contact2) submitListIfNeeded2;
                    String name;
                    String subtitle;
                    String avatarUrl;
                    DependencyContainer dependencyContainer;
                    ConstraintLayout root2;
                    Contact2 param;

                    Timber.d(null, new Object[0]);
                    name = contact2.name;
                    subtitle = contact2.subtitle;
                    avatarUrl = contact2.avatarUrl;
                    dependencyContainer = selectorHolder.binding;

                    ((TextView) ((DependencyContainer) dependencyContainer).accessor).setText((CharSequence) name);
                    ((TextView) ((DependencyContainer) dependencyContainer).graph).setText((CharSequence) subtitle);
                    ShapeableImageView avatar = (ShapeableImageView) ((DependencyContainer) dependencyContainer).avatar;
                    ImageLoader.load(avatar, avatarUrl, 2131231856);

                    root2 = (ConstraintLayout) ((DependencyContainer) dependencyContainer).root;
                    param = contact2;

                    // As with the header, the listener is rebuilt on each bind so it carries the
                    // contact now shown in this row, not one the recycled holder showed before.
                    root2.setOnClickListener((View.OnClickListener) new ClickDispatcher(8, selectorHolder, param));
                }
                return;
            }

        }
    }

    /**
     * Type 0 inflates the header layout; every other type, not only 1, inflates the contact row.
     */
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        switch (viewType) {
            case 1: {
                viewGroup.getClass();
                if (n == 0) {
                    // attachToRoot is false because RecyclerView adds the row view to the parent
                    // itself.
                    final View inflated = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_new_group_header,
                            viewGroup, false);
                    // If the layout lacks new_group_title, no holder is built; the code throws a
                    // NullPointerException naming that resource instead.
                    final TextView textView = (TextView) ViewBindings.findChildViewById(inflated, R.id.new_group_title);
                    if (textView != null) {
                        final LinearLayout root2 = (LinearLayout) inflated;
                        final ItemBinding binding2 = new ItemBinding(root2, textView);
                        final DispatchTask3 callback = (DispatchTask3) primary;
                        final CallbackHolder callbackHolder = new CallbackHolder(binding2, callback);
                        return callbackHolder;
                    }
                    final String resourceName2 = inflated.getResources().getResourceName(R.id.new_group_title);

                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
                } else {
                    final View inflated = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_contact_selectable,
                            viewGroup, false);

                    // missingId follows each lookup, so the exception below names the first view
                    // not found. For example, with the avatar found and the name view missing, it
                    // still holds contactNameTextView when the throw runs.
                    int missingId = R.id.contactAvatarImageView;

                    final ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(
                            inflated, R.id.contactAvatarImageView);

                    if (shapeableImageView2 != null) {
                        missingId = R.id.contactNameTextView;

                        final TextView textView2 = (TextView) ViewBindings.findChildViewById(inflated,
                                R.id.contactNameTextView);
                        if (textView2 != null) {
                            missingId = R.id.contactSubtitleTextView;

                            final TextView textView3 = (TextView) ViewBindings.findChildViewById(inflated,
                                    R.id.contactSubtitleTextView);
                            if (textView3 != null) {
                                final Object placeholder = DependencyContainer.placeholder;
                                final ConstraintLayout root3 = (ConstraintLayout) inflated;
                                final DependencyContainer binding3 = new DependencyContainer(root3,
                                        shapeableImageView2, textView2, textView3, 22);
                                // Every contact holder shares the one listener given to the
                                // constructor.
                                final ContactSelectionListener listener2 = (ContactSelectionListener) secondary;
                                return new ContactSelectorHolder(binding3, listener2);
                            }
                        }
                    }

                    final String resourceName3 = inflated.getResources().getResourceName(missingId);

                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
                }
            }

        }
        // Reached only when viewType is not 1.
        return null;
    }
}
}
