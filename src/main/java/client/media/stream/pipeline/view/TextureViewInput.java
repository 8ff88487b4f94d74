/*
 * Attaches input handling to a TextureView. Binding installs this object as touch listener and the
 * inherited touchHandler as key listener, then reports the view's width and height through
 * onSurfaceTextureSizeChanged. That method passes positive sizes to AcsInput and
 * updateOrientation. Binding does not register this object as the view's SurfaceTextureListener.
 */
package client.media.stream.pipeline.view;

import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;

import com.cylara.acsdk.core.AcsInput;

public final class TextureViewInput extends ViewPlayer
        implements TextureView.SurfaceTextureListener {

    public TextureViewInput() {
        super("TextureViewInput");
    }

    @Override
    public void bindVideoView(View view) {
        if (view instanceof TextureView) {
            if (view != videoView) {
                bindVideoView(null);
                videoView = view;
                videoView.setOnKeyListener(touchHandler);
                videoView.setOnTouchListener(this);
            }
            // The SurfaceTexture argument is unused, so null is passed. A view with zero width or
            // height before layout is skipped by the size check.
            onSurfaceTextureSizeChanged(null, videoView.getWidth(), videoView.getHeight());
        } else if (videoView != null) {
            videoView.setOnKeyListener(null);
            videoView.setOnTouchListener(null);
            videoView = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if (width > 0 && height > 0) {
            AcsInput.setViewSize(width, height);
            updateOrientation(width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release its SurfaceTexture; nothing here holds on to
        // it.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
