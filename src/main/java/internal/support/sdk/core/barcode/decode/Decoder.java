package internal.support.sdk.core.barcode.decode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.List;

/**
 * Decodes luminance sources with a configured reader and keeps the candidate points the reader
 * reports while it works.
 */
public class Decoder implements ResultPointCallback {

    private final MultiFormatReader reader;
    private final List<ResultPoint> possibleResultPoints = new ArrayList<>();

    public Decoder(MultiFormatReader reader) {
        this.reader = reader;
    }

    /**
     * @return the result, or null when nothing was found in the source
     */
    public Result decode(LuminanceSource source) {
        possibleResultPoints.clear();
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (Exception e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    /**
     * Returns the points collected by the last decode and starts a new collection.
     */
    public List<ResultPoint> getPossibleResultPoints() {
        List<ResultPoint> points = new ArrayList<>(possibleResultPoints);
        possibleResultPoints.clear();
        return points;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        possibleResultPoints.add(point);
    }
}
