/*
 * Supplies a MatrixTextLayer on demand through its single provide method.
 */
package unnamed;

public interface AdapterHolderProvider {
    MatrixTextLayer provide();
}
