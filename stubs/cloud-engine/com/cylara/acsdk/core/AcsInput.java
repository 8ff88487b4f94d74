package com.cylara.acsdk.core;

import android.hardware.SensorEvent;
import android.location.Location;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * Stand-in for the engine's input records: key, touch, mouse and sensor samples filled from Android events.
 * No native engine here; the samples are only handed on to the player backend.
 */
public class AcsInput {
    public boolean suspended;

    public static int viewWidth;
    public static int viewHeight;
    public static int mouseX = -1;
    public static int mouseY = -1;

    public static void initClasses() {}

    public static void setViewSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }

    public static int frameOrientation;
    public static int peerOrientation;

    /** Records the frame's and the peer's orientation, which the engine uses to map touch points. */
    public static void setOrientation(int frame, int peer) {
        frameOrientation = frame;
        peerOrientation = peer;
    }

    public static void moveMouse(int x, int y) {
        mouseX = x;
        mouseY = y;
    }

    /** Forgets the view size and mouse position of a previous session. */
    public static void sqch() {
        viewWidth = viewHeight = 0;
        mouseX = mouseY = -1;
    }

    /** Keeps the touch points inside the view. */
    public static void adjustTouchSample(TouchSample sample) {
        if (viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        for (int i = 0; i < sample.count; i++) {
            sample.x[i] = Math.max(0, Math.min(viewWidth - 1, sample.x[i]));
            sample.y[i] = Math.max(0, Math.min(viewHeight - 1, sample.y[i]));
        }
    }

    public static class KeySample {
        public int action;
        public int keyCode;
        public int metaState;
        public int repeat;

        public void setFromKeyEvent(KeyEvent event) {
            action = event.getAction();
            keyCode = event.getKeyCode();
            metaState = event.getMetaState();
            repeat = event.getRepeatCount();
        }

        /** A key event with this sample's values, timed now. */
        public KeyEvent toKeyEvent() {
            long now = android.os.SystemClock.uptimeMillis();
            return new KeyEvent(now, now, action, keyCode, repeat, metaState);
        }
    }

    public static class TouchSample {
        public int action;
        public int actionIndex;
        public int count;
        public final int[] ids = new int[10];
        public final float[] x = new float[10];
        public final float[] y = new float[10];

        public void setFromMotionEvent(MotionEvent event) {
            action = event.getActionMasked();
            actionIndex = event.getActionIndex();
            count = Math.min(event.getPointerCount(), ids.length);
            for (int i = 0; i < count; i++) {
                ids[i] = event.getPointerId(i);
                x[i] = event.getX(i);
                y[i] = event.getY(i);
            }
        }

        /** A motion event with this sample's pointers, timed now; the caller recycles it. */
        public MotionEvent toMotionEvent() {
            long now = android.os.SystemClock.uptimeMillis();
            MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
            MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
            for (int i = 0; i < count; i++) {
                props[i] = new MotionEvent.PointerProperties();
                props[i].id = ids[i];
                props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
                coords[i] = new MotionEvent.PointerCoords();
                coords[i].x = x[i];
                coords[i].y = y[i];
                coords[i].pressure = 1f;
                coords[i].size = 1f;
            }
            int fullAction = action;
            if (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
                fullAction = action | (actionIndex << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
            }
            return MotionEvent.obtain(now, now, fullAction, count, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
        }
    }

    public static class MouseSample {
        public int x;
        public int y;
        public int buttons;
    }

    public static class SensorSample {
        public int type;
        public final float[] values = new float[6];
        public int count;

        public void setFromSensorEvent(int type, SensorEvent event) {
            setFromValues(type, event.values);
        }

        public void setFromLocation(int type, Location location) {
            this.type = type;
            values[0] = (float) location.getLatitude();
            values[1] = (float) location.getLongitude();
            values[2] = (float) location.getAltitude();
            values[3] = location.getAccuracy();
            values[4] = location.getSpeed();
            values[5] = location.getBearing();
            count = 6;
        }

        public void setFromValues(int type, float[] v) {
            this.type = type;
            count = Math.min(v.length, values.length);
            System.arraycopy(v, 0, values, 0, count);
        }
    }
}
