/*
 * Adapts a list of alarm ParseObjects to SettingsViewHolder rows. onCreateViewHolder labels the
 * seven day toggles with the locale's short weekday names, Monday first. onBindViewHolder fills a
 * row from the alarm's time, name, daysOfWeek string and active flag, and sets its listeners.
 * selectedPosition marks the single expanded row, whose right container is shown.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseObject;
import com.obvivel.momo.R;
import com.obvivel.momo.alarms.AlarmsActivity;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The watch's alarms. A tap opens or closes a row's days; in a row the time opens a time picker,
 * the name a rename dialog, the days toggle, the switch turns the alarm on or off and the bin
 * deletes it. Unsaved edits set changed (and, for days, enabled); the activity saves them.
 */
public final class Host extends RecyclerView.Adapter<SettingsViewHolder> {
    /** Row toggle index of each character of daysOfWeek, which starts on Sunday. */
    private static final int[] DAY_TOGGLES = {6, 0, 1, 2, 3, 4, 5};
    /**
     * Day toggle views in row order, with Monday first.
     */
    private static final int[] DAY_IDS = {R.id.day_0, R.id.day_1, R.id.day_2, R.id.day_3, R.id.day_4, R.id.day_5, R.id.day_6};

    public final AlarmsActivity activity;
    public final RecyclerView container;
    public final List<ParseObject> alarms = new ArrayList<>();
    /**
     * -1 matches no position, so every row starts collapsed.
     */
    public int selectedPosition = -1;
    public boolean changed;
    public boolean enabled;

    public Host(AlarmsActivity activity, RecyclerView container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final int getItemCount() {
        return this.alarms.size();
    }

    @Override
    public final SettingsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alarm, parent, false);
        SettingsViewHolder holder = new SettingsViewHolder(view);
        holder.titleView = view.findViewById(R.id.alarm_time);
        holder.subtitleView = view.findViewById(R.id.alarm_name);
        holder.toggle = view.findViewById(R.id.alarm_active);
        holder.moreButton = view.findViewById(R.id.alarm_delete);
        holder.leftContainer = view.findViewById(R.id.left_container);
        holder.rightContainer = view.findViewById(R.id.right_container);
        // Toggle 0 is Monday, toggle 6 Sunday.
        String[] weekdays = DateFormatSymbols.getInstance().getShortWeekdays();
        holder.toggleButtons = new ToggleButton[7];
        for (int i = 0; i < 7; i++) {
            ToggleButton day = view.findViewById(DAY_IDS[i]);
            // getShortWeekdays is indexed by Calendar constants (SUNDAY 1, MONDAY 2, SATURDAY 7).
            // So i from 0 to 5 maps to MONDAY through SATURDAY, and i 6 wraps to SUNDAY.
            String name = weekdays[i == 6 ? Calendar.SUNDAY : Calendar.MONDAY + i];
            // A ToggleButton shows textOn or textOff depending on its state, so all three are set
            // to keep the label fixed.
            day.setText(name);
            day.setTextOn(name);
            day.setTextOff(name);
            holder.toggleButtons[i] = day;
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(SettingsViewHolder holder, int position) {
        ParseObject alarm = this.alarms.get(position);
        boolean expanded = position == this.selectedPosition;
        holder.titleView.setText(alarm.getString("time"));
        holder.titleView.setOnClickListener(new AlarmClickListener(alarm, this, holder));
        holder.subtitleView.setText(alarm.has("name") ? alarm.getString("name") : null);
        holder.subtitleView.setOnClickListener(new AlarmClickListener(this, alarm, holder));
        // An alarm without daysOfWeek shows every day off. A character other than '1', or a string
        // shorter than seven, also reads as off. For example, "0100000" checks only toggle 0,
        // Monday, because index 1 maps to toggle 0 through DAY_TOGGLES.
        String days = alarm.has("daysOfWeek") ? alarm.getString("daysOfWeek") : "0000000";
        for (int i = 0; i < 7; i++) {
            ToggleButton day = holder.toggleButtons[DAY_TOGGLES[i]];
            day.setChecked(i < days.length() && days.charAt(i) == '1');
            day.setOnClickListener(new AlarmClickListener(holder, alarm, this));
        }
        // The old listener is removed before setChecked. Otherwise binding a recycled row would
        // fire it and mark the previous alarm changed.
        holder.toggle.setOnCheckedChangeListener(null);
        holder.toggle.setChecked(alarm.getBoolean("active"));
        holder.toggle.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> {
            alarm.put("active", checked);
            this.changed = true;
        });
        // Only the row at selectedPosition shows its right container.
        holder.rightContainer.setVisibility(expanded ? View.VISIBLE : View.GONE);
        holder.moreButton.setOnClickListener(new ClickDispatcher(2, this, holder));
        holder.itemView.setOnClickListener(new ActionClickListener(0, this, holder, expanded));
    }
}
