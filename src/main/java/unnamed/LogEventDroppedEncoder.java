/*
 * Writes a dropped-events record into an encoder context as two fields: the dropped-event count as
 * a long under protobuf tag 1, and the reason object under tag 3. The descriptors are built once
 * in the static block and shared through the single INSTANCE.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class LogEventDroppedEncoder implements ValueEncoder {
    public static final LogEventDroppedEncoder INSTANCE = new LogEventDroppedEncoder();
    public static final FieldSpec eventsDroppedCountDescriptor;
    public static final FieldSpec reasonDescriptor;

    static {
        // Each descriptor carries an unmodifiable annotation map that gives its protobuf field
        // number.
        HashMap map = HashUtils.annotationMap(ProtoField.class, new ProtobufTag(1));
        eventsDroppedCountDescriptor = new FieldSpec("eventsDroppedCount", HashUtils.unmodifiableMap(map));
        HashMap map2 = HashUtils.annotationMap(ProtoField.class, new ProtobufTag(3));
        reasonDescriptor = new FieldSpec("reason", HashUtils.unmodifiableMap(map2));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        DroppedEventsInfo info = (DroppedEventsInfo) obj;
        EncoderContext context = (EncoderContext) obj2;
        context.addLong(eventsDroppedCountDescriptor, info.eventsDroppedCount);
        context.addObject(reasonDescriptor, info.reason);
    }
}
