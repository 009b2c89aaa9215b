/*
 * Singleton ValueEncoder. Its static block registers a ProtoTag chain that starts from tag 1, with
 * tags 2 through 7 layered on by alternating withType and withTag calls. encode does no encoding:
 * it throws whatever ClassRegistry.unsupported returns for the object.
 */
package unnamed;

public final class ProtoEncoder implements ValueEncoder {
    public static final ProtoEncoder INSTANCE = new ProtoEncoder();

    static {
        ClassRegistry.register(ClassRegistry.withType(ProtoTag.class,
                ClassRegistry.withTag(ClassRegistry.withType(ProtoTag.class,
                ClassRegistry.withTag(ClassRegistry.withType(ProtoTag.class,
                ClassRegistry.withTag(ClassRegistry.withType(ProtoTag.class,
                ClassRegistry.withTag(ClassRegistry.withType(ProtoTag.class,
                ClassRegistry.withTag(ClassRegistry.withType(ProtoTag.class,
                ClassRegistry.withTag(ClassRegistry.withType(ProtoTag.class, new ProtoTagImpl(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public void encode(Object obj, Object context) {
        throw ClassRegistry.unsupported(obj);
    }
}
