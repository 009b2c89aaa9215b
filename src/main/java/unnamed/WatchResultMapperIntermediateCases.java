/*
 * Answers one question per case id for the WatchSettingsActivity passed as p1. Boolean cases test
 * the wearer's model or hasWearer, and the other cases open a screen for the wearer and return
 * Unit. Each launch runs only when hasWearer is true and wearer is non-null. Otherwise nothing
 * happens, and Unit is returned either way, so the caller cannot tell whether a screen opened.
 */
package unnamed;

import android.content.Intent;
import com.parse.ParseObject;
import com.obvivel.momo.alarms.AlarmsActivity;
import com.obvivel.momo.calendarevent.CalendarEventActivity;
import com.obvivel.momo.models.Space2;
import com.obvivel.momo.models.Space3;
import com.obvivel.momo.models.Space4;
import com.obvivel.momo.models.WatchModel;
import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.phonebook.PhoneBookActivity;
import com.obvivel.momo.reminders.RemindersActivity;
import com.obvivel.momo.watchcontacts.WatchContactsActivity;
import com.obvivel.momo.watchlock.LockActivity;
import com.obvivel.momo.watchsettings.WatchSettingsActivity;
import kotlin.collections.CollectionsKt;
import java.util.List;
import kotlin.Unit;

/**
 * Cases of the intermediate watch settings screen (watchsettings.WatchSettingsActivity, which is missing)
 * moved out of WatchResultMapper (kinds 17 to 28 and the former default): nothing creates them, the
 * current screen (watchsettingsv2.WatchSettingsV2Activity) routes its rows with WatchSettingsClickAction;
 * left out of the build, see README.
 */
