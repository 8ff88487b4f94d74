/*
 * Runs a barcode scanning screen that either decodes from the live camera view through
 * BarcodeCaptureManager or decodes an image the user picks from the gallery. onCreate wires the
 * back, flashlight and gallery buttons, then creates the manager and starts decoding. The
 * lifecycle, key and permission callbacks are forwarded to the manager. A picked image is passed
 * to ImageBarcodeDecoder together with resultHandler. That handler treats message 1004 as a result
 * to return to the caller and message 1003 as a failure to report with a toast.
 */
package com.syvonix.lib.applet.modules.barcode

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.modules.base.BaseActivity
import com.syvonix.lib.applet.utils.ui.prepareStatusBar
import com.syvonix.lib.applet.utils.ui.setLandscapeStatusBar
import com.syvonix.lib.applet.utils.ui.setPortraitStatusBar
import com.google.zxing.DecodeHintType
import com.google.zxing.Result
import java.util.EnumMap
import internal.support.sdk.core.barcode.decode.Decoder
import internal.support.sdk.core.barcode.decode.ResultPointCollector
import kotlinx.android.synthetic.main.fin_applet_activity_barcode_capture.*
import scanner.support.lib.common.barcode.capture.BarcodeCaptureManager
import scanner.support.lib.common.barcode.capture.ImageBarcodeDecoder
import scanner.support.lib.common.barcode.capture.util.CameraUtils
import scanner.support.lib.common.ui.view.isViewVisible

class CaptureActivity : BaseActivity() {

    /**
     * Starts false and is flipped only by the flashlight button, so the first tap turns the light
     * on.
     */
    private var flashlightOn = false
    /**
     * Stays null until the end of onCreate, and every forwarding call uses ?. so that a callback
     * arriving earlier does nothing.
     */
    private var captureManager: BarcodeCaptureManager? = null

    /**
     * The handler is built lazily on its first use in onActivityResult, which runs on the main
     * thread, so Handler(callback) binds to the main looper.
     */
    private val resultHandler by lazy {
        Handler.Callback { message ->
            if (isFinishing) {
                return@Callback true
            }

            when {
                // Decoding succeeded: hand the result back and close the scanner
                message.what == 1004 -> {
                    // setResult inside sendResult has to happen before finish so that the caller
                    // receives the result; a failed cast of message.obj is caught here.
                    try {
                        sendResult(this, message.obj as com.google.zxing.Result)
                        finish()
                        captureManager?.getResultCallback()?.onResultDelivered()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Decoding the picked image failed
                message.what == 1003 -> Toast.makeText(this, R.string.fin_applet_scan_image_failed, Toast.LENGTH_SHORT).show()
            }

            // Returning true marks every message as handled, including codes that neither branch
            // matches.
            return@Callback true
        }.let {
            Handler(it)
        }
    }

    /**
     * Builds a fresh decoder from the scanner view's factory, with a hint that asks for result
     * point callbacks. The collector is put in the hint map before the decoder exists, so it is
     * linked back to the decoder only after createDecoder returns.
     */
    fun createDecoder(): Decoder {
        val barcodeScannerView: DecoratedBarcodeView = findViewById(R.id.barcodeScannerView)
        val decoderFactory = barcodeScannerView.decoderFactory
        val resultPointCallback: ResultPointCollector = ResultPointCollector()
        val hintMap: MutableMap<DecodeHintType, Any> = EnumMap(DecodeHintType::class.java)
        hintMap.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback)
        val decoder: Decoder = decoderFactory.createDecoder(hintMap)
        resultPointCallback.setDecoder(decoder)
        return decoder
    }

    /**
     * The picked image comes back through onActivityResult, tagged with GALLERY_REQUEST_CODE.
     */
    private fun openGallery() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        startActivityForResult(intent, GALLERY_REQUEST_CODE)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes are ignored, and a null data intent passes a
        // null Uri on to the decoder.
        if (resultCode == Activity.RESULT_OK && requestCode == GALLERY_REQUEST_CODE) {
            ImageBarcodeDecoder(this, data?.data, createDecoder(), resultHandler).execute()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        prepareStatusBar()
        val configuration = resources.configuration
        // The orientation chooses between the landscape and portrait status bar setup, and both
        // use black.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setLandscapeStatusBar(null, Color.BLACK)
        } else {
            setPortraitStatusBar(null, Color.BLACK)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fin_applet_activity_barcode_capture)
        // The synthetic view properties used from here on resolve only after setContentView.
        backIv.setOnClickListener { this.onBackPressed() }
        if (CameraUtils.hasFlashlight(this)) {
            flashlightIv.visibility = View.VISIBLE
            flashlightIv.setOnClickListener {
                this.flashlightOn = !this.flashlightOn
                if (flashlightOn) {
                    barcodeScannerView.turnOnFlashlight()
                } else {
                    barcodeScannerView.turnOffFlashlight()
                }
            }
        }
        // When the "onlyFromCamera" extra is missing it defaults to false, so the gallery button
        // is shown unless the caller sets it to true.
        if (!intent.getBooleanExtra("onlyFromCamera", false)) {
            selectImageIv.visibility = View.VISIBLE
            selectImageIv.setOnClickListener {
                openGallery()
            }
        }
        // This must run after both visibility decisions above, because it reads them.
        adjustButtonLayout()
        val manager = BarcodeCaptureManager(this, barcodeScannerView)
        // The manager is initialized from the intent and the saved state before decoding starts.
        manager.initFromIntent(intent, savedInstanceState)
        manager.startDecode()
        captureManager = manager
    }

    override fun onDestroy() {
        super.onDestroy()
        captureManager?.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The default key handling runs only when the scanner view does not consume the event.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(
            keyCode,
            event
        )
    }

    override fun onPause() {
        super.onPause()
        captureManager?.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        captureManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        captureManager?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        captureManager?.onSaveInstanceState(outState)
    }

    /**
     * When exactly one of the two buttons is visible, it is centered by dropping the rule that
     * placed it beside the other. For example, on a device without a flash the gallery button
     * loses END_OF and is centered. When both buttons are visible or both are hidden, nothing
     * changes.
     */
    private fun adjustButtonLayout() {
        if (!flashlightIv.isViewVisible() || !selectImageIv.isViewVisible()) {
            if (flashlightIv.isViewVisible()) {
                val layoutParams = flashlightIv.layoutParams as RelativeLayout.LayoutParams
                layoutParams.removeRule(RelativeLayout.START_OF)
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                flashlightIv.layoutParams = layoutParams
            }
            if (selectImageIv.isViewVisible()) {
                val layoutParams = selectImageIv.layoutParams as RelativeLayout.LayoutParams
                layoutParams.removeRule(RelativeLayout.END_OF)
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                selectImageIv.layoutParams = layoutParams
            }
        }
    }

    companion object {
        private const val GALLERY_REQUEST_CODE = 30030
        /**
         * Stores the decoded text under "result" and the format name under "scanType" with
         * RESULT_OK; it does not finish the activity, so the caller must do that.
         */
        fun sendResult(activity: Activity, rawResult: Result) {
            val intent = Intent()
            intent.putExtra("result", rawResult.text)
            intent.putExtra("scanType", rawResult.barcodeFormat.toString())
            activity.setResult(Activity.RESULT_OK, intent)
        }
    }

}
