/*
 * INDEX is fixed at 0 during class initialisation, which also creates four ThreadLocals.
 */
package unnamed;

public abstract class ThreadLocalHolder {

    public static final int INDEX;
    static {
        INDEX = 0;
        ThreadLocal[] locals = new ThreadLocal[4];
        for (int i = 0; i < 4; ++i) {
            locals[i] = new ThreadLocal();
        }
    }
}
