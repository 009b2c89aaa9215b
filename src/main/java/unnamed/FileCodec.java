/*
 * Codec that names its data class, writes a value and reads one from a file.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface FileCodec {
   Class getDataClass();

   void writeTo(Object data) throws IOException;

   Object readFrom(File file) throws FileNotFoundException;
}
