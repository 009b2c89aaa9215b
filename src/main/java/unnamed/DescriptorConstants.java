/*
 * Holds one shared EntryDescriptor pairing STRING with INT64 and 0L.
 */
package unnamed;

public abstract class DescriptorConstants {
    public static final EntryDescriptor defaultDescriptor = new EntryDescriptor(FieldType.STRING,FieldType.INT64,
        0L);
}
