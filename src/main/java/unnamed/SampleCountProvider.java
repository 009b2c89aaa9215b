/*
 * Extends FileSaver with one method that returns a sample count for the given options.
 */
package unnamed;

public interface SampleCountProvider extends FileSaver {
    int readSampleCount(Options decodeJob);
}
