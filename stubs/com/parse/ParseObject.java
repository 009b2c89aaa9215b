// Stand-in for the Parse Android SDK (not served here): ParseObject, an object of a server class,
// saved to and fetched from the in-process LocalServer. Subclasses are registered from their
// @ParseClassName when first built or queried (no Parse.initialize is needed).
package com.parse;

import com.parse.boltsinternal.Task;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

public class ParseObject implements Parcelable {
    private static final Map<String, Class<? extends ParseObject>> SUBCLASSES = new ConcurrentHashMap<>();

    static {
        SUBCLASSES.put("_User", ParseUser.class);
        SUBCLASSES.put("_Installation", ParseInstallation.class);
    }

    private final String className;
    String objectId;
    Date createdAt;
    Date updatedAt;
    boolean isNew;
    /** Current values, as the app sees them. */
    final Map<String, Object> estimated = new HashMap<>();
    /** Values as last saved or fetched, for revert. */
    private final Map<String, Object> serverData = new HashMap<>();
    final Set<String> dirtyKeys = new LinkedHashSet<>();

    protected ParseObject() {
        this.className = classNameOf(getClass());
    }

    /**
     * Accepts any class name, null included; the SDK throws IllegalArgumentException for a null
     * name, or for a name whose registered subclass must be used instead.
     */
    public ParseObject(String className) {
        this.className = className;
    }

    static String classNameOf(Class<?> cls) {
        ParseClassName name = cls.getAnnotation(ParseClassName.class);
        if (name == null) throw new IllegalArgumentException("No ParseClassName annotation provided on " + cls);
        SUBCLASSES.put(name.value(), cls.asSubclass(ParseObject.class));
        return name.value();
    }

