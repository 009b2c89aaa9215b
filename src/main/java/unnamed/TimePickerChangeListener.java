package unnamed;

import android.widget.NumberPicker;

import com.obvivel.momo.databinding.DialogSelectTimeBinding;

/**
 * Hour (kind 0) and minute (kind 1) pickers of the reminder time dialog: each change shows the
 * chosen time, zero-padded, e.g. "07:05".
 */
public final class TimePickerChangeListener implements NumberPicker.OnValueChangeListener {
    public final DialogSelectTimeBinding binding;
    public final int kind;

    public TimePickerChangeListener(DialogSelectTimeBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        binding.textTimePreview.setText(String.format("%02d:%02d", binding.hoursPicker.getValue(), binding.minutesPicker.getValue()));
    }
}
