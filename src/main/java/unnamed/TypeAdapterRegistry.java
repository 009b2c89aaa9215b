/*
 * Builds one static ObjectEncoderWriter from a map of seven classes to their encoders, a second
 * class map and a fallback encoder, Logger4.FALLBACK.
 */
package unnamed;

import java.util.HashMap;

public abstract class TypeAdapterRegistry {
    public static final ObjectEncoderWriter registry;

    static {
        HashMap map = new HashMap();
        HashMap map2 = new HashMap();
        ValueEncoder fallbackEncoder = Logger4.FALLBACK;
        map.put(TypeAdapterRegistry.class, TypeAdapterRegistryEncoder.INSTANCE);
        // Each remove keeps a class out of the second map once it has an encoder in the first;
        // here the second map is still empty, so it ends empty.
        map2.remove(TypeAdapterRegistry.class);
        map.put(QueryConfig.class, ClientMetricsEncoder.INSTANCE);
        map2.remove(QueryConfig.class);
        map.put(TimeRange.class, TimeRangeEncoder.INSTANCE);
        map2.remove(TimeRange.class);
        map.put(MetricsGroup.class, MetricsGroupEncoder.INSTANCE);
        map2.remove(MetricsGroup.class);
        map.put(LogEventDropped.class, LogEventDroppedEncoder.INSTANCE);
        map2.remove(LogEventDropped.class);
        map.put(GlobalStats.class, GlobalStatsEncoder.INSTANCE);
        map2.remove(GlobalStats.class);
        map.put(StorageStats.class, StorageStatsEncoder.INSTANCE);
        map2.remove(StorageStats.class);
        // The maps are copied into new HashMaps before being handed to the writer.
        registry = new ObjectEncoderWriter(new HashMap(map), new HashMap(map2), fallbackEncoder);
    }
}
