// Stand-in for the Parse Android SDK (not served here): ParseRelation, a many-to-many link from
// one object's key to objects of another class, kept in the LocalServer record.
package com.parse;

public class ParseRelation<T extends ParseObject> {
    private final ParseObject parent;
    private final String key;
    private String targetClass;
    private LocalServer.RelationOp changes;

    ParseRelation(ParseObject parent, String key, String targetClass) {
        this.parent = parent;
        this.key = key;
        this.targetClass = targetClass;
    }

    /** Links the saved object; the link is stored when the parent is saved. */
    public void add(T object) {
        synchronized (parent) {
            if (targetClass == null) targetClass = object.getClassName();
            if (changes == null) changes = new LocalServer.RelationOp(targetClass);
            changes.removed.remove(object.getObjectId());
            changes.added.add(object.getObjectId());
        }
    }

    /** The objects linked through this relation, as stored. */
    public ParseQuery<T> getQuery() {
        synchronized (parent) {
            if (targetClass == null) {
                LocalServer.Record record = LocalServer.INSTANCE.get(parent.getClassName(), parent.objectId);
                Object stored = record == null ? null : record.data.get(key);
                targetClass = stored instanceof LocalServer.RelationRef ? ((LocalServer.RelationRef) stored).targetClass : null;
            }
        }
        ParseQuery<T> query = new ParseQuery<>(targetClass);
        query.relatedTo(parent, key);
        return query;
    }

    boolean hasChanges() {
        synchronized (parent) {
            return changes != null;
        }
    }

    LocalServer.RelationOp pendingChanges() {
        synchronized (parent) {
            return changes;
        }
    }

    /** Forgets the pending change, or only the given one when it is still the pending one. */
    void clearChanges(LocalServer.RelationOp sent) {
        synchronized (parent) {
            if (sent == null || changes == sent) changes = null;
        }
    }
}
