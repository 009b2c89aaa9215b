package unnamed;

/**
 * The views of a small layout, bound by kind. Kind 27 is the permission dialog of the login
 * screens: its root, its cancel and continue buttons and its text.
 */
public final class DependencyContainer {
    public final int kind;
    public final Object root;
    public final Object buttonCancel;
    public final Object buttonContinue;
    public final Object dialogText;

    public DependencyContainer(Object root, Object buttonCancel, Object buttonContinue, Object dialogText, int kind) {
        this.kind = kind;
        this.root = root;
        this.buttonCancel = buttonCancel;
        this.buttonContinue = buttonContinue;
        this.dialogText = dialogText;
    }
}
