/*
 * Reads danmaku layout settings from XML attributes into a PlayerController.Builder when the view
 * is constructed, then builds and starts a controller once the texture surface exists, because the
 * controller also needs the Surface and its size. The view is its own SurfaceTextureListener, so
 * the texture lifecycle drives the controller: availability builds and starts it, size changes
 * call resize, and destruction releases both the Surface and the controller. getController returns
 * null until the first surface is available.
 */
package com.syvonix.lib.applet.media.video.texture;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.syvonix.lib.applet.R;
import com.syvonix.lib.applet.media.video.danmaku.Direction;

import internal.support.sdk.core.media.video.danmaku.DisplayUtils;
import internal.support.sdk.core.media.video.danmaku.player.PlayerController;
import internal.support.sdk.core.media.video.danmaku.player.SurfaceWrapper;

public class DmTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    /**
     * Holds the settings from the constructor so that each new surface can be built into a
     * controller with the same direction, span and spacing.
     */
    public final PlayerController.Builder builder;
    public Surface surface;
    public PlayerController controller;

    public DmTextureView(Context context) {
        this(context, null);
    }

    public DmTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DmTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Registering itself makes the four callbacks below the only place the controller is
        // created, resized and released.
        setSurfaceTextureListener(this);
        // Non-opaque so that areas the controller leaves undrawn show the content behind this
        // view.
        setOpaque(false);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DMTextureView, defStyleAttr, 0);
        // When dm_direction is absent, the stored value of RIGHT_LEFT is read and mapped back by
        // fromValue, so the default direction is RIGHT_LEFT.
        Direction direction = Direction.fromValue(typedArray.getInt(R.styleable.DMTextureView_dm_direction, Direction.RIGHT_LEFT.value));
        // 默认2dp
        int span = typedArray.getDimensionPixelOffset(R.styleable.DMTextureView_dm_span, DisplayUtils.dpToPx(context, 2f));
        // 默认0
        int sleep = typedArray.getInteger(R.styleable.DMTextureView_dm_sleep, 0);
        // Like sleep, spanTime falls back to 0 when the attribute is not set.
        int spanTime = typedArray.getInteger(R.styleable.DMTextureView_dm_span_time, 0);

        // 上下间隔，默认10dp
        int vSpace = typedArray.getDimensionPixelOffset(R.styleable.DMTextureView_dm_v_space, DisplayUtils.dpToPx(context, 10f));
        // 左右间隔，默认10dp
        int hSpace = typedArray.getDimensionPixelOffset(R.styleable.DMTextureView_dm_h_space, DisplayUtils.dpToPx(context, 10f));


        builder = new PlayerController.Builder();
        builder.setDirection(direction);
        builder.setSpan(span);
        builder.setSleep(sleep);
        builder.setSpanTime(spanTime);
        builder.setHSpace(hSpace);
        builder.setVSpace(vSpace);

        // Recycled only after every attribute has been read; the TypedArray must not be used after
        // this call.
        typedArray.recycle();
    }

    /**
     * Returns null before onSurfaceTextureAvailable has run, and after destruction it still
     * returns the controller that was released.
     */
    public PlayerController getController() {
        return controller;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The Surface is kept in a field so that onSurfaceTextureDestroyed can release it.
        this.surface = new Surface(surface);
        builder.setSurface(new SurfaceWrapper(this.surface));
        builder.setWidth(width);
        builder.setHeight(height);
        // A fresh controller is built each time a texture becomes available, reusing the builder's
        // stored settings with the new surface and size.
        controller = builder.build();
        controller.start();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        controller.resize(width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (this.surface != null) {
            this.surface.release();
        }
        this.surface = null;
        controller.release();
        // Returning true tells TextureView to release the SurfaceTexture itself, so no rendering
        // may happen on it after this point.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }
}
