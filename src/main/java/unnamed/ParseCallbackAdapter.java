package unnamed;

import android.widget.Toast;

import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.obvivel.momo.R;
import com.obvivel.momo.models.NPSScheduler;
import com.obvivel.momo.newowner.NewOwnerActivity;

/**
 * The class representing the adapter to the Parse callback.
 */
public final class ParseCallbackAdapter implements FunctionCallback<Object> {
	public final int adapterId;
	public final Object adapted;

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
					Logger.trace(new Object[0]);
					String message = StringConcat.concat("NPSReporter: Failed to send rejected NPS report for schedulerId=", rejectedNpsReport.getObjectId());
					CrashReporter crashReporter = CrashReporter.getInstance();
					crashReporter.storeMessageToLogWithRotation(message);
					crashReporter.crashWithExceptionForProduction(e);
				} else {
					rejectedNpsReport.getObjectId();
					Logger.warning(new Object[0]);
					String message = StringConcat.concat("NPSReporter: Successfully sent rejected NPS report for schedulerId=", rejectedNpsReport.getObjectId());
					CrashReporter.getInstance().storeMessageToLogWithRotation(message);
				}

				break;
			case 1:
				// Callback when notifying the back end about a new NPS report.
				NPSScheduler npsReport = (NPSScheduler) adapted;

				if (e != null) {
					npsReport.getObjectId();
					Logger.trace(new Object[0]);
					String message = StringConcat.concat("NPSReporter: Failed to send NPS report for schedulerId=", npsReport.getObjectId());
					CrashReporter crashReporter = CrashReporter.getInstance();
					crashReporter.storeMessageToLogWithRotation(message);
					crashReporter.crashWithExceptionForProduction(e);
				} else {
					npsReport.getObjectId();
					Logger.warning(new Object[0]);
					String message = StringConcat.concat("NPSReporter: Successfully sent NPS report for schedulerId=", npsReport.getObjectId());
					CrashReporter.getInstance().storeMessageToLogWithRotation(message);
				}

				break;
			default:
				NewOwnerActivity newOwnerActivity = (NewOwnerActivity) ((ActivityHolder) adapted).activity;
				int response = (o == null) ? 0 : (int) o;

				if (e == null && response >= 1) {
					Toast.makeText(newOwnerActivity, R.string.toast_new_admin_assigned, Toast.LENGTH_LONG).show();
					newOwnerActivity.finish();
				} else {
					if (e != null) {
						Logger.trace(new Object[0]);
						CrashReporter crashReporter = CrashReporter.getInstance();
						crashReporter.storeMessageToLogWithRotation("Error on setNewOwner cloud function");
						crashReporter.crashWithExceptionForProduction(e);
					}

					Toast.makeText(newOwnerActivity, R.string.toast_error_assigning_new_admin, Toast.LENGTH_LONG).show();
				}

				break;

		}
	}
}
