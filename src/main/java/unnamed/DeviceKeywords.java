/*
 * Holds two fixed keyword lists built once at class load: phone brands with words for mobile or
 * tethered hotspots, and router vendor names. The class is abstract and has no members besides
 * these public static lists.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class DeviceKeywords {
    /**
     * Every entry in both lists is written in lowercase.
     */
    public static final List mobileKeywords = CollectionsKt.listOf(new String[]{
            "iphone",
            "google",
            "samsung",
            "htc",
            "lg",
            "motorola",
            "oneplus",
            "xiaomi",
            "nokia",
            "sony",
            "redmi",
            "galaxy",
            "realme",
            "mobile",
            "hotspot",
            "personal",
            "tether",
            "mifi",
            "portable",
            "phone",
            "telefono",
            "celular",
            "telefon"
    });
    public static final List routerVendors = CollectionsKt.listOf(new String[]{
            "linksys",
            "netgear",
            "dlink",
            "tp-link",
            "asus"
    });
}
