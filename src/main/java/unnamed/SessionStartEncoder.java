/*
 * Encodes a SessionEvent as three named fields, written to the DataEncoderContext in order: a
 * fixed eventType of SESSION_START, then the event's sessionData and its applicationInfo.
 */
package unnamed;

import java.io.IOException;

public final class SessionStartEncoder implements Encoder {
    public static final FieldDescriptor eventTypeDescriptor = FieldDescriptor.of("eventType");
    public static final FieldDescriptor sessionDataDescriptor = FieldDescriptor.of("sessionData");
    public static final FieldDescriptor applicationInfoDescriptor = FieldDescriptor.of("applicationInfo");

    public static final SessionStartEncoder INSTANCE = new SessionStartEncoder();

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        SessionEvent sessionStart = (SessionEvent) obj;
        DataEncoderContext dataEncoderContext = (DataEncoderContext) obj2;
        // A null event throws NullPointerException here, before any field is written.
        sessionStart.getClass();
        // The type is constant, so every event passed to this encoder is written as a session
        // start, whatever it contains.
        dataEncoderContext.add(eventTypeDescriptor, SessionEventType.SESSION_START);
        dataEncoderContext.add(sessionDataDescriptor, sessionStart.sessionData);
        dataEncoderContext.add(applicationInfoDescriptor, sessionStart.applicationInfo);
    }
}
