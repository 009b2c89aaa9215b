/*
 * Holds a list of items and an integer base that shiftBase raises by 1000 per call. toString
 * writes each item followed by a space, then '[' and the base through a helper.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemBuffer {
    public ArrayList tail = null;
    public int base = 0;

    public final void shiftBase() {
        this.base += 1000;
    }

    public final String toString() {
        StringBuilder nb = new StringBuilder();
        Iterator it = this.tail.iterator();
        while (it.hasNext()) {
            nb.append((BufferItem) it.next());
            nb.append(' ');
        }
        return ExceptionFormatter.appendAndClose(nb.append('['), this.base, ']');
    }
}
