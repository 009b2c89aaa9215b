/*
 * Controller that keeps a Clock started from the monotonic elapsed-realtime clock, a refresh task
 * and a lazily created main-thread timer, and never allows refresh.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;

public final class CountdownController extends BaseController {
    public TimerHandler timer;
    public boolean enabled = true;
    public final AuthContext callbackHandler = new AuthContext(this);
    public final Clock clock;
    public final RefreshTask refreshTask;

    /**
     * The clock's start and last times both begin at SystemClock.elapsedRealtime(), which keeps
     * counting through deep sleep and ignores wall-clock changes, and its ticker is built from the
     * host stored by the superclass.
     */
    public CountdownController(ControllerHost host) {
        super(host);
        Clock clock = new Clock();
        clock.owner = this;
        ControllerHost owningHost = (ControllerHost) this.host;
        clock.ticker = new TickerTask(clock, owningHost, 0);
        clock.lastTime = clock.startTime = SystemClock.elapsedRealtime();
        this.clock = clock;
        this.refreshTask = new RefreshTask(this, 5);
    }

    @Override
    public final boolean canRefresh() {
        return false;
    }

    /**
     * initialize runs on every call, but the TimerHandler on the main looper is created only on
     * the first.
     */
    public final void ensureTimer() {
        initialize();
        if (this.timer == null) {
            this.timer = new TimerHandler(Looper.getMainLooper(), 2);
        }
    }
}
