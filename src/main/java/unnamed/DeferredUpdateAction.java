/*
 * Deferred action on a NavController2 where index picks the work: 0 refreshes whether the
 * back-press callback is enabled, and any other index builds a StateHolder from the controller's
 * source and config state.
 */
package unnamed;

public final class DeferredUpdateAction implements Function0 {

    @Override
    public final Object invoke() {
        int index = this.index;
        NavController2 controller = this.owner;
        switch (index) {
            case 0:
                BackPressCallback callback = controller.backPressCallback;
                boolean enabled = false;
                // The callback is enabled only when back handling is on and the back stack holds
                // more than one entry, so a stack of size 1 leaves it disabled.
                if (controller.backHandlingEnabled && controller.backStackSize() > 1) {
                    enabled = true;
                }
                callback.setEnabled(enabled);
                return Unit.INSTANCE;
            default:
                return new StateHolder(controller.source, controller.config.state);
        }
    }

    public final int index;
    public final NavController2 owner;

    public DeferredUpdateAction(NavController2 controller, int index) {
        this.index = index;
        this.owner = controller;
    }
}
