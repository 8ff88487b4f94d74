/*
 * Attaches input handling to a SurfaceView. Binding installs this object as holder callback and
 * touch listener and the inherited touchHandler as key listener, then reports the view's size to
 * AcsInput and updateOrientation. Holder size changes take the same path, and sizes of zero or
 * below are ignored.
 */
package client.media.stream.pipeline.view;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.cylara.acsdk.core.AcsInput;

public final class SurfaceViewInput extends ViewPlayer
        implements SurfaceHolder.Callback {

    public SurfaceViewInput() {
        super("SurfaceViewInput");
    }

    @Override
    public void bindVideoView(View view) {
        if (view instanceof SurfaceView) {
            if (view != videoView) {
                bindVideoView(null);
                videoView = view;
                ((SurfaceView)videoView).getHolder().addCallback(this);
                videoView.setOnKeyListener(touchHandler);
                videoView.setOnTouchListener(this);
            }

            // Runs on every bind to a SurfaceView, even the same one, so the current size is
            // pushed again. The holder argument is unused, so null is passed.
            surfaceChanged(null, 0, videoView.getWidth(), videoView.getHeight());
        }
        else if (videoView != null) {
            ((SurfaceView)videoView).getHolder().removeCallback(this);
            // Unbinding removes each listener the bind step installed and forgets the view.
            videoView.setOnKeyListener(null);
            videoView.setOnTouchListener(null);
            videoView = null;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // A view not yet laid out reports 0 by 0 and is skipped here.
        if (width > 0 && height > 0) {
            AcsInput.setViewSize(width, height);
            updateOrientation(width, height);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }
}
