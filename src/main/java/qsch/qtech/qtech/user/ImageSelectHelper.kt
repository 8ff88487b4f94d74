/*
 * Supplies the engines and hooks an image picker needs: Luban compression, UCrop square cropping
 * and a permission interceptor. createCropOptions feeds createCropEngine, whose engine hands each
 * crop request to startCrop. createCompressEngine routes compression to compressImages. Results go
 * back only through the callbacks the picker passes in, keyed by the source path.
 */
package qsch.qtech.qtech.user

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.dalsalor.yiyuan.utils.FlavorsUtil
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import java.io.File
import core.base.util.user.image.displayImage
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

object ImageSelectHelper {

    @JvmStatic
    fun compressImages(
        context: Context?,
        list: ArrayList<Uri>?,
        listener: OnKeyValueResultCallbackListener?
    ) {
        Luban.with(context).apply {
            load(list)
            // ignoreBy(0) sets the size threshold to 0 KB, so no file is skipped for being small.
            ignoreBy(0)
            setCompressListener(object : OnNewCompressListener {
                override fun onStart() {
                }

                // Each source gets its own callback; on success it is paired with the compressed
                // file's path.
                override fun onSuccess(source: String?, compress: File?) {
                    if (listener != null) {
                        listener.onCallback(source, compress?.absolutePath)
                    }
                }

                // A failure reports the source with a null path, so the listener must handle null.
                override fun onError(source: String?, e: Throwable?) {
                    if (listener != null) {
                        listener.onCallback(source, null)
                    }
                }
            })
        }.launch()
    }

    @JvmStatic
    fun createPermissionInterceptor(): OnPermissionsInterceptListener {
        return object : OnPermissionsInterceptListener {
            override fun hasPermissions(fragment: Fragment?, ss: Array<String>?): Boolean {
                return FlavorsUtil.anyPermissionGranted(ss)
            }

            override fun requestPermission(
                fragment: Fragment?,
                permissionArray: Array<String>?,
                call: OnRequestPermissionListener?
            ) {
                // CAMERA entries are checked one by one; other permissions in the array are reported
                // together after the loop.
                permissionArray?.forEach {
                    if (it == Manifest.permission.CAMERA) {
                        // Because forEach is inline, this return leaves requestPermission itself,
                        // so with no fragment neither camera nor other permissions get a callback.
                        val requireActivity = fragment?.requireActivity() ?: return
                        // The callback fires at once when the camera is allowed, else with the
                        // user's answer to the permission prompt.
                        if (FlavorsUtil.checkCameraPermission(requireActivity) { granted -> call?.onCall(arrayOf(it), granted) }) {
                            call?.onCall(arrayOf(it), true)
                        }
                    }
                }
                // Non-camera entries are reported together in one call. An array holding only
                // CAMERA, or a null array, produces no call here.
                val others = permissionArray?.filter { it != Manifest.permission.CAMERA }.orEmpty().toTypedArray()
                if (others.isNotEmpty()) {
                    // No prompt is shown for these; the granted flag comes straight from the
                    // current check over the remaining entries.
                    call?.onCall(others, FlavorsUtil.anyPermissionGranted(others))
                }
            }
        }
    }

    /**
     * Fixes a 1:1 aspect ratio with frame and grid hidden; circleDimmedLayer only changes the
     * dimmed overlay to a circle.
     */
    fun createCropOptions(circleDimmedLayer: Boolean): UCrop.Options {
        return UCrop.Options().apply {
            setFreeStyleCropEnabled(false)
            setShowCropFrame(false)
            setShowCropGrid(false)
            withAspectRatio(1f, 1f)
            setCircleDimmedLayer(circleDimmedLayer)
        }
    }

    fun createCropEngine(options: UCrop.Options): CropFileEngine {
        // Every crop this engine starts shares the same options object.
        return CropFileEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
            startCrop(options, fragment, srcUri, destinationUri, dataSource, requestCode)
        }
    }

    private fun startCrop(
        options: UCrop.Options,
        fragment: Fragment?,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>,
        requestCode: Int
    ) {
        UCrop.of(srcUri, destinationUri, dataSource).apply {
            withOptions(options)
            setImageEngine(object : UCropImageEngine {
                // The preview is loaded through the project's displayImage extension.
                override fun loadImage(context: Context, url: String?, imageView: ImageView) {
                    displayImage(imageView, url)
                }

                override fun loadImage(
                    context: Context?,
                    url: Uri?,
                    maxWidth: Int,
                    maxHeight: Int,
                    call: UCropImageEngine.OnCallbackListener<Bitmap>?
                ) {
                }
            })
        }.start(fragment!!.requireActivity(), fragment, requestCode)
    }

    fun createCompressEngine(): CompressFileEngine {
        return CompressFileEngine { context, list, listener -> compressImages(context, list, listener) }
    }

}
