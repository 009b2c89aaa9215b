/*
 * A message class with a name, an enabled flag, a number, three more flags and a repeated items
 * list, built on MessageLiteBase. Loading the class registers its default instance; parseFrom
 * takes a fresh mutable instance from that default, fills it from the stream through the schema
 * registered for the class, freezes it, then passes it to checkInitialized. dynamicMethod answers
 * the numbered requests MessageLiteBase makes for schema info, new instances, builders, the
 * default instance and the shared parser.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaeh;
import com.google.android.gms.internal.measurement.zzafy;

import java.io.IOException;
import java.io.InputStream;

public final class SettingsMessage3 extends MessageLiteBase {
    private static final SettingsMessage3 DEFAULT_INSTANCE;
    /**
     * Created on first request in dynamicMethod; volatile so a parser set by one thread is fully
     * visible to others reading it outside the lock.
     */
    private static volatile MessageParser PARSER;
    private int bitField;
    private boolean enabled;
    private int number;
    private boolean firstFlag;
    private boolean secondFlag;
    private boolean thirdFlag;
    /**
     * Unset text and list fields start as an empty string and the shared empty list rather than
     * null.
     */
    private String name = "";
    private ProtoList items = ProtoArrayList.EMPTY;

    static {
        SettingsMessage3 settingsMessage3 = new SettingsMessage3();
        DEFAULT_INSTANCE = settingsMessage3;
        MessageLiteBase.registerDefaultInstance(SettingsMessage3.class, settingsMessage3);
    }

    public static SettingsMessage3 parseFrom(InputStream inputStream, InstanceHolder instanceHolder) throws zzaeh {
        MessageLiteBase settingsMessage3 = DEFAULT_INSTANCE;
        StreamReader streamReaderO = StreamReader.create(inputStream, 4096);
        MessageLiteBase settingsMessage3I = settingsMessage3.newMutableInstance();
        try {
            MessageSchema2 messageSchema2_A = SchemaRegistry2.INSTANCE.schemaFor(settingsMessage3I.getClass());
            // Reuses a reader already attached to the stream reader, or wraps the stream reader in
            // a new CodedReader.
            CodedReader codedReader = (CodedReader) streamReaderO.reader;
            if (codedReader == null) {
                codedReader = new CodedReader(streamReaderO);
            }
            messageSchema2_A.mergeFrom(settingsMessage3I, codedReader, instanceHolder);
            // The instance is frozen only after all input has been merged into it.
            messageSchema2_A.makeImmutable(settingsMessage3I);
        } catch (zzaeh e) {
            if (e.a) {
                throw new zzaeh(e.getMessage(), e);
            }
            throw e;
        } catch (zzafy e10) {
            throw e10.a();
        } catch (IOException e11) {
            // IOException and RuntimeException are unwrapped to their zzaeh cause when they have
            // one; other IOExceptions are wrapped in a new zzaeh, other RuntimeExceptions pass
            // through unchanged.
            if (e11.getCause() instanceof zzaeh) {
                throw ((zzaeh) e11.getCause());
            }
            throw new zzaeh(e11.getMessage(), e11);
        } catch (RuntimeException e12) {
            if (e12.getCause() instanceof zzaeh) {
                throw ((zzaeh) e12.getCause());
            }
            throw e12;
        }
        MessageLiteBase.checkInitialized(settingsMessage3I);
        return (SettingsMessage3) settingsMessage3I;
    }

    @Override // unnamed.MessageLiteBase
    public final Object dynamicMethod(int i7) {
        // The request number is shifted down by one: 1 returns the byte 1, 3 the schema info, 4 a
        // new instance, 5 a builder on the default instance, 6 the default instance, 7 the shared
        // parser; 2 and all other numbers hit throw null.
        switch (i7 - 1) {
            case 0:
                return (byte) 1;
            default:
                throw null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", FieldVerifiers.VERIFIER, "", "", ""});
            case 3:
                return new SettingsMessage3();
            case 4:
                return new SettingsMessage3Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (SettingsMessage3.class) {
                        try {
                            // PARSER is read again under the class lock, so two threads racing
                            // past the first null check still create only one parser.
                            messageParser = PARSER;
                            if (messageParser == null) {
                                messageParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                                PARSER = messageParser;
                            }
                        } finally {
                        }
                    }
                }
                return messageParser;
        }
    }

    public final String getName() {
        return name;
    }

    public final boolean getEnabled() {
        return enabled;
    }
}
