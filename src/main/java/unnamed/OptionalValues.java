package unnamed;

public abstract class OptionalValues {
    public static final int DEFAULT_FLAGS = 0;

    /** Returns the value stored under the given key, or null when it is absent. */
    public static String getIfPresent(String optional, StringReader object) {
        if (!object.entries.containsKey(optional)) {
            return null;
        }
        return object.get(optional);
    }
}
