/*
 * Base module for a player that shows video in an Android view and forwards touches. It takes no
 * samples and is driven only by its three listeners. "setUICallback" stores or clears a
 * ViewInputListener, and "bindVideoView" hands a view or null to the subclass. "changeOrientation"
 * stores a packed orientation word in state and, when a view is set, pushes the window size and
 * orientations to the backend. Touches go to the UI callback first, then to touchHandler unless
 * touch is disabled on the device.
 */
package client.media.stream.pipeline.view;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import com.cylara.acsdk.adapter.AcsInputEx;

import app.media.stream.module.Receiver;
import app.media.stream.module.BaseModule;
import qsch.for_.sq.sq.PlayerBackend;
import common.util.device.Device;
import cloud.dortavo.session.media.ViewInputListener;

public abstract class ViewPlayer extends BaseModule implements View.OnTouchListener {

    public View videoView;
    public ViewInputListener uiCallback;
    // packed orientations: low byte and second byte
    public int state = -1;

    public final AcsInputEx touchHandler = new AcsInputEx();
    /**
     * Read once at construction.
     */
    public final boolean touchEnabled = !Device.getInstance().isTouchDisabled();

    public ViewPlayer(String name)
    {
        super(name, 2, null);
        // The method is final, so it can safely run from the constructor; all three listeners
        // exist from the start.
        registerCallbacks();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // The UI callback sees every event, but its return value is ignored.
        if (uiCallback != null)
            uiCallback.onTouch(v, event);

        if (touchEnabled){
            return touchHandler.onTouch(v, event);

        }

        // With touch disabled the event is still reported as consumed.
        return true;
    }

    @Override
    public boolean accepts(Object sample) {
        return false;
    }

    public void updateOrientation(int width, int height)
    {
        // The initial state of -1 gives 255 here and for the second byte, which matches neither
        // case.
        int frameOrientation = getOrientation();
        int orientation = getOrientationSecond();

        // Orientation 1 makes the window the shorter side wide: a 1920x1080 view becomes
        // setWindowSize(1080, 1920). Orientation 2 gives (1920, 1080). Any other value leaves the
        // window size as it is, but setOrientation still runs.
        if (frameOrientation == 1) {
            int w = (width > height) ? height : width, h = (width > height) ? width : height;
            PlayerBackend.getInstance().setWindowSize(w, h);
        } else if (frameOrientation == 2) {
            int w = (width > height) ? width : height, h = (width > height) ? height : width;
            PlayerBackend.getInstance().setWindowSize(w, h);
        }

        AcsInputEx.setOrientation(frameOrientation, orientation);
    }

    public final int getOrientation() {
        return state & 0xFF;
    }

    public final int getOrientationSecond() {
        return (state >> 8) & 0xFF;
    }

    public abstract void bindVideoView(View view);

    public final void registerCallbacks()
    {
        listeners.put("setUICallback", new Receiver() {
            @Override
            public void receive(Object obj) {
                // Any value that is not a ViewInputListener, null included, clears the callback.
                if (obj instanceof ViewInputListener) {
                    uiCallback = (ViewInputListener) obj;
                } else {
                    uiCallback = null;
                }
            }
        });
        listeners.put("changeOrientation", new Receiver() {
            @Override
            public void receive(Object obj) {
                if (obj instanceof Point) {
                    Point orientation = (Point) obj;
                    // Only Point.y is kept, and it carries both orientations packed together: y =
                    // 0x0201 gives frame orientation 1 and second orientation 2.
                    state = orientation.y;
                    if (videoView != null) {
                        updateOrientation(videoView.getWidth(), videoView.getHeight());
                    }
                }
            }
        });
        listeners.put("bindVideoView", new Receiver() {
            @Override
            public void receive(Object obj) {
                if (obj instanceof View) {
                    // Anything other than a View, null included, unbinds.
                    bindVideoView((View) obj);
                } else {
                    bindVideoView(null);
                }
            }
        });
    }
}
