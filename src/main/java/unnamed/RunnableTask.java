/*
 * Runs one of many small deferred actions against the object in target, with taskType choosing
 * which, so one Runnable class can be posted to handlers, views and event loops for unrelated
 * components. run() casts target to the type its case expects, so a task built with a type that
 * does not match its target fails with ClassCastException. Some cases post this same instance
 * again and so form repeating loops: types 2 and 14 repost for the next animation frame, and type
 * 5 reposts every second. Type 0 loops on a reference queue inside one call. Any taskType outside
 * 0 to 28 runs the default branch.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.biometric.FingerprintDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ListFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import com.obvivel.momo.R;

import io.socket.client.SocketIOException;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class RunnableTask implements Runnable
{
    /**
     * Selects the switch branch in run(); it is fixed for the life of the task, so a reposted task
     * repeats the same action.
     */
    public final int taskType;
    public final Object target;

    /**
     * Always uses type 3 and holds the owner only through a WeakReference, so a queued task does
     * not keep the owner reachable.
     */
    public RunnableTask(WeakOwner owner)
    {
        this.taskType = 3;
        this.target = new WeakReference<>(owner);
    }

    public RunnableTask(Object o, int taskType)
    {
        this.taskType = taskType;
        this.target = o;
    }

    @Override
    public final void run()
    {
        int taskType = this.taskType;
        long zero = 0;
        int deltaX = 0;
        switch (taskType) {
            case 0:
                Logger4 logger4 = (Logger4) this.target; // 持续处理引用队列中被回收的引用
                // This loop blocks in remove() until a reference is enqueued and exits only when
                // the thread is interrupted, so until then this task occupies the thread that runs it.
                while (true) {
                    try {
                        // remove() blocks until a reference is enqueued, and each one is handed to
                        // onReferenceCleared in the order the queue yields them.
                        logger4.onReferenceCleared((QueuedReference) ((ReferenceQueue) logger4.primary).remove());
                    } catch (InterruptedException e) {
                        // Catching InterruptedException clears the thread's interrupt status;
                        // setting it again lets code further up see the interrupt after this
                        // returns.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 1:
                AppStartTrace appStartTrace = (AppStartTrace) this.target; // 应用启动追踪
                if (appStartTrace.x == null) {
                    appStartTrace.y = new Timer();
                }
                break;
            case 2:
                MathUtils3 mathUtils3 = (MathUtils3) this.target; // 自动滚动列表
                TouchListView listView = mathUtils3.targetView;
                FadeAnimation fadeanimation = mathUtils3.scroller;
                if (mathUtils3.animating) {
                    // needsReset restarts the scroller's timing: start and last time become now,
                    // and a stopTime of -1 passes the stopTime <= 0 test below, so no stop is
                    // pending.
                    if (mathUtils3.needsReset) {
                        mathUtils3.needsReset = false;
                        long l = AnimationUtils.currentAnimationTimeMillis();
                        fadeanimation.startTime = l;
                        fadeanimation.stopTime = -1L;
                        fadeanimation.lastTime = l;
                        fadeanimation.stopValue = 0.5f;
                    }
                    // Scrolling continues while no stop time is set, or less than rampDownDuration
                    // has passed since it, and shouldAnimate() still agrees; otherwise animating
                    // is cleared and nothing is reposted, so the loop ends.
                    if ((fadeanimation.stopTime <= 0L || AnimationUtils.currentAnimationTimeMillis() <= fadeanimation.stopTime + fadeanimation.rampDownDuration) && mathUtils3.shouldAnimate()) {
                        if (mathUtils3.needsCancel) {
                            mathUtils3.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // Action 3 is ACTION_CANCEL, sent once at (0,0) so the list drops any
                            // touch gesture in progress before it is scrolled; the event is
                            // recycled afterwards.
                            MotionEvent ev = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            listView.onTouchEvent(ev);
                            ev.recycle();
                        }
                        // A lastTime of 0 means the scroller was never started, so no delta can be
                        // taken, and the loop ends after reporting.
                        if (fadeanimation.lastTime != 0L) {
                            long l2 = AnimationUtils.currentAnimationTimeMillis();
                            float f1 = fadeanimation.alphaAt(l2);
                            long l3 = l2 - fadeanimation.lastTime;
                            fadeanimation.lastTime = l2;
                            // -4a²+4a = 4a(1-a) peaks at 1 when alpha is 0.5 and is 0 at alpha 0
                            // and 1; for example, alpha 0.5 with 16 ms since lastTime and velocity
                            // 2 scrolls 32, and the cast truncates toward zero.
                            float f = ((-4F * f1 * f1) + 4F * f1) * l3 * fadeanimation.velocity;
                            mathUtils3.listView.scrollListBy((int) f);
                            WeakHashMap weakhashmap = ViewSupport.viewMap;
                            // Reposting for the next animation frame keeps the scroll going;
                            // lastTime was updated above, so the next delta covers only the time
                            // since this frame.
                            listView.postOnAnimation(this);
                            break;
                        }
                        Assertions.report("Cannot compute scroll delta before calling start()");
                        break;
                    }
                    mathUtils3.animating = false;
                    break;
                }
                break;
            case 3:
                // The owner is read only through the weak reference, so once it has been collected
                // this task does nothing.
                Reference reference = (WeakReference) this.target;
                if (reference.get() != null) {
                    ((WeakOwner) reference.get()).getClass();
                    break;
                }
                break;
            case 4:
                FeatureRequest featureRequest = (FeatureRequest) this.target;
                featureRequest.pending = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) featureRequest.owner;
                DragHelper dragHelper = bottomSheetBehavior.Q;
                // While the drag helper is still settling, the settle continues toward targetState
                // instead of the state being applied directly.
                if (dragHelper != null && dragHelper.isSettling()) {
                    featureRequest.continueSettling(featureRequest.targetState);
                } else if (bottomSheetBehavior.P == 2) {
                    bottomSheetBehavior.setStateInternal(featureRequest.targetState);
                    break;
                }
                break;
            case 5:
                VoiceRecorder voiceRecorder = (VoiceRecorder) this.target;
                voiceRecorder.durationSeconds++;
                TextView textView = voiceRecorder.timerView;
                int elapsed = voiceRecorder.durationSeconds;
                // Splits the total seconds into minutes and seconds with no hour part: 125 shows
                // 02:05 and 6000 shows 100:00, since %02d only pads to at least two digits.
                int seconds = elapsed % 60;
                int minutes = elapsed / 60;
                Locale locale = Locale.getDefault();
                textView.setText(String.format(locale, "%02d:%02d", new Object[]{minutes, seconds}));
                // The count was incremented before display, so a recorder starting at 0 shows
                // 00:01 on its first tick; the task reposts itself unconditionally and keeps
                // ticking each second for as long as the handler runs it.
                voiceRecorder.handler.postDelayed(this, 1000L);
                break;
            case 6:
                ConfigUpdater configUpdater = (ConfigUpdater) this.target;
                boolean flag;
                // Checking canMakeRequest and setting inProgress under the same monitor means two
                // concurrent runs cannot both pass the check; re-entering the same monitor inside
                // does not block.
                synchronized (configUpdater) {
                    flag = configUpdater.canMakeRequest();
                    if (flag) {
                        synchronized (configUpdater) {
                            configUpdater.inProgress = true;
                        }
                    }
                }
                if (flag) {
                    BackoffInfo backoffInfo = configUpdater.backoffStore.getBackoffInfo();
                    configUpdater.clock.getClass();
                    long now = System.currentTimeMillis();
                    // Until backoffEndTime has passed, no fetch starts and a retry is scheduled
                    // instead.
                    if (new Date(now).before(backoffInfo.backoffEndTime)) {
                        configUpdater.scheduleRetry();
                        break;
                    }
                    Task[] tasks = new Task[1];
                    Task[] identityTasks = new Task[2];
                    IdentityProvider identityProvider = (IdentityProvider) configUpdater.installations;
                    Task idTask = identityTasks[0] = identityProvider.getIdTask();
                    Task tokenTask = identityTasks[1] = identityProvider.getTokenTask();
                    // whenAllComplete finishes once both identity tasks are done, whether they
                    // succeed or fail; only then does CombinedContinuation run on the executor,
                    // and the outer whenAllComplete hands that task to ActionDispatcher type 8.
                    Task task2 = tasks[0] = Tasks.whenAllComplete(identityTasks)
                            .continueWithTask(configUpdater.executor, new CombinedContinuation(configUpdater, idTask, tokenTask, 1));
                    Tasks.whenAllComplete(tasks).continueWith(configUpdater.executor, new ActionDispatcher(8, configUpdater, task2));
                    break;
                }
                break;
            case 7:
                DialogFragment dialogFragment = (DialogFragment) this.target;
                dialogFragment.d.onDismiss(dialogFragment.A);
                break;
            case 8:
                TouchListView touchListView = (TouchListView) this.target;
                touchListView.pendingAction = null;
                touchListView.drawableStateChanged();
                break;
            case 9:
                ScrollbarController scrollbarController = (ScrollbarController) this.target;
                ValueAnimator valueanimator = scrollbarController.fadeAnimator;
                int state = scrollbarController.animationState;
                // State 1 cancels the running animator first, state 2 goes straight to the fade,
                // and any other state leaves the animator alone.
                if (state != 1) {
                    if (state != 2) {
                        break;
                    }
                } else {
                    valueanimator.cancel();
                }
                // Moves to state 3 and fades from the current animated value down to 0 over 500
                // ms, so a fade caught midway continues from where it is; getAnimatedValue must
                // hold a Float for the cast.
                scrollbarController.animationState = 3;
                valueanimator.setFloatValues(new float[]{((Float) valueanimator.getAnimatedValue()).floatValue(), 0.0f});
                valueanimator.setDuration(500L);
                valueanimator.start();
                break;
            case 10:
                FingerprintDialogFragment fingerprintDialogFragment = (FingerprintDialogFragment) this.target;
                Context context = fingerprintDialogFragment.getContext();
                // Without a context the string resource cannot be loaded, so the reset is skipped
                // and only a warning is logged.
                if (context == null) {
                    Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.");
                } else {
                    fingerprintDialogFragment.H.f(1);
                    String string = context.getString(R.string.fingerprint_dialog_touch_sensor);
                    fingerprintDialogFragment.H.e(string);
                }
                break;
            case 11:
                androidx.fragment.app.h controller = (androidx.fragment.app.h) this.target;
                if (!controller.b.isEmpty()) {
                    controller.e();
                    break;
                }
                break;
            case 12:
                ((androidx.fragment.app.y) this.target).z(true);
                break;
            case 13:
                UpdateScheduler updateScheduler = (UpdateScheduler) this.target;
                updateScheduler.posted = false;
                updateScheduler.runUpdate();
                break;
            case 14:
                RecyclerViewDragger dragger = ((RecyclerViewDragger) this.target);
                // Runs only while an item is selected; with none, nothing scrolls and the task is
                // not reposted, which ends the loop.
                if (dragger.selected != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long dragStart = dragger.dragScrollStartTime;
                    // Time since drag scrolling began, or 0 on the first step, while
                    // dragScrollStartTime still holds the Long.MIN_VALUE marker.
                    long scrollDuration = dragStart != Long.MIN_VALUE ? currentTimeMillis - dragStart : zero;
                    androidx.recyclerview.widget.f layoutManager = dragger.recyclerView.getLayoutManager();
                    if (dragger.tmpRect == null) {
                        dragger.tmpRect = new Rect();
                    }
                    layoutManager.n(dragger.tmpRect, dragger.selected.itemView);
                    if (layoutManager.o()) {
                        int targetLeft = (int) (dragger.selectedStartX + dragger.dx);
                        deltaX = targetLeft - dragger.tmpRect.left - dragger.recyclerView.getPaddingLeft();
                        // A negative deltaX is kept only when dx is negative too; otherwise dx > 0
                        // uses the overshoot past the right inner edge clamped at 0, and dx 0
                        // gives 0. For example, width 100, targetLeft 950, tmpRect.right 0, view
                        // width 1000 and no padding give 50.
                        if (!(dragger.dx < 0.0F) || deltaX >= 0) {
                            if (dragger.dx > 0.0F) {
                                deltaX = dragger.selected.itemView.getWidth() + targetLeft + dragger.tmpRect.right
                                        - (dragger.recyclerView.getWidth() - dragger.recyclerView.getPaddingRight());
                                if (deltaX <= 0) {
                                    deltaX = 0;
                                }
                            } else {
                                deltaX = 0;
                            }
                        }
                    }
                    int deltaY = 0;
                    if (layoutManager.p()) {
                        int targetTop = (int) (dragger.selectedStartY + dragger.dy);
                        deltaY = targetTop - dragger.tmpRect.top - dragger.recyclerView.getPaddingTop();
                        // Same rule as for x: a negative deltaY survives only with negative dy,
                        // positive dy uses the overshoot past the bottom inner edge clamped at 0,
                        // and zero dy gives 0.
                        if (!(dragger.dy < 0.0F) || deltaY >= 0) {
                            if (dragger.dy > 0.0F) {
                                deltaY = dragger.selected.itemView.getHeight() + targetTop + dragger.tmpRect.bottom
                                        - (dragger.recyclerView.getHeight() - dragger.recyclerView.getPaddingBottom());
                                if (deltaY <= 0) {
                                    deltaY = 0;
                                }
                            } else {
                                deltaY = 0;
                            }
                        }
                    }
                    if (deltaX != 0) {
                        int width = dragger.selected.itemView.getWidth();
                        dragger.recyclerView.getWidth();
                        // The callback reshapes the raw overshoot using the item size and
                        // scrollDuration before the overshoot is applied.
                        deltaX = dragger.callback.interpolateScroll(dragger.recyclerView, width, deltaX, scrollDuration);
                    }
                    if (deltaY != 0) {
                        int height = dragger.selected.itemView.getHeight();
                        dragger.recyclerView.getHeight();
                        deltaY = dragger.callback.interpolateScroll(dragger.recyclerView, height, deltaY, scrollDuration);
                    }
                    // A nonzero result records the start time on the first scrolling step,
                    // scrolls, lets moveIfNecessary react to the new position, and reposts for the
                    // next frame after removing any queued scrollRunnable.
                    if (deltaX != 0 || deltaY != 0) {
                        if (dragger.dragScrollStartTime == Long.MIN_VALUE) {
                            dragger.dragScrollStartTime = currentTimeMillis;
                        }
                        dragger.recyclerView.scrollBy(deltaX, deltaY);
                        androidx.recyclerview.widget.j viewHolder = dragger.selected;
                        if (viewHolder != null) {
                            dragger.moveIfNecessary(viewHolder);
                        }
                        dragger.recyclerView.removeCallbacks(dragger.scrollRunnable);
                        RecyclerView recyclerView = dragger.recyclerView;
                        WeakHashMap weakHashMap = ViewSupport.viewMap;
                        recyclerView.postOnAnimation(this);
                        break;
                    } else {
                        // A frame with no scroll resets the start time, so the next scroll's
                        // duration counts from 0 again, and nothing is reposted.
                        dragger.dragScrollStartTime = Long.MIN_VALUE;
                        break;
                    }
                }
                break;
            case 15:
                ListFragment listFragment = (ListFragment) this.target;
                ViewGroup viewGroup = listFragment.d;
                viewGroup.focusableViewAvailable(viewGroup);
                break;
            case 16:
                Object value;
                // pendingData is taken and replaced with NOT_SET under dataLock, so each pending
                // value reaches setValue once, and setValue runs after the lock is released.
                synchronized (((ObservableValue) this.target).dataLock) {
                    value = ((ObservableValue) this.target).pendingData;
                    ((ObservableValue) this.target).pendingData = ObservableValue.NOT_SET;
                }
                ((ObservableValue) this.target).setValue(value);
                break;
            case 17:
                MediaPeriodImpl period = (MediaPeriodImpl) ((ReleaseCallback) this.target);
                SampleBuffer[] renderers = period.sampleBuffers;
                int length = renderers.length;
                // Every sample buffer is reset; only those holding a session also release it
                // through their event dispatcher and drop their session and format.
                for (int i = 0; i < length; ++i) {
                    SampleBuffer buffer = renderers[i];
                    buffer.reset(true);
                    SessionHandle session = buffer.session;
                    if (session != null) {
                        session.release(buffer.eventDispatcher);
                        buffer.session = null;
                        buffer.format = null;
                    }
                }
                Logger4 holder = period.extractorHolder;
                ExtractorHandle extractor = (ExtractorHandle) holder.primary;
                // The extractor is released only if one is present, while secondary is cleared in
                // every case.
                if (extractor != null) {
                    extractor.release();
                    holder.primary = null;
                }
                holder.secondary = null;
                break;
            case 18:
                ConnectTimeoutTask timeoutTask = (ConnectTimeoutTask) this.target;
                ConnectionManager.logger.fine(String.format("connect attempt timed out after %d", new Object[]{Long.valueOf(timeoutTask.timeout)}));
                timeoutTask.subscription.destroy();
                EngineSocket engineSocket = timeoutTask.engineSocket;
                engineSocket.getClass();
                EventLoop.exec(new SocketTask(engineSocket, 5));
                engineSocket.emit("error", new SocketIOException("timeout"));
                timeoutTask.manager.emitEvent("connect_timeout", new Object[]{Long.valueOf(timeoutTask.timeout)});
                break;
            case 19:
                ReconnectTask repeat = (ReconnectTask) this.target;
                ConnectionManager manager = (ConnectionManager) repeat.owner;
                // Both events carry the same attempt count read from backoff; skipReconnect is
                // read again after they are emitted, so the reconnect is queued only if it is
                // still false then.
                if (!manager.skipReconnect) {
                    ConnectionManager.logger.fine("attempting reconnect");
                    int attempts = manager.backoff.attempts;
                    manager.emitEvent("reconnect_attempt", new Object[]{Integer.valueOf(attempts)});
                    manager.emitEvent("reconnecting", new Object[]{Integer.valueOf(attempts)});
                    if (!manager.skipReconnect) {
                        Dispatcher2 dispatcher2 = new Dispatcher2(this, 22);
                        EventLoop.exec(new IndexedTask(14, manager, dispatcher2));
                    }
                }
                break;
            // writable is set before drain is emitted, so drain listeners see the transport as
            // writable.
            case 20:
                ((TransportBase) this.target).writable = true;
                ((TransportBase) this.target).emit("drain");
                break;
            // Runs the RunnableTask stored in the holder's payload directly, within this same
            // call.
            case 21:
                ((RunnableTask) ((RunnableHolder) this.target).payload).run();
                break;
            case 22:
                PendingTask pendingTask = (PendingTask) this.target;
                pendingTask.owner.finish(pendingTask);
                break;
            case 23:
                EngineSocket timedOutSocket = ((SocketTask) this.target).socket;
                // Closes with the reason "ping timeout" unless readyState is already 4, in which
                // case this run does nothing.
                if (timedOutSocket.readyState != 4) {
                    timedOutSocket.onClose("ping timeout", null);
                    break;
                }
                break;
            case 24:
                EngineSocket pingSocket = ((SocketTask) this.target).socket;
                Logger logger = EngineSocket.logger;
                // The isLoggable check avoids building the message string when FINE logging is
                // off.
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine("writing ping packet - expecting pong within " + pingSocket.pingTimeout + "ms");
                }
                // Queues the ping send as SocketTask type 2, then arms the ping timeout using the
                // same pingTimeout value that the log reports in ms.
                EventLoop.exec(new SocketTask(pingSocket, 2));
                EngineSocket.schedulePingTimeout(pingSocket, pingSocket.pingTimeout);
                break;
            case 25:
                ((SocketTask) this.target).socket.emit("ping");
                break;
            case 26:
                UpgradeState upgradeState = ((UpgradeState) ((RunnableHolder) this.target).payload);
                // The upgrade goes ahead only if it has not failed and readyState is not 4;
                // cleanup runs before the socket switches to transport[0].
                if (!upgradeState.failed[0] && 4 != upgradeState.socket.readyState) // upgrade
                {
                    EngineSocket.logger.fine("changing transport and sending upgrade packet");
                    upgradeState.cleanup[0].run();
                    EngineSocket.setTransport(upgradeState.socket, upgradeState.transport[0]);
                    EngineTransport transport3 = upgradeState.transport[0];
                    NamedValue upgradePacket = new NamedValue(null, "upgrade");
                    transport3.getClass();
                    EventLoop.exec(new TransportTask(2, transport3, new NamedValue[]{upgradePacket}));
                    upgradeState.socket.emit("upgrade", upgradeState.transport[0]);
                    // transport[0] is cleared and upgrading is reset before flush, so the flush
                    // runs with upgrading false.
                    upgradeState.transport[0] = null;
                    upgradeState.socket.upgrading = false;
                    upgradeState.socket.flush();
                    break;
                }
                break;
            case 27:
                ((StaggeredGridLayoutManager) this.target).Q0();
                break;
            case 28:
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                View view = textInputLayout.c.t;
                view.performClick();
                // Calling jumpDrawablesToCurrentState after the click makes the view's drawables
                // skip their state-change animations.
                view.jumpDrawablesToCurrentState();
                break;
            default:
                ((Toolbar) this.target).u();
        }
    }
}
