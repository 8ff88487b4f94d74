/*
 * Draws the scanning overlay on top of a CameraPreview: a dimmed mask around the preview's framing
 * rect, eight corner bars, and either a result bitmap or a blinking laser line with candidate
 * points, plus a particle band sweeping down the frame. setCameraPreview hooks the preview's
 * onStart to refresh the rect and redraw. onDraw pulls the framing rect and preview size on every
 * frame, does nothing until both exist, and then starts a ValueAnimator. The animator moves
 * scannerPosition and invalidates the view, so each frame's onDraw places the particle band at the
 * new position. The animation stops on detach, on release, and whenever the preview or rect is
 * missing.
 */
package com.syvonix.lib.applet.modules.barcode;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.syvonix.lib.applet.R;
import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

import internal.support.sdk.core.barcode.decode.Listener;
import internal.support.sdk.core.barcode.decode.PreviewSize;
import internal.support.sdk.core.ui.util.ScrollConverter;

public class ViewfinderView extends View {

    /**
     * One alpha step per laser draw, rising from 0 to 255 and falling back over eight frames.
     */
    public static final int[] LASER_ALPHAS = {0, 64, 128, 192, 255, 192, 128, 64};

    public CameraPreview cameraPreview;
    public final int cornerThickness;
    public final int cornerLength;
    /**
     * Index into LASER_ALPHAS; it advances only on draws that show the laser and wraps with a
     * modulo.
     */
    public int frameIndex;
    /**
     * Height of the particle band, also subtracted from the sweep's end so the band stays inside
     * the frame.
     */
    public int scanMargin;
    public float density;
    /**
     * A value of 0 means there is no sweep, and onDraw then skips the particle band.
     */
    public int scannerPosition;
    public int laserAlpha;
    public ValueAnimator scannerAnimator;
    public final int resultColor;
    public final int laserColor;
    public final int possibleResultColor;
    public final Paint paint;
    public Bitmap resultBitmap;
    public int maskColor;
    public boolean laserVisible;
    /**
     * Distance over which the band fades in near the frame top and out near the bottom.
     */
    public final float edgeThreshold;

    public Rect framingRect;
    public PreviewSize previewSize;

    /**
     * This list and resultPoints are swapped in onDraw, so fresh candidates are drawn large once
     * and small on the next frame.
     */
    public List<ResultPoint> possibleResultPoints;
    public List<ResultPoint> resultPoints;

    public Listener scanParticles;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        density = getContext().getResources().getDisplayMetrics().density;
        scannerPosition = 0;
        laserAlpha = 0;
        // For example, a density of 3.0 gives a margin of 24 px.
        scanMargin = (int) (8 * density);
        scanParticles = new Listener(density * 4);

        cornerThickness = ScrollConverter.dpToPx(this, 2.5f);
        cornerLength = ScrollConverter.dpToPxInt(this, 30);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        edgeThreshold = ScrollConverter.dpToPx(this, 40f);

        Resources resources = getResources();
        maskColor = resources.getColor(R.color.fin_applet_barcode_viewfinder_mask);
        resultColor = resources.getColor(R.color.fin_applet_barcode_result_view);
        laserColor = resources.getColor(R.color.fin_applet_barcode_viewfinder_laser);
        possibleResultColor = resources.getColor(R.color.fin_applet_barcode_possible_result_points);
        frameIndex = 0;

