/*
 * Pairs a text label with a model value. toString joins them with one space, e.g. label "a" and
 * value "b" print as "a b".
 */
package unnamed;

public final class LabeledValue extends CloneableModel {
    public final String label;
    public final CloneableModel value;

    public LabeledValue(String str, CloneableModel cloneableModel) {
        this.label = str;
        this.value = cloneableModel;
    }

    @Override
    public final String toString() {
        return this.label + " " + this.value;
    }
}
