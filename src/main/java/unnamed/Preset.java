/*
 * Immutable preset record holding a label, priority, level and tag, plus two shared
 * IndexedCallback constants.
 */
package unnamed;

public final class Preset {
    public static final IndexedCallback primaryPreset = new IndexedCallback(19);
    public static final IndexedCallback secondaryPreset = new IndexedCallback(20);
    public final int priority;
    public final int level;
    public final String label;
    public final String tag;

    public Preset(String label, int priority, int level, String tag) {
        this.priority = priority;
        this.level = level;
        this.label = label;
        this.tag = tag;
    }
}
