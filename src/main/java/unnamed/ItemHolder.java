/*
 * Keeps an ai6 item; the int constructor argument is ignored.
 */
package unnamed;

public final class ItemHolder {

    public final ai6 item;

    public ItemHolder(ai6 item, int i) {
        this.item = item;
    }
}
