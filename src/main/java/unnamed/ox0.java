/*
 * Declares a reader of primitive values and strings, of values decoded through an nl2 strategy,
 * and of nested readers chosen by a di4 descriptor.
 */
package unnamed;

public interface ox0 {
    double B();

    Object a(nl2 strategy);

    boolean c();

    char d();

    int k();

    ox0 o(di4 descriptor);

    String r();

    ni0 s(di4 descriptor);

    long t();

    boolean u();

    byte x();

    short y();

    float z();
}
