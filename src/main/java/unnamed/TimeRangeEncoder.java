/*
 * Encodes a TimeRange as two fields, startMs and endMs, into an ObjectEncoderContext, using
 * descriptors created once at class load.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class TimeRangeEncoder implements Encoder {
   public static final TimeRangeEncoder INSTANCE = new TimeRangeEncoder();
   public static final FieldDescriptor startMsDescriptor;
   public static final FieldDescriptor endMsDescriptor;

   public TimeRangeEncoder() {
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
       TimeRange range = (TimeRange) value;
       ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
       // Start is written before end, matching their tags 1 and 2 in the descriptors' property
       // maps.
       encoderContext.add(startMsDescriptor, range.startMillis);
       encoderContext.add(endMsDescriptor, range.endMillis);
   }

   static {
       // Each descriptor gets a frozen property map built from ProtoTag and the field's tag
       // number.
       HashMap startMsProperties = HashUtils.newPropertyMap(ProtoTag.class, new ProtoTagImpl(1));
       startMsDescriptor = new FieldDescriptor("startMs", HashUtils.freezeMap(startMsProperties));
       HashMap endMsProperties = HashUtils.newPropertyMap(ProtoTag.class, new ProtoTagImpl(2));
       endMsDescriptor = new FieldDescriptor("endMs", HashUtils.freezeMap(endMsProperties));
   }
}
