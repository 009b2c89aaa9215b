/*
 * Declares a single method that returns a raw, untyped list of annotations.
 */
package unnamed;

import java.util.List;

public interface Annotated {
    public List getAnnotations();
}
