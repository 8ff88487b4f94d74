// Stand-in for the media SDK's YUV frame: its bytes, size and image format (android.graphics.ImageFormat).
package vendor.media.sdk.core.av.frame

class YuvFrame(val data: ByteArray, val width: Int, val height: Int, val format: Int)
