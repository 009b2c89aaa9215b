/*
 * Binds a list of ParseObject silence periods to rows in a RecyclerView. Each row shows an active
 * switch, start and end times, and a next-day marker read from the object's fields. When showNames
 * is true, a row also shows the trimmed name and either an every-day label or seven weekday chips.
 * The constructor precomputes day numbers 1 to 7 and the locale's short and full weekday names,
 * which onBindViewHolder uses to label chips and build accessibility text. Switch changes and row
 * clicks go to listener objects created on each bind with the row's ParseObject and this adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseObject;
import com.obvivel.momo.R;
import com.obvivel.momo.watchlock.LockActivity;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class SilenceTimeAdapter extends RecyclerView.Adapter
{
    public final LockActivity activity;
    public final String[] dayNames;
    public final List dayNumbers;
    public final String[] shortDayNames;
    public final LockUpdateHandler toggleListener;
    /**
     * Alpha applied to the row content when its active flag is false.
     */
    public final float inactiveAlpha = 0.45f;
    public ArrayList items;
    /**
     * Starts false, which hides the name and weekday views in every bound row.
     */
    public boolean showNames;
    
    public SilenceTimeAdapter(final ArrayList items, final LockActivity activity, final LockUpdateHandler toggleListener) {
        this.items = items;
        this.activity = activity;
        this.toggleListener = toggleListener;
        this.showNames = false;
        // The list [1, 2, 3, 4, 5, 6, 7], iterated in this order to lay out the chips.
        final List dayNumbers = CollectionsKt.toList(new IntRange(1, 7));
        this.dayNumbers = dayNumbers;
        // DateFormatSymbols weekday arrays are indexed by Calendar day constants, so index 0 is
        // empty and indexes 1 to 7 run from Sunday to Saturday.
        final String[] shortWeekdays = DateFormatSymbols.getInstance(Locale.getDefault()).getShortWeekdays();
        // Throws NullPointerException if the array is null.
        shortWeekdays.getClass();
        this.shortDayNames = shortWeekdays;
        final String[] weekdays = DateFormatSymbols.getInstance(Locale.getDefault()).getWeekdays();
        weekdays.getClass();
        this.dayNames = weekdays;
    }
    
    // Parses "HH:mm" into minutes since midnight, or null when it cannot be read
    public static Integer parseMinutes(final String s) {
        if (s == null) {
            return null;
        }
        // Splits on every colon and reads only the first two parts. '22:30' gives 1350 and
        // '07:05:00' gives 425, while '2230' has one part and gives null.
        final List parts = StringsKt.split(s, new String[] { ":" }, false, 0);
        if (parts.size() >= 2) {
            // toIntOrNull does not trim or range-check, so ' 7:00' gives null and '25:99' gives
            // 1599.
            final Integer hours = StringsKt.toIntOrNull((String)parts.get(0));
            if (hours != null) {
                final int intValue = hours;
                final Integer minutes = StringsKt.toIntOrNull((String)parts.get(1));
                if (minutes != null) {
                    return intValue * 60 + minutes;
                }
                return null;
            }
        }
        return null;
    }
    
    @Override
    public final int getItemCount() {
        return this.items.size();
    }
    
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int visibility) {
        final SilenceTimeViewHolder silenceTimeViewHolder = (SilenceTimeViewHolder)holder;
        silenceTimeViewHolder.getClass();
        final View everyDayView = silenceTimeViewHolder.everyDayView;
        final LinearLayout daysLayout = silenceTimeViewHolder.daysLayout;
        final TextView nameView = silenceTimeViewHolder.nameView;
        // The position parameter is read only here; the same variable is reused below for
        // visibility values and flags.
        final ParseObject parseObject = (ParseObject)this.items.get(visibility);
        final boolean bool = parseObject.getBoolean("active");
        final SwitchCompat activeSwitch = silenceTimeViewHolder.activeSwitch;
        // The listener is detached before setChecked so that restoring the saved state on a
        // recycled holder does not fire the previous row's listener.
        activeSwitch.setOnCheckedChangeListener(null);
        activeSwitch.setChecked(bool);
        silenceTimeViewHolder.contentView.setAlpha(bool ? 1.0f : this.inactiveAlpha);
        final SilenceTimeAdapterSwitchListener silenceTimeAdapterSwitchListener = new SilenceTimeAdapterSwitchListener(parseObject, this, silenceTimeViewHolder, 2);
        activeSwitch.setOnCheckedChangeListener(silenceTimeAdapterSwitchListener);
        final TextView startTimeView = silenceTimeViewHolder.startTimeView;
        String s = parseObject.getString("startTime");
        String string = s;
        if (s == null) {
            string = "";
        }
        startTimeView.setText((CharSequence)string);
        final TextView endTimeView = silenceTimeViewHolder.endTimeView;
        s = parseObject.getString("endTime");
        if (s == null) {
            s = "";
        }
        endTimeView.setText((CharSequence)s);
        // Shown when the period ends on the next day
        final View nextDayView = silenceTimeViewHolder.nextDayView;
        final String s2 = parseObject.getString("startTime");
        final String s3 = parseObject.getString("endTime");
        // The marker is VISIBLE (0) only when both times parse and the end is earlier than the
        // start. For example, 22:00 to 07:00 gives 420 < 1320. Equal times or an unreadable time
        // give GONE (8).
        final Integer startMinutes = parseMinutes(s2);
        if (startMinutes != null) {
            final int intValue = startMinutes;
            final Integer endMinutes = parseMinutes(s3);
            visibility = 0;
            if (endMinutes == null || endMinutes >= intValue) {
                visibility = 8;
            }
        }
        else {
            visibility = 8;
        }
        nextDayView.setVisibility(visibility);
        // With names off, all three optional views are hidden and no day chips are built.
        if (!this.showNames) {
            nameView.setVisibility(8);
            daysLayout.setVisibility(8);
            everyDayView.setVisibility(8);
        }
        else {
            final String string2 = parseObject.getString("name");
            String s4;
            if (string2 != null) {
                s4 = StringsKt.trim((CharSequence) string2).toString();
            }
            else {
                s4 = null;
            }
            String s5 = s4;
            if (s4 == null) {
                s5 = "";
            }
            // A missing, empty or whitespace-only name hides the name view.
            if (s5.length() == 0) {
                nameView.setVisibility(8);
            }
            else {
                nameView.setText((CharSequence)s5);
                nameView.setVisibility(0);
            }
            final List list = parseObject.getList("daysOfWeek");
            // A missing or empty daysOfWeek list counts as all seven days.
            final Iterable days = list == null || list.isEmpty() ? (Iterable)new IntRange(1, 7) : list;
            final Set v = CollectionsKt.toSet(days);
            // Duplicates collapse in the set, so exactly seven distinct values show the every-day
            // label instead of chips.
            if (v.size() == 7) {
                everyDayView.setVisibility(0);
                daysLayout.setVisibility(8);
            }
            else {
                // Old chips are removed because holders are reused; otherwise each bind would
                // append another seven.
                daysLayout.removeAllViews();
                final float density = daysLayout.getResources().getDisplayMetrics().density;
                // Chips are 20 dp square with a 4 dp gap, converted to pixels and truncated; for
                // example, density 2.75 gives 55 px and 11 px.
                final int n = (int)(20.0f * density);
                final int n2 = (int)(density * 4.0f);
                final Context context = this.activity;
                final int color = context.getColor(R.color.colorPrimary);
                int n3 = 0;
                for (final Object day : this.dayNumbers) {
                    final int n5 = n3 + 1;
                    if (n3 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    final int intValue2 = ((Number)day).intValue();
                    final boolean contains = v.contains(intValue2);
                    final TextView text = new TextView(context);
                    final ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(n, n);
                    if (n3 > 0) {
                        layoutParams.setMarginStart(n2);
                    }
                    text.setLayoutParams(layoutParams);
                    // 17 is Gravity.CENTER and unit 2 on the next line is scaled pixels, so labels
                    // are centred 10 sp text.
                    text.setGravity(17);
                    text.setTextSize(2, 10.0f);
                    // Day numbers start on Monday, the weekday arrays on Sunday
                    if (intValue2 == 7) {
                        visibility = 1;
                    }
                    else {
                        visibility = intValue2 + 1;
                    }
                    // Day 1 reads index 2 and day 7 reads index 1. If the index falls outside the
                    // array, the chip shows the day number instead of the first letter uppercased
                    // in the default locale.
                    final String s7 = (String)ArraysKt.getOrNull(this.shortDayNames, visibility);
                    String str;
                    if (s7 != null) {
                        final String q = StringsKt.take(s7, 1);
                        final Locale default1 = Locale.getDefault();
                        default1.getClass();
                        str = q.toUpperCase(default1);
                        str.getClass();
                    }
                    else {
                        str = String.valueOf(intValue2);
                    }
                    text.setText((CharSequence)str);
                    // -1 is opaque white, used on the selected background; unselected chips use
                    // the primary colour.
                    text.setTextColor(contains ? -1 : color);
                    text.setBackground(context.getDrawable(contains ? R.drawable.bg_day_toggle_selected : R.drawable.bg_day_toggle_unselected));
                    // 2 hides each chip from accessibility services, leaving the layout's content
                    // description to announce the selected days.
                    text.setImportantForAccessibility(2);
                    daysLayout.addView((View)text);
                    n3 = n5;
                }
                // Selected days are collected in dayNumbers order, not in the order stored on the
                // object.
                final ArrayList list3 = new ArrayList();
                for (final Object day : this.dayNumbers) {
                    if (v.contains(((Number)day).intValue())) {
                        list3.add(day);
                    }
                }
                final ArrayList list4 = new ArrayList();
                final int size = list3.size();
                int index = 0;
                while (index < size) {
                    final Object day = list3.get(index);
                    index++;
                    visibility = ((Number)day).intValue();
                    int n7;
                    if (visibility == 7) {
                        n7 = 1;
                    }
                    else {
                        n7 = visibility + 1;
                    }
                    String obj = (String)ArraysKt.getOrNull(this.dayNames, n7);
                    // Missing or empty full names are dropped rather than announced.
                    if (obj == null || obj.length() <= 0) {
                        obj = null;
                    }
                    if (obj != null) {
                        list4.add(obj);
                    }
                }
                // A limit of -1 joins every name; for example, days 1 and 3 give "Monday,
                // Wednesday" in an English locale.
                daysLayout.setContentDescription((CharSequence)CollectionsKt.joinToString(list4, ", ", "", "", -1, "...", null));
                daysLayout.setVisibility(0);
                everyDayView.setVisibility(8);
            }
        }
        final String string3 = parseObject.getString("name");
        String s8 = null;
        // The switch is described by the trimmed name when it is non-blank, otherwise by the start
        // and end times joined with a space and trimmed. For example, no name and only a start of
        // 22:00 gives "22:00".
        Label_1177: {
            if (string3 != null) {
                s8 = StringsKt.trim((CharSequence) string3).toString();
                if (s8 != null) {
                    if (s8.length() > 0) {
                        visibility = 1;
                    }
                    else {
                        visibility = 0;
                    }
                    if (visibility == 0) {
                        s8 = null;
                    }
                    if (s8 != null) {
                        break Label_1177;
                    }
                }
            }
            String s9 = parseObject.getString("startTime");
            s8 = s9;
            if (s9 == null) {
                s8 = "";
            }
            s9 = parseObject.getString("endTime");
            String s10 = s9;
            if (s9 == null) {
                s10 = "";
            }
            s8 = StringsKt.trim((CharSequence) (s8 + " " + s10)).toString();
        }
        activeSwitch.setContentDescription((CharSequence)s8);
        // The click listener of kind 1 is replaced on every bind, so it carries the current row's
        // object.
        silenceTimeViewHolder.itemView.setOnClickListener(new SettingsItemClickListener(1, this, parseObject));
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        viewGroup.getClass();
        // attachToRoot is false because RecyclerView attaches the row itself; viewType is not
        // used, so every row gets this layout.
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_silence_time, viewGroup, false);
        return new SilenceTimeViewHolder(Objects.requireNonNull(inflate));
    }
}
