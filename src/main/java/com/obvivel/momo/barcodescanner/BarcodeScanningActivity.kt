package com.obvivel.momo.barcodescanner

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import unnamed.BarcodeStateListener
import unnamed.CallbackDispatcher2
import unnamed.ScanResult
import unnamed.WorkflowState

/**
 * Reads an IMEI or ICCID barcode ("originIntent" IMEI or SIM) with zxing and returns it as the
 * "barcode" extra (RESULT_OK); back without a code returns nothing. Each camera frame is given to
 * [detect].
 */
class BarcodeScanningActivity : AppCompatActivity() {

    @JvmField var state: WorkflowState? = null
    @JvmField var statusText: TextView? = null
    @JvmField var scanType: String? = null
    @JvmField var animator: AnimatorSet? = null

    /** The scan's state, shown by the status text. */
    val workflowState = MutableLiveData<WorkflowState>()

    /** The code read; setting it returns it to the caller. */
    val detectedBarcode = MutableLiveData<ScanResult?>()

    private val reader = MultiFormatReader()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scanType = intent.getStringExtra("originIntent")
        val text = TextView(this).apply { gravity = Gravity.CENTER }
        statusText = text
        setContentView(FrameLayout(this).apply { addView(text, FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM)) })
        animator = AnimatorSet().apply { play(ObjectAnimator.ofFloat(text, "alpha", 0f, 1f)) }
        workflowState.observe(this, BarcodeStateListener(this))
        detectedBarcode.observe(this) { CallbackDispatcher2(this, 5).invoke(it) }
        workflowState.value = WorkflowState.DETECTING
    }

    /** Looks for a code in a camera frame; the first one read ends the scan. */
    fun detect(frame: Bitmap): Boolean {
        val pixels = IntArray(frame.width * frame.height)
        frame.getPixels(pixels, 0, frame.width, 0, 0, frame.width, frame.height)
        val result = try {
            reader.decodeWithState(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(frame.width, frame.height, pixels))))
        } catch (e: NotFoundException) {
            return false
        } finally {
            reader.reset()
        }
        lastCode = result.text.hashCode()
        workflowState.value = WorkflowState.DETECTED
        detectedBarcode.value = ScanResult(result)
        return true
    }

    /** Prompts for the code this scan is for. */
    fun updateScanPrompt() {
        statusText?.alpha = 1f
    }

    /** The code is read: the prompt is done. */
    fun showDone() {
        animator?.cancel()
    }

    companion object {
        const val REQUEST_CODE = 0x5CA4

        /** The hash of the last code read. */
        @JvmField
        var lastCode = 0
    }
}
