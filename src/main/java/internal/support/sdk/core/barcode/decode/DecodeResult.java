package internal.support.sdk.core.barcode.decode;

import com.google.zxing.Result;

/**
 * A successful decode of one preview frame.
 */
public class DecodeResult {

    public final Result result;

    public DecodeResult(Result result) {
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    public String getText() {
        return result.getText();
    }
}
