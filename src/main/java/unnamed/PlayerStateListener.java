/*
 * Contract for a component that is initialized with a context and menu, reacts to player and route
 * changes, tracks session start and end, and accepts a session listener.
 */
package unnamed;

import android.content.Context;

public interface PlayerStateListener {
    void initialize(Context context, MenuBuilder menu);

    void onPlayerChanged(MenuBuilder menu, boolean animate);

    boolean onRouteSelected(RouteInfo route);

    boolean hasActiveSession();

    void onSessionEnded();

    boolean onSessionEnding(MenuItemModel sessionController);

    boolean onSessionStarting(MenuItemModel sessionController);

    void setSessionListener(SessionListener sessionListener);
}
