/*
 * View binding for a video screen: it holds the root FrameLayout and its PlayerView, and getRoot
 * returns that frame.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ShowVideoBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final PlayerView playerView;

    public ShowVideoBinding(FrameLayout rootView, PlayerView playerView) {
        this.rootView = rootView;
        this.playerView = playerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
