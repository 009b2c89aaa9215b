/*
 * Handles Parse cloud-function results for three callers, selected by adapterId. Ids 0 and 1
 * report to Crashlytics whether a rejected or a regular NPS report was sent, naming the
 * scheduler's object id. Any other id treats adapted as an OwnerListAdapter whose host is a
 * NewOwnerActivity assigning a new admin, and shows a toast for the outcome.
 */
package unnamed;

import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.obvivel.momo.R;
import com.obvivel.momo.models.NPSScheduler;
import com.obvivel.momo.newowner.NewOwnerActivity;
import timber.log.Timber;

/**
 * The class representing the adapter to the Parse callback.
 */
public final class ParseCallbackAdapter implements FunctionCallback<Object> {
	public final int adapterId;
	public final Object adapted;

	/**
	 * adapted must match the branch chosen by adapterId: an NPSScheduler for 0 and 1, an
	 * OwnerListAdapter otherwise, or done throws ClassCastException.
	 */
	public ParseCallbackAdapter(Object adapted, int adapterId) {
		this.adapterId = adapterId;
		this.adapted = adapted;
	}

	@Override
	public final void done(Object o, ParseException e) {
		switch (adapterId) {
			case 0:
				// Callback when notifying the back end about a rejected NPS report.
				NPSScheduler rejectedNpsReport = (NPSScheduler) adapted;

				if (e != null) {
					rejectedNpsReport.getObjectId();
					Timber.v(null, new Object[0]);
					String message = "NPSReporter: Failed to send rejected NPS report for schedulerId=" + rejectedNpsReport.getObjectId();
					FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();
					crashReporter.log(message);
					// A failure records both a log line and the exception, while success below
					// only records a line.
					crashReporter.recordException(e);
				} else {
					rejectedNpsReport.getObjectId();
					Timber.w(null, new Object[0]);
					String message = "NPSReporter: Successfully sent rejected NPS report for schedulerId=" + rejectedNpsReport.getObjectId();
					FirebaseCrashlytics.getInstance().log(message);
				}

				break;
			case 1:
				// Callback when notifying the back end about a new NPS report.
				NPSScheduler npsReport = (NPSScheduler) adapted;

				if (e != null) {
					npsReport.getObjectId();
					Timber.v(null, new Object[0]);
					String message = "NPSReporter: Failed to send NPS report for schedulerId=" + npsReport.getObjectId();
					FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();
					crashReporter.log(message);
					crashReporter.recordException(e);
				} else {
					npsReport.getObjectId();
					Timber.w(null, new Object[0]);
					String message = "NPSReporter: Successfully sent NPS report for schedulerId=" + npsReport.getObjectId();
					FirebaseCrashlytics.getInstance().log(message);
				}

				break;
			default:
				NewOwnerActivity newOwnerActivity = (NewOwnerActivity) ((OwnerListAdapter) adapted).host;
				// A null result counts as 0, and a non-null result must be an Integer or the cast
				// throws. Success needs no error and a count of at least 1: a result of 2 finishes
				// the activity, while 0 with no error still shows the error toast.
				int response = (o == null) ? 0 : (int) o;

				if (e == null && response >= 1) {
					Toast.makeText(newOwnerActivity, R.string.toast_new_admin_assigned, Toast.LENGTH_LONG).show();
					newOwnerActivity.finish();
				} else {
					if (e != null) {
						Timber.v(null, new Object[0]);
						FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();
						crashReporter.log("Error on setNewOwner cloud function");
						crashReporter.recordException(e);
					}

					Toast.makeText(newOwnerActivity, R.string.toast_error_assigning_new_admin, Toast.LENGTH_LONG).show();
				}

				break;

		}
	}
}
