// Stand-in for the media SDK's camera preview callback: one NV21 preview frame and its size.
package vendor.media.sdk.core.av.camera

interface PreviewCallback {
    fun onPreviewFrame(nv21Frame: ByteArray, frameSize: PreviewFrameSize)
}