    /** A new instance of the class registered for className, or of preferred when given. */
    static ParseObject newInstance(String className, Class<?> preferred) {
        Class<?> cls = preferred != null ? preferred : SUBCLASSES.get(className);
        if (cls == null) return new ParseObject(className);
        try {
            Constructor<?> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (ParseObject) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + cls, e);
        }
    }

    /** Makes queries and relations of the subclass's @ParseClassName give instances of it. */
    public static void registerSubclass(Class<? extends ParseObject> subclass) {
        classNameOf(subclass);
    }

    public static ParseObject create(String className) {
        return newInstance(className, null);
    }

    public static ParseObject createWithoutData(String className, String objectId) {
        ParseObject object = newInstance(className, null);
        object.objectId = objectId;
        return object;
    }

    public static <T extends ParseObject> void saveAll(List<T> objects) throws ParseException {
        for (T object : objects) object.save();
    }

    public static <T extends ParseObject> void saveAllInBackground(List<T> objects, SaveCallback callback) {
        callback(background(() -> {
            saveAll(objects);
            return null;
        }), callback);
    }

    public String getClassName() {
        return className;
    }

    public String getObjectId() {
        synchronized (this) {
            return objectId;
        }
    }

    public Date getCreatedAt() {
        synchronized (this) {
            return createdAt;
        }
    }

    public Date getUpdatedAt() {
        synchronized (this) {
            return updatedAt;
        }
    }

    public boolean isDirty() {
        synchronized (this) {
            if (objectId == null || !dirtyKeys.isEmpty()) return true;
            for (Object value : estimated.values()) {
                if (value instanceof ParseRelation && ((ParseRelation<?>) value).hasChanges()) return true;
            }
            return false;
        }
    }

    public void put(String key, Object value) {
        // A null value removes the key here, whereas the SDK's put throws IllegalArgumentException
        // for null; values of any type are also taken without the SDK's type check.
        if (value == null) {
            remove(key);
            return;
        }
        synchronized (this) {
            estimated.put(key, value);
            dirtyKeys.add(key);
        }
    }

    public void remove(String key) {
        synchronized (this) {
            estimated.remove(key);
            dirtyKeys.add(key);
        }
    }

    public boolean has(String key) {
        return get(key) != null;
    }

    /**
     * A key with no data gives null here, for example on a pointer that was not included or
     * fetched; the SDK throws IllegalStateException in that case.
     */
    public Object get(String key) {
        synchronized (this) {
            return estimated.get(key);
        }
    }

    public String getString(String key) {
        Object value = get(key);
        return value instanceof String ? (String) value : null;
    }

    public Number getNumber(String key) {
        Object value = get(key);
        return value instanceof Number ? (Number) value : null;
    }

    public int getInt(String key) {
        Number number = getNumber(key);
        return number == null ? 0 : number.intValue();
    }

    public double getDouble(String key) {
        Number number = getNumber(key);
        return number == null ? 0 : number.doubleValue();
    }

    public boolean getBoolean(String key) {
        Object value = get(key);
        return value instanceof Boolean && (Boolean) value;
    }

    public Date getDate(String key) {
        Object value = get(key);
        return value instanceof Date ? (Date) value : null;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getList(String key) {
        Object value = get(key);
        return value instanceof List ? (List<T>) value : null;
    }

    @SuppressWarnings("unchecked")
    public JSONObject getJSONObject(String key) {
        Object value = get(key);
        if (value instanceof Map) return new JSONObject((Map<String, Object>) value);
        return value instanceof JSONObject ? (JSONObject) value : null;
    }

    public ParseObject getParseObject(String key) {
        Object value = get(key);
        return value instanceof ParseObject ? (ParseObject) value : null;
    }

    public ParseUser getParseUser(String key) {
        Object value = get(key);
        return value instanceof ParseUser ? (ParseUser) value : null;
    }

    public ParseFile getParseFile(String key) {
        Object value = get(key);
        return value instanceof ParseFile ? (ParseFile) value : null;
    }

    public ParseGeoPoint getParseGeoPoint(String key) {
        Object value = get(key);
        return value instanceof ParseGeoPoint ? (ParseGeoPoint) value : null;
    }

    @SuppressWarnings("unchecked")
    public <T extends ParseObject> ParseRelation<T> getRelation(String key) {
        synchronized (this) {
            Object value = estimated.get(key);
            if (value instanceof ParseRelation) return (ParseRelation<T>) value;
            ParseRelation<T> relation = new ParseRelation<>(this, key, null);
            estimated.put(key, relation);
            return relation;
        }
    }

    /** Drops the changes made since the last save or fetch. */
    public void revert() {
        synchronized (this) {
            estimated.clear();
            estimated.putAll(serverData);
            dirtyKeys.clear();
            for (Object value : estimated.values()) {
                if (value instanceof ParseRelation) ((ParseRelation<?>) value).clearChanges(null);
            }
        }
    }

    public final void save() throws ParseException {
        saveDeep(Collections.newSetFromMap(new IdentityHashMap<>()));
    }

    public final Task<Void> saveInBackground() {
        return background(() -> {
            save();
            return null;
        });
    }

    public final void saveInBackground(SaveCallback callback) {
        callback(saveInBackground(), callback);
    }

    /** Saves as soon as it can: here the store is always reachable, so this saves in the background. */
    public final Task<Void> saveEventually() {
        return saveInBackground();
    }

    public final void saveEventually(SaveCallback callback) {
        saveInBackground(callback);
    }

    @SuppressWarnings("unchecked")
    /** Parcelled as its class and objectId; the copy reads its saved fields back from the LocalServer. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Unsaved changes are not parcelled, so the copy loses them, and an unsaved object comes
        // back empty; the SDK parcels the object's state together with its pending operations.
        dest.writeString(className);
        dest.writeString(getClass().getName());
        dest.writeString(getObjectId());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ParseObject> CREATOR = new Creator<ParseObject>() {
        @Override
        public ParseObject createFromParcel(Parcel source) {
            String name = source.readString();
            Class<?> cls;
            try {
                cls = Class.forName(source.readString());
            } catch (ClassNotFoundException e) {
                cls = null;
            }
            ParseObject object = newInstance(name, cls);
            object.objectId = source.readString();
            LocalServer.Record record = object.objectId == null ? null : LocalServer.INSTANCE.get(name, object.objectId);
            if (record != null) object.apply(record, null);
            return object;
        }

        @Override
        public ParseObject[] newArray(int size) {
            return new ParseObject[size];
        }
    };

    public <T extends ParseObject> T fetch() throws ParseException {
        LocalServer.Record record = LocalServer.INSTANCE.get(className, getObjectId());
        if (record == null) throw new ParseException(ParseException.OBJECT_NOT_FOUND, "Object not found.");
        Map<String, Object> known = new HashMap<>(estimated);
        apply(record, null);
        // As the SDK does, an object that this one already held with its data stays in place of the bare pointer.
        synchronized (this) {
            for (Map.Entry<String, Object> e : estimated.entrySet()) {
                Object held = known.get(e.getKey());
                if (held instanceof ParseObject && !((ParseObject) held).estimated.isEmpty() && e.getValue() instanceof ParseObject
                        && ((ParseObject) held).getObjectId().equals(((ParseObject) e.getValue()).getObjectId())) e.setValue(held);
            }
        }
        return (T) this;
    }

    public final <T extends ParseObject> Task<T> fetchInBackground() {
        return background(this::fetch);
    }

    public final <T extends ParseObject> void fetchInBackground(GetCallback<T> callback) {
        callback(this.<T>fetchInBackground(), callback);
    }

    public final void delete() throws ParseException {
        LocalServer.INSTANCE.delete(className, getObjectId());
    }

    public final Task<Void> deleteInBackground() {
        return background(() -> {
            delete();
            return null;
        });
    }

    public final void deleteInBackground(DeleteCallback callback) {
        callback(deleteInBackground(), callback);
    }

    /** Saves the new or changed objects and files that this one refers to, then this one. */
    private void saveDeep(Set<ParseObject> visited) throws ParseException {
        if (!visited.add(this)) return;
        List<Object> values;
        synchronized (this) {
            values = new ArrayList<>(estimated.values());
        }
        for (Object value : values) saveChildren(value, visited);
        Map<String, Object> changes = new LinkedHashMap<>();
        Map<String, LocalServer.RelationOp> relations = new LinkedHashMap<>();
        Map<String, Object> sent = new HashMap<>();
        String id;
        synchronized (this) {
            id = objectId;
            for (String key : dirtyKeys) {
                Object value = estimated.get(key);
                changes.put(key, value == null ? LocalServer.DELETE : encode(value));
                sent.put(key, value);
            }
            for (Map.Entry<String, Object> e : estimated.entrySet()) {
                if (e.getValue() instanceof ParseRelation && ((ParseRelation<?>) e.getValue()).hasChanges()) {
                    relations.put(e.getKey(), ((ParseRelation<?>) e.getValue()).pendingChanges());
                }
            }
        }
        LocalServer.Record record = saveRecord(id, changes, relations);
        synchronized (this) {
            isNew = objectId == null;
            objectId = record.objectId;
            createdAt = record.createdAt;
            updatedAt = record.updatedAt;
            for (Map.Entry<String, Object> e : sent.entrySet()) {
                if (estimated.get(e.getKey()) == e.getValue()) dirtyKeys.remove(e.getKey());
                if (e.getValue() == null) serverData.remove(e.getKey());
                else serverData.put(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, Object> e : estimated.entrySet()) {
                if (!(e.getValue() instanceof ParseRelation)) continue;
                if (relations.containsKey(e.getKey())) ((ParseRelation<?>) e.getValue()).clearChanges(relations.get(e.getKey()));
                serverData.put(e.getKey(), e.getValue());
            }
        }
    }

    /** Writes the changes to the store; ParseUser adds its checks and password. */
    LocalServer.Record saveRecord(String id, Map<String, Object> changes, Map<String, LocalServer.RelationOp> relations)
            throws ParseException {
        return LocalServer.INSTANCE.save(className, id, changes, relations, null);
    }

    private static void saveChildren(Object value, Set<ParseObject> visited) throws ParseException {
        if (value instanceof ParseObject) {
            if (((ParseObject) value).isDirty()) ((ParseObject) value).saveDeep(visited);
        } else if (value instanceof ParseFile) {
            if (((ParseFile) value).getUrl() == null) ((ParseFile) value).save();
        } else if (value instanceof List) {
            for (Object item : (List<?>) value) saveChildren(item, visited);
        } else if (value instanceof Map) {
            for (Object item : ((Map<?, ?>) value).values()) saveChildren(item, visited);
        }
    }

    /** Loads a stored record into this object; changes made locally and not yet saved are kept. */
    void apply(LocalServer.Record record, Map<String, Object> include) {
        Map<String, Object> decoded = new HashMap<>();
        for (Map.Entry<String, Object> e : record.data.entrySet()) {
            Object value = e.getValue();
            if (value instanceof LocalServer.RelationRef) {
                decoded.put(e.getKey(), new ParseRelation<>(this, e.getKey(), ((LocalServer.RelationRef) value).targetClass));
            } else {
                decoded.put(e.getKey(), decode(value, include == null ? null : include.get(e.getKey())));
            }
        }
        synchronized (this) {
            objectId = record.objectId;
            createdAt = record.createdAt;
            updatedAt = record.updatedAt;
            isNew = false;
            serverData.clear();
            serverData.putAll(decoded);
            estimated.entrySet().removeIf(e -> !dirtyKeys.contains(e.getKey())
                    && !(e.getValue() instanceof ParseRelation && ((ParseRelation<?>) e.getValue()).hasChanges()));
            for (Map.Entry<String, Object> e : decoded.entrySet()) {
                if (!dirtyKeys.contains(e.getKey())) estimated.putIfAbsent(e.getKey(), e.getValue());
            }
        }
    }

    /** The form a value is stored in: objects become pointers, files references. */
    static Object encode(Object value) {
        if (value instanceof ParseObject) {
            ParseObject object = (ParseObject) value;
            if (object.getObjectId() == null) throw new IllegalStateException("Unable to encode an unsaved ParseObject");
            return new LocalServer.Pointer(object.getClassName(), object.getObjectId());
        }
        if (value instanceof ParseFile) {
            ParseFile file = (ParseFile) value;
            if (file.getUrl() == null) throw new IllegalStateException("Unable to encode an unsaved ParseFile");
            return new LocalServer.FileRef(file.getName(), file.getUrl());
        }
        if (value instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            JSONObject json = (JSONObject) value;
            for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, encode(json.opt(key)));
            }
            return map;
        }
        if (value instanceof org.json.JSONArray) {
            List<Object> list = new ArrayList<>();
            org.json.JSONArray json = (org.json.JSONArray) value;
            for (int i = 0; i < json.length(); i++) list.add(encode(json.opt(i)));
            return list;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) list.add(encode(item));
            return list;
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) map.put(String.valueOf(e.getKey()), encode(e.getValue()));
            return map;
        }
        return LocalServer.copyValue(value);
    }

    /**
     * The form the app sees a stored value in. A pointer becomes an object with only its id,
     * unless include (the include paths below this key) asks for its data.
     */
    @SuppressWarnings("unchecked")
    static Object decode(Object value, Object include) {
        if (value instanceof LocalServer.Pointer) {
            LocalServer.Pointer pointer = (LocalServer.Pointer) value;
            ParseObject object = createWithoutData(pointer.className, pointer.objectId);
            if (include != null) {
                LocalServer.Record record = LocalServer.INSTANCE.get(pointer.className, pointer.objectId);
                if (record != null) object.apply(record, (Map<String, Object>) include);
            }
            return object;
        }
        if (value instanceof LocalServer.FileRef) return new ParseFile((LocalServer.FileRef) value);
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) list.add(decode(item, include));
            return list;
        }
        if (value instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) map.put(e.getKey(), decode(e.getValue(), null));
            return map;
        }
        return LocalServer.copyValue(value);
    }

    static <T> Task<T> background(Callable<T> callable) {
        return Task.callInBackground(callable);
    }

    static ParseException parseError(Exception error) {
        return error == null || error instanceof ParseException ? (ParseException) error : new ParseException(error);
    }

    /** Calls back on the main thread once the task has finished, as the SDK's callbacks do. */
    static <T> void callback(Task<T> task, ParseCallback2<? super T, ParseException> callback) {
        if (callback == null) return;
        task.continueWith(t -> {
            callback.done(t.getResult(), parseError(t.getError()));
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    static void callback(Task<?> task, ParseCallback1<ParseException> callback) {
        if (callback == null) return;
        task.continueWith(t -> {
            callback.done(parseError(t.getError()));
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }
}
