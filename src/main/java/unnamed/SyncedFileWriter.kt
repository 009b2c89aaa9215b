/*
 * Passes the value with an hx wrapper around a stream on file a to b.f. It then calls fd.sync so
 * the written bytes reach the storage device before the stream closes. When c.get() is true it
 * calls Logger3.fail and writes nothing.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream

class SyncedFileWriter(file: File, sink: ki4) : im1(file, sink) {

    suspend fun write(value: Any?) {
        if (c.get()) {
            Logger3.fail("This scope has already been closed.")
            return
        }
        val fileOutputStream = FileOutputStream(a)
        fileOutputStream.use { f ->
            val wrapped = hx(fileOutputStream)
            b.f(value, wrapped)
            f.fd.sync()
        }
    }
}
