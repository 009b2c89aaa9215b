/*
 * Supplies one of four objects held by a DependencyContainer, picked by the kind fixed at
 * construction. Each get() reads the container field anew, casts it and passes it through
 * Preconditions.checkNotNull before returning it.
 */
package unnamed;

public final class DependencyProvider implements Provider {
  public final int kind;
  public final DependencyContainer container;

  public DependencyProvider(DependencyContainer container, int i) {
    this.kind = i;
    this.container = container;
  }

  @Override
  public final Object get() {
    // Kinds 0, 1 and 2 pick root, service and primary handle. Every other value, negatives
    // included, falls to the secondary handle.
    switch (this.kind) {
      case 0:
        RootDependency root = (RootDependency) this.container.root;
        Preconditions.checkNotNull(root);
        return root;
      case 1:
        ServiceDependency service = (ServiceDependency) this.container.service;
        Preconditions.checkNotNull(service);
        return service;
      case 2:
        DependencyHandle primaryHandle = (DependencyHandle) this.container.primaryHandle;
        Preconditions.checkNotNull(primaryHandle);
        return primaryHandle;
      default:
        DependencyHandle secondaryHandle = (DependencyHandle) this.container.secondaryHandle;
        Preconditions.checkNotNull(secondaryHandle);
        return secondaryHandle;
    }
  }
}
