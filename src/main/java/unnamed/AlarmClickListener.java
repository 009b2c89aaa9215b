/*
 * Handles a click on an alarm's settings row with one of three actions, chosen by which
 * constructor built the listener. Type 0 opens a time picker seeded from the alarm's "time" field.
 * Type 1 opens a rename dialog. Type 2 re-encodes the row's day toggles into "daysOfWeek". All
 * three read or write the shared ParseObject, and the time and rename actions pass the host, alarm
 * and view holder on to their own listeners. The constructors differ only in parameter order:
 * (alarm, host, holder) gives 0, (host, alarm, holder) gives 1 and (holder, alarm, host) gives 2.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.parse.ParseObject;
import com.obvivel.momo.R;
import com.obvivel.momo.alarms.AlarmsActivity;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import androidx.appcompat.app.AlertDialog;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AlarmClickListener implements View.OnClickListener {
    // 0: pick time, 1: rename, 2: update days of week
    public final int type;
    /**
     * Alarm record that every action reads or updates; this class changes it only with put and
     * never saves it.
     */
    public final ParseObject mAlarm;
    public final Host mHost;
    public final SettingsViewHolder owner;

    public AlarmClickListener(SettingsViewHolder settingsViewHolder, ParseObject parseObject, Host host) {
        this.type = 2;
        this.owner = settingsViewHolder;
        this.mAlarm = parseObject;
        this.mHost = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // Splits the time string at every colon, so "07:30" becomes ["07", "30"] and a
                // string with no colon becomes a one-element list.
                CharSequence charSequence = this.mAlarm.getString("time");
                Pattern pattern = Pattern.compile(":");
                Matcher matcher = pattern.matcher(charSequence);
                List list;
                if (!matcher.find()) {
                    list = CollectionsKt.listOf(charSequence.toString());
                } else {
                    ArrayList arrayList = new ArrayList(10);
                    int i = 0;
                    do {
                        arrayList.add(charSequence.subSequence(i, matcher.start()).toString());
                        i = matcher.end();
                    } while (matcher.find());
                    arrayList.add(charSequence.subSequence(i, charSequence.length()).toString());
                    list = arrayList;
                }
                Collection collection;
                // drop trailing empty parts
                trim:
                {
                    if (!list.isEmpty()) {
                        ListIterator listIterator = list.listIterator(list.size());
                        while (listIterator.hasPrevious()) {
                            if (((String) listIterator.previous()).length() != 0) {
                                // nextIndex() + 1 counts the parts up to and including the last
                                // non-empty one, so "07:30:" keeps ["07", "30"]; if every part is
                                // empty the list becomes empty.
                                collection = CollectionsKt.take(list, listIterator.nextIndex() + 1);
                                break trim;
                            }
                        }
                    }
                    collection = CollectionsKt.emptyList();
                }
                String[] strArr = (String[]) collection.toArray(new String[0]);
                // Parts 0 and 1 become hour and minute, and the final true requests 24-hour mode;
                // TimeSetListener gets the host, alarm and holder so it can act on the chosen
                // time.
                DialogFragment dialogFragment = TimePickerDialog.newInstance(new TimeSetListener(this.mHost, this.mAlarm, this.owner, 0), Integer.parseInt(strArr[0]), Integer.parseInt(strArr[1]), true);
                FragmentActivity activity = this.mHost.activity;
                dialogFragment.show(activity.getSupportFragmentManager(), "timePicker");
                return;
            }
            case 1: {
                AlarmsActivity alarmsActivity = this.mHost.activity;
                AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(alarmsActivity);
                EditText editText = new EditText(alarmsActivity);
                // Prefills the field only when a name exists; RenameItemClickListener keeps the
                // EditText so it can read the text when accept is pressed.
                if (this.mAlarm.has("name")) {
                    editText.setText(this.mAlarm.getString("name"));
                }
                alertDialog2.setTitle(R.string.alert_alarm_name);
                alertDialog2.setView(editText);
                alertDialog2.setPositiveButton(R.string.button_accept, new RenameItemClickListener(this.mHost, this.mAlarm, editText, this.owner));
                alertDialog2.setNegativeButton(R.string.button_cancel, new DialogButtonClickListener(1));
                alertDialog2.show();
                return;
            }
            default: {
                // Sets the order in which toggles are written: toggleButtons[6] gives the first
                // character, then indices 0 to 5, so with only 6 and 1 checked the result is
                // "1010000".
                Integer[] numArr = {6, 0, 1, 2, 3, 4, 5};
                String str = "";
                for (int i = 0; i < 7; i++) {
                    int dayIndex = numArr[i].intValue();
                    CompoundButton compoundButton = this.owner.toggleButtons[dayIndex];
                    // A missing toggle counts as unchecked.
                    str = str + ((compoundButton == null || !compoundButton.isChecked()) ? "0" : "1");
                }
                // The comparison runs before the put so it reflects the stored value; areEqual
                // returns false when the field is missing, because the built string is never null.
                boolean daysEqual = Intrinsics.areEqual(this.mAlarm.get("daysOfWeek"), str);
                this.mAlarm.put("daysOfWeek", str);
                // Sticky: once a change sets enabled to true, a later unchanged click does not
                // reset it.
                this.mHost.enabled = this.mHost.enabled || !daysEqual;
                return;
            }
        }
    }

    public AlarmClickListener(Host host, ParseObject parseObject, SettingsViewHolder settingsViewHolder) {
        this.type = 1;
        this.mHost = host;
        this.mAlarm = parseObject;
        this.owner = settingsViewHolder;
    }

    public AlarmClickListener(ParseObject parseObject, Host host, SettingsViewHolder settingsViewHolder) {
        this.type = 0;
        this.mAlarm = parseObject;
        this.mHost = host;
        this.owner = settingsViewHolder;
    }
}
