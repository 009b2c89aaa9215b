/*
 * Encodes an object to a stream by looking up the encoder registered for its exact class and
 * running it with a context that carries the stream and all three encoder sources. Because the
 * lookup matches the exact class, a subclass of a registered class finds no encoder. A null object
 * writes nothing. A class with no entry throws EncodingException, and the fallback encoder is only
 * passed on to the context.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

public final class ObjectEncoderWriter
{
    public final HashMap encoders;
    public final HashMap instanceEncoders;
    public final TypedObjectEncoder fallbackEncoder;

    public ObjectEncoderWriter(HashMap map, HashMap map2, DefaultFallbackEncoder fallbackEncoder)
    {
        this.encoders = map;
        this.instanceEncoders = map2;
        this.fallbackEncoder = fallbackEncoder;
    }

    public final void encode(Object object, OutputStream outputStream) throws IOException
    {
        EncoderContext context = new EncoderContext(outputStream, this.encoders, this.instanceEncoders, this.fallbackEncoder);
        if (object == null)
        {
            return;
        }

        TypedObjectEncoder encoder = (TypedObjectEncoder) this.encoders.get(object.getClass());
        if (encoder != null)
        {
            BaseValueEncoder baseEncoder = encoder;
            baseEncoder.encode(object, context);
        } else
        {
            throw new EncodingException("No encoder for " + object.getClass());
        }
    }
}
