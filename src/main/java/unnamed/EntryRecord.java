package unnamed;

import java.util.Date;
import java.util.Objects;

/**
 * A record of a list: its id, name and description, its position and whether it is selected. The
 * lingo progress screen's records are the words the child played, with the day (date) they were
 * last played; description tells whether the word is mastered.
 */
public final class EntryRecord {
    public final String id;
    public final String name;
    public final String description;
    public final int position;
    public final boolean selected;
    public final Date date;

    public EntryRecord(String id, String name, String description, int position, boolean selected, Date date) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.position = position;
        this.selected = selected;
        this.date = date;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof EntryRecord)) return false;
        EntryRecord record = (EntryRecord) other;
        return Objects.equals(id, record.id) && Objects.equals(name, record.name) && Objects.equals(description, record.description)
                && position == record.position && selected == record.selected && Objects.equals(date, record.date);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, description, position, selected, date);
    }
}
