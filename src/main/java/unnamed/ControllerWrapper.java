/*
 * Adds nothing to BaseController; both constructors pass straight through to it.
 */
package unnamed;

public class ControllerWrapper extends BaseController {

    public ControllerWrapper() {
        super();
    }

    public ControllerWrapper(Config config) {
        super(config);
    }

}
