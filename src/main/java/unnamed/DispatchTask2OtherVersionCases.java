/*
 * Packs a captured owner object and a value, chosen by kind, into a Function1 that applies them to
 * the one argument given to invoke. Most branches hand the captured entity and the SQLite
 * connection argument to the DAO's insertAdapter. Any kind without its own case falls to the
 * default branch, which casts first to ValueDao. Every branch returns Unit.INSTANCE, and nothing
 * is caught, so exceptions from adapters, handlers or repositories leave invoke unchanged.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import com.obvivel.momo.chat.data.remote.model.MessageBase;
import com.obvivel.momo.models.WatchUser;
import com.obvivel.momo.watchrequests.model.UserPermission;
import com.parse.ParseObject;
import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kinds of DispatchTask2 written for other versions of the app's data layer, moved out: the Room insert lambdas of
 * DAO _Impl classes whose DAOs are missing (0 RecordDao, 6 EntryDao, 9 ItemDao, 11 RowDao, 20 ElementDao, 21 TupleDao,
 * 23 FactDao, 26 SampleDao and the default ValueDao; the current chat and Momo databases' DAO _Impl files insert through
 * their own adapters, and kind 0's only creator, ChatActionRunner, is library-side code in Group B), 1 (a chat
 * MessageHandler) and 22 (a watch-user refresh through a WatchRepository). Nothing in the app creates them; left out of
 * the build, see README.
 */
public final class DispatchTask2OtherVersionCases implements Function1 {
    /**
     * Owner object and value captured at construction; each branch casts them to the types it
     * expects.
     */
    public final Object first;
    public final Object second;
    public final int kind;

    /**
     * kind is not checked here: a value with no case runs the default ValueDao insert, and a first
     * or second of the wrong type fails only when invoke casts it.
     */
    public DispatchTask2OtherVersionCases(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1) {
            switch (kind) {
                case 0: {
                    RecordDao dao = (RecordDao) first;
                    StoredRecord record = (StoredRecord) second;
                    SQLiteConnection connection = (SQLiteConnection) p1;
                    // The insert runs on the connection passed to invoke, not on one held by the
                    // DAO.
                    dao.insertAdapter.insert(connection, record);
                    return Unit.INSTANCE;
                }
                case 1: {
                    MessageHandler handler = (MessageHandler) first;
                    String text = (String) second;
                    MessageBase base = (MessageBase) p1;
                    // The message goes first in the handler call even though the captured value is
                    // the text.
                    handler.handle(base, text);
                    return Unit.INSTANCE;
                }
                case 6: {
                    EntryDao dao = (EntryDao) first;
                    Entry entry = (Entry) second;
                    SQLiteConnection connection = (SQLiteConnection) p1;
                    dao.insertAdapter.insert(connection, entry);
                    return Unit.INSTANCE;
                }
                case 9: {
                    ItemDao dao = (ItemDao) first;
                    Item item = (Item) second;
                    SQLiteConnection connection = (SQLiteConnection) p1;
                    dao.insertAdapter.insert(connection, item);
                    return Unit.INSTANCE;
                }
                case 11: {
                    RowDao dao = (RowDao) first;
                    Row row = (Row) second;
                    SQLiteConnection connection = (SQLiteConnection) p1;
                    dao.insertAdapter.insert(connection, row);
                    return Unit.INSTANCE;
                }
                case 20: {
                    ElementDao dao = (ElementDao) first;
                    Element element = (Element) second;
                    SQLiteConnection connection = (SQLiteConnection) p1;
                    dao.insertAdapter.insert(connection, element);
                    return Unit.INSTANCE;
                }
                case 21: {
                    TupleDao dao = (TupleDao) first;
                    Tuple tuple = (Tuple) second;
                    SQLiteConnection connection = (SQLiteConnection) p1;
                    dao.insertAdapter.insert(connection, tuple);
                    return Unit.INSTANCE;
                }
                case 22: {
                    WatchRepository repository = (WatchRepository) first;
                    WatchUser user = (WatchUser) second;
                    List list = (List) p1;
                    // The index is found before the user changes; a user absent from the list
                    // gives -1, and the set at the end then throws.
                    int indexOf = list.indexOf(user);
                    ParseObject watch = user.getWatch();
                    String objectId = watch.getObjectId();
                    // A watch without an object id fails here with NullPointerException before the
                    // repository is queried.
                    Objects.requireNonNull(objectId);
                    user.setWatch(repository.findWatch(objectId));
                    WatchUser match = null;
                    // Matching is by object id, not equals: the first element whose id equals the
                    // user's supplies the permission, and that element may be the user itself.
                    for (Object candidate : list) {
                        ParseObject other = (WatchUser) candidate;
                        if (Objects.equals(user.getObjectId(), other.getObjectId())) {
                            match = (WatchUser) candidate;
                            break;
                        }
                    }
                    UserPermission permission = match != null ? match.getUserPermission() : null;
                    // No match, or a match without permission, ends in NullPointerException after
                    // the user's watch has already been replaced but before the list slot is set.
                    Objects.requireNonNull(permission);
                    user.setUserPermission(permission);
                    // Writes the same, now updated user object back at the index found before the
                    // changes.
                    list.set(indexOf, user);
                    return Unit.INSTANCE;
                }
                case 23: {
                    FactDao dao = (FactDao) first;
                    Fact fact = (Fact) second;
                    SQLiteConnection connection = (SQLiteConnection) p1;
                    dao.insertAdapter.insert(connection, fact);
                    return Unit.INSTANCE;
                }
                case 26: {
                    SampleDao dao = (SampleDao) first;
                    Sample sample = (Sample) second;
                    SQLiteConnection connection = (SQLiteConnection) p1;
                    dao.insertAdapter.insert(connection, sample);
                    return Unit.INSTANCE;
                }
                // Catches every kind not listed above, including unexpected values, and treats
                // first as a ValueDao.
                default: {
                    ValueDao dao = (ValueDao) first;
                    StoredValue value = (StoredValue) second;
                    SQLiteConnection connection = (SQLiteConnection) p1;
                    dao.insertAdapter.insert(connection, value);
                    return Unit.INSTANCE;
                }
            }
    }
}
