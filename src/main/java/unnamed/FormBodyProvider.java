/*
 * Contract for objects that render themselves as a request body string through toFormBody.
 */
package unnamed;

public interface FormBodyProvider {
    String toFormBody();
}
