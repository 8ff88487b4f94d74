// Stand-in for the media SDK's frame filter: it turns an NV21 frame into another (rotated, scaled ...).
package vendor.media.sdk.core.av.frame

interface FrameFilter {
    fun apply(nv21: ByteArray, width: Int, height: Int): YuvFrame
}
