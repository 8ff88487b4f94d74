/*
 * Connects a TextureView to the GLES video player. It sends message 105 with width, height and a
 * new Surface over the SurfaceTexture when the texture becomes available, changes size or is
 * already present at binding, and sends message 106 when it is destroyed. A TextureView holds one
 * SurfaceTextureListener, so this class takes that slot and relays each callback to the parent
 * module when the parent is itself a listener. Binding another view unbinds the previous one
 * first, and any non-TextureView argument unbinds.
 */
package client.media.stream.pipeline.view;

import android.graphics.SurfaceTexture;
import android.os.Message;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import app.media.stream.module.Module;

public final class GLTextureViewPlayer extends GlesVideoPlayer
        implements TextureView.SurfaceTextureListener {

    public TextureView textureView;
    public TextureView.SurfaceTextureListener textureListener;

    public GLTextureViewPlayer(Module parent) { super("GLTextureViewPlayer", parent); }

    @Override
    public void bindVideoView(View videoView) {
        if (videoView instanceof TextureView) {
            if (videoView != textureView) {
                bindVideoView(null);

                textureView = (TextureView)videoView;
                textureView.setSurfaceTextureListener(this);

                // Events are relayed only when the parent itself implements the listener
                // interface; this is checked once, at bind time.
                if (this.parent instanceof TextureView.SurfaceTextureListener) {
                    this.textureListener = (TextureView.SurfaceTextureListener)this.parent;
                }
                registerCallbacks();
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
        // Each event wraps the SurfaceTexture in a fresh Surface object.
        send(Message.obtain(null, 105, width, height, new Surface(surface)));
        if (textureListener != null) { textureListener.onSurfaceTextureAvailable(surface, width, height); }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        app.common.util.Logs.info(name, "onSurfaceTextureDestroyed()");
        sendWhat(106);
        if (textureListener != null) {
            return textureListener.onSurfaceTextureDestroyed(surface);
        } else {
            // With no parent listener, returning true lets the TextureView release its
            // SurfaceTexture itself.
            return true;
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        app.common.util.Logs.infoFormat(name, "onSurfaceTextureSizeChanged(%d, %d)", width, height);
        send(Message.obtain(null, 105, width, height, new Surface(surface)));
        if (textureListener != null) { textureListener.onSurfaceTextureSizeChanged(surface, width, height); }
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        // Frame updates produce no message here; they are only relayed.
        if (textureListener != null) { textureListener.onSurfaceTextureUpdated(surface); }
    }

    @Override
    public void registerCallbacks() {
        if (textureView == null) return;

        SurfaceTexture st = textureView.getSurfaceTexture();
        // With no texture yet, nothing is sent; onSurfaceTextureAvailable sends it once the
        // texture exists.
        if (st == null) return;

        Surface surface = new Surface(st);
        if (surface.isValid()) {
            send(Message.obtain(null, 105,
                    textureView.getWidth(), textureView.getHeight(), surface));
        }
    }
}
