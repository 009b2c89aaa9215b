/*
 * Shows a MenuBuilder's items as a list through ExpandedMenuAdapter and opens submenus as dialogs.
 * initForMenu binds the menu and refreshes the list, and onItemClick passes the clicked adapter
 * item to the menu's performItemAction. onRouteSelected builds a dialog for a submenu, with a
 * fresh nested presenter whose callback is a MenuDialogController. onPlayerChanged forwards menu
 * closing to this presenter's own callback.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.view.menu.ExpandedMenuView;

public final class ExpandedMenuPresenter implements PlayerStateListener, AdapterView.OnItemClickListener {
    public Context context;
    public LayoutInflater inflater;
    public MenuBuilder menuBuilder;
    public ExpandedMenuView expandedMenuView;
    public MenuPresenterCallback callback;
    /**
     * The adapter stays null until onRouteSelected builds one for a nested presenter. The refresh
     * methods skip it while it is null.
     */
    public ExpandedMenuAdapter adapter;

    public ExpandedMenuPresenter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void setSessionListener(MenuPresenterCallback callback) {
        throw null;
    }

    @Override
    public boolean isCasting() {
        return false;
    }

    @Override
    public boolean onSessionEnding(MenuItemModel menu) {
        return false;
    }

    @Override
    public boolean onSessionStarting(MenuItemModel menu) {
        return false;
    }

    /**
     * This refreshes the list so it shows the menu's current items.
     */
    @Override
    public void onSessionEnded() {
        ExpandedMenuAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A submenu with no visible items opens no dialog and returns false. Otherwise the
     * MenuDialogController serves as the click, key and dismiss listener and as the nested
     * presenter's callback. The nested presenter gets its context from the dialog builder and is
     * added to the submenu before its adapter is built.
     */
    @Override
    public boolean onRouteSelected(SubMenuModel subMenu) {
        if (!subMenu.hasVisibleItems()) return false;
        Context context = subMenu.context;
        MenuDialogController callback = new MenuDialogController();
        callback.menu = subMenu;
        DialogBuilder builder = new DialogBuilder(context);
        ExpandedMenuPresenter presenter = new ExpandedMenuPresenter(builder.getContext());
        callback.presenter = presenter;
        presenter.callback = callback;
        subMenu.addMenuPresenter(presenter, context);
        if (callback.presenter.adapter == null) callback.presenter.adapter = new ExpandedMenuAdapter(callback.presenter);
        ExpandedMenuAdapter adapter = callback.presenter.adapter;
        DialogParams params = builder.params;
        params.adapter = adapter;
        params.onClickListener = callback;
        View headerView = subMenu.headerView;
        // A custom header view takes the place of the icon and title.
        if (headerView != null) params.customTitleView = headerView;
        else {
            params.icon = subMenu.headerIcon;
            builder.setTitle(subMenu.headerTitle);
        }
        params.onKeyListener = callback;
        callback.dialog = builder.create();
        callback.dialog.setOnDismissListener(callback);
        // The window attributes are changed after create() and before show(). The flag is OR-ed in
        // so existing window flags are kept.
        WindowManager.LayoutParams lp = callback.dialog.getWindow().getAttributes();
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        lp.flags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        callback.dialog.show();
        // After the dialog shows, this presenter's own callback is told which submenu opened.
        MenuPresenterCallback muxCallback = this.callback;
        if (muxCallback != null) {
            muxCallback.onOpenSubMenu(subMenu);
        }
        return true;
    }

    @Override
    public void initForMenu(Context context, MenuBuilder menu) {
        // The context is replaced only when one is already set, and an inflater is created only if
        // none exists. The menu is always rebound.
        if (this.context != null) {
            this.context = context;
            if (this.inflater == null) this.inflater = LayoutInflater.from(context);
        }
        this.menuBuilder = menu;
        ExpandedMenuAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ExpandedMenuAdapter adapter = this.adapter;
        // The position indexes the adapter, and the item is performed with this presenter and
        // flags 0.
        menuBuilder.performItemAction(adapter.getItem(position), this, 0);
    }

    @Override
    public void onPlayerChanged(MenuBuilder menu, boolean allMenuItemsHidden) {
        MenuPresenterCallback callback = this.callback;
        if (callback != null) callback.onCloseMenu(menu, allMenuItemsHidden);
    }
}
