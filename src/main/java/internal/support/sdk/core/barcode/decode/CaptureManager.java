package internal.support.sdk.core.barcode.decode;

import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes preview frames one at a time from the camera, decodes them on a background thread and
 * reports to resultHandler: 1004 with a {@link DecodeResult}, 1003 when a frame held nothing,
 * 1005 with the candidate points of a frame.
 */
public class CaptureManager {

    private final Camera camera;
    private final Handler resultHandler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Decoder decoder;
    private Rect framingRect;
    private HandlerThread thread;
    private Handler decodeHandler;
    private volatile boolean running;

    public CaptureManager(Camera camera, Decoder decoder, Handler resultHandler) {
        this.camera = camera;
        this.decoder = decoder;
        this.resultHandler = resultHandler;
    }

    public void setDecoder(Decoder decoder) {
        this.decoder = decoder;
    }

    /**
     * @param framingRect the area to decode, in preview-frame coordinates; null decodes the whole frame
     */
    public void setFramingRect(Rect framingRect) {
        this.framingRect = framingRect;
    }

    public void start() {
        StateChecker.check();
        thread = new HandlerThread("barcode-decode");
        thread.start();
        decodeHandler = new Handler(thread.getLooper());
        running = true;
        requestNextFrame();
    }

    public void stop() {
        StateChecker.check();
        running = false;
        if (thread != null) {
            thread.quit();
            thread = null;
        }
        try {
            camera.setOneShotPreviewCallback(null);
        } catch (RuntimeException ignored) {
            // the camera was already released
        }
    }

    private void requestNextFrame() {
        if (!running) {
            return;
        }
        try {
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(final byte[] data, Camera cam) {
                    if (!running || data == null) {
                        return;
                    }
                    final Camera.Size size = cam.getParameters().getPreviewSize();
                    final int width = size.width;
                    final int height = size.height;
                    decodeHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            decode(data, width, height);
                        }
                    });
                }
            });
        } catch (RuntimeException e) {
            running = false;
        }
    }

    private void decode(byte[] data, int width, int height) {
        if (!running) {
            return;
        }
        Rect rect = new Rect(0, 0, width, height);
        if (framingRect != null && !rect.intersect(framingRect)) {
            rect.set(0, 0, width, height);
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(
                data, width, height, rect.left, rect.top, rect.width(), rect.height(), false);
        Result result = decoder.decode(source);
        List<ResultPoint> points = new ArrayList<>();
        // Points come relative to the decoded area; they are reported in whole-frame coordinates.
        for (ResultPoint point : decoder.getPossibleResultPoints()) {
            points.add(new ResultPoint(point.getX() + rect.left, point.getY() + rect.top));
        }
        if (result != null) {
            Message.obtain(resultHandler, 1004, new DecodeResult(result)).sendToTarget();
        } else {
            Message.obtain(resultHandler, 1003).sendToTarget();
        }
        if (!points.isEmpty()) {
            Message.obtain(resultHandler, 1005, points).sendToTarget();
        }
        // The preview callback must be set on the thread that owns the camera.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                requestNextFrame();
            }
        });
    }
}
