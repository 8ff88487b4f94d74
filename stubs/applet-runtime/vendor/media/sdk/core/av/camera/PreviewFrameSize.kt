// Stand-in for the media SDK's frame size (width, height in pixels).
package vendor.media.sdk.core.av.camera

open class PreviewFrameSize(var width: Int, var height: Int) {
    override fun toString(): String = "${width}x$height"
}
