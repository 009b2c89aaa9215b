/*
 * Lists the three HTTP request methods a request can take.
 */
package unnamed;

public enum HttpMethod {
    GET,
    POST,
    DELETE
}
