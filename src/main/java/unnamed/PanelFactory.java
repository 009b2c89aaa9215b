/*
 * Passes 1 to FactoryBase and creates panels by variant: 0 gives PrimaryPanel, any other value
 * SecondaryPanel, each receiving this factory.
 */
package unnamed;

public final class PanelFactory extends FactoryBase {
    public final int variant;

    public PanelFactory(int variant) { super( 1);
        this.variant = variant;
    }

    public final Panel createPanel() {
        switch (variant) {
            case 0:
                return new PrimaryPanel(this);
            default:
                return new SecondaryPanel(this);
        }
    }
}
