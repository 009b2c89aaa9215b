/*
 * Depending on type, encode either writes a map entry as two fields through the context or throws
 * an encoding exception naming the element's class.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.util.Map;

/**
 * Encodes map entries; the other kinds report a missing encoder.
 */
public final class MapEntryEncoder implements Encoder {

    /**
     * Only 1 encodes; 0 and every other value throw, and a null elem fails on getClass instead.
     */
    public final int type;

    public MapEntryEncoder(int type){
        this.type = type;
    }

    @Override
    public final void encode(Object elem, Object ctx) throws IOException {
        switch (type) {
            case 0:
                throw new EncodingException(
                        "Couldn't find encoder for type " + elem.getClass().getCanonicalName());
            case 1:
                // Key goes out before value, under the KEY and VALUE descriptors. elem must be a
                // Map.Entry and ctx a DataEncoderContext, or the casts throw.
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) elem;
                DataEncoderContext context = (DataEncoderContext) ctx;
                context.add(EntryDescriptors.KEY, entry.getKey());
                context.add(EntryDescriptors.VALUE, entry.getValue());
                return;
            default:
                throw new EncodingException(
                        "Couldn't find encoder for type " + elem.getClass().getCanonicalName());
        }
    }
}