        possibleResultPoints = new ArrayList<>(20);
        resultPoints = new ArrayList<>(20);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    /**
     * The early return makes it safe for onDraw to call this on every frame; only the first call
     * after a stop creates an animator.
     */
    public final void startAnimation() {
        if (scannerAnimator != null) {
            return;
        }
        // The rect is captured once, so a running sweep keeps its old bounds until stopAnimation
        // discards the animator.
        final Rect rect = framingRect;
        if (rect != null && previewSize != null) {
            // For example, with top 200, bottom 700 and margin 24, the value runs from 200 to 676
            // over 2 s after a 0.5 s delay, then restarts from the top.
            scannerAnimator = ValueAnimator.ofInt(rect.top, rect.bottom - scanMargin);
            scannerAnimator.setStartDelay(500L);
            scannerAnimator.setRepeatCount(ValueAnimator.INFINITE);
            scannerAnimator.setRepeatMode(ValueAnimator.RESTART);
            scannerAnimator.setDuration(2000L);
            scannerAnimator.setInterpolator(new LinearInterpolator());
            scannerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    // Repeated integer values are skipped to avoid redundant invalidations.
                    if (value == scannerPosition) {
                        return;
                    }
                    scannerPosition = value;
                    // Example with edgeThreshold 120 and top 200: at position 260, alpha is
                    // 60/120*255, which is 127; with bottom 700, at position 600 (600+24 > 580),
                    // alpha is 76/120*255, which is 161.
                    if (scannerPosition - rect.top < edgeThreshold) {
                        laserAlpha = (int) ((scannerPosition - rect.top) / edgeThreshold * 255f);
                    } else if (scannerPosition + scanMargin > rect.bottom - edgeThreshold) {
                        laserAlpha = (int) ((float) (rect.bottom - scannerPosition - scanMargin) / edgeThreshold * 255f);
                    } else {
                        laserAlpha = 255;
                    }
                    invalidate();
                }
            });
            scannerAnimator.start();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Refreshed every frame; if the preview returns nulls, the last known rect and size are
        // kept.
        updateFramingRect();
        if (framingRect == null || previewSize == null) {
            // not ready yet, early draw before done configuring
            stopAnimation();
            return;
        }

        final Rect frame = framingRect;
        int width = getWidth();
        int height = getHeight();

        paint.setColor(laserColor);

        // corner
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerThickness, paint);
        canvas.drawRect(frame.left, frame.top + cornerThickness, frame.left + cornerThickness, frame.top + cornerLength, paint);
        // The +1 treats frame.right and frame.bottom as the last covered pixel, so the bars and
        // the mask meet the frame edge without a gap.
        canvas.drawRect(frame.right + 1 - cornerLength, frame.top, frame.right + 1, frame.top + cornerThickness, paint);
        canvas.drawRect(frame.right + 1 - cornerThickness, frame.top + cornerThickness, frame.right + 1, frame.top + cornerLength, paint);
        canvas.drawRect(frame.left, frame.bottom + 1 - cornerThickness, frame.left + cornerLength, frame.bottom + 1, paint);
        canvas.drawRect(frame.left, frame.bottom + 1 - cornerLength, frame.left + cornerThickness, frame.bottom + 1 - cornerThickness, paint);
        canvas.drawRect(frame.right + 1 - cornerLength, frame.bottom + 1 - cornerThickness, frame.right + 1, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1 - cornerThickness, frame.bottom + 1 - cornerLength, frame.right + 1, frame.bottom + 1 - cornerThickness, paint);

        // mask
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        // Top and bottom strips span the full width, and the side strips cover only rows top
        // through bottom, so the four rects never overlap.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        if (resultBitmap != null) {
            // draw result bitmap
            paint.setAlpha(160);
            // A null source rect stretches the whole bitmap into the frame.
            canvas.drawBitmap(resultBitmap, null, frame, paint);
        } else {
            // draw laser and possible result points
            if (laserVisible) {
                paint.setColor(laserColor);
                // setAlpha must follow setColor, because setColor replaces the paint's alpha.
                paint.setAlpha(LASER_ALPHAS[frameIndex]);
                frameIndex = (frameIndex + 1) % LASER_ALPHAS.length;
                int middle = frame.height() / 2 + frame.top;
                // A 3-pixel-high line from middle-1 to middle+2, centred vertically in the frame.
                canvas.drawRect(frame.left + 2, middle - 1, frame.right - 1, middle + 2, paint);
            }
            // Maps preview coordinates to view pixels; for example, a 1080 px wide view over a 720
            // px wide preview gives a scale of 1.5.
            float scaleX = (float) getWidth() / previewSize.width;
            float scaleY = (float) getHeight() / previewSize.height;

            if (!resultPoints.isEmpty()) {
                paint.setAlpha(80);
                paint.setColor(possibleResultColor);
                for (ResultPoint point : resultPoints) {
                    canvas.drawCircle((int) (point.getX() * scaleX), (int) (point.getY() * scaleY), 3f, paint);
                }
                // These are the previous frame's candidates, drawn once as small dots and then
                // dropped.
                resultPoints.clear();
            }

            if (!possibleResultPoints.isEmpty()) {
                paint.setAlpha(160);
                paint.setColor(possibleResultColor);
                for (ResultPoint point : possibleResultPoints) {
                    canvas.drawCircle((int) (point.getX() * scaleX), (int) (point.getY() * scaleY), 6f, paint);
                }
                // After the swap, this frame's candidates become next frame's small dots, and the
                // list that was just emptied receives new candidates.
                List<ResultPoint> temp = possibleResultPoints;
                possibleResultPoints = resultPoints;
                resultPoints = temp;
                possibleResultPoints.clear();
            }
        }

        // Particles are drawn only while a sweep is in progress.
        if (scannerPosition != 0) {
            scanParticles.setY(scannerPosition);
            scanParticles.setX(frame.left);
            scanParticles.setSize(frame.width(), scanMargin);
            scanParticles.setAlpha(laserAlpha);
            scanParticles.draw(canvas);
        }
        // Called on every successful draw; it does nothing once the animator exists.
        startAnimation();
    }

    /**
     * Call ViewfinderView to release resources
     */
    public void release() {
        stopAnimation();
    }

    /**
     * Set the camera camera to let ViewfinderView perform some operations
     *
     * @param cameraPreview camera preview view
     */
    public void setCameraPreview(CameraPreview cameraPreview) {
        this.cameraPreview = cameraPreview;
        // Only onStart acts: it pulls the new framing rect and redraws, and the other events are
        // ignored.
        this.cameraPreview.setCallback(new CameraPreview.Callback() {
            @Override
            public void onOpen() {
                // ignore
            }

            @Override
            public void onStart() {
                updateFramingRect();
                ViewfinderView.this.invalidate();
            }

            @Override
            public void onStop() {
                // ignore
            }

            @Override
            public void onClose() {
                // ignore
            }

            @Override
            public void onError(Exception e) {
                // ignore
            }
        });
    }

    /**
     * Set whether laser line is visible
     *
     * @param visibility desired visibility
     */
    public void setLaserVisibility(boolean visibility) {
        this.laserVisible = visibility;
    }

    /**
     * Set the ViewfinderView mask color
     *
     * @param color color
     */
    public void setMaskColor(int color) {
        maskColor = color;
    }

    public void updateFramingRect() {
        if (cameraPreview == null) {
            stopAnimation();
            return;
        }
        Rect frame = cameraPreview.getFramingRect();
        PreviewSize previewSize = cameraPreview.getPreviewSize();
        // Null results leave the previous values in place, so a rect, once set, is never cleared
        // here.
        if (frame != null && previewSize != null) {
            this.framingRect = frame;
            this.previewSize = previewSize;
        }
    }

    public final void stopAnimation() {
        if (scannerAnimator != null) {
            scannerAnimator.cancel();
            scannerAnimator = null;
        }
        // Zeroing the position stops onDraw from drawing the particle band until the next sweep
        // moves it.
        scannerPosition = 0;
    }
}
