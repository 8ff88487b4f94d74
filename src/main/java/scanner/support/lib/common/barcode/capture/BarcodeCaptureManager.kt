package scanner.support.lib.common.barcode.capture

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import com.google.zxing.ResultPoint
import com.syvonix.lib.applet.modules.barcode.CaptureActivity
import com.syvonix.lib.applet.modules.barcode.DecoratedBarcodeView
import internal.support.sdk.core.barcode.decode.DecodeCallback
import internal.support.sdk.core.barcode.decode.DecodeResult

/**
 * Runs the camera scan for an activity: asks for the camera permission, keeps the camera in step
 * with the activity's lifecycle, and on the first decoded barcode stores the result and finishes
 * the activity.
 */
class BarcodeCaptureManager(
    private val activity: Activity,
    private val barcodeView: DecoratedBarcodeView
) {

    /**
     * Told after a result has been handed back to the caller.
     */
    interface ResultCallback {
        fun onResultDelivered()
    }

    private var destroyed = false
    private var resultDelivered = false

    /**
     * By default the camera is released as soon as a result has been delivered.
     */
    private var resultCallback: ResultCallback? = object : ResultCallback {
        override fun onResultDelivered() {
            if (!destroyed) {
                barcodeView.pause()
            }
        }
    }

    fun getResultCallback(): ResultCallback? = resultCallback

    fun setResultCallback(callback: ResultCallback?) {
        resultCallback = callback
    }

    fun initFromIntent(intent: Intent?, savedInstanceState: Bundle?) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        resultDelivered = savedInstanceState?.getBoolean(SAVED_RESULT_DELIVERED, false) ?: false
    }

    fun startDecode() {
        barcodeView.decodeSingle(object : DecodeCallback {
            override fun onDecoded(result: DecodeResult) {
                if (resultDelivered || destroyed) {
                    return
                }
                resultDelivered = true
                CaptureActivity.sendResult(activity, result.result)
                activity.finish()
                resultCallback?.onResultDelivered()
            }

            override fun onPossibleResultPoints(resultPoints: List<ResultPoint>) {
            }
        })
    }

    fun onResume() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
            activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        ) {
            barcodeView.resume()
        } else {
            activity.requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST_CODE)
        }
    }

    fun onPause() {
        barcodeView.pause()
    }

    fun onDestroy() {
        destroyed = true
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(SAVED_RESULT_DELIVERED, resultDelivered)
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != CAMERA_PERMISSION_REQUEST_CODE) {
            return
        }
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            barcodeView.resume()
        } else {
            // Without the camera there is nothing to scan; the caller gets RESULT_CANCELED.
            activity.finish()
        }
    }

    companion object {
        private const val CAMERA_PERMISSION_REQUEST_CODE = 250
        private const val SAVED_RESULT_DELIVERED = "SAVED_RESULT_DELIVERED"
    }
}
