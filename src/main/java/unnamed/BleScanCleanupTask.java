/*
 * Runs one of two work-runtime maintenance actions, chosen by the type given at construction, and
 * returns the unit value bc5.a. Type 0 builds a TaskDispatcher for the "BLE_PROXIMITY_SCAN_WORKER"
 * name and hands it to the work database. Any other type clears scheduler jobs and runs a database
 * action. Both branches end with SchedulerRegistry.schedule, so scheduling always follows the
 * database step.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Iterator;

public final class BleScanCleanupTask implements cx1 {
    /**
     * Selects the branch in invoke: 0 runs the dispatcher path, and every other value runs the
     * job-clearing path.
     */
    public final int type;
    public final WorkRuntime params;

    public BleScanCleanupTask(WorkRuntime runtime, int i) {
        this.type = i;
        this.params = runtime;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        bc5 unit = bc5.a;
        WorkRuntime runtime = this.params;
        switch (type) {
            case 0:
                WorkDatabase workDatabase = runtime.workDatabase;
                workDatabase.getClass();
                TaskDispatcher taskDispatcher = new TaskDispatcher(workDatabase, "BLE_PROXIMITY_SCAN_WORKER", runtime, 0);
                // The dispatcher goes to workDatabase.o wrapped in DispatchTask3 with code 29, and
                // scheduling starts only after that call returns.
                workDatabase.o(new DispatchTask3(taskDispatcher, 29));
                SchedulerRegistry.schedule(runtime.configuration, workDatabase, runtime.schedulers);
                return unit;
            default:
                WorkDatabase workDatabase2 = runtime.workDatabase;
                Context context = runtime.context;
                String tag = JobSchedulerHelper.TAG;
                // The namespace-wide cancel is guarded to API 34 and above, so older devices rely
                // only on the per-job loop below.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulerNamespace.forContext(context).cancelAll();
                }
                // Cancels every pending job before scheduling again.
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                ArrayList jobs = JobSchedulerHelper.getPendingJobs(context, jobScheduler);
                // A null or empty pending list skips the loop.
                if (jobs != null && !jobs.isEmpty()) {
                    Iterator it = jobs.iterator();
                    while (it.hasNext()) {
                        JobSchedulerHelper.cancelJob(jobScheduler, ((JobInfo) it.next()).getId());
                    }
                }
                ((Number) ChatDataSource.perform(workDatabase2.w().a, false, true, new DatabaseAction(28))).intValue();
                SchedulerRegistry.schedule(runtime.configuration, workDatabase2, runtime.schedulers);
                return unit;
        }
    }
}
