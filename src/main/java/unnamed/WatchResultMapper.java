package unnamed;

import android.content.Intent;
import android.content.res.Resources;
import android.net.wifi.ScanResult;
import android.view.View;
import android.view.ViewParent;

import androidx.navigation.NavController;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import com.parse.ParseObject;
import com.obvivel.momo.R;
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import timber.log.Timber;

/**
 * A one-argument function whose behavior is fixed by caseId. Each case casts p1 to its own type,
 * so a mismatched argument throws ClassCastException.
 */
public final class WatchResultMapper implements Function1 {
    public final int caseId;

    public WatchResultMapper(int i) {
        this.caseId = i;
    }

    /**
     * This constructor always selects case 5.
     */
    public WatchResultMapper(ia4 source) {
        this.caseId = 5;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = this.caseId;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                View view = (View) p1;
                view.getClass();
                ViewParent parent = view.getParent();
                // At the top of a hierarchy the parent is not a View, so the result there is null.
                return parent instanceof View ? (View) parent : null;
            case 1:
                View taggedView = (View) p1;
                taggedView.getClass();
                Object tag = taggedView.getTag(R.id.nav_controller_view_tag);
                NavController navController = null;
                // The tag may hold the controller directly or through a WeakReference. A cleared
                // reference, a missing tag or any other tag type yields null.
                if (tag instanceof WeakReference) {
                    navController = (NavController) ((WeakReference) tag).get();
                } else if (tag instanceof NavController) {
                    navController = (NavController) tag;
                }
                return navController;
            case 2:
                Timber.Forest.getClass();
                Timber.d(null, new Object[0]);
                return unit;
            case 3:
                Timber.Forest.getClass();
                Timber.d(null, new Object[0]);
                return unit;
            case 4:
                Timber.Forest.getClass();
                Timber.d(null, new Object[0]);
                return unit;
            case 5:
                ((ww0) p1).getClass();
                // This case never returns normally: it always throws an xi3, rethrown without
                // being declared.
                throw sneakyThrow(new xi3(0));
            case 6:
                // True only for a null argument.
                return Boolean.valueOf(p1 == null);
            case 7:
                return p1;
            case 8:
                Byte b = (Byte) p1;
                b.getClass();
                // Always two lowercase hex digits, and negative bytes print as their unsigned
                // value. For example, 10 gives "0a" and -1 gives "ff".
                return String.format("%02x", Arrays.copyOf(new Object[]{b}, 1));
            case 9:
                Resources resources = (Resources) p1;
                resources.getClass();
                // Keeps only the bits under mask 48 and compares them with 32. For example, uiMode
                // 33 gives 32 and true, while uiMode 17 gives 16 and false.
                return Boolean.valueOf((resources.getConfiguration().uiMode & 48) == 32);
            case 10:
                SQLiteConnection connection = (SQLiteConnection) p1;
                connection.getClass();
                // DISTINCT makes each id appear once, and an empty table returns an empty list.
                SQLiteStatement statement = connection.prepare("SELECT DISTINCT work_spec_id FROM SystemIdInfo");
                ArrayList workSpecIds;
                try {
                    workSpecIds = new ArrayList();
                    while (statement.step()) {
                        workSpecIds.add(statement.getText(0));
                    }
                } finally {
                    // The statement is closed in finally, so a failure while reading still
                    // releases it.
                    statement.close();
                }
                return workSpecIds;
            case 11:
                SQLiteStatement stepStatement = (SQLiteStatement) p1;
                stepStatement.getClass();
                return Boolean.valueOf(stepStatement.step());
            case 12:
                SQLiteStatement idStatement = (SQLiteStatement) p1;
                idStatement.getClass();
                qj4 ids = new qj4();
                while (idStatement.step()) {
                    // The cast keeps only the low 32 bits of the long, so 4294967297 becomes 1.
                    ids.add((int) idStatement.getLong(0));
                }
                return ji.a(ids);
            case 13:
                ac5 state = (ac5) p1;
                state.getClass();
                // True only when both e and m are false.
                return Boolean.valueOf(!(state.e || state.m));
            case 14:
                int level = ((ScanResult) p1).level;
                // ScanResult.level is in dBm, and only readings strictly between -70 and 0 pass.
                // For example, -65 passes, while -70 and 0 do not.
                return Boolean.valueOf(level > -70 && level < 0);
            case 15:
                ScanResult scanResult = (ScanResult) p1;
                String ssid = scanResult.SSID;
                ssid.getClass();
                // An empty SSID or an empty BSSID rejects the result, and a null one throws at
                // getClass.
                if (ssid.length() <= 0) {
                    return false;
                }
                String bssid = scanResult.BSSID;
                bssid.getClass();
                return Boolean.valueOf(bssid.length() > 0);
            case 16:
                ScanResult scannedNetwork = (ScanResult) p1;
                List mobileKeywords = DeviceKeywords.mobileKeywords;
                scannedNetwork.getClass();
                String rawSsid = scannedNetwork.SSID;
                rawSsid.getClass();
                // Locale.ROOT keeps the lowercasing independent of the device language, so keyword
                // matches behave the same on every device.
                String strLowerCase = StringsKt.trim((CharSequence) rawSsid).toString().toLowerCase(Locale.ROOT);
                // An SSID that is empty after trimming is never matched.
                if (strLowerCase.length() == 0) {
                    return false;
                }
                // A router vendor match rules the network out before the keyword match is tried.
                List routerVendors = DeviceKeywords.routerVendors;
                if (!routerVendors.isEmpty()) {
                    Iterator vendorIterator = routerVendors.iterator();
                    while (vendorIterator.hasNext()) {
                        if (StringsKt.contains(strLowerCase, (String) vendorIterator.next(), false)) {
                            return false;
                        }
                    }
                }
                // The first matching keyword returns true, and later keywords are not checked.
                Iterator keywordIterator = DeviceKeywords.mobileKeywords.iterator();
                while (keywordIterator.hasNext()) {
                    if (StringsKt.contains(strLowerCase, (String) keywordIterator.next(), false)) {
                        Timber.Forest.getClass();
                        Timber.d(null, new Object[0]);
                        return true;
                    }
                }
                return false;
            case 17:
                WatchSettingsActivity watchSettingsActivity = (WatchSettingsActivity) p1;
                List list2 = WatchSettingsActivity.settingsEntries;
                watchSettingsActivity.getClass();
                List listAsList = CollectionsKt.listOf(new WatchModel[]{Space3.INSTANCE, Space4.INSTANCE});
                Wearer wearer = watchSettingsActivity.wearer;
                // True only for a Space3 or Space4 wearer; with no wearer, null is passed to
                // contains.
                return Boolean.valueOf(CollectionsKt.contains(listAsList, wearer != null ? wearer.getModel() : null));
            case 18:
                WatchSettingsActivity watchSettingsActivity2 = (WatchSettingsActivity) p1;
                List list3 = WatchSettingsActivity.settingsEntries;
                watchSettingsActivity2.getClass();
                return Boolean.valueOf(WatchSettingsActivity.hasWearer(watchSettingsActivity2));
            case 19:
                WatchSettingsActivity watchSettingsActivity3 = (WatchSettingsActivity) p1;
                List list4 = WatchSettingsActivity.settingsEntries;
                watchSettingsActivity3.getClass();
                // Both checks are required, and the null check on wearer guards the getClass calls
                // that follow.
                if (WatchSettingsActivity.hasWearer(watchSettingsActivity3) && watchSettingsActivity3.wearer != null) {
                    Intent intent = new Intent(watchSettingsActivity3, (Class<?>) CalendarEventActivity.class);
                    ParseObject parseObject = watchSettingsActivity3.wearer;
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
                return Boolean.valueOf(WatchSettingsActivity.hasWearer(watchSettingsActivity5));
            case 22:
                WatchSettingsActivity watchSettingsActivity6 = (WatchSettingsActivity) p1;
                List list7 = WatchSettingsActivity.settingsEntries;
                watchSettingsActivity6.getClass();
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
                List listAsList3 = CollectionsKt.listOf(new WatchModel[]{Space2.INSTANCE, Space3.INSTANCE, Space4.INSTANCE});
                Wearer wearer4 = watchSettingsActivity8.wearer;
                // Same check as case 17, with Space2 added.
                return Boolean.valueOf(CollectionsKt.contains(listAsList3, wearer4 != null ? wearer4.getModel() : null));
            case 25:
                WatchSettingsActivity watchSettingsActivity9 = (WatchSettingsActivity) p1;
                List list10 = WatchSettingsActivity.settingsEntries;
                watchSettingsActivity9.getClass();
                return Boolean.valueOf(WatchSettingsActivity.hasWearer(watchSettingsActivity9));
            case 26:
                WatchSettingsActivity watchSettingsActivity10 = (WatchSettingsActivity) p1;
                List list11 = WatchSettingsActivity.settingsEntries;
                watchSettingsActivity10.getClass();
                if (WatchSettingsActivity.hasWearer(watchSettingsActivity10) && watchSettingsActivity10.wearer != null) {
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
                return Boolean.TRUE;
            case 28:
                WatchSettingsActivity watchSettingsActivity12 = (WatchSettingsActivity) p1;
                List list13 = WatchSettingsActivity.settingsEntries;
                watchSettingsActivity12.getClass();
                return Boolean.valueOf(WatchSettingsActivity.hasWearer(watchSettingsActivity12));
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

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
