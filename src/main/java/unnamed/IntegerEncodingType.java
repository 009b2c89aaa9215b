package unnamed;

/**
 * Three integer encodings. Declaration order fixes each constant's ordinal.
 */
public enum IntegerEncodingType {
    DEFAULT,
    SIGNED,
    FIXED;
}
