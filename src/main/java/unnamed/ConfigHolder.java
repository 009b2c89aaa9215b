/*
 * Builds, once at class load, a RegistryHandle in which ConfigHolder and AnchorTarget both map to
 * the shared AnchorEncoder, and publishes it as registry.
 */
package unnamed;

public abstract class ConfigHolder {

    public static final RegistryHandle registry;

    static {
        final RegistryHandle toRegistry;
        TypeRegistry typeRegistry = new TypeRegistry();
        final AnchorEncoder toEncoder = AnchorEncoder.INSTANCE;
        final Class asAnchor = ConfigHolder.class;
        typeRegistry.register(asAnchor, toEncoder);
        typeRegistry.register(AnchorTarget.class, toEncoder);
        toRegistry = new RegistryHandle(typeRegistry, 19);
        registry = toRegistry;
    }
}
