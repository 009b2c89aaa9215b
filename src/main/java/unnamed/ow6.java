/*
 * Provides a single shared kj3 instance; loading the class runs a chain of mr4 calls over
 * ca6.class with the values 1, 2 and 3, and encode throws whatever mr4.k builds for the given
 * object.
 */
package unnamed;

public final class ow6 implements kj3 {
    public static final ow6 a = new ow6();

    static {
        Class<ca6> propertyType = ca6.class;
        Class<ca6> nestedPropertyType = ca6.class;
        mr4.u(mr4.n(ca6.class, mr4.p(mr4.n(nestedPropertyType, mr4.p(mr4.n(propertyType, new x36(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object context) {
        throw mr4.k(obj);
    }
}
