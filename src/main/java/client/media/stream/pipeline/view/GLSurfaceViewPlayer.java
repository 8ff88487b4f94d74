/*
 * Connects a SurfaceView to the GLES video player by turning holder events into messages: message
 * 105 carries width, height and the Surface when the surface changes or is already valid at
 * binding, and message 106 follows destruction. Binding a different view unbinds the old one
 * first, and an argument that is not a SurfaceView unbinds.
 */
package client.media.stream.pipeline.view;

import android.graphics.Rect;
import android.os.Message;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import app.media.stream.module.Module;

public final class GLSurfaceViewPlayer extends GlesVideoPlayer
        implements SurfaceHolder.Callback {

    public SurfaceView surfaceView;

    public GLSurfaceViewPlayer(Module parent) {
        super("GLSurfaceViewPlayer", parent);
    }

    @Override
    public void bindVideoView(View videoView) {
        if (videoView instanceof SurfaceView) {
            if (videoView != surfaceView) {
                // The recursive call with null removes this callback from the previous view before
                // the new one is stored.
                bindVideoView(null);

                surfaceView = (SurfaceView)videoView;
                surfaceView.getHolder().addCallback(this);

                // Sends the current surface at once, so a surface that existed before binding
                // still reaches the player.
                registerCallbacks();
            }
        } else if (surfaceView != null) {
            surfaceView.getHolder().removeCallback(this);
            surfaceView = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        app.common.util.Logs.info(name, "surfaceCreated()");
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        app.common.util.Logs.infoFormat(name, "surfaceChanged(%d, %d)", width, height);
        send(Message.obtain(null, 105, width, height, holder.getSurface()));
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        app.common.util.Logs.info(name, "surfaceDestroyed()");
        sendWhat(106);
    }

    @Override
    public void registerCallbacks() {
        if (surfaceView == null) return;

        SurfaceHolder holder = surfaceView.getHolder();
        Surface surface = holder.getSurface();
        // Only a valid surface is sent; otherwise nothing goes out until a holder callback fires.
        if (surface != null && surface.isValid()) {
            Rect rect = surfaceView.getHolder().getSurfaceFrame();
            send(Message.obtain(null, 105,
                    rect.width(), rect.height(), surface));
        }
    }
}
