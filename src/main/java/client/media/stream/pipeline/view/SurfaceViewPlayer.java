/*
 * Decodes straight onto a SurfaceView's own surface, with no GL step. bindVideoView registers this
 * object as the holder's callback, and the surface lifecycle then drives the decoder: creation
 * resets the codec, each size or format change resets the module, and destruction sends message
 * 101 when restartCount is not positive.
 */
package client.media.stream.pipeline.view;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import app.common.util.Logs;
import app.media.stream.module.Module;
import internal.media.engine.pipeline.codec.AbstractVideoDecoder;

public final class SurfaceViewPlayer extends AbstractVideoDecoder implements SurfaceHolder.Callback {

    public SurfaceView surfaceView;

    public SurfaceViewPlayer(Module type) {
        super("SurfaceViewPlayer", type);
    }

    @Override
    public void bindVideoView(View view) {
        if (view instanceof SurfaceView) {
            if (view != surfaceView) {
                // Unbinding first drops the callback from any previous view, so only one holder
                // calls back here at a time.
                bindVideoView(null);

                surfaceView = (SurfaceView) view;
                surfaceView.getHolder().addCallback(this);

                Surface sur = getOutputSurface();
                // If the new view's surface is already valid when bound, the module resets right
                // away.
                if (sur != null && sur.isValid()) {
                    reset();
                }
            }
        } else if (surfaceView != null) {
            surfaceView.getHolder().removeCallback(this);
            surfaceView = null;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Logs.infoFormat(name, "surfaceChanged(%d, %d)", width, height);

        reset();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Logs.info(name, "surfaceCreated()");

        resetCodec(true);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Logs.info(name, "surfaceDestroyed(), resetCount:" + restartCount);

        // A positive restartCount suppresses message 101.
        if (restartCount <= 0)
            sendWhat(101);
    }

    @Override
    public Surface getOutputSurface() {
        if (surfaceView != null) {
            SurfaceHolder holder = surfaceView.getHolder();
            return holder.getSurface();
        }

        return null;
    }
}
