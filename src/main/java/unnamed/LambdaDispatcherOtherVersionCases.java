package unnamed;

import android.content.Context;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Branch 1 of LambdaDispatcher, moved out: the time-range label of the info window of an orphan version of the
 * location history screen (created only by LocationHistoryInfoWindowAdapter, which stays out with that version, and
 * reading a TimeRange with start and end fields). Left out of the build, see README.
 */
public final class LambdaDispatcherOtherVersionCases {
    public final int branch;
    public final Object payload;

    public LambdaDispatcherOtherVersionCases(Object payload, int branch) {
        this.branch = branch;
        this.payload = payload;
    }

    public final Object invoke(Object o) {
        int branch = this.branch;
        Object payload = this.payload;
            switch (branch) {
                case 1:
                    {
                        Context context = (Context) payload;
                        TimeRange range = (TimeRange) o;
                        range.getClass();
                        DateFormat format;
                        // The pattern follows the device's 24-hour setting, not the locale alone.
                        if (android.text.format.DateFormat.is24HourFormat(context)) {
                            format = new SimpleDateFormat("HH:mm", Locale.getDefault());
                        } else {
                            format = new SimpleDateFormat("h:mm a", Locale.getDefault());
                        }
                        String start = format.format(range.start);
                        String end = format.format(range.end);
                        // When start and end format the same, only one time is returned, for
                        // example "09:30" instead of "09:30 - 09:30". Otherwise the result is like
                        // "09:00 - 10:30", or "9:00 AM - 10:30 AM" on 12-hour devices.
                        if (Intrinsics.areEqual(start, end)) {
                            start.getClass();
                        } else {
                            start = String.join("", start, " - ", end);
                        }
                        return start;
                    }
            }
        return Unit.INSTANCE;
    }
}
