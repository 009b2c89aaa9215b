/*
 * Holds two constant arrays of integer attribute identifiers as static fields, so other code reads
 * them without creating an instance.
 */
package unnamed;

public abstract class AttributeIds   {

    public static final  int[] themeAttrs  = {2130968627, 2130968628, 2130969134, 2130969135, 2130969136, 2130969292, 2130969293, 2130969471, 2130969732, 2130970067, 2130970068, 2130970069};

    public static final  int[] secondaryAttrs  = {2130969495, 2130969554, 2130969555, 2130969556, 2130969576, 2130969577, 2130969578, 2130969579, 2130969581, 2130969591};
}
