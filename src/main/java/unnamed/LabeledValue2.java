/*
 * Base for values whose string form is exactly their abstract label().
 */
package unnamed;

public abstract class LabeledValue2 extends BaseValue {
    public static final LabeledValueCompanion Companion = new LabeledValueCompanion();

    public abstract String label();

    @Override
    public String toString(){
        return label();
    }
}
