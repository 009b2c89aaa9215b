/*
 * Declares a reader that answers three questions about image header bytes: the image type, whether
 * it has alpha, and its orientation. Each question can be asked of an InputStream or a ByteBuffer,
 * and the alpha and orientation reads also take a BufferPool.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Reads header information of image data from a stream or a buffer.
 */
public interface ImageTypeParser {

    ImageHeaderParser.ImageType getType(InputStream is);

    ImageHeaderParser.ImageType getType(ByteBuffer byteBuffer);

    /**
     * Both alpha checks declare Glide's EndOfFileException, so callers must handle input that runs
     * out before the answer is found.
     */
    boolean hasAlpha(InputStream is, BufferPool byteArrayPool) throws EndOfFileException;

    boolean hasAlpha(ByteBuffer byteBuffer, BufferPool byteArrayPool)
            throws EndOfFileException;

    int getOrientation(InputStream is, BufferPool byteArrayPool);

    int getOrientation(ByteBuffer byteBuffer, BufferPool byteArrayPool);
}
