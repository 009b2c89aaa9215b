/*
 * Callback receiving an event together with the lifecycle-aware source that raised it.
 */
package unnamed;

public interface EventHandler extends BaseListener
{
    void onEvent(final HasLifecycle source, final EventData event);
}
