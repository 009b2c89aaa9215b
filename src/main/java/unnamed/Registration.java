/*
 * Holds a priority, a destination and a list of pairs, plus one static CopyOnWriteArraySet of
 * listeners shared by all instances. The two getters return null once ErrorGuard.failedObjects
 * contains the class (for listeners) or the instance (for priority). They pass any Throwable to
 * ErrorGuard.handleThrowable and then return null.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class Registration {

    public static final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();

    public final String priority;

    public final String destination;

    public final List availablePairs;

    public Registration(List availablePairs, String priority, String destination) {
        this.priority = priority;
        this.destination = destination;
        this.availablePairs = availablePairs;
    }

    public static final CopyOnWriteArraySet getListeners() {
        if (ErrorGuard.failedObjects.contains(Registration.class)) {
            return null;
        }
        try {
            return listeners;
        } catch (Throwable th) {
            ErrorGuard.handleThrowable(Registration.class, th);
            return null;
        }
    }

    public final String getPriority() {
        if (ErrorGuard.failedObjects.contains(this)) {
            return null;
        }
        try {
            return this.priority;
        } catch (Throwable th) {
            ErrorGuard.handleThrowable(this, th);
            return null;
        }
    }
}
