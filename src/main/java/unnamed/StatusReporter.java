/*
 * Reports each insets change as the shared event with the mapped type and the insets value.
 */
package unnamed;

public class StatusReporter extends ControllerWrapper {

    public StatusReporter() {
        super();
    }

    @Override
    public void onInsetsChanged(int type, Insets insets) {
        Reporter.report(event, StatusMapper.map(type), insets.getValue());
    }

    public StatusReporter(InsetsSource source) {
        super(source);
    }

}
