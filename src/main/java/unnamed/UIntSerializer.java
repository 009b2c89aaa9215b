package unnamed;

public final class UIntSerializer implements KSerializer {

   public static final UIntSerializer INSTANCE;
   public static final PrimitiveDescriptor descriptor;

   static {
      UIntSerializer instance = new UIntSerializer();

      INSTANCE = instance;
      descriptor = PrimitiveDescriptors.newPrimitive(IntKind.INSTANCE, "kotlin.UInt");
   }

   @Override
   public final void serialize(kotlinx.serialization.json.internal.StreamingJsonEncoder encoder, Object value) {
      // The cast throws ClassCastException for any value that is not a UInt.
      int data = ((UInt) value).data;

      encoder.encodeInline(descriptor).encodeInt(data);
   }

   @Override
   public final Object deserialize(FieldReader decoder) {
      return new UInt(decoder.readNestedReader(descriptor).readInt());
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
