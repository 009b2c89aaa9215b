/*
 * Opens and closes nested android.os.Trace sections for a chain of session connections. A
 * connection whose thread is not the current one, or that has no parent, is a root and opens two
 * sections, its sectionName and its traceName; any other connection first opens its parent's
 * sections and then its own traceName. endSection closes the same number in reverse, so each
 * beginSection must be matched by an endSection on the same connection and thread.
 */
package unnamed;

import android.os.Trace;

import java.util.concurrent.atomic.AtomicReference;

public abstract class TraceHelper {
    public static final int NONE = 0;

    /**
     * A child of a root on the same thread opens three sections: root sectionName, root traceName,
     * then child traceName.
     */
    public static void beginSection(SessionConnection sessionConnection) {
        if (isOtherThread(sessionConnection) || ((SessionConnectionImpl) sessionConnection).parent == null) {
            Trace.beginSection(((SessionConnectionImpl) sessionConnection).sectionName);
            beginNamedSection(sessionConnection);
        } else {
            // Recursing before opening its own section keeps the parent's sections outermost.
            beginSection(((SessionConnectionImpl) sessionConnection).parent);
            beginNamedSection(sessionConnection);
        }
    }

    public static void endSection(SessionConnection sessionConnection) {
        // A root closes two sections, matching the two beginSection opened for it.
        if (isOtherThread(sessionConnection) || ((SessionConnectionImpl) sessionConnection).parent == null) {
            Trace.endSection();
            Trace.endSection();
            return;
        }
        // A child closes its own section first, then recurses so its parents close after it; for
        // the three-section example this closes one then two.
        Trace.endSection();
        endSection(((SessionConnectionImpl) sessionConnection).parent);
    }

    /**
     * Compares by identity with the calling thread.
     */
    public static boolean isOtherThread(SessionConnection sessionConnection) {
        return ((SessionConnectionImpl) sessionConnection).thread != Thread.currentThread();
    }

    /**
     * A traceName of 200 characters is cut to its first 127.
     */
    public static void beginNamedSection(SessionConnection sessionConnection) {
        String str = ((SessionConnectionImpl) sessionConnection).traceName;
        AtomicReference current = TraceState.current;
        // Trace section names are limited to 127 characters
        Trace.beginSection(str.length() > 127 ? str.substring(0, 127) : str);
    }
}
