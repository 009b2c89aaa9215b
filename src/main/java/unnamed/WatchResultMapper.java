/*
 * Groups many small one-argument functions in one class, with caseId choosing the body that invoke
 * runs. The branches walk up view parents and find a NavController stored in a view tag. Others
 * log, test for null or return the input, format a byte as hex, test uiMode bits, read work spec
 * ids from SQLite and step a statement. The rest filter Wi-Fi scan results by signal level,
 * non-empty identifiers and SSID keywords. Branches keep no state of their own; the SSID filter
 * reads the lists held in DeviceKeywords.
 */
package unnamed;

import android.content.res.Resources;
import android.net.wifi.ScanResult;
import android.view.View;
import android.view.ViewParent;

import androidx.navigation.NavController;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import com.obvivel.momo.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import timber.log.Timber;

public final class WatchResultMapper implements Function1 {
    public final int caseId;

    public WatchResultMapper(int i) {
        this.caseId = i;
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
                // Any parent that is not a View, including no parent at all, gives null.
                return parent instanceof View ? (View) parent : null;
            case 1:
                View taggedView = (View) p1;
                taggedView.getClass();
                Object tag = taggedView.getTag(R.id.nav_controller_view_tag);
                NavController navController = null;
                // The tag can hold the controller directly or through a WeakReference. A cleared
                // reference, a missing tag or any other tag type gives null.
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
            case 6:
                return Boolean.valueOf(p1 == null);
            case 7:
                return p1;
            case 8:
                Byte b = (Byte) p1;
                b.getClass();
                // Gives two lowercase hex digits, and negative bytes print as their unsigned
                // value: 10 gives 0a and -1 gives ff.
                return String.format("%02x", Arrays.copyOf(new Object[]{b}, 1));
            case 9:
                Resources resources = (Resources) p1;
                resources.getClass();
                // Only the bits under mask 48 count: uiMode 33 gives 33 & 48 = 32 and true, while
                // 17 gives 16 and false.
                return Boolean.valueOf((resources.getConfiguration().uiMode & 48) == 32);
            case 10:
                SQLiteConnection connection = (SQLiteConnection) p1;
                connection.getClass();
                SQLiteStatement statement = connection.prepare("SELECT DISTINCT work_spec_id FROM SystemIdInfo");
                ArrayList workSpecIds;
                // The finally block closes the statement even when step or getText throws.
                // DISTINCT keeps repeated ids out of the list.
                try {
                    workSpecIds = new ArrayList();
                    while (statement.step()) {
                        workSpecIds.add(statement.getText(0));
                    }
                } finally {
                    statement.close();
                }
                return workSpecIds;
            case 11:
                SQLiteStatement stepStatement = (SQLiteStatement) p1;
                stepStatement.getClass();
                return Boolean.valueOf(stepStatement.step());
            case 14:
                int level = ((ScanResult) p1).level;
                // Both bounds are exclusive, so -69 passes while -70 and 0 fail.
                return Boolean.valueOf(level > -70 && level < 0);
            case 15:
                ScanResult scanResult = (ScanResult) p1;
                String ssid = scanResult.SSID;
                ssid.getClass();
                // SSID is tested first, so an empty SSID returns false without reading BSSID. A
                // null SSID or BSSID throws NullPointerException at its getClass check.
                if (ssid.length() <= 0) {
                    return false;
                }
                String bssid = scanResult.BSSID;
                bssid.getClass();
                return Boolean.valueOf(bssid.length() > 0);
            case 16:
            // Cases 5, 12 and 13, and any id not listed, also land here, so they run this SSID
            // filter and need a ScanResult.
            default:
                ScanResult scannedNetwork = (ScanResult) p1;
                List mobileKeywords = DeviceKeywords.mobileKeywords;
                scannedNetwork.getClass();
                String rawSsid = scannedNetwork.SSID;
                rawSsid.getClass();
                // An SSID of " MyPhone " is compared as myphone.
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
                        // The match is case-sensitive against the lowercased SSID, so an entry
                        // containing capital letters cannot match.
                        if (StringsKt.contains(strLowerCase, (String) vendorIterator.next(), false)) {
                            return false;
                        }
                    }
                }
                Iterator keywordIterator = DeviceKeywords.mobileKeywords.iterator();
                while (keywordIterator.hasNext()) {
                    if (StringsKt.contains(strLowerCase, (String) keywordIterator.next(), false)) {
                        Timber.Forest.getClass();
                        Timber.d(null, new Object[0]);
                        return true;
                    }
                }
                return false;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable passes up unchanged and
        // no return value is ever produced.
        throw (T) thrown;
    }
}
