/*
 * Holds a kind code and offers a blocking query for WatchWearer records where the given wearer is
 * in either the watch1 or the watch2 slot.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.obvivel.momo.models.Wearer;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SwitchedFactory {
    public final int kind;

    public SwitchedFactory(int kind) {
        this.kind = kind;
    }

    public static List queryWatchWearers(Wearer wearer) throws ParseException {
        // Leaves a Crashlytics breadcrumb so a later crash report shows this query ran.
        FirebaseCrashlytics.getInstance().log("Querying getWatchWearers by wearer with list watch wearer");

        ParseQuery<ParseObject> query1 = ParseQuery.<ParseObject>getQuery("WatchWearer").whereEqualTo("watch1", wearer);
        ParseQuery<ParseObject> query2 = ParseQuery.<ParseObject>getQuery("WatchWearer").whereEqualTo("watch2", wearer);

        // OR-ing the two queries matches either slot; the includes fetch both related objects with
        // the results, and find blocks and throws ParseException on failure.
        List results = ParseQuery.or(CollectionsKt.listOf(new ParseQuery[]{query1, query2})).include("watch1").include("watch2").find();
        return results;
    }
}
