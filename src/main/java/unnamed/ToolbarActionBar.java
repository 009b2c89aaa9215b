/*
 * Action bar backed by a Toolbar through a ToolbarWrapper, which display options, titles, icons
 * and visibility calls are forwarded to. ensureMenu installs the menu callbacks the first time the
 * menu is needed. Menu rebuilds are posted to the toolbar's next animation frame after any queued
 * update is removed. updateDisplayOptions rewrites only the masked option bits. Titles appear on
 * the toolbar only while option bit 8 is on, and once setTitle has run, window titles no longer
 * replace it.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ToolbarActionBar extends ActionBarHelper {

    public final ToolbarWrapper wrapper;

    public final Window.Callback windowCallback;

    public boolean menuCreated;

    public boolean menuPrepared;

    public final MenuCallback menuCallback;

    public final ArrayList menuCallbacks = new ArrayList();

    public final ActionBarRunnable menuUpdater = new ActionBarRunnable(this, 0);

    public boolean focused;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, AppWindowCallback window) {
        // Menu item clicks from the toolbar are routed through this dispatcher.
        DispatchingHandler listener = new DispatchingHandler(this, 27);
        wrapper = new ToolbarWrapper(toolbar, false);
        window.getClass();
        windowCallback = window;
        wrapper.windowCallback = window;
        toolbar.setOnMenuItemClickListener(listener);
        // The constructor's title is applied only if none was set explicitly, and is shown on the
        // toolbar only when display option bit 8 is on.
        if (!wrapper.titleSet) {
            wrapper.title = title;
            if ((wrapper.displayOptions & 8) != 0) {
                toolbar.setTitle(title);
                if (wrapper.titleSet) {
                    ViewHelper.setPaneTitle(toolbar.getRootView(), title);
                }
            }
        }
        menuCallback = new MenuCallback(this);
    }

    @Override
    public final boolean isOverflowMenuShowing() {
        // Reports false when the toolbar has no menu view yet or the menu view has no presenter.
        ActionMenuView actionMenuView = wrapper.toolbar.mMenuView;
        if (actionMenuView != null) {
            OverflowPresenter actionMenuPresenter = actionMenuView.mPresenter;
            return actionMenuPresenter != null && actionMenuPresenter.isOverflowMenuShowing();
        }
        return false;
    }

    @Override
    public final boolean collapseActionView() {
        ExpandedItemPresenter presenter = wrapper.toolbar.mExpandedMenuPresenter;
        if (presenter != null) {
            // Returns true only when the toolbar currently has an expanded action view item, which
            // is collapsed before returning.
            MenuItemModel item = presenter.currentItem;
            if (item != null) {
                if (presenter == null) {
                    item = null;
                }
                if (item != null) {
                    item.collapseActionView();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onMenuVisibilityChanged(boolean visible) {
        // Acts only when visibility actually changes, recording the new state first.
        if (visible != focused) {
            focused = visible;
            ArrayList arrayList = menuCallbacks;
            // If any callback is registered, the first entry is null-checked and ErrorHelper.fail
            // is called.
            if (arrayList.size() > 0) {
                arrayList.get(0).getClass();
                ErrorHelper.fail();
            }
        }
    }

    @Override
    public final int getDisplayOptions() {
        return wrapper.displayOptions;
    }

    @Override
    public final Context getThemedContext() {
        return wrapper.toolbar.getContext();
    }

    @Override
    public final void hide() {
        // 8 is View.GONE, so the hidden toolbar also takes no layout space.
        wrapper.toolbar.setVisibility(8);
    }

    @Override
    public final boolean scheduleMenuUpdate() {
        View view = wrapper.toolbar;
        ActionBarRunnable updater = menuUpdater;
        // Removing before posting keeps at most one update pending, so several calls within one
        // frame collapse into a single run.
        view.removeCallbacks(updater);
        View view2 = wrapper.toolbar;
        WeakHashMap animatorMap = ViewHelper.animatorMap;
        view2.postOnAnimation(updater);
        return true;
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void cancelMenuUpdate() {
        wrapper.toolbar.removeCallbacks(menuUpdater);
    }

    @Override
    public final boolean performKeyShortcut(int i, KeyEvent keyEvent) {
        // ensureMenu wires the callbacks first, so shortcuts act on the same menu the toolbar
        // shows.
        Menu menu = ensureMenu();
        if (menu != null) {
            // Qwerty mode is on unless the keyboard type is 1, which is KeyCharacterMap.NUMERIC.
            // Full keyboards therefore match letter shortcuts, and numeric pads match number
            // shortcuts.
            menu.setQwertyMode(KeyCharacterMap.load(keyEvent.getDeviceId()).getKeyboardType() != 1);
            return menu.performShortcut(i, keyEvent, 0);
        }
        return false;
    }

    @Override
    public final boolean onBackKey(KeyEvent keyEvent) {
        // Action 1 is KeyEvent.ACTION_UP, so the overflow menu opens on key release. The event
        // counts as handled for down events too.
        if (keyEvent.getAction() == 1) {
            showOverflowMenu();
        }
        return true;
    }

    @Override
    public final boolean showOverflowMenu() {
        return wrapper.toolbar.u();
    }

    @Override
    public final void setBackgroundDrawable(ColorDrawable colorDrawable) {
        wrapper.toolbar.setBackground(colorDrawable);
    }

    @Override
    public final void setHomeButtonEnabled(boolean enabled) {
    }

    @Override
    public final void setDisplayHomeAsUpEnabled(boolean enabled) {
        // Mask 4 limits the change to the home-as-up bit. Passing false clears bit 4 and leaves
        // every other option bit unchanged.
        updateDisplayOptions(enabled ? 4 : 0, 4);
    }

    @Override
    public final void setDisplayShowHomeEnabled() {
        // Only ever turns bit 2 on, so this method cannot clear it.
        updateDisplayOptions(2, 2);
    }

    @Override
    public final void setDisplayShowTitleEnabled(boolean enabled) {
        updateDisplayOptions(enabled ? 8 : 0, 8);
    }

    @Override
    public final void setIcon(int resId) {
        wrapper.setIcon(resId);
    }

    @Override
    public final void setHomeAsUpIndicator(Drawable drawable) {
        ToolbarWrapper wrapper2 = wrapper;
        wrapper2.navIcon = drawable;
        // With bit 4 on, a null drawable falls back to the wrapper's default navigation icon. With
        // bit 4 off the toolbar shows no icon, but the drawable stays stored in navIcon.
        int i = wrapper2.displayOptions & 4;
        Toolbar toolbar = wrapper2.toolbar;
        if (i != 0) {
            Drawable icon = drawable == null ? wrapper2.defaultNavIcon : drawable;
            toolbar.setNavigationIcon(icon);
            return;
        }
        toolbar.setNavigationIcon((Drawable) null);
    }

    @Override
    public final void setShowHideAnimationEnabled(boolean enabled) {
    }

    @Override
    public final void setTitle(CharSequence title) {
        ToolbarWrapper wrapper2 = wrapper;
        // Setting titleSet first makes later setWindowTitle calls no-ops and lets the pane title
        // update below run.
        wrapper2.titleSet = true;
        Toolbar toolbar = wrapper2.toolbar;
        wrapper2.title = title;
        if ((wrapper2.displayOptions & 8) != 0) {
            toolbar.setTitle(title);
            if (wrapper2.titleSet) {
                ViewHelper.setPaneTitle(toolbar.getRootView(), title);
            }
        }
    }

    @Override
    public final void setWindowTitle(String title) {
        ToolbarWrapper wrapper2 = wrapper;
        // Ignored once setTitle has marked the title as explicitly set.
        if (!wrapper2.titleSet) {
            Toolbar toolbar = wrapper2.toolbar;
            wrapper2.title = title;
            if ((wrapper2.displayOptions & 8) != 0) {
                toolbar.setTitle(title);
                if (wrapper2.titleSet) {
                    ViewHelper.setPaneTitle(toolbar.getRootView(), title);
                }
            }
        }
    }

    public final Menu ensureMenu() {
        boolean pair = menuCreated;
        ToolbarWrapper wrapper2 = wrapper;
        // menuCreated makes the wiring happen once. The callbacks are also set on the menu view if
        // one already exists.
        if (!pair) {
            PresenterCallback actionMenuPresenterCallback = new PresenterCallback(this, false);
            MenuStateCallback callback = new MenuStateCallback(this);
            Toolbar toolbar = wrapper2.toolbar;
            toolbar.mActionMenuPresenterCallback = actionMenuPresenterCallback;
            toolbar.mMenuBuilderCallback = callback;
            ActionMenuView actionMenuView = toolbar.mMenuView;
            if (actionMenuView != null) {
                actionMenuView.mActionMenuPresenterCallback = actionMenuPresenterCallback;
                actionMenuView.mMenuBuilderCallback = callback;
            }
            menuCreated = true;
        }
        return wrapper2.toolbar.getMenu();
    }

    public final void updateDisplayOptions(int newBits, int mask) {
        ToolbarWrapper wrapper2 = wrapper;
        // Bits inside mask come from newBits, and bits outside keep their old value. For example,
        // options 0b1010 with newBits 0 and mask 8 become 0b0010.
        wrapper2.setDisplayOptions(((newBits & mask) | (~mask & wrapper2.displayOptions)));
    }
}
