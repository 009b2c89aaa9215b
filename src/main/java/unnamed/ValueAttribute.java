/*
 * Abstract base declaring a value getter and putAttribute, which returns a ValueAttribute.
 */
package unnamed;

public abstract class ValueAttribute {

    public static final int NONE = 0;

    public abstract Object getValue();

    public abstract ValueAttribute putAttribute(String name, AttributeVisitor visit);

}
