/*
 * Immutable holder of a UUID, init data and a persistence flag, plus a device flag computed once
 * at class load.
 */
package unnamed;

import java.util.UUID;

public final class SchemeInfo {
    public static final boolean IS_FIRE_TV;

    public final UUID uuid;
    public final byte[] initData;
    public final boolean persistent;

    static {
        String manufacturer = MathUtils.manufacturer;
        String model = MathUtils.model;
        boolean fireTv;
        // The flag is true only for one exact manufacturer with either of two exact models;
        // calling equals on the literal keeps null fields from throwing.
        if ("Amazon".equals(manufacturer) && ("AFTM".equals(model) || "AFTB".equals(model))) {
            fireTv = true;
        } else {
            fireTv = false;
        }

        IS_FIRE_TV = fireTv;
    }

    public SchemeInfo(UUID uuid, byte[] initData, boolean persistent) {
        this.uuid = uuid;
        this.initData = initData;
        this.persistent = persistent;
    }
}
