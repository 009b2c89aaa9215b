/*
 * Empty abstract base that gives its subclasses Java Serializable status.
 */
package unnamed;

import java.io.Serializable;

public abstract class SerializableBase implements Serializable {
}
