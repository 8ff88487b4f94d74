/*
 * Camera preview that decodes barcodes from its frames while a decode mode is set. decodeSingle
 * stores the mode and callback and then calls startCapture, which builds a CaptureManager from the
 * camera instance, a decoder from the factory and the handler; messages arriving at that handler
 * are routed by handlerCallback to the user callback. In SINGLE mode the first non-null result is
 * delivered and then reset clears the mode and callback and stops capture. onResume restarts
 * capture only while a mode is still set and the preview is ready, and onPause stops it.
 */
package com.syvonix.lib.applet.modules.barcode;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPoint;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import internal.support.sdk.core.barcode.decode.CaptureManager;
import internal.support.sdk.core.barcode.decode.DecodeCallback;
import internal.support.sdk.core.barcode.decode.DecodeResult;
import internal.support.sdk.core.barcode.decode.Decoder;
import internal.support.sdk.core.barcode.decode.DecoderFactory;
import internal.support.sdk.core.barcode.decode.DefaultDecoderFactory;
import internal.support.sdk.core.barcode.decode.ResultPointCollector;
import internal.support.sdk.core.barcode.decode.StateChecker;

public class BarcodeView extends CameraPreview {

    /**
     * Created in the constructor with the current thread's Looper, so the view must be constructed
     * on a thread that has one; all its messages go to handlerCallback.
     */
    public Handler handler;
    /**
     * Non-null only between startCapture and stopCapture, which is how setDecoderFactory knows
     * whether a capture is running.
     */
    public CaptureManager captureManager;
    public DecoderFactory decoderFactory;
    public DecodeMode decodeMode = DecodeMode.NONE;
    public DecodeCallback callback = null;

    /**
     * Dispatches on message.what; it returns true for the three codes it consumes and false for
     * anything else, so the Handler falls back to its own handleMessage.
     */
    public final Handler.Callback handlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // decode result
            if (message.what == 1004) {
                // A null result is ignored, but the message is still reported as consumed.
                DecodeResult successResult = (DecodeResult) message.obj;
                if (successResult != null) {
                    // Results that arrive after reset, when the mode is NONE and the callback is
                    // null, are dropped.
                    if (callback != null && decodeMode != DecodeMode.NONE) {
                        callback.onDecoded(successResult);
                        if (decodeMode == DecodeMode.SINGLE) {
                            // reset runs after onDecoded returns, so the mode and callback end up
                            // cleared even if the callback started a new decode from inside
                            // onDecoded.
                            reset();
                        }
                    }
                }
                return true;
            } else if (message.what == 1003) {
                // Code 1003 is consumed with no action.
                return true;
            } else if (message.what == 1005) {
                // possible result points
                List<ResultPoint> resultPoints = (List<ResultPoint>) message.obj;
                // Candidate points are forwarded under the same rule as results: only while a mode
                // is set and a callback exists.
                if (callback != null && decodeMode != DecodeMode.NONE) {
                    callback.onPossibleResultPoints(resultPoints);
                }
                return true;
            }
            return false;
        }
    };

    /**
     * Decoding mode
     */
    public enum DecodeMode {
        /**
         * No decoding
         */
        NONE,

        /**
         * Decode single time
         */
        SINGLE,

        /**
         * Decode continuously
         */
        CONTINUOUS
    }


    public BarcodeView(Context context) {
        super(context);
        initialize();
    }

    public BarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public BarcodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * initialize barcode view
     */
    private void initialize() {
        // The factory is set eagerly here, so createDecoderFactory is only reached if the factory
        // is later set to null.
        decoderFactory = new DefaultDecoderFactory();
        handler = new Handler(handlerCallback);
    }

    /**
     * reset decoding mode and stop capture
     */
    public void reset() {
        decodeMode = DecodeMode.NONE;
        callback = null;
        stopCapture();
    }

    public DecoderFactory getDecoderFactory() {
        return decoderFactory;
    }

    @Override
    public void onResume() {
        super.onResume();
        // startCapture does nothing while the mode is NONE, so resuming only restarts a decode
        // that was requested before the pause.
        startCapture();
    }

    @Override
    public void onPause() {
        // The capture manager, which uses the camera instance, is stopped before the preview's own
        // pause logic runs.
        stopCapture();
        super.onPause();
    }

    /**
     * Create a new {@link DecoderFactory}, called in {@link BarcodeView#createDecoder()} when no factory is set
     *
     * @return new default decoder factory
     */
    public DecoderFactory createDecoderFactory() {
        return new DefaultDecoderFactory();
    }

    /**
     * create capture manager's data decoder
     */
    public final Decoder createDecoder() {
        if (decoderFactory == null) {
            decoderFactory = createDecoderFactory();
        }
        // The collector goes into the hints as NEED_RESULT_POINT_CALLBACK before the decoder
        // exists, and it is linked back to the decoder afterwards, because each of the two needs
        // the other.
        ResultPointCollector collector = new ResultPointCollector();
        Map<DecodeHintType, Object> hints = new HashMap<>();
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, collector);
        Decoder decoder = decoderFactory.createDecoder(hints);
        collector.setDecoder(decoder);
        return decoder;
    }

    private void startCapture() {
        // Stopping first guarantees that repeated calls never leave two capture managers running.
        stopCapture();
        // Both a mode and a ready preview are required; if either is missing nothing starts, and
        // onResume tries again later.
        if (decodeMode != DecodeMode.NONE && isReady()) {
            captureManager = new CaptureManager(getCameraInstance(), createDecoder(), handler);
            captureManager.setFramingRect(getPreviewFramingRect());
            captureManager.start();
        }
    }

    public final void stopCapture() {
        if (captureManager != null) {
            captureManager.stop();
            // Cleared so that stopCapture is harmless when called again, and so that
            // setDecoderFactory sees no running capture.
            captureManager = null;
        }
    }

    /**
     * Set a new decoder factory.
     * <p>
     * One decoder factory will be bound to one capture manager,
     * if capture manager has already been created, the new decoder factory will take effect.
     * </p>
     *
     * @param decoderFactory a implement of decoder factory
     */
    public void setDecoderFactory(DecoderFactory decoderFactory) {
        StateChecker.check();
        this.decoderFactory = decoderFactory;
        if (captureManager != null) {
            // A running capture switches to a decoder from the new factory at once; otherwise the
            // next startCapture picks it up through createDecoder.
            captureManager.setDecoder(createDecoder());
        }
    }

    /**
     * Decode only single time
     *
     * @param callback result callback
     */
    public void decodeSingle(DecodeCallback callback) {
        decodeMode = DecodeMode.SINGLE;
        this.callback = callback;
        // Restarts capture even if one is already running, which gives it a fresh decoder and the
        // new callback.
        startCapture();
    }

}
