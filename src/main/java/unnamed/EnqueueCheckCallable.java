/*
 * Callable that runs one of two checks on a worker runner, chosen by mode. Mode 0 returns TRUE
 * when the work should not run now, either because it is no longer enqueued or because it is
 * periodic or a retry whose next run time is still ahead, and FALSE otherwise. Any other mode
 * moves enqueued work to RUNNING in the store and reports whether that happened.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class EnqueueCheckCallable implements Callable {
    public final int mode;
    public final WorkerRunner workerTask;

    public EnqueueCheckCallable(WorkerRunner runner, int mode) {
        this.mode = mode;
        this.workerTask = runner;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int mode = this.mode;
        WorkInfoState enqueued = WorkInfoState.ENQUEUED;
        WorkerRunner runner = this.workerTask;
        switch (mode) {
            case 0:
                WorkRecord workRecord = runner.workRecord;
                String workerClassName = workRecord.workerClassName;
                if (workRecord.state != enqueued) {
                    String tag = WorkerTags.TAG;
                    LogFactory.get().debug(tag, workerClassName + " is not in ENQUEUED state. Nothing more to do");
                    return Boolean.TRUE;
                }
                // Only periodic work, or enqueued work that has already been attempted, is checked
                // against a next run time; a first attempt of one-time work goes straight to
                // FALSE.
                if (workRecord.isPeriodic() || (workRecord.state == enqueued && workRecord.runAttemptCount > 0)) {
                    runner.clock.getClass();
                    // Example: a next run time 5000 ms after now returns TRUE and delays the work;
                    // once now reaches that time, the check falls through to FALSE.
                    if (System.currentTimeMillis() < workRecord.calculateNextRunTime()) {
                        LogFactory.get().debug(WorkerTags.TAG, "Delaying execution for " + workerClassName + " because it is being executed before schedule.");
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            default:
                KeyValueDao workDao = runner.workDao;
                String workId = runner.workId;
                boolean started = false;
                // State is changed only while the work is still ENQUEUED; work in any other state
                // is left untouched and reported as not started.
                if (workDao.getState(workId) == enqueued) {
                    // The RUNNING state, a blocking database statement for the same work id and
                    // the stop reason are all applied before started becomes true.
                    workDao.setState(WorkInfoState.RUNNING, workId);
                    ((Number) DbHelper.runBlocking(workDao.database, false, true, new DaoStatement(workId, 29))).intValue();
                    workDao.setStopReason(-256, workId);
                    started = true;
                }
                return Boolean.valueOf(started);
        }
    }
}
