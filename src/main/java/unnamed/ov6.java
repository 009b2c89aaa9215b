/*
 * Holds a message with a string, a boolean and two nested messages, and records which fields are
 * set as bits in zzb. One default instance is created and registered with j46 when the class
 * loads, and the nested getters fall back to the nested types' own defaults rather than returning
 * null. s dispatches on an operation code to return the default instance, a new instance, a jv6
 * over the default, or a shared parser.
 */
package unnamed;

public final class ov6 extends j46 {
    private static final ov6 zzi;
    private static volatile l66 zzj;
    private boolean zzg;
    private String zzh = "";
    /**
     * Presence bits: 1 is reported by t, 2 by v, 4 by x and 8 by z; only C sets a bit in this
     * class.
     */
    private int zzb;
    private sw6 zze;
    private yv6 zzf;

    static {
        ov6 defaultInstance = new ov6();
        zzi = defaultInstance;
        j46.o(ov6.class, defaultInstance);
    }

    public static ov6 B() {
        return zzi;
    }

    public final boolean t() {
        return (this.zzb & 1) != 0;
    }

    public final sw6 u() {
        sw6 config = this.zze;
        return config == null ? sw6.A() : config;
    }

    public final String A() {
        return this.zzh;
    }

    public final boolean z() {
        return (this.zzb & 8) != 0;
    }

    public final boolean y() {
        return this.zzg;
    }

    /**
     * Sets bit 8 together with the value so z reports the string as present.
     */
    public final void C(String value) {
        this.zzb |= 8;
        this.zzh = value;
    }

    public final yv6 w() {
        yv6 config = this.zzf;
        return config == null ? yv6.C() : config;
    }

    public final boolean x() {
        return (this.zzb & 4) != 0;
    }

    public final boolean v() {
        return (this.zzb & 2) != 0;
    }

    @Override
    public final Object s(int i) {
        // Codes are shifted down by one, so code 1 returns the byte 1 and code 7 returns the
        // parser; code 2 and codes outside 1 to 7 reach the default branch.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            default:
                throw null;
            case 2:
                return new s66(zzi, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ov6();
            case 4:
                return new jv6(zzi);
            case 5:
                return zzi;
            case 6:
                l66 parser = zzj;
                // Double-checked locking on the volatile field creates the parser at most once,
                // even when several threads ask at the same time.
                if (parser == null) {
                    synchronized (ov6.class) {
                        parser = zzj;
                        if (parser == null) {
                            parser = new i46(zzi);
                            zzj = parser;
                        }
                    }
                }
                return parser;
        }
    }
}
