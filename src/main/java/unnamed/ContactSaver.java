package unnamed;

/**
 * A merged class: the int kind picks the use. Kind 5 is the chat database's configuration
 * (ChatDatabase.configuration), which holds nothing else.
 */
public final class ContactSaver {
    public final int kind;

    public ContactSaver(int kind) {
        this.kind = kind;
    }
}
