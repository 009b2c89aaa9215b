/*
 * A protobuf-lite style message with two int fields, status and limit. When the class loads, a
 * default instance is created and registered with ResultCallback. parseFrom parses partially
 * against that instance, and newBuilder creates its builder from it. dynamicMethod serves each
 * per-type request: a new message, a Builder, the schema info, the default instance or the lazily
 * built parser.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzale;

public final class ProtoMessage2 extends ResultCallback {
    private static volatile MessageParser PARSER;
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private int status;
    private int limit;

    static {
        DEFAULT_INSTANCE = new ProtoMessage2();
        ResultCallback.registerDefault(ProtoMessage2.class, DEFAULT_INSTANCE);
    }

    public ProtoMessage2() {
    }

    public static ProtoMessage2 parseFrom(ByteStringSalt byteString, ExtensionRegistry extensionRegistry) throws zzale {
        Object obj = ResultCallback.parsePartial(DEFAULT_INSTANCE, byteString, extensionRegistry);
        return (ProtoMessage2) obj;
    }

    /**
     * status has no instance setter, so this static method writes the field directly.
     */
    public static void setStatus(ProtoMessage2 messagelite, int n) {
        messagelite.status = n;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int n) {
        // The request number starts at 1, so it is shifted down by one to index
        // MessageMethodMap.ordinals, and the value found there picks the branch.
        switch (MessageMethodMap.ordinals[n - 1]) {
            case 1: {
                ProtoMessage2 messagelite = new ProtoMessage2();
                return messagelite;
            }
            case 2: {
                Builder builder = new Builder(DEFAULT_INSTANCE);
                return builder;
            }
            case 3: {
                Object[] objectArray = new Object[]{"", ""};
                ProtoMessage2 messageLite = DEFAULT_INSTANCE;
                return new RawMessageInfoLite(messageLite, "", objectArray);
            }
            case 4: {
                return DEFAULT_INSTANCE;
            }
            case 5: {
                // Double-checked locking: because PARSER is volatile, the unlocked read is checked
                // again under the class lock, so only one SessionKeyLoader is ever stored.
                MessageParser object = PARSER;
                if (object == null) {
                    synchronized (ProtoMessage2.class) {
                        object = PARSER;
                        if (object == null) {
                            object = new SessionKeyLoader();
                            PARSER = object;
                        }
                    }
                    return object;
                }
                return object;
            }
            case 6: {
                return (byte) 1;
            }
            default: {
                throw null;
            }
        }
    }

    public final int getStatus() {
        return this.status;
    }

    public final int getLimit() {
        return this.limit;
    }
}
