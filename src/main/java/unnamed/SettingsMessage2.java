/*
 * Message type with a config, a name and a label; the static block creates the default instance
 * and registers it with j46. s dispatches on a method code and returns an initialization flag, a
 * schema descriptor, a new instance, a builder, the default instance or the parser. Setters record
 * which fields are set in bitField: bit 1 for the name, bit 2 for the config and bit 4 for the
 * label.
 */
package unnamed;

public final class SettingsMessage2 extends j46 {
    private static final SettingsMessage2 defaultInstance;
    private static volatile l66 parser;
    private int bitField;
    private SettingsConfigMessage config_;
    private String name_ = "";
    private String label_ = "";

    static {
        SettingsMessage2 instance = new SettingsMessage2();
        defaultInstance = instance;
        j46.o(SettingsMessage2.class, instance);
    }

    public static SettingsMessage2Builder newBuilder() {
        return (SettingsMessage2Builder) defaultInstance.j();
    }

    @Override
    public final Object s(int i) {
        // Codes are shifted down by one, so code 1 reaches case 0. Code 2 has no case and, like
        // any unknown code, falls to default, where throw null raises NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new s66(
                        defaultInstance,
                        "",
                        new Object[]{
                            "",
                            "",
                            "",
                            ""
                        });
            case 3:
                return new SettingsMessage2();
            case 4:
                return new SettingsMessage2Builder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Lazily creates the shared parser with double-checked locking.
                l66 parserPF = parser;
                if (parserPF == null) {
                    synchronized (SettingsMessage2.class) {
                        parserPF = parser;
                        if (parserPF == null) {
                            parserPF = new i46(
                                    defaultInstance
                            );
                            // The field is volatile, so other threads that skip the lock still see
                            // the fully built parser once it is assigned.
                            parser = parserPF;
                        }
                    }
                }
                return parserPF;
            default:
                throw null;
        }
    }

    public final String getName() {
        return this.name_;
    }

    public final void setName(String name) {
        // getClass() throws NullPointerException on null before any state changes, so bit 1 is set
        // only together with a real name.
        name.getClass();
        this.bitField |= 1;
        this.name_ = name;
    }

    public final void setConfig(SettingsConfigMessage config) {
        this.config_ = config;
        this.bitField |= 2;
    }

    public final void setLabel(String label) {
        label.getClass();
        // Same order as setName: the null check comes first, then presence bit 4 is set and the
        // value is stored.
        this.bitField |= 4;
        this.label_ = label;
    }
}
