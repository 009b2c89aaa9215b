// Stand-in for the Parse Android SDK (not served here): ParseQuery, evaluated against the objects
// saved in the in-process LocalServer (a server's default limit of 100 applies unless set).
package com.parse;

import com.parse.boltsinternal.Task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

public class ParseQuery<T extends ParseObject> {

    private interface Condition {
        boolean test(LocalServer.Record record);
    }

    /** What the query asks for. */
    public static class State<T extends ParseObject> {
        final String className;
        final Class<T> subclass;
        final List<Condition> conditions = new ArrayList<>();
        final List<String> includes = new ArrayList<>();
        final List<String> order = new ArrayList<>();
        List<ParseQuery<T>> or;
        int limit = -1;
        int skip;

        State(String className, Class<T> subclass) {
            this.className = className;
            this.subclass = subclass;
        }
    }

    private final State<T> state;

    public ParseQuery(String className) {
        this.state = new State<>(className, null);
    }

    public ParseQuery(Class<T> subclass) {
        this.state = new State<>(ParseObject.classNameOf(subclass), subclass);
    }

    public static <T extends ParseObject> ParseQuery<T> getQuery(String className) {
        return new ParseQuery<>(className);
    }

    public static <T extends ParseObject> ParseQuery<T> getQuery(Class<T> subclass) {
        return new ParseQuery<>(subclass);
    }

    /** Objects that match any of the queries, all of one class. */
    public static <T extends ParseObject> ParseQuery<T> or(List<ParseQuery<T>> queries) {
        // An empty list throws IndexOutOfBoundsException here, and queries on other classes are
        // accepted but never match; the SDK throws IllegalArgumentException in both cases.
        ParseQuery<T> query = new ParseQuery<>(queries.get(0).state.className);
        query.state.or = new ArrayList<>(queries);
        return query;
    }

    private ParseQuery<T> where(Condition condition) {
        synchronized (state) {
            state.conditions.add(condition);
        }
        return this;
    }

    public ParseQuery<T> whereEqualTo(String key, Object value) {
        Object wanted = value == null ? null : ParseObject.encode(value);
        return where(r -> matchesValue(r.field(key), wanted));
    }

    public ParseQuery<T> whereNotEqualTo(String key, Object value) {
        Object wanted = value == null ? null : ParseObject.encode(value);
        return where(r -> !matchesValue(r.field(key), wanted));
    }

    public ParseQuery<T> whereContainedIn(String key, Collection<?> values) {
        List<Object> wanted = new ArrayList<>();
        for (Object value : values) wanted.add(value == null ? null : ParseObject.encode(value));
        return where(r -> {
            for (Object value : wanted) if (matchesValue(r.field(key), value)) return true;
            return false;
        });
    }

    public ParseQuery<T> whereGreaterThan(String key, Object value) {
        Object bound = ParseObject.encode(value);
        return where(r -> compare(r.field(key), bound) > 0);
    }

    public ParseQuery<T> whereGreaterThanOrEqualTo(String key, Object value) {
        Object bound = ParseObject.encode(value);
        return where(r -> compare(r.field(key), bound) >= 0);
    }

    public ParseQuery<T> whereLessThan(String key, Object value) {
        Object bound = ParseObject.encode(value);
        return where(r -> compare(r.field(key), bound) < 0 && compare(r.field(key), bound) != Integer.MIN_VALUE);
    }

    public ParseQuery<T> whereLessThanOrEqualTo(String key, Object value) {
        Object bound = ParseObject.encode(value);
        return where(r -> compare(r.field(key), bound) <= 0 && compare(r.field(key), bound) != Integer.MIN_VALUE);
    }

    public ParseQuery<T> whereExists(String key) {
        return where(r -> r.field(key) != null);
    }

    public ParseQuery<T> whereMatches(String key, String regex) {
        Pattern pattern = Pattern.compile(regex);
        return where(r -> r.field(key) instanceof String && pattern.matcher((String) r.field(key)).find());
    }

    /** Objects whose pointer at key points to an object that the inner query finds. */
    public ParseQuery<T> whereMatchesQuery(String key, ParseQuery<?> query) {
        return where(r -> {
            Set<String> ids = new HashSet<>();
            for (LocalServer.Record record : query.matching()) ids.add(record.objectId);
            Object value = r.field(key);
            for (Object item : value instanceof List ? (List<?>) value : Collections.singletonList(value)) {
                if (item instanceof LocalServer.Pointer && ((LocalServer.Pointer) item).className.equals(query.state.className)
                        && ids.contains(((LocalServer.Pointer) item).objectId)) return true;
            }
            return false;
        });
    }

    /** Objects linked from parent's relation at key. */
    void relatedTo(ParseObject parent, String key) {
        where(r -> {
            LocalServer.Record record = LocalServer.INSTANCE.get(parent.getClassName(), parent.getObjectId());
            Object relation = record == null ? null : record.data.get(key);
            return relation instanceof LocalServer.RelationRef && ((LocalServer.RelationRef) relation).ids.contains(r.objectId);
        });
    }

    public ParseQuery<T> include(String key) {
        synchronized (state) {
            state.includes.add(key);
        }
        return this;
    }

    public ParseQuery<T> orderByAscending(String key) {
        synchronized (state) {
            state.order.clear();
            state.order.add(key);
        }
        return this;
    }

    public ParseQuery<T> orderByDescending(String key) {
        synchronized (state) {
            state.order.clear();
            state.order.add("-" + key);
        }
        return this;
    }

    public ParseQuery<T> addDescendingOrder(String key) {
        synchronized (state) {
            state.order.add("-" + key);
        }
        return this;
    }

