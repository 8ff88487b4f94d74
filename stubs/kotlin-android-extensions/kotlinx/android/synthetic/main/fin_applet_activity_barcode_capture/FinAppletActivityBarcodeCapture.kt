// Stand-in for the Kotlin Android Extensions (kotlinx.android.synthetic) view properties of layout fin_applet_activity_barcode_capture.
package kotlinx.android.synthetic.main.fin_applet_activity_barcode_capture

import android.app.Activity
import android.widget.ImageView
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.modules.barcode.DecoratedBarcodeView

val Activity.barcodeScannerView: DecoratedBarcodeView get() = findViewById(R.id.barcodeScannerView)

val Activity.backIv: ImageView get() = findViewById(R.id.backIv)

val Activity.flashlightIv: ImageView get() = findViewById(R.id.flashlightIv)

val Activity.selectImageIv: ImageView get() = findViewById(R.id.selectImageIv)
