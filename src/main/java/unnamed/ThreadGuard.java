package unnamed;

import org.webrtc.ThreadUtils;

/** Checks that a videocall's audio manager is only used from the thread that started it. */
public final class ThreadGuard {
    public final ThreadUtils.ThreadChecker checker = new ThreadUtils.ThreadChecker();
}
