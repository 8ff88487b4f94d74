package com.syvonix.lib.applet.modules.barcode;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.zxing.ResultPoint;

import internal.support.sdk.core.barcode.decode.PreviewSize;
import internal.support.sdk.core.barcode.decode.StateChecker;

/**
 * Shows the back camera's preview in a SurfaceView. The camera is opened in onResume and released
 * in onPause; a centred square framing rect marks the area that is decoded.
 */
public class CameraPreview extends FrameLayout {

    /**
     * Camera state changes, delivered on the main thread.
     */
    public interface Callback {
        void onOpen();

        void onStart();

        void onStop();

        void onClose();

        void onError(Exception e);
    }

    private SurfaceView surfaceView;
    private Camera camera;
    private boolean surfaceReady;
    private boolean previewing;
    private boolean rotated;
    private PreviewSize previewSize;
    private Rect framingRect;
    private Callback callback;

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            surfaceReady = true;
            startPreview();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            surfaceReady = false;
        }
    };

    public CameraPreview(Context context) {
        super(context);
        init();
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        surfaceView = new SurfaceView(getContext());
        surfaceView.getHolder().addCallback(surfaceCallback);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void onResume() {
        StateChecker.check();
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                camera = null;
            }
            if (camera == null) {
                if (callback != null) {
                    callback.onError(new IllegalStateException("No camera available"));
                }
                return;
            }
            if (callback != null) {
                callback.onOpen();
            }
        }
        startPreview();
    }

    public void onPause() {
        StateChecker.check();
        if (camera == null) {
            return;
        }
        if (previewing) {
            camera.stopPreview();
            previewing = false;
            if (callback != null) {
                callback.onStop();
            }
        }
        camera.release();
        camera = null;
        if (callback != null) {
            callback.onClose();
        }
    }

    private void startPreview() {
        if (camera == null || !surfaceReady || previewing) {
            return;
        }
        try {
            rotated = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            camera.setDisplayOrientation(rotated ? 90 : 0);
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            Camera.Size size = camera.getParameters().getPreviewSize();
            previewSize = rotated ? new PreviewSize(size.height, size.width) : new PreviewSize(size.width, size.height);
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
            previewing = true;
            framingRect = null;
            if (callback != null) {
                callback.onStart();
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(e);
            }
        }
    }

    public boolean isReady() {
        return camera != null && previewing;
    }

    public Camera getCameraInstance() {
        return camera;
    }

    /**
     * @return preview size in display orientation, or null before the preview started
     */
    public PreviewSize getPreviewSize() {
        return previewSize;
    }

    /**
     * @return the centred square decode area in view coordinates, or null before layout/preview
     */
    public Rect getFramingRect() {
        if (framingRect == null && previewSize != null && getWidth() > 0 && getHeight() > 0) {
            int side = Math.min(getWidth(), getHeight()) * 5 / 8;
            int left = (getWidth() - side) / 2;
            int top = (getHeight() - side) / 2;
            framingRect = new Rect(left, top, left + side, top + side);
        }
        return framingRect;
    }

    /**
     * @return the framing rect in the coordinates of the camera's preview frames
     */
    public Rect getPreviewFramingRect() {
        Rect frame = getFramingRect();
        if (frame == null) {
            return null;
        }
        float scaleX = (float) previewSize.width / getWidth();
        float scaleY = (float) previewSize.height / getHeight();
        Rect rect = new Rect((int) (frame.left * scaleX), (int) (frame.top * scaleY),
                (int) (frame.right * scaleX), (int) (frame.bottom * scaleY));
        // Frames come in the sensor's landscape orientation; a portrait display is turned 90°.
        return rotated ? new Rect(rect.top, previewSize.width - rect.right, rect.bottom, previewSize.width - rect.left) : rect;
    }

    /**
     * Turns a point of a preview frame into the display orientation of {@link #getPreviewSize()}.
     */
    public ResultPoint toDisplayPoint(ResultPoint point) {
        if (!rotated || previewSize == null) {
            return point;
        }
        return new ResultPoint(previewSize.width - point.getY(), point.getX());
    }

    public void setTorch(boolean on) {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            if (callback != null) {
                callback.onError(e);
            }
        }
    }
}
