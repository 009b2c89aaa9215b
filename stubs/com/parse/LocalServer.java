// Stand-in for the Parse Android SDK (not served here): the in-process store that takes the Parse
// server's place. One per process; objects saved here are what queries, fetches, cloud functions
// and LiveQuery subscriptions see. Tests may call reset().
package com.parse;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocalServer {
    static final LocalServer INSTANCE = new LocalServer();

    /** Marks a key that a save removes. */
    static final Object DELETE = new Object();

    private final Map<String, Map<String, Record>> classes = new HashMap<>();
    final List<Listener> listeners = new CopyOnWriteArrayList<>();

    private LocalServer() {
    }

    /**
     * Empties the store, drops LiveQuery watchers and test-defined cloud functions, and forgets the
     * current user and installation.
     */
    public static void reset() {
        synchronized (INSTANCE) {
            INSTANCE.classes.clear();
        }
        INSTANCE.listeners.clear();
        ParseUser.currentUser = null;
        ParseInstallation.current = null;
        CloudFunctions.reset();
    }

    /** Hears the saves and deletes that concern a query (for LiveQuery). */
    public interface QueryWatcher<T extends ParseObject> {
        /** event is CREATE, ENTER, UPDATE, LEAVE or DELETE; object is as saved, or as it was when deleted. */
        void changed(String event, T object);
    }

    /** Calls watcher for each object that the query matches before or after a save or delete; returns a handle for unwatch. */
    public static <T extends ParseObject> Object watch(ParseQuery<T> query, QueryWatcher<T> watcher) {
        Listener listener = (className, before, after) -> {
            boolean matchedBefore = before != null && query.matches(before);
            boolean matchedAfter = after != null && query.matches(after);
            if (matchedBefore && after == null) watcher.changed("DELETE", query.materialize(before));
            else if (matchedAfter) watcher.changed(matchedBefore ? "UPDATE" : before == null ? "CREATE" : "ENTER", query.materialize(after));
            else if (matchedBefore) watcher.changed("LEAVE", query.materialize(after));
        };
        INSTANCE.listeners.add(listener);
        return listener;
    }

    public static void unwatch(Object handle) {
        INSTANCE.listeners.remove(handle);
    }

    interface Listener {
        /** before is null for a create, after is null for a delete. */
        void changed(String className, Record before, Record after);
    }

    static final class Record {
        final String className;
        final String objectId;
        final Map<String, Object> data;
        Date createdAt;
        Date updatedAt;
        String password;

        Record(String className, String objectId, Map<String, Object> data) {
            this.className = className;
            this.objectId = objectId;
            this.data = data;
        }

        Record copy() {
            Record copy = new Record(className, objectId, copyValue(data));
            copy.createdAt = createdAt;
            copy.updatedAt = updatedAt;
            copy.password = password;
            return copy;
        }

        /** The value stored under key, with objectId, createdAt and updatedAt read from the record itself. */
        Object field(String key) {
            switch (key) {
                case "objectId":
                    return objectId;
                case "createdAt":
                    return createdAt;
                case "updatedAt":
                    return updatedAt;
                default:
                    return data.get(key);
            }
        }
    }

    static final class Pointer {
        final String className;
        final String objectId;

        Pointer(String className, String objectId) {
            this.className = className;
            this.objectId = objectId;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Pointer && ((Pointer) o).className.equals(className) && ((Pointer) o).objectId.equals(objectId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(className, objectId);
        }
    }

    static final class FileRef {
        final String name;
        final String url;

        FileRef(String name, String url) {
            this.name = name;
            this.url = url;
        }
    }

    static final class RelationRef {
        final String targetClass;
        final Set<String> ids;

        RelationRef(String targetClass, Set<String> ids) {
            this.targetClass = targetClass;
            this.ids = ids;
        }
    }

    /** A relation's pending change: the ids added and removed. */
    static final class RelationOp {
        final String targetClass;
        final Set<String> added = new LinkedHashSet<>();
        final Set<String> removed = new LinkedHashSet<>();

        RelationOp(String targetClass) {
            this.targetClass = targetClass;
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T copyValue(T value) {
        if (value instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) copy.put(e.getKey(), copyValue(e.getValue()));
            return (T) copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object o : (List<Object>) value) copy.add(copyValue(o));
            return (T) copy;
        }
        if (value instanceof RelationRef) {
            return (T) new RelationRef(((RelationRef) value).targetClass, new LinkedHashSet<>(((RelationRef) value).ids));
        }
        if (value instanceof Date) return (T) new Date(((Date) value).getTime());
        if (value instanceof byte[]) return (T) ((byte[]) value).clone();
        return value;
    }

    synchronized Record get(String className, String objectId) {
        Map<String, Record> table = classes.get(className);
        Record record = table == null || objectId == null ? null : table.get(objectId);
        return record == null ? null : record.copy();
    }

    /** Every record of the class, oldest first. */
    synchronized List<Record> all(String className) {
        List<Record> records = new ArrayList<>();
        Map<String, Record> table = classes.get(className);
        if (table != null) for (Record record : table.values()) records.add(record.copy());
        return records;
    }

    /**
     * Creates the object when objectId is null, otherwise applies the changes to the stored one.
     * changes holds stored values, or DELETE for a removed key.
     */
    Record save(String className, String objectId, Map<String, Object> changes, Map<String, RelationOp> relations,
                String password) throws ParseException {
        Record before;
        Record after;
        synchronized (this) {
            Map<String, Record> table = classes.computeIfAbsent(className, k -> new LinkedHashMap<>());
            Record record;
            Date now = new Date();
            if (objectId == null) {
                record = new Record(className, newId(table), new LinkedHashMap<>());
                record.createdAt = now;
                before = null;
            } else {
                record = table.get(objectId);
                if (record == null) throw new ParseException(ParseException.OBJECT_NOT_FOUND, "Object not found.");
                before = record.copy();
            }
            for (Map.Entry<String, Object> e : changes.entrySet()) {
                if (e.getValue() == DELETE) record.data.remove(e.getKey());
                else record.data.put(e.getKey(), copyValue(e.getValue()));
            }
            for (Map.Entry<String, RelationOp> e : relations.entrySet()) {
                Object old = record.data.get(e.getKey());
                RelationRef relation = old instanceof RelationRef ? (RelationRef) old
                        : new RelationRef(e.getValue().targetClass, new LinkedHashSet<>());
                relation.ids.addAll(e.getValue().added);
                relation.ids.removeAll(e.getValue().removed);
                record.data.put(e.getKey(), relation);
            }
            if (password != null) record.password = password;
            record.updatedAt = now;
            table.put(record.objectId, record);
            after = record.copy();
        }
        for (Listener listener : listeners) listener.changed(className, before, after);
        return after;
    }

    void delete(String className, String objectId) throws ParseException {
        Record before;
        synchronized (this) {
            Map<String, Record> table = classes.get(className);
            before = table == null || objectId == null ? null : table.remove(objectId);
            if (before == null) throw new ParseException(ParseException.OBJECT_NOT_FOUND, "Object not found.");
        }
        for (Listener listener : listeners) listener.changed(className, before.copy(), null);
    }

    private static String newId(Map<String, Record> table) {
        String id;
        do {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
        } while (table.containsKey(id));
        return id;
    }
}
