/*
 * Contract for an object that exposes and accepts a single MenuItemModel.
 */
package unnamed;

public interface ItemDataProvider {
    MenuItemModel getItemData();

    void setItemData(MenuItemModel menuItem);
}
