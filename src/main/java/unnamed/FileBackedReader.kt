/*
 * Pairs a file with a Sink so that readFromFile can parse the file through Sink.read. close only
 * sets a flag, and any read after that throws IllegalStateException through error().
 */
package unnamed

import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

class FileBackedReader(
    val file: File,
    private val reader: Sink<*>,
) : SdkReader {
    /**
     * AtomicBoolean makes a close on one thread visible to a read on another.
     */
    private val closed = AtomicBoolean(false)

    override fun close() {
        closed.set(true)
    }

    companion object {
        suspend fun readFromFile(reader: FileBackedReader): Any? {
            if (reader.closed.get()) {
                error("This scope has already been closed.")
            }

            return try {
                // use closes the stream even when read throws.
                reader.file.inputStream().use { input ->
                    reader.reader.read(input)
                }
            } catch (e: FileNotFoundException) {
                // Retry once if the file still exists; otherwise fall back to the empty value
                if (reader.file.exists()) {
                    reader.file.inputStream().use { input ->
                        reader.reader.read(input)
                    }
                } else {
                    // When the file is gone, the sink's empty value is returned instead of an
                    // exception.
                    reader.reader.empty()
                }
            }
        }
    }
}
