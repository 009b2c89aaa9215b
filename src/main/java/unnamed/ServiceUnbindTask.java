/*
 * Task whose execute runs one of two teardown paths, chosen by mode. Mode 0 reads a ServiceBinding
 * from a BindingHolder, unlinks its death recipient and clears the service. Any other mode treats
 * owner as the ServiceBinding itself and, under its lock, drops one reference. It unbinds and
 * releases only when no references remain.
 */
package unnamed;

public final class ServiceUnbindTask extends BaseTask {

    public final int mode;

    public final Object owner;

    public ServiceUnbindTask(Object owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void execute() {
        switch (mode) {
            case 0: {
                ServiceBinding binding = (ServiceBinding) ((BindingHolder) owner).binding;
                binding.logger.log("unlinkToDeath");
                binding.service.asBinder().unlinkToDeath(binding.deathRecipient, 0);
                // Cleared only after unlinking, because the unlink needs the service's binder.
                binding.service = null;
                binding.connected = false;
                break;
            }
            default: {
                synchronized (((ServiceBinding) owner).lock) {
                    // A count already at or below zero is not decremented. Example: count 2
                    // becomes 1 and the connection stays open; count 1 becomes 0 and teardown
                    // runs.
                    if (((ServiceBinding) owner).refCount.get() <= 0 || ((ServiceBinding) owner).refCount.decrementAndGet() <= 0) {
                        final ServiceBinding serviceBinding = (ServiceBinding) owner;
                        // With no service bound there is nothing to unbind, but release still
                        // runs.
                        if (serviceBinding.service != null) {
                            serviceBinding.logger.log("Unbind from service.");
                            ((ServiceBinding) owner).context.unbindService(((ServiceBinding) owner).serviceConnection);
                            ((ServiceBinding) owner).connected = false;
                            ((ServiceBinding) owner).service = null;
                            ((ServiceBinding) owner).serviceConnection = null;
                        }
                        ((ServiceBinding) owner).release();
                        return;
                    }
                    ((ServiceBinding) owner).logger.log("Leaving the connection open for other ongoing calls.");
                }
            }
        }
    }

}
