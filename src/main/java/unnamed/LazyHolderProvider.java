/*
 * A single shared instance builds one ConfigHolder2 when it is created, and get always returns
 * that same holder.
 */
package unnamed;

import javax.inject.Provider;

/** Provider singleton wrapping a default {@link ConfigHolder2}. */
public final class LazyHolderProvider implements Provider {
  public static final LazyHolderProvider INSTANCE = new LazyHolderProvider();

  public final LazyProvider2 lazyHolder;

  public LazyHolderProvider() {
    this.lazyHolder = new LazyProvider2(new ConfigHolder2());
  }

  @Override
  public final ConfigHolder2 get() {
    // Reads the holder back from the lazy wrapper's value field.
    return (ConfigHolder2) lazyHolder.value;
  }
}
