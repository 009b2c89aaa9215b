/*
 * Implements the Custom Tabs callback Binder stub with every event handler left empty, so the
 * browser side can call it without any effect here; only the two methods that must return a value
 * do anything, reporting interface version 1 and no result bundle.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.ICustomTabsCallback;

public final class CustomTabsCallbackImpl extends ICustomTabsCallback.Stub {

    public CustomTabsCallbackImpl() {

    }

    @Override
    public int getInterfaceVersion() {
        // Fixed version number reported to the remote side for this callback interface.
        return 1;
    }

    @Override
    public void onNavigationEvent(int navigationEvent, Bundle extras) {

    }

    @Override
    public void extraCallback(String callbackName, Bundle args) {

    }

    @Override
    public void onMessageChannelReady(Bundle extras) {

    }

    @Override
    public void onPostMessage(String message, Bundle extras) {

    }

    @Override
    public void onRelationshipValidationResult(int relation, Uri requestedOrigin, boolean result, Bundle extras) {

    }

    @Override
    public void onActivityResized(int height, int width, Bundle extras) {

    }

    @Override
    public void onWarmupCompleted(Bundle extras) {

    }

    @Override
    public void onActivityLayout(int left, int top, int right, int bottom, int visibilityState, Bundle extras) {

    }

    @Override
    public Bundle extraCallbackWithResult(String callbackName, Bundle args) {
        // Returns no bundle for any callback name.
        return null;
    }

    @Override
    public void onMinimized(Bundle extras) {

    }

    @Override
    public void onUnminimized(Bundle extras) {

    }

}
