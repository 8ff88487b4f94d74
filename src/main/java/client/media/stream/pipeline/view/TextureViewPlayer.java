/*
 * Lets the video decoder render straight into a TextureView's SurfaceTexture. getOutputSurface
 * wraps the texture in a new Surface whenever one exists, and texture callbacks reset the codec
 * when it becomes available or is resized. It occupies the view's single SurfaceTextureListener
 * slot and relays each callback to the parent when the parent implements the listener. On
 * destruction it sends message 101 only while restartCount is zero or less.
 */
package client.media.stream.pipeline.view;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import app.media.stream.module.Module;
import internal.media.engine.pipeline.codec.AbstractVideoDecoder;

public final class TextureViewPlayer extends AbstractVideoDecoder
                                     implements TextureView.SurfaceTextureListener {

    public TextureView textureView;
    public TextureView.SurfaceTextureListener textureListener;

    public TextureViewPlayer(Module parent) {
        super("TextureViewPlayer", parent);
    }

    @Override
    public void bindVideoView(View videoView) {
        if (videoView instanceof TextureView) {
            if (videoView != textureView) {
                bindVideoView(null);

                textureView = (TextureView)videoView;
                textureView.setSurfaceTextureListener(this);

                if (this.parent instanceof TextureView.SurfaceTextureListener) {
                    this.textureListener = (TextureView.SurfaceTextureListener)this.parent;
                }

                // The probe Surface is released right after its validity check. If the new view
                // already has a valid texture, reset runs now rather than waiting for a texture
                // callback.
                Surface surface = getOutputSurface();
                if (surface != null) {
                    boolean valid = surface.isValid();
                    surface.release();
                    if (valid) {
                        reset();
                    }
                }
            }
        } else if (textureView != null) {
            textureView.setSurfaceTextureListener(null);
            textureView = null;
            textureListener = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        app.common.util.Logs.infoFormat(name, "onSurfaceTextureAvailable(%d, %d)", width, height);
        // The codec is reset before the parent listener hears of the new texture.
        resetCodec(true);
        if (textureListener != null) {
            textureListener.onSurfaceTextureAvailable(surface, width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        app.common.util.Logs.info(name, "onSurfaceTextureDestroyed(), resetCount:" + restartCount);

        // With restartCount above zero, no message is sent; the parent listener is notified either
        // way.
        if (restartCount <= 0) {
            sendWhat(101);
        }

        if (textureListener != null) {
            return textureListener.onSurfaceTextureDestroyed(surface);
        } else {
            return true;
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        app.common.util.Logs.infoFormat(name, "onSurfaceTextureSizeChanged(%d, %d)", width, height);
        // A resize triggers a reset before the parent is told, so the decoder restarts against the
        // resized view.
        reset();
        if (textureListener != null) {
            textureListener.onSurfaceTextureSizeChanged(surface, width, height);
        }
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        if (textureListener != null) {
            textureListener.onSurfaceTextureUpdated(surface);
        }
    }

    @Override
    public Surface getOutputSurface() {
        Surface surface = null;

        if (textureView != null) {
            SurfaceTexture st = textureView.getSurfaceTexture();
            if (st != null) {
                // A new Surface is built on each call and the caller owns it, as bindVideoView
                // shows by releasing its probe.
                surface = new Surface(st);
            }
        }

        return surface;
    }
}
