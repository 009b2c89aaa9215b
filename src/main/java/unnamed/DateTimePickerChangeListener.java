package unnamed;

import android.widget.NumberPicker;

import com.obvivel.momo.databinding.DialogTimeRangeBinding;

/**
 * The four pickers of the task time-range dialog (kinds 0 to 3: start hour, start minute, end hour,
 * end minute): each change shows the range, e.g. "08:00 - 17:30".
 */
public final class DateTimePickerChangeListener implements NumberPicker.OnValueChangeListener {
    public final DialogTimeRangeBinding binding;
    public final int kind;

    public DateTimePickerChangeListener(DialogTimeRangeBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        binding.rangeText.setText(String.format("%02d:%02d - %02d:%02d", binding.startHourPicker.getValue(), binding.startMinutePicker.getValue(), binding.endHourPicker.getValue(), binding.endMinutePicker.getValue()));
    }
}
