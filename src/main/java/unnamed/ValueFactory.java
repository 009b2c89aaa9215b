/*
 * Function0 whose result depends only on kind: kinds 3 and 4 return Unit.INSTANCE, and every other
 * kind returns null.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.os.WorkSource;

import com.google.android.gms.location.LocationRequest;
import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValueFactory implements Function0 {
    public final int kind;

    public ValueFactory(int kind) {
        this.kind = kind;
    }

    /**
     * The first argument is discarded and only kind is kept, so both constructors give identical
     * behaviour.
     */
    public ValueFactory(Object ignore, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 3 and 4 share one result; any unlisted kind falls through to null.
        switch (this.kind) {
            case 3:
            case 4:
                return Unit.INSTANCE;
        }
        return null;
    }
}
