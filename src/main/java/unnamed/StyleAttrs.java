/*
 * Holds one constant array of five ints, ATTRIBUTE_IDS.
 */
package unnamed;

public abstract class StyleAttrs {
    public static final int[] ATTRIBUTE_IDS = {
        2130970422,
        2130970423,
        2130970424,
        2130970425,
        2130970426
    };
}
