/*
 * Process-wide statics: a SerialDispatcher over DispatcherFactory.create(), a plain lock object
 * and a volatile SharedValue slot.
 */
package unnamed;

public abstract class SharedState
{
  public static final Object lock;

  public static final SerialDispatcher executor;

  public static volatile SharedValue cachedValue;
  static
  {
    SerialDispatcher dispatcher = new SerialDispatcher(DispatcherFactory.create());

    executor = dispatcher;

      Object obj = new Object();

    lock = obj;

  }
}
