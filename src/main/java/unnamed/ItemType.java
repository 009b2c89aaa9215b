/*
 * List item variant that carries only an integer type tag.
 */
package unnamed;

public final class ItemType extends BaseItem {
   public final int type;

   public ItemType(int type) {
      this.type = type;
   }
}
