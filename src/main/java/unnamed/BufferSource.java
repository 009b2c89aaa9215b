/*
 * Contract for a resettable buffer that reports its element type, current contents and size.
 */
package unnamed;

public interface BufferSource {
    Class getType();

    Object get();

    int getSize();

    void reset();
}
