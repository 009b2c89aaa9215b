/*
 * Contract for dispatching component events, resolving event codes, and binding per-event
 * callbacks and handlers.
 */
package unnamed;

public interface EventDispatcher {

    void dispatchEvent(long componentId, int componentName, int eventName, int designEventID, EventRegistry eventRegistry);

    int resolveCode(EventSource componentName, int componentId, boolean eventName);

    void bindListener(int eventId, EventCallback listener);

    void registerHandler(EventHandler listener);
}
