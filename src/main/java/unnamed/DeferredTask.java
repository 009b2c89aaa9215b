/*
 * Runnable that carries a deferred piece of measurement work and its arguments, and chooses its
 * action from a kind code. Kind 0 updates a screen tracker's current key and origin on the worker
 * thread. Kind 1 forwards its arguments to an event logger. Any other kind records a screen_view
 * event built from a bundle; the Bundle constructor sets this as kind 2. The generic constructor
 * puts its first, second and extra arguments into bundle, origin and extra. Each field's meaning
 * therefore depends on the kind, and the owner's type must match the cast used for that kind.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class DeferredTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object bundle;
    public final Object extra;
    public final Object origin;
    public final long timestamp;

    /**
     * Kind is fixed at 2, so run takes the screen_view branch. Only the owner is null-checked, and
     * that happens before it is stored.
     */
    public DeferredTask(EventRecorder eventRecorder, Bundle bundle, EventOrigin eventOrigin, EventOrigin eventOrigin2, long timestamp) {
        this.kind = 2;
        this.bundle = bundle;
        this.origin = eventOrigin;
        this.extra = eventOrigin2;
        this.timestamp = timestamp;
        Objects.requireNonNull(eventRecorder);
        this.owner = eventRecorder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // For kind 0, origin holds the key, bundle holds the value and extra holds the
                // label, all as strings. A mismatched type fails with ClassCastException when the
                // task runs.
                String key = (String) this.origin;
                ScreenTracker screenTracker = (ScreenTracker) this.owner;
                String value = (String) this.bundle;
                // With a null value, the current origin is cleared only when no key is set or the
                // key matches. For example, a current key "a" and an incoming "b" leave the
                // service unchanged.
                if (value == null) {
                    ScreenService service = screenTracker.service;
                    // The worker-thread check runs before the shared currentKey and currentOrigin
                    // are read or written.
                    service.scheduler().checkOnWorkerThread();
                    String currentKey = service.currentKey;
                    if (currentKey == null || currentKey.equals(key)) {
                        service.currentKey = key;
                        service.currentOrigin = null;
                    }
                } else {
                    String label = (String) this.extra;
                    // With a value, a new origin is built from the label, value and timestamp, and
                    // it replaces the current key and origin whatever key was set before.
                    EventOrigin newOrigin = new EventOrigin(label, value, this.timestamp);
                    ScreenService service = screenTracker.service;
                    service.scheduler().checkOnWorkerThread();
                    String currentKey = service.currentKey;
                    if (currentKey != null) {
                        currentKey.equals(key);
                    }
                    service.currentKey = key;
                    service.currentOrigin = newOrigin;
                }
                return;
            }
            case 1: {
                // For kind 1, the generic constructor's first string becomes primary and its
                // second becomes secondary. logEvent takes them after the time and the value.
                EventLogger eventLogger = (EventLogger) this.owner;
                String primary = (String) this.bundle;
                String secondary = (String) this.origin;
                Object value = this.extra;
                long time = this.timestamp;
                eventLogger.logEvent(time, value, primary, secondary);
                return;
            }
            default: {
                // screen_name and screen_class are removed from the caller's own bundle, so that
                // bundle is changed in place before the event is built.
                Bundle bundle = (Bundle) this.bundle;
                bundle.remove("screen_name");
                bundle.remove("screen_class");
                EventRecorder eventRecorder = (EventRecorder) this.owner;
                EventManager eventManager = ((MeasurementCore) eventRecorder.core).eventManager;
                // The event manager is validated before buildEventBundle makes the screen_view
                // bundle from the trimmed one.
                MeasurementCore.validate(eventManager);
                Bundle eventBundle = eventManager.buildEventBundle("screen_view", bundle, null, false);
                // The two EventOrigin arguments from the Bundle constructor are passed on in the
                // same order they were given, together with the flag true.
                eventRecorder.recordEvent((EventOrigin) this.origin, (EventOrigin) this.extra, this.timestamp, true, eventBundle);
                return;
            }
        }
    }

    /**
     * Generic form that takes the kind explicitly. Unlike the Bundle form, it does not null-check
     * the owner.
     */
    public DeferredTask(Object owner, String first, String second, Object extra, long timestamp, int kind) {
        this.kind = kind;
        this.bundle = first;
        this.origin = second;
        this.extra = extra;
        this.timestamp = timestamp;
        this.owner = owner;
    }
}
