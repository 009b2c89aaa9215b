/*
 * Stores a time picked in the dialog on an alarm object, flags the host as changed and redraws
 * that alarm's row.
 */
package unnamed;

import com.parse.ParseObject;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Locale;

/** The time picked for an alarm (kind 0), kept as "HH:mm" until the alarms are saved. */
public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final Host host;
    public final ParseObject alarm;
    public final SettingsViewHolder holder;
    public final int kind;

    public TimeSetListener(Host host, ParseObject alarm, SettingsViewHolder holder, int kind) {
        this.host = host;
        this.alarm = alarm;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // Locale.US keeps the digits ASCII whatever the phone's language, and seconds are dropped,
        // so 7:05:30 is stored as "07:05".
        this.alarm.put("time", String.format(Locale.US, "%02d:%02d", hourOfDay, minute));
        this.host.changed = true;
        // The row is looked up by the holder's current adapter position when the time is set.
        this.host.notifyItemChanged(this.holder.getAdapterPosition());
    }
}
