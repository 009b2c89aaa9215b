package unnamed;

import android.widget.CompoundButton;

import com.obvivel.momo.R;

/** Shows the auto answer switch's state next to it (kind 1: the auto answer dialog). */
public final class AutoAnswerCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AutoAnswerBinding binding;
    public final int kind;

    public AutoAnswerCheckListener(AutoAnswerBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.binding.textStatus.setText(isChecked ? R.string.auto_answer_enabled : R.string.auto_answer_disabled);
    }
}
