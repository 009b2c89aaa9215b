package unnamed;

import java.io.File;

/**
 * Contract for writing a data object to a file under given options, returning a boolean outcome.
 */
public interface FileSaver {
    boolean save(Object data, File file, Options options);
}
