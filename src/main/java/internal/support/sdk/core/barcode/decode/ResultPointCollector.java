package internal.support.sdk.core.barcode.decode;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * Passed to the reader in the hints before the decoder exists; forwards candidate points to the
 * decoder once it is set.
 */
public class ResultPointCollector implements ResultPointCallback {

    private Decoder decoder;

    public void setDecoder(Decoder decoder) {
        this.decoder = decoder;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        if (decoder != null) {
            decoder.foundPossibleResultPoint(point);
        }
    }
}
