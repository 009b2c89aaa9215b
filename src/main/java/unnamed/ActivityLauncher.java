/*
 * Abstraction over an activity that can launch intents and receive their results.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public interface ActivityLauncher {
    Activity getActivity();

    void startActivityForResult(Intent intent, int requestCode);
}
