/*
 * Packs many unrelated one-argument functions into one Function1, with the mode fixed at
 * construction picking the branch in invoke. Branches unwrap Contexts, render map entries and
 * bytes as text, read GroupEntity rows through an SQLiteConnection, test single characters and
 * walk navigation destinations. Each branch casts its argument to the type it expects, so a caller
 * must pair a mode with the matching argument or get a ClassCastException. Calls share no state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import androidx.datastore.core.CorruptionException;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavControllerViewModel;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import com.obvivel.momo.reminders.ui.AppsDialogFragment;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchInvoker implements Function1 {
    public final int mode;

    /**
     * The fragment is not stored, and this constructor only selects mode 1.
     */
    public SwitchInvoker(AppsDialogFragment fragment) {
        this.mode = 1;
    }

    /**
     * Any int is accepted, and values without their own case fall to the default branch.
     */
    public SwitchInvoker(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        boolean z = true;
        switch (i) {
            // Modes 0, 21 and 26 peel one layer off a ContextWrapper and return its base Context.
            // Any other Context gives null, not the argument itself.
            case 0:
                Context context = (Context) obj;
                if (context instanceof ContextWrapper) {
                    return ((ContextWrapper) context).getBaseContext();
                }
                return null;
            case 1:
                ((AppsDialogItem) obj).getClass();
                // this mode always fails with a NullPointerException
                throw null;
            case 2:
                // Joins key and value with a colon and a space; for example, an entry a=1 gives
                // "a: 1".
                Map.Entry entry = (Map.Entry) obj;
                return entry.getKey() + ": " + entry.getValue();
            case 3:
                byte byteValue = ((Byte) obj).byteValue();
                // %02x pads to two lowercase hex digits and treats a negative byte as unsigned, so
                // 10 gives "0a" and -1 gives "ff".
                String format = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(byteValue)}, 1));
                return format;
            case 6:
                Map.Entry entry2 = (Map.Entry) obj;
                String str = (String) entry2.getKey();
                Object value = entry2.getValue();
                // Arrays are expanded so the text shows their elements: key k with {"x","y"} gives
                // "k : [x, y]" instead of an identity string.
                if (value instanceof Object[]) {
                    value = Arrays.toString((Object[]) value);
                }
                return str + " : " + value;
            case 9:
                SQLiteConnection _connection = (SQLiteConnection) obj;
                // Returns every group id as a list of strings, which is empty if the table has no
                // rows.
                SQLiteStatement statement = _connection.prepare("SELECT id FROM GroupEntity");
                try {
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        arrayList.add(statement.getText(0));
                    }
                    return arrayList;
                } finally {
                    // Closing in finally releases the statement even when step or getText throws.
                    statement.close();
                }
            case 10:
                SQLiteConnection _connection2 = (SQLiteConnection) obj;
                SQLiteStatement statement2 = _connection2.prepare("SELECT * FROM GroupEntity ORDER BY last_message_time DESC");
                try {
                    // Each column index is resolved once before the loop, and a missing column
                    // throws here before any row is read.
                    int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "id");
                    int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "name");
                    int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "avatar");
                    int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "description");
                    int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "owner_id");
                    int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "last_message_text");
                    int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "last_message_type");
                    int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "last_message_sender_id");
                    int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "last_message_sender_name");
                    int columnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "last_message_time");
                    int columnIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "unread_count");
                    int columnIndexOrThrow12 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "member_count");
                    ArrayList arrayList2 = new ArrayList();
                    while (true) {
                        if (!statement2.step()) {
                            // Rows arrive with the newest last_message_time first, and the list is
                            // empty when no group exists.
                            return arrayList2;
                        }
                        // Avatar, description and the four last-message text fields are checked
                        // with isNull and may be null, while id, name and owner_id are read
                        // directly. Both counts are narrowed from long to int, so a stored value
                        // above Integer.MAX_VALUE wraps.
                        arrayList2.add(new GroupEntity(statement2.getText(columnIndexOrThrow), statement2.getText(columnIndexOrThrow2), statement2.isNull(columnIndexOrThrow3) ? null : statement2.getText(columnIndexOrThrow3), statement2.isNull(columnIndexOrThrow4) ? null : statement2.getText(columnIndexOrThrow4), statement2.getText(columnIndexOrThrow5), statement2.isNull(columnIndexOrThrow6) ? null : statement2.getText(columnIndexOrThrow6), statement2.isNull(columnIndexOrThrow7) ? null : statement2.getText(columnIndexOrThrow7), statement2.isNull(columnIndexOrThrow8) ? null : statement2.getText(columnIndexOrThrow8), statement2.isNull(columnIndexOrThrow9) ? null : statement2.getText(columnIndexOrThrow9), statement2.getLong(columnIndexOrThrow10), (int) statement2.getLong(columnIndexOrThrow11), (int) statement2.getLong(columnIndexOrThrow12)));
                    }
                } finally {
                    statement2.close();
                }
            case 11:
                InetAddress it = (InetAddress) obj;
                String hostAddress = it.getHostAddress();
                // A null host address becomes an empty string, so callers always get a String.
                return hostAddress == null ? "" : hostAddress;
            case 12:
                // Modes 12 to 17 test a single character for '-', 'T' or 't', ':' or a decimal
                // digit, each returning a boxed Boolean.
                return Boolean.valueOf(((Character) obj).charValue() == '-');
            case 13:
                return Boolean.valueOf(((Character) obj).charValue() == '-');
            case 14:
                char timeMarker = (Character) obj;
                return Boolean.valueOf(timeMarker == 'T' || timeMarker == 't');
            case 15:
                return Boolean.valueOf(((Character) obj).charValue() == ':');
            case 16:
                return Boolean.valueOf(((Character) obj).charValue() == ':');
            case 17:
                char digit = (Character) obj;
                // ':' follows '9' in ASCII, so this accepts exactly '0' through '9'.
                return Boolean.valueOf('0' <= digit && digit < ':');
            case 21:
                Context candidate = (Context) obj;
                if (candidate instanceof ContextWrapper) {
                    return ((ContextWrapper) candidate).getBaseContext();
                }
                return null;
            case 22:
                NavDestination navDestination = (NavDestination) obj;
                NavGraph parent = navDestination.getParent();
                // Returns the parent graph only when this destination is that graph's start
                // destination. A destination with no parent, or one that is not the start, gives
                // null.
                return (parent == null || parent.getStartDestinationId() != navDestination.getId()) ? null : parent;
            case 23:
                NavDestination navDestination2 = (NavDestination) obj;
                NavGraph parent2 = navDestination2.getParent();
                return (parent2 == null || parent2.getStartDestinationId() != navDestination2.getId()) ? null : parent2;
            case 24:
                NavDestination destination = (NavDestination) obj;
                return Integer.valueOf(destination.getId());
            case 25:
                // Ignores its argument and builds a fresh view model on every call.
                return new NavControllerViewModel();
            case 26:
                Context contextToUnwrap = (Context) obj;
                ContextWrapper wrapper = contextToUnwrap instanceof ContextWrapper ? (ContextWrapper) contextToUnwrap : null;
                if (wrapper != null) {
                    return wrapper.getBaseContext();
                }
                return null;
            case 27:
                Context activityCandidate = (Context) obj;
                // Returns the Context itself only when it is an Activity; wrappers are not
                // unwrapped here.
                if (activityCandidate instanceof Activity) {
                    return (Activity) activityCandidate;
                }
                return null;
            case 28:
                NavDestination child = (NavDestination) obj;
                // Steps one level up the navigation tree.
                return child.getParent();
            default:
                // Every mode without its own case, such as 4 or 18, ends here and casts its
                // argument to NavDestination. A graph yields its start destination node, and
                // anything else yields null.
                NavDestination node = (NavDestination) obj;
                return node instanceof NavGraph ? ((NavGraph) node).findNode(((NavGraph) node).getStartDestinationId()) : null;
        }
    }
}
