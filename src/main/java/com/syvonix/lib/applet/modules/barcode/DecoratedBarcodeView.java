package com.syvonix.lib.applet.modules.barcode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.google.zxing.ResultPoint;

import java.util.List;

import internal.support.sdk.core.barcode.decode.DecodeCallback;
import internal.support.sdk.core.barcode.decode.DecodeResult;
import internal.support.sdk.core.barcode.decode.DecoderFactory;

/**
 * A {@link BarcodeView} with a {@link ViewfinderView} drawn over it. Volume up turns the torch
 * on, volume down turns it off.
 */
public class DecoratedBarcodeView extends FrameLayout {

    private BarcodeView barcodeView;
    private ViewfinderView viewFinder;

    public DecoratedBarcodeView(Context context) {
        super(context);
        initialize();
    }

    public DecoratedBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public DecoratedBarcodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        barcodeView = new BarcodeView(getContext());
        viewFinder = new ViewfinderView(getContext(), null);
        addView(barcodeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(viewFinder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewFinder.setCameraPreview(barcodeView);
    }

    public BarcodeView getBarcodeView() {
        return barcodeView;
    }

    public ViewfinderView getViewFinder() {
        return viewFinder;
    }

    public DecoderFactory getDecoderFactory() {
        return barcodeView.getDecoderFactory();
    }

    /**
     * Decodes one barcode; candidate points are shown on the viewfinder as they come.
     */
    public void decodeSingle(final DecodeCallback callback) {
        barcodeView.decodeSingle(new DecodeCallback() {
            @Override
            public void onDecoded(DecodeResult result) {
                callback.onDecoded(result);
            }

            @Override
            public void onPossibleResultPoints(List<ResultPoint> resultPoints) {
                for (ResultPoint point : resultPoints) {
                    viewFinder.possibleResultPoints.add(barcodeView.toDisplayPoint(point));
                }
                viewFinder.invalidate();
                callback.onPossibleResultPoints(resultPoints);
            }
        });
    }

    public void resume() {
        barcodeView.onResume();
    }

    public void pause() {
        barcodeView.onPause();
    }

    public void turnOnFlashlight() {
        barcodeView.setTorch(true);
    }

    public void turnOffFlashlight() {
        barcodeView.setTorch(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                turnOnFlashlight();
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                turnOffFlashlight();
                return true;
            case KeyEvent.KEYCODE_CAMERA:
            case KeyEvent.KEYCODE_FOCUS:
                // Handled so the system camera app does not open.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
