/*
 * Declares entries() and one static MapContainer, built once around DefaultMaps.DEFAULT when the
 * interface loads.
 */
package unnamed;

import java.util.Map;

public interface MapHolder
{
    Map entries();

    final static MapContainer holder = createHolder();

    static MapContainer createHolder() {
        Object defaultEntries = DefaultMaps.DEFAULT;
        Map entriesMap = DefaultMaps.DEFAULT;
        return new MapContainer(entriesMap);
    }

}
