/*
 * Base object whose text and hash depend on a fixed kind. Kind 2 uses the Kotlin simple class name
 * as its string and hashes that name, and other kinds keep Object's identity behavior.
 */
package unnamed;

public abstract class KindedObject {
    public final int kind;

    public KindedObject(int kind) {
        this.kind = kind;
    }

    @Override
    public int hashCode() {
        switch (this.kind) {
            case 2:
                // All kind-2 instances of one class therefore share a hash code.
                return toString().hashCode();
            default:
                return super.hashCode();
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 2:
                String simpleName = ClassReferences.kotlinClassOf(getClass()).getSimpleName();
                return simpleName;
            default:
                return super.toString();
        }
    }
}