    public int getLimit() {
        synchronized (state) {
            return state.limit;
        }
    }

    public ParseQuery<T> setLimit(int limit) {
        synchronized (state) {
            state.limit = limit;
        }
        return this;
    }

    public int getSkip() {
        synchronized (state) {
            return state.skip;
        }
    }

    public ParseQuery<T> setSkip(int skip) {
        synchronized (state) {
            state.skip = skip;
        }
        return this;
    }

    /** Asks the server to log how it ran the query; this store keeps no such log. */
    public ParseQuery<T> setTrace(boolean shouldTrace) {
        return this;
    }

    /**
     * Runs even while the same query is already running, where the SDK throws a RuntimeException
     * about an outstanding connection.
     */
    public List<T> find() throws ParseException {
        List<LocalServer.Record> records = matching();
        List<String> order;
        int skip;
        int limit;
        synchronized (state) {
            order = new ArrayList<>(state.order);
            skip = state.skip;
            limit = state.limit < 0 ? 100 : state.limit;
        }
        if (!order.isEmpty()) records.sort(comparator(order));
        List<T> results = new ArrayList<>();
        for (int i = skip; i < records.size() && results.size() < limit; i++) results.add(materialize(records.get(i)));
        return results;
    }

    public Task<List<T>> findInBackground() {
        return ParseObject.background(this::find);
    }

    public void findInBackground(FindCallback<T> callback) {
        ParseObject.callback(findInBackground(), callback);
    }

    public T getFirst() throws ParseException {
        int limit = getLimit();
        setLimit(1);
        try {
            List<T> results = find();
            if (results.isEmpty()) throw new ParseException(ParseException.OBJECT_NOT_FOUND, "no results found for query");
            return results.get(0);
        } finally {
            setLimit(limit);
        }
    }

    public Task<T> getFirstInBackground() {
        return ParseObject.background(this::getFirst);
    }

    public void getFirstInBackground(GetCallback<T> callback) {
        ParseObject.callback(getFirstInBackground(), callback);
    }

    public T get(String objectId) throws ParseException {
        for (LocalServer.Record record : matching()) {
            if (record.objectId.equals(objectId)) return materialize(record);
        }
        throw new ParseException(ParseException.OBJECT_NOT_FOUND, "no results found for query");
    }

    public void getInBackground(String objectId, GetCallback<T> callback) {
        ParseObject.callback(ParseObject.background(() -> get(objectId)), callback);
    }

    public int count() throws ParseException {
        return matching().size();
    }

    public void countInBackground(CountCallback callback) {
        Task<Integer> task = ParseObject.background(this::count);
        task.continueWith(t -> {
            callback.done(t.isFaulted() ? -1 : t.getResult(), ParseObject.parseError(t.getError()));
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /** Whether the stored record meets every condition of this query. */
    boolean matches(LocalServer.Record record) {
        List<Condition> conditions;
        List<ParseQuery<T>> or;
        synchronized (state) {
            conditions = new ArrayList<>(state.conditions);
            or = state.or;
        }
        if (!record.className.equals(state.className)) return false;
        for (Condition condition : conditions) if (!condition.test(record)) return false;
        if (or == null) return true;
        for (ParseQuery<T> query : or) if (query.matches(record)) return true;
        return false;
    }

    /** The stored records that match, oldest first. */
    List<LocalServer.Record> matching() {
        List<LocalServer.Record> records = new ArrayList<>();
        if (state.className == null) return records;
        for (LocalServer.Record record : LocalServer.INSTANCE.all(state.className)) if (matches(record)) records.add(record);
        return records;
    }

    /** The record as an object of the query's class, with the included pointers filled in. */
    @SuppressWarnings("unchecked")
    T materialize(LocalServer.Record record) {
        Map<String, Object> include = new LinkedHashMap<>();
        synchronized (state) {
            for (String path : state.includes) {
                Map<String, Object> node = include;
                for (String part : path.split("\\.")) node = (Map<String, Object>) node.computeIfAbsent(part, k -> new LinkedHashMap<>());
            }
        }
        T object = (T) ParseObject.newInstance(record.className, state.subclass);
        object.apply(record, include);
        return object;
    }

    private static Comparator<LocalServer.Record> comparator(List<String> order) {
        return (a, b) -> {
            for (String key : order) {
                boolean descending = key.startsWith("-");
                String field = descending ? key.substring(1) : key;
                int result = compareForOrder(a.field(field), b.field(field));
                if (result != 0) return descending ? -result : result;
            }
            return 0;
        };
    }

    private static int compareForOrder(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        int result = compare(a, b);
        return result == Integer.MIN_VALUE ? 0 : result;
    }

    /** Stored values compared as Parse does; Integer.MIN_VALUE when they cannot be compared. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object stored, Object bound) {
        if (stored instanceof Number && bound instanceof Number) {
            return Integer.signum(Double.compare(((Number) stored).doubleValue(), ((Number) bound).doubleValue()));
        }
        if (stored instanceof Date && bound instanceof Date || stored instanceof String && bound instanceof String) {
            return Integer.signum(((Comparable) stored).compareTo(bound));
        }
        return Integer.MIN_VALUE;
    }

    /** Equality as Parse queries see it; a stored array matches when one of its items does. */
    private static boolean matchesValue(Object stored, Object wanted) {
        if (stored instanceof List && !(wanted instanceof List)) {
            for (Object item : (List<?>) stored) if (matchesValue(item, wanted)) return true;
            return false;
        }
        if (stored instanceof Number && wanted instanceof Number) return compare(stored, wanted) == 0;
        return Objects.equals(stored, wanted);
    }
}
