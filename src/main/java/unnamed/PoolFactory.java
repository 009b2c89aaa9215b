/*
 * Builds a BulletRowBinding on a fresh xu3 of the given size, sharing one default SdkAdapter
 * executor.
 */
package unnamed;

public abstract class PoolFactory {
   public static final SdkAdapter DEFAULT_EXECUTOR = new SdkAdapter(7);

   public static BulletRowBinding create(int poolSize, ik1 producerFactory) {
      xu3 pool = new xu3(poolSize);
      return new BulletRowBinding(pool, producerFactory, DEFAULT_EXECUTOR, 10, false);
   }
}
