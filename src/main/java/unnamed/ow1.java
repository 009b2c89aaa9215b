/*
 * Creates SQLite cursors for a query whose arguments were recorded in a wy4, binding each recorded
 * argument onto the compiled SQLiteQuery through a vw1 wrapper just before the cursor is built.
 * The holder passed at construction supplies the wy4, so the arguments recorded there when a
 * cursor is requested are the ones used.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import java.util.Objects;

public final class ow1 implements SQLiteDatabase.CursorFactory {
    public final nw1 a;

    public ow1(nw1 holder) {
        this.a = holder;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver cursorDriver, String editTable, SQLiteQuery query) {
        hg3 queryHolder = this.a.a;
        SQLiteCursorDriver driver = cursorDriver;
        ty4 program = new vw1(Objects.requireNonNull(query));
        wy4 boundQuery = (wy4) queryHolder.b;
        int length = boundQuery.d.length;
        // Binds every argument according to its recorded binding type.
        for (int i = 1; i < length; i++) {
            int bindingType = boundQuery.d[i];
            if (bindingType != 1) {
                if (bindingType != 2) {
                    if (bindingType != 3) {
                        if (bindingType != 4) {
                            // Type 5 binds without reading any value array; a type outside 1 to 5
                            // leaves that argument unbound.
                            if (bindingType == 5) {
                                program.e(i);
                            }
                        } else {
                            byte[] blob = boundQuery.v[i];
                            // getClass throws NullPointerException when no blob was stored at this
                            // position; the text branch below does the same for strings.
                            blob.getClass();
                            program.d(i, blob);
                        }
                    } else {
                        String text = boundQuery.t[i];
                        text.getClass();
                        program.m(i, text);
                    }
                } else {
                    program.s(i, boundQuery.f[i]);
                }
            } else {
                program.b(i, boundQuery.e[i]);
            }
        }
        // The cursor wraps the same query object, so the bindings made above are the ones it runs
        // with.
        return (Cursor) new SQLiteCursor(driver, editTable, query);
    }
}
