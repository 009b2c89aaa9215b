/*
 * Holds a public constant table of twelve integers for shared static use.
 */
package unnamed;

public abstract class AttrIds {
    public static final int[] styleableAttrs = { 16842948, 16842987, 16842993, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969494, 2130970004, 2130970102, 2130970118 };
}
