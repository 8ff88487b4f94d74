package internal.support.sdk.core.barcode.decode;

/**
 * Width and height of the camera preview, in the orientation the preview is shown.
 */
public class PreviewSize {

    public final int width;
    public final int height;

    public PreviewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
