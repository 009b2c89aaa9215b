/*
 * Observes workflow state changes for the barcode scanning activity and mirrors each new state
 * onto its status text and scan prompt. Null states, and states equal to the activity's current
 * one, are ignored. Otherwise the state is stored on the activity and logged, and its ordinal
 * decides whether the text is shown or hidden, which prompt it holds and whether updateScanPrompt
 * or showDone runs. The text's visibility is sampled before and after the switch, and the
 * activity's animator starts only when the text went from gone to visible.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.util.Log;
import android.widget.TextView;

import com.obvivel.momo.R;
import com.obvivel.momo.barcodescanner.BarcodeScanningActivity;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class BarcodeStateListener implements Observer {
    public final BarcodeScanningActivity activity;

    public BarcodeStateListener(BarcodeScanningActivity barcodeScanningActivity) {
        this.activity = barcodeScanningActivity;
    }

    @Override
    public final void onChanged(Object workflowState) {
        WorkflowState workflowState2 = (WorkflowState) workflowState;
        if (workflowState2 != null) {
            BarcodeScanningActivity activity = this.activity;
            // Storing the new state first means a repeated emission of the same state does no
            // work.
            if (!Intrinsics.areEqual(activity.state, workflowState2)) {
                activity.state = workflowState2;
                Log.d("BarcodeScanningActivity", "Current workflow state: " + workflowState2.name());
                TextView statusText = activity.statusText;
                // Sampled before the switch, where 8 is View.GONE and 0 is View.VISIBLE; a missing
                // text view counts as not hidden, so no animation can start.
                boolean statusTextHidden = statusText != null && statusText.getVisibility() == 8;
                switch (workflowState2.ordinal()) {
                    // Ordinal 1 shows the text with a prompt picked by scanType: "SIM" gets the
                    // ICC ID prompt, while "IMEI" and any other value, null included, get the IMEI
                    // prompt.
                    case 1:
                        if (activity.statusText != null) {
                            activity.statusText.setVisibility(0);
                        }
                        String scanType = activity.scanType;
                        if (Intrinsics.areEqual(scanType, "IMEI")) {
                            if (activity.statusText != null) {
                                activity.statusText.setText(R.string.scan_imei);
                            }
                        } else if (Intrinsics.areEqual(scanType, "SIM")) {
                            if (activity.statusText != null) {
                                activity.statusText.setText(R.string.subscription_new_link_scan_icc_id);
                            }
                        } else if (activity.statusText != null) {
                            activity.statusText.setText(R.string.scan_imei);
                        }
                        activity.updateScanPrompt();
                        break;
                    // Ordinals 2 and 6 hide the text and call showDone, ordinal 5 also calls
                    // showDone but keeps the text visible, and ordinal 3 shows the text and
                    // refreshes the prompt.
                    case 2:
                    case 6:
                        if (activity.statusText != null) {
                            activity.statusText.setVisibility(8);
                        }
                        activity.showDone();
                        break;
                    case 3:
                        if (activity.statusText != null) {
                            activity.statusText.setVisibility(0);
                        }
                        activity.updateScanPrompt();
                        break;
                    case 5:
                        if (activity.statusText != null) {
                            activity.statusText.setVisibility(0);
                        }
                        activity.showDone();
                        break;
                    // Ordinals 0 and 4, and any ordinal above 6, hide the text without touching
                    // the prompt.
                    default:
                        if (activity.statusText != null) {
                            activity.statusText.setVisibility(8);
                        }
                        break;
                }
                // Animate only when the status text just became visible
                TextView shownText = activity.statusText;
                boolean animate = statusTextHidden && shownText != null && shownText.getVisibility() == 0;
                AnimatorSet animator = activity.animator;
                // A running animator is not restarted, so quick repeated shows do not reset it
                // midway.
                if (animator != null && animate && !animator.isRunning()) {
                    animator.start();
                }
            }
            return;
        }
        int lastCode = BarcodeScanningActivity.lastCode;
    }
}
