/*
 * Each method wraps its arguments in a statement object whose integer code selects the query, then
 * hands it and the database to ChatDataSource.perform. Read methods cast the returned value to
 * their result type, and write methods drop it. Each DAO builds its own Semaphore with 9 at
 * construction.
 */
package unnamed;

import java.util.List;

/**
 * DAO whose statements all run through ChatDataSource.perform.
 * Reads pass (true, false) and writes pass (false, true) after the database.
 */
public final class KeyValueDao {

    public final ChatApi database;
    public final Semaphore queryCache;

    public KeyValueDao(ChatApi database) {
        this.database = database;
        this.queryCache = new Semaphore(9);
    }

    /**
     * Package-private, unlike the other methods; it uses DatabaseQuery with code 1, the same
     * statement class that delete uses with code 0.
     */
    List queryList(String str) {
        return (List) ChatDataSource.perform(this.database, true, false, new DatabaseQuery(str, 1));
    }

    public final ItemRecord findItem(String str) {
        return (ItemRecord) ChatDataSource.perform(this.database, true, false, new StringStatement(str, 23));
    }

    public final EntryState findEntry(String str) {
        return (EntryState) ChatDataSource.perform(this.database, true, false, new StringStatement(str, 22));
    }

    public final void delete(String str) {
        ChatDataSource.perform(this.database, false, true, new DatabaseQuery(str, 0));
    }

    /**
     * The result is cast to Number before intValue is taken, so a non-Number result throws
     * ClassCastException; the int itself is discarded.
     */
    public final void updateLongKey(long value, String key) {
        ((Number) ChatDataSource.perform(this.database, false, true, new LongStatement(value, key, 2))).intValue();
    }

    public final void updateIntKey(int value, String key) {
        ChatDataSource.perform(this.database, false, true, new IntStatement(key, value, 1));
    }

    public final void insertLongItem(long value, String key) {
        ChatDataSource.perform(this.database, false, true, new LongStatement(value, key, 3));
    }

    public final void updateEntry(ItemRecord item, String key) {
        ((Number) ChatDataSource.perform(this.database, false, true, new PairStatement(24, item, key))).intValue();
    }

    /**
     * Uses the two-argument IntStatement constructor with the value first, whereas updateIntKey
     * passes key, value and code 1.
     */
    public final void insertItem(int value, String key) {
        ChatDataSource.perform(this.database, false, true, new IntStatement(value, key));
    }
}
