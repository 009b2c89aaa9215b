/*
 * Holds the views of one silence-time row, looked up once in the constructor so that binding a row
 * and the row's listeners reach them without searching the row again. The adapter fills the text,
 * day and switch views for each silence period, and the active-switch listener changes
 * contentView's alpha when the period is switched on or off.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obvivel.momo.R;

/**
 * Row of item_silence_time: the times, the next-day mark, the name, the day chips or the every-day
 * mark, and the active switch.
 */
public final class SilenceTimeViewHolder extends RecyclerView.ViewHolder {
    /**
     * The active-switch listener dims this view as a whole: alpha 1.0 when checked, the adapter's
     * inactiveAlpha when not.
     */
    public final View contentView;
    public final TextView nameView;
    public final TextView startTimeView;
    public final TextView endTimeView;
    public final View nextDayView;
    public final LinearLayout daysLayout;
    public final View everyDayView;
    public final SwitchCompat activeSwitch;

    /**
     * Each lookup searches only this row's view tree, and findViewById returns null for an id the
     * inflated layout lacks, so a field can be null rather than the constructor throwing.
     */
    public SilenceTimeViewHolder(View view) {
        super(view);
        this.contentView = view.findViewById(R.id.layout_silence_time_content);
        this.nameView = view.findViewById(R.id.text_silence_name);
        this.startTimeView = view.findViewById(R.id.text_start_time);
        this.endTimeView = view.findViewById(R.id.text_end_time);
        this.nextDayView = view.findViewById(R.id.text_next_day);
        this.daysLayout = view.findViewById(R.id.layout_days);
        this.everyDayView = view.findViewById(R.id.image_every_day);
        this.activeSwitch = view.findViewById(R.id.switch_silence_time_active);
    }
}
