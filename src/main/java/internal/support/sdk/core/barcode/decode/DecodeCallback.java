package internal.support.sdk.core.barcode.decode;

import com.google.zxing.ResultPoint;

import java.util.List;

/**
 * Receives decode results and candidate points on the main thread.
 */
public interface DecodeCallback {

    void onDecoded(DecodeResult result);

    void onPossibleResultPoints(List<ResultPoint> resultPoints);
}
