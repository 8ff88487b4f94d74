package scanner.support.lib.common.barcode.capture.util

import android.content.Context
import android.content.pm.PackageManager

object CameraUtils {

    /**
     * Whether the device has a camera flash that can serve as a torch.
     */
    @JvmStatic
    fun hasFlashlight(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
}
