package com.sqtech.client.playerextra.gamepad;

import android.content.Context;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import app.common.util.Logs;

/**
 * Turns the events of a connected gamepad into input packets for the cloud app. Events of other
 * devices are left to the activity.
 *
 * Packet: [type, ...] big-endian; type 1 = key (action, keyCode as 2 bytes), type 2 = sticks
 * (X, Y, Z, RZ, LTRIGGER, RTRIGGER, HAT_X, HAT_Y, each -127..127 as one byte).
 */
public class GamepadHandler {

    public interface Callback {
        void onInputEvent(byte[] data, int length);
    }

    private static final int[] AXES = {
            MotionEvent.AXIS_X, MotionEvent.AXIS_Y, MotionEvent.AXIS_Z, MotionEvent.AXIS_RZ,
            MotionEvent.AXIS_LTRIGGER, MotionEvent.AXIS_RTRIGGER, MotionEvent.AXIS_HAT_X, MotionEvent.AXIS_HAT_Y
    };

    private final Context context;
    private final String packageName;
    private final Callback callback;

    public GamepadHandler(Context context, String packageName, Callback callback) {
        this.context = context;
        this.packageName = packageName;
        this.callback = callback;
        Logs.info("GamepadHandler", "gamepad input for " + packageName);
    }

    public static boolean isGamepad(int source) {
        return (source & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD
                || (source & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK;
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        if (callback == null || !isGamepad(event.getSource())) {
            return false;
        }
        int keyCode = event.getKeyCode();
        byte[] data = {1, (byte) event.getAction(), (byte) (keyCode >> 8), (byte) keyCode};
        callback.onInputEvent(data, data.length);
        return true;
    }

    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        if (callback == null || !isGamepad(event.getSource())
                || event.getAction() != MotionEvent.ACTION_MOVE) {
            return false;
        }
        byte[] data = new byte[1 + AXES.length];
        data[0] = 2;
        for (int i = 0; i < AXES.length; i++) {
            float value = Math.max(-1f, Math.min(1f, event.getAxisValue(AXES[i])));
            data[i + 1] = (byte) Math.round(value * 127);
        }
        callback.onInputEvent(data, data.length);
        return true;
    }
}
