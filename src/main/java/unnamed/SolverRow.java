/*
 * Variable-like entry for an equation system that records which equation rows use it. Rows are
 * kept in a growable array without duplicates. setValue and replaceInRows push a computed value or
 * a replacement row into every recorded row and then forget them all, and reset clears the entry
 * for reuse.
 */
package unnamed;

import java.util.Arrays;

public final class SolverRow implements Comparable {
    public boolean marked;
    public float computedValue;
    public int id = -1;
    public int definitionIndex = -1;
    public int priority = 0;
    public boolean valueSet = false;
    public final float[] weights = new float[9];
    public final float[] goalWeights = new float[9];
    /**
     * Starts with 16 slots and doubles when full; only the first rowCount entries are meaningful.
     */
    public EquationRow[] rows = new EquationRow[16];
    public int rowCount = 0;
    public int usageCount = 0;
    public int type;

    public SolverRow(int type) {
        this.type = type;
    }

    public final void addRow(EquationRow row) {
        // Duplicates are checked by identity, so adding the same row twice keeps a single entry.
        for (int i = 0; i < this.rowCount; i++) {
            if (this.rows[i] == row) {
                return;
            }
        }
        if (this.rowCount >= this.rows.length) {
            this.rows = Arrays.copyOf(this.rows, this.rows.length * 2);
        }
        this.rows[this.rowCount] = row;
        this.rowCount++;
    }

    public final void removeRow(EquationRow row) {
        int count = this.rowCount;
        for (int i = 0; i < count; i++) {
            if (this.rows[i] == row) {
                // Shift the remaining rows down by one
                for (int j = i; j < count - 1; j++) {
                    this.rows[j] = this.rows[j + 1];
                }
                this.rowCount--;
                return;
            }
        }
    }

    public final void reset() {
        // Reset clears goalWeights but leaves weights untouched, and the rows array keeps its
        // grown size.
        this.type = 5;
        this.priority = 0;
        this.id = -1;
        this.definitionIndex = -1;
        this.computedValue = 0.0f;
        this.valueSet = false;
        int count = this.rowCount;
        for (int i = 0; i < count; i++) {
            this.rows[i] = null;
        }
        this.rowCount = 0;
        this.usageCount = 0;
        this.marked = false;
        Arrays.fill(this.goalWeights, 0.0f);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object other) {
        SolverRow row = (SolverRow) other;
        // Orders by ascending id; ids 3 and 7 compare as -4.
        return this.id - row.id;
    }

    public final void setValue(EquationSystem system, float value) {
        this.computedValue = value;
        this.valueSet = true;
        int count = this.rowCount;
        // Each recorded row applies the value through applyVariable, after which rowCount drops to
        // 0 and this entry no longer tracks those rows, though the array slots are not cleared.
        this.definitionIndex = -1;
        for (int i = 0; i < count; i++) {
            this.rows[i].applyVariable(system, this, false);
        }
        this.rowCount = 0;
    }

    public final void replaceInRows(EquationSystem system, EquationRow row) {
        int count = this.rowCount;
        for (int i = 0; i < count; i++) {
            this.rows[i].applyRow(system, row, false);
        }
        this.rowCount = 0;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "" + this.id;
    }
}