public final class WatchResultMapperIntermediateCases {
    /**
     * p1 is cast to WatchSettingsActivity in every case, so any other type throws
     * ClassCastException. A null p1 passes the cast but throws NullPointerException at the
     * getClass call.
     */
    public final Object invoke(Object p1, int caseId) {
        // Returned by every launching case, whether or not it started an activity.
        Unit unit = Unit.INSTANCE;
        // Each case returns directly, so none falls through into the next.
        switch (caseId) {
            case 17:
                WatchSettingsActivity watchSettingsActivity = (WatchSettingsActivity) p1;
                List list2 = WatchSettingsActivity.settingsEntries;
                watchSettingsActivity.getClass();
                List listAsList = CollectionsKt.listOf(new WatchModel[]{Space3.INSTANCE, Space4.INSTANCE});
                // wearer is read once into a local, so the null test and the model lookup see the
                // same value.
                Wearer wearer = watchSettingsActivity.wearer;
                // True only for a Space3 or Space4 wearer; with no wearer, null is passed to
                // contains.
                return Boolean.valueOf(CollectionsKt.contains(listAsList, wearer != null ? wearer.getModel() : null));
            case 18:
                WatchSettingsActivity watchSettingsActivity2 = (WatchSettingsActivity) p1;
                List list3 = WatchSettingsActivity.settingsEntries;
                watchSettingsActivity2.getClass();
                // Depends only on hasWearer, not on the model checked in case 17.
                return Boolean.valueOf(WatchSettingsActivity.hasWearer(watchSettingsActivity2));
            case 19:
                WatchSettingsActivity watchSettingsActivity3 = (WatchSettingsActivity) p1;
                List list4 = WatchSettingsActivity.settingsEntries;
                watchSettingsActivity3.getClass();
                // Both checks are required, and the null check on wearer guards the getClass calls
                // that follow.
                if (WatchSettingsActivity.hasWearer(watchSettingsActivity3) && watchSettingsActivity3.wearer != null) {
                    // The activity itself is the context, so the calendar screen is started from
                    // it.
                    Intent intent = new Intent(watchSettingsActivity3, (Class<?>) CalendarEventActivity.class);
                    ParseObject parseObject = watchSettingsActivity3.wearer;
                    // wearer is read again from the field for each extra, relying on the null
                    // check in the guard.
                    parseObject.getClass();
                    intent.putExtra("objectId", parseObject.getObjectId());
                    ParseObject parseObject2 = watchSettingsActivity3.wearer;
                    parseObject2.getClass();
                    // The calendar screen receives both objectId and deviceId, while the alarms
                    // and lock screens receive only objectId.
                    intent.putExtra("deviceId", parseObject2.getString("deviceId"));
                    watchSettingsActivity3.startActivity(intent);
                }
                return unit;
            case 20:
                WatchSettingsActivity watchSettingsActivity4 = (WatchSettingsActivity) p1;
                List list5 = WatchSettingsActivity.settingsEntries;
                watchSettingsActivity4.getClass();
                // Always true, with or without a wearer.
                return Boolean.TRUE;
            case 21:
                WatchSettingsActivity watchSettingsActivity5 = (WatchSettingsActivity) p1;
                List list6 = WatchSettingsActivity.settingsEntries;
                watchSettingsActivity5.getClass();
                // Same test as cases 18, 25 and 28.
                return Boolean.valueOf(WatchSettingsActivity.hasWearer(watchSettingsActivity5));
            case 22:
                WatchSettingsActivity watchSettingsActivity6 = (WatchSettingsActivity) p1;
                List list7 = WatchSettingsActivity.settingsEntries;
                watchSettingsActivity6.getClass();
                // Same guard as case 19: a missing wearer makes this a no-op that still returns
                // Unit.
                if (WatchSettingsActivity.hasWearer(watchSettingsActivity6) && watchSettingsActivity6.wearer != null) {
                    Intent intent2 = new Intent(watchSettingsActivity6, (Class<?>) RemindersActivity.class);
                    Wearer wearer2 = watchSettingsActivity6.wearer;
                    wearer2.getClass();
                    // The wearer object itself is sent as the "watch" extra, while the other
                    // screens receive only objectId or deviceId strings.
                    intent2.putExtra("watch", wearer2);
                    watchSettingsActivity6.startActivity(intent2);
                }
                return unit;
            case 23:
                WatchSettingsActivity watchSettingsActivity7 = (WatchSettingsActivity) p1;
                List list8 = WatchSettingsActivity.settingsEntries;
                watchSettingsActivity7.getClass();
                if (WatchSettingsActivity.hasWearer(watchSettingsActivity7) && watchSettingsActivity7.wearer != null) {
                    // A wearer with model int 8 gets the phone book, and one with model int 7 gets
                    // the contacts screen. Both are given only deviceId, with no objectId.
                    List listAsList2 = CollectionsKt.listOf(new Integer[]{6, 8, 9});
                    Wearer wearer3 = watchSettingsActivity7.wearer;
                    wearer3.getClass();
                    // Model ints 6, 8 and 9 open PhoneBookActivity, and any other model opens
                    // WatchContactsActivity.
                    Intent intent3 = !listAsList2.contains(wearer3.getModelInt()) ? new Intent(watchSettingsActivity7, (Class<?>) WatchContactsActivity.class) : new Intent(watchSettingsActivity7, (Class<?>) PhoneBookActivity.class);
                    ParseObject parseObject3 = watchSettingsActivity7.wearer;
                    parseObject3.getClass();
                    intent3.putExtra("deviceId", parseObject3.getString("deviceId"));
                    watchSettingsActivity7.startActivity(intent3);
                }
                return unit;
            case 24:
                WatchSettingsActivity watchSettingsActivity8 = (WatchSettingsActivity) p1;
                List list9 = WatchSettingsActivity.settingsEntries;
                watchSettingsActivity8.getClass();
                // A Space2 wearer gives true here but false in case 17.
                List listAsList3 = CollectionsKt.listOf(new WatchModel[]{Space2.INSTANCE, Space3.INSTANCE, Space4.INSTANCE});
                Wearer wearer4 = watchSettingsActivity8.wearer;
                // Same check as case 17, with Space2 added.
                return Boolean.valueOf(CollectionsKt.contains(listAsList3, wearer4 != null ? wearer4.getModel() : null));
            case 25:
                WatchSettingsActivity watchSettingsActivity9 = (WatchSettingsActivity) p1;
                List list10 = WatchSettingsActivity.settingsEntries;
                watchSettingsActivity9.getClass();
                // Returns hasWearer, independent of the model list in case 24.
                return Boolean.valueOf(WatchSettingsActivity.hasWearer(watchSettingsActivity9));
            case 26:
                WatchSettingsActivity watchSettingsActivity10 = (WatchSettingsActivity) p1;
                List list11 = WatchSettingsActivity.settingsEntries;
                watchSettingsActivity10.getClass();
                if (WatchSettingsActivity.hasWearer(watchSettingsActivity10) && watchSettingsActivity10.wearer != null) {
                    // Guarded and launched like case 19, but with AlarmsActivity.
                    Intent intent4 = new Intent(watchSettingsActivity10, (Class<?>) AlarmsActivity.class);
                    ParseObject parseObject4 = watchSettingsActivity10.wearer;
                    parseObject4.getClass();
                    intent4.putExtra("objectId", parseObject4.getObjectId());
                    watchSettingsActivity10.startActivity(intent4);
                }
                return unit;
            case 27:
                WatchSettingsActivity watchSettingsActivity11 = (WatchSettingsActivity) p1;
                List list12 = WatchSettingsActivity.settingsEntries;
                watchSettingsActivity11.getClass();
                // Like case 20, true regardless of the activity's wearer.
                return Boolean.TRUE;
            case 28:
                WatchSettingsActivity watchSettingsActivity12 = (WatchSettingsActivity) p1;
                List list13 = WatchSettingsActivity.settingsEntries;
                watchSettingsActivity12.getClass();
                // hasWearer alone decides this case.
                return Boolean.valueOf(WatchSettingsActivity.hasWearer(watchSettingsActivity12));
            // Every case id not listed above lands here, such as 0 or 29, and opens the lock
            // screen under the usual guard.
            default:
                WatchSettingsActivity watchSettingsActivity13 = (WatchSettingsActivity) p1;
                List list14 = WatchSettingsActivity.settingsEntries;
                watchSettingsActivity13.getClass();
                if (WatchSettingsActivity.hasWearer(watchSettingsActivity13) && watchSettingsActivity13.wearer != null) {
                    Intent intent5 = new Intent(watchSettingsActivity13, (Class<?>) LockActivity.class);
                    ParseObject parseObject5 = watchSettingsActivity13.wearer;
                    parseObject5.getClass();
                    intent5.putExtra("objectId", parseObject5.getObjectId());
                    watchSettingsActivity13.startActivity(intent5);
                }
                return unit;
        }
    }
}
