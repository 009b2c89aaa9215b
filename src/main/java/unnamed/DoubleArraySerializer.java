/*
 * kotlinx.serialization support for double[] built on the array-serializer base. Decoding turns an
 * array into a growable DoubleArrayBuilder and appends each decoded element at the builder's size.
 * Encoding walks the first size elements in index order. empty() supplies a zero-length array.
 */
package unnamed;

public final class DoubleArraySerializer extends AbstractArraySerializer {
    /**
     * Shared instance whose element serializer is DoubleSerializer.
     */
    public static final DoubleArraySerializer instance = new DoubleArraySerializer(DoubleSerializer.INSTANCE);

    public DoubleArraySerializer(KSerializer kSerializer) {
        super(kSerializer);
    }

    @Override
    public final int getSize(Object arr) {
        double[] array = (double[]) arr;
        array.getClass();
        return array.length;
    }

    @Override
    public final void readElement(CompositeDecoder decoder, int index, Object builder) {
        DoubleArrayBuilder doubleArrayBuilder = (DoubleArrayBuilder) builder;
        doubleArrayBuilder.getClass();
        double decodeDoubleElement = decoder.decodeDoubleElement(this.descriptor, index);
        // Capacity is checked before the write, because values[size] must be a valid slot.
        ArrayBuilders.checkCapacity(doubleArrayBuilder);
        double[] values = doubleArrayBuilder.values;
        int position = doubleArrayBuilder.size;
        // The current size is the slot that gets written, and then it moves up by one. For
        // example, size 3 writes values[3] and leaves size at 4.
        doubleArrayBuilder.size = position + 1;
        values[position] = decodeDoubleElement;
    }

    @Override
    public final Object toBuilder(Object arr) {
        double[] array = (double[]) arr;
        array.getClass();
        DoubleArrayBuilder doubleArrayBuilder = new DoubleArrayBuilder();
        // The builder starts out holding the given array, with size equal to its length, so new
        // elements go after the existing ones.
        doubleArrayBuilder.values = array;
        doubleArrayBuilder.size = array.length;
        doubleArrayBuilder.reserve(10);
        return doubleArrayBuilder;
    }

    @Override
    public final Object empty() {
        return new double[0];
    }

    @Override
    public final void writeContent(kotlinx.serialization.json.internal.b encoder, Object arr, int size) {
        double[] content = (double[]) arr;
        encoder.getClass();
        content.getClass();
        // The loop is bounded by the size argument rather than content.length, so slots past size
        // are never written.
        for (int i = 0; i < size; i++) {
            double value = content[i];
            ArrayTypeName descriptor = this.descriptor;
            descriptor.getClass();
            // Each element is preceded by a call that passes the descriptor and the element's
            // index.
            encoder.f(descriptor, i);
            encoder.e(value);
        }
    }
}
