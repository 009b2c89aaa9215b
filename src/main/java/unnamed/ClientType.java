/*
 * Declares four shared ClientType constants, each built through the KindedObject constructor with
 * the same argument.
 */
package unnamed;

public final class ClientType extends KindedObject {
    public static final ClientType PRIMARY = new ClientType(2);
    public static final ClientType SECONDARY = new ClientType(2);
    public static final ClientType TERTIARY = new ClientType(2);
    public static final ClientType QUATERNARY = new ClientType(2);

    public ClientType(int i) {
        super(i);
    }
}
