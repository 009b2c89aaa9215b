/*
 * RecyclerView holder for one group member row, rooted at the binding's ConstraintLayout, that
 * keeps a member name and a Function1 listener. describeRole picks the localized role label for a
 * GroupMember from its isWearer flag and model.
 */
package unnamed;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obvivel.momo.R;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class MemberViewHolder extends RecyclerView.ViewHolder {
    public final ActivitySettingsButtonBinding binding;
    public final String memberName;
    public final Function1 listener;

    public MemberViewHolder(final ActivitySettingsButtonBinding binding, final String s, final Function1 function1) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
        this.memberName = s;
        this.listener = function1;
    }

    public final String describeRole(final GroupMember em) {
        final Context context = ((ConstraintLayout) this.binding.root).getContext();
        final boolean wearer = em.isWearer;
        String string;
        if (wearer) {
            final String model = em.model;
            // A wearer with a non-blank model gets the label with the model inserted; a null,
            // empty or whitespace-only model falls back to the plain wearer label.
            if (model != null && !StringsKt.isBlank((CharSequence)model)) {
                string = context.getString(R.string.group_member_type_wearer_model, new Object[] { (Object)model });
            }
            else {
                string = context.getString(R.string.group_member_type_wearer);
            }
        }
        else {
            // Any member who is not a wearer gets the parent label.
            string = context.getString(R.string.group_member_type_parent);
        }
        return string;
    }
}
