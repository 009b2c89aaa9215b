/*
 * RecyclerView row for a selectable group member. bind sets the checkbox from the member's
 * selected flag and builds one accessibility description from name, member type and selection
 * state. It puts that description on both the row and the checkbox, then installs click and
 * checked-change handlers. describeMemberType chooses the type label.
 */
package unnamed;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.obvivel.momo.R;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class MemberViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ClientSettings binding;
    public final Function2 listener;

    public MemberViewHolder2(ClientSettings binding, Function2 listener) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
        this.listener = listener;
    }

    public final void bind(TargetDescriptor member) {
        // The old checked listener is cleared before setChecked, so restoring a recycled row's
        // state does not trigger the previous member's handler.
        ClientSettings views = this.binding;
        ((MaterialCheckBox) views.checkBox).setOnCheckedChangeListener(null);
        ((MaterialCheckBox) views.checkBox).setChecked(member.selected);
        ConstraintLayout root = (ConstraintLayout) views.root;
        Context context = root.getContext();
        // The spoken state follows the selected flag, so an unselected member gets the
        // not-selected string.
        int stateRes = member.selected ? R.string.member_selection_state_selected : R.string.member_selection_state_not_selected;
        Object[] formatArgs = new Object[3];
        String stateString = context.getString(stateRes);
        formatArgs[0] = member.name;
        formatArgs[1] = this.describeMemberType(member);
        formatArgs[2] = stateString;
        // The three arguments fill the description in order: name, type label, then state, for
        // example a name, the parent label and the selected string.
        String content = context.getString(R.string.member_selectable_row_content_description, formatArgs);
        root.setContentDescription(content);
        ((MaterialCheckBox) views.checkBox).setContentDescription(content);
        root.setOnClickListener(new DispatchingClickListener(this, 5));
        ((MaterialCheckBox) views.checkBox)
                .setOnCheckedChangeListener(new CheckedChangeHandler(1, member, this));
    }

    /**
     * Wearers with a display name that is neither null nor blank return that name, so a name of
     * only spaces falls back to the wearer label. Any member that is not a wearer gets the parent
     * label whatever its name.
     */
    public final String describeMemberType(TargetDescriptor member) {
        Context context = ((ConstraintLayout) this.binding.root).getContext();
        if (member.wearer) {
            String displayName = member.displayName;
            if (displayName != null && !StringsKt.isBlank(displayName)) {
                return displayName;
            } else {
                String wearerLabel = context.getString(R.string.group_member_type_wearer);
                return wearerLabel;
            }
        } else {
            String parentLabel = context.getString(R.string.group_member_type_parent);
            return parentLabel;
        }
    }
}
