package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/** A time zone the watch can be set to: the zone shown by the preview clock and the value stored in the watch settings. */
public final class TimeZoneOption {
    public final String zoneId;
    public final String settingValue;

    public TimeZoneOption(String zoneId, String settingValue) {
        this.zoneId = zoneId;
        this.settingValue = settingValue;
    }

    /** Every zone the phone knows, stored by its id. */
    public static List<TimeZoneOption> list() {
        List<TimeZoneOption> options = new ArrayList<>();
        for (String id : TimeZone.getAvailableIDs()) {
            options.add(new TimeZoneOption(id, id));
        }
        return options;
    }

    @Override
    public String toString() {
        return zoneId;
    }
}
