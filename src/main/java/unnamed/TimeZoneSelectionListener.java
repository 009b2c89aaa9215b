/*
 * Applies a spinner's time zone choice in two places. The clock preview switches to the option's
 * zone id, while the fragment's settings object records the option's separate setting value under
 * timeZone.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextClock;

import com.parse.ParseObject;
import com.obvivel.momo.watchsettingsv2.ui.dialogs.SetTimeV2DialogFragment;

public final class TimeZoneSelectionListener implements AdapterView.OnItemSelectedListener {
    public final TextClock clock;
    public final SetTimeV2DialogFragment fragment;

    public TimeZoneSelectionListener(TextClock textClock, SetTimeV2DialogFragment setTimeDialogFragment) {
        this.clock = textClock;
        this.fragment = setTimeDialogFragment;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reads the adapter's selected item instead of using position; it must be a TimeZoneOption
        // or the cast throws.
        Object selectedItem = parent.getSelectedItem();
        TimeZoneOption option = (TimeZoneOption) selectedItem;
        String str = option.zoneId;
        String str2 = option.settingValue;
        this.clock.setTimeZone(str);
        ParseObject parseObject = this.fragment.settings;
        // put only changes the object in memory; nothing here saves it.
        parseObject.put("timeZone", str2);
    }
}
