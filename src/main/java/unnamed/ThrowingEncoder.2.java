package unnamed;

public final class ThrowingEncoder
    implements ObjectEncoder
{

    public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

    /**
     * Always throws, whatever the arguments.
     */
    public final void encode(Object obj, Object obj1)
    {
        throw ClassRegistry.unsupported(obj);
    }

    /**
     * Registers EncodedTypeV2 when the class loads, with tags 1, 2 and 3 layered in that order.
     */
    static 
    {
        Class<EncodedTypeV2> c = EncodedTypeV2.class;
        Class<EncodedTypeV2> c1 = EncodedTypeV2.class;
        ClassRegistry.register(ClassRegistry.annotate(EncodedTypeV2.class, ClassRegistry.withTag(ClassRegistry.annotate(c1, ClassRegistry.withTag(ClassRegistry.annotate(c, new TagProperty(1)), 2)), 3)));
    }
}
