/*
 * Produces, by kind, the files and the counter handle used for shared data-store state. Kind 0 and
 * the default kind build a file under the owner's directory and prepare it. Kind 1 loads the
 * native library, reuses kind 0 to get that file, truncates it, creates a native counter over it,
 * and wraps the handle in a SharedCounter. Any failure is rethrown unchecked.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import androidx.datastore.core.NativeSharedCounter;

import java.io.File;
import java.io.IOException;

public final class SharedCounterFactory extends LambdaBase2 implements Function0 {
    public final CounterFiles owner;
    public final int kind;

    public SharedCounterFactory(CounterFiles owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        try {
            int mode = kind;
            CounterFiles generator = owner;
            switch (mode) {
                case 0:
                    String path = generator.versionFileName;
                    String base = generator.directory.getAbsolutePath();
                    // The name is appended to the absolute path with no separator added; a
                    // directory /data/x and a name /v give /data/x/v.
                    File file = new File(base + path);
                    CounterFiles.prepareFile(generator, file);
                    return file;
                case 1:
                    System.loadLibrary("datastore_shared_counter");
                    SharedCounterFactory lambda = new SharedCounterFactory(generator, 0);
                    Function0 factory = lambda;
                    File sharedFile = (File) factory.invoke();

                    ParcelFileDescriptor pfd = null;
                    SharedCounter counter;
                    try {
                        pfd = ParcelFileDescriptor.open(sharedFile, 939524096);
                        int fd = pfd.getFd();
                        NativeSharedCounter nativeLib = SharedCounter.NATIVE;
                        int truncateResult = nativeLib.nativeTruncateFile(fd);
                        // A nonzero truncate result aborts with IOException before the counter is
                        // created.
                        if (truncateResult != 0) {
                            throw new IOException("Failed to truncate counter file");
                        }
                        long createResult = nativeLib.nativeCreateSharedCounter(fd);
                        // A negative handle means mapping failed; any other value is passed to
                        // SharedCounter.
                        if (createResult < 0L) {
                            throw new IOException("Failed to mmap counter file");
                        }
                        counter = new SharedCounter(createResult);
                    } catch (Throwable err) {
                        if (pfd != null) {
                            pfd.close();
                        }
                        throw err;
                    }
                    // On success the descriptor is closed only after the counter has been created
                    // from the returned handle.
                    pfd.close();
                    return counter;
                default:
                    String file2 = generator.lockFileName;
                    String dir = generator.directory.getAbsolutePath();
                    File result = new File(dir + file2);
                    CounterFiles.prepareFile(generator, result);
                    return result;
            }
        } catch (Throwable error) {
            // invoke declares no checked exceptions, so IOException and other throwables leave
            // through sneakyThrow without being wrapped.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
