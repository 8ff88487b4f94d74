/*
 * Forwards touch, key, text, raw input, sensor, location and cell data to the PlayerBackend
 * singleton, and acts as the Android listener for views, sensors and location updates. Two flags
 * gate delivery. The static controllable flag is checked by the static handlers and inputText,
 * while the per-instance suspended flag is checked only by the listener callbacks before they call
 * those handlers. Each handler refills one shared static sample object and passes it on, so a
 * sample's contents last only until the next event of its kind.
 */
package com.cylara.acsdk.adapter;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cylara.acsdk.core.AcsInput;
import com.cylara.acsdk.core.Clock;
import com.cylara.acsdk.widget.PlayerFragment;

import client.device.system.control.LocationControl;
import client.device.system.control.SensorControl;

import org.json.JSONObject;

import app.common.util.Logs;
import qsch.for_.sq.sq.PlayerBackend;

public final class AcsInputEx extends AcsInput
implements View.OnTouchListener, View.OnKeyListener, SensorEventListener, LocationListener
{
	// --------------------------- Message sample

	public final static KeySample    keySample = new KeySample();
	/**
	 * Location, cell and sensor readings each have their own sample object, so one kind of reading
	 * never overwrites another's.
	 */
	public final static TouchSample  touchSample = new TouchSample();
	public final static SensorSample sensorSample = new SensorSample();
	public final static SensorSample locationSample = new SensorSample();
    public final static SensorSample cellSample = new SensorSample();
	/**
	 * Global switch: when false, the static handlers and inputText drop their input. sendMouseMove
	 * does not check it.
	 */
	public static boolean   controllable = true;

	public AcsInputEx()
	{
	}

	/**
	 * Affects only this instance's listener callbacks; direct calls to the static handlers ignore
	 * it.
	 */
	public void setSuspended(boolean yes)
	{
		suspended = yes;
	}

	public static KeyEvent makeKeyEvent(int e, int key, int mask)
	{
		// Down time and event time are the same instant. Repeat count, scan code and flags are 0,
		// and mask becomes the meta state.
		long time = Clock.now();
		return new KeyEvent(time, time, e, key, 0,
				mask, KeyCharacterMap.VIRTUAL_KEYBOARD, 0, 0,
				InputDevice.SOURCE_KEYBOARD);
	}

	public static void handleKeyEvent(KeyEvent evt)
	{
		if (controllable) 
		{
			// The shared keySample is refilled before each dispatch.
			keySample.setFromKeyEvent(evt);
			PlayerBackend.getInstance().handleKeyEvent(keySample);
		}
	}

	public static void sendKey(int e, int key)
	{
		sendKeyEvent(e, key, 0);
	}

	public static void sendKeyEvent(int e, int key, int mask)
	{
		handleKeyEvent(makeKeyEvent(e, key, mask));
	}

	public static void sendKeyTap(int key)
	{
		// Sends a press and then a release of the same key, each built with its own timestamp from
		// Clock.now().
		sendKey(KeyEvent.ACTION_DOWN, key);
		sendKey(KeyEvent.ACTION_UP,   key);
	}

	public static void handleTouchEvent(MotionEvent event)
	{
		if (controllable)
		{
			touchSample.setFromMotionEvent(event);

			// Convert ACTION_CANCEL to ACTION_UP.
			if (touchSample.action==MotionEvent.ACTION_CANCEL)
				touchSample.action = MotionEvent.ACTION_UP;

			// Adjustment runs after the cancel-to-up conversion, so it sees the final action.
			AcsInput.adjustTouchSample(touchSample);
			PlayerBackend.getInstance().handleTouch(touchSample);
		}	
	}

	public static void sendMouseMove(int x, int y)
	{
		// While the activity auto-rotates, the given coordinates are ignored and -1, -1 is sent
		// instead.
		if (PlayerFragment.activityAutoRotate())
			AcsInput.moveMouse(-1, -1);
		else
			AcsInput.moveMouse(x, y);
	}

	public static void handleInputBytes(byte[] data, int len)
	{
		// len is passed through unchanged alongside the array.
		if (controllable) 
			PlayerBackend.getInstance().handleInputEvent(data,len);
	}

	public static native void nativeReset(int a, int b);
	public static native void nativeHandleMouseEvent(MouseSample mouse);
	public static native void nativeHandleKeyEvent(KeySample key);
	public static native void nativeHandleTouchEvent(TouchSample touch);
	public static native void nativeHandleInputEvent(byte[] s, int len);
	public static native void nativeHandleTextInput(String text);
	public static native void nativeHandleJoypadEvent(int type, int key, int l, int r, int lx, int ly, int rx, int ry, int hat);
	public static native void nativeHandleMouseEvent2(int type, int dir, int flag, float x, float y);
	public static native void nativeHandleSensorEvent(SensorSample sample);

	public static void resetFromVersion()
	{
		try 
		{
			String val = AcsConfigEx.nativeGetPushProducer();
			JSONObject obj = new JSONObject(val);
			obj = obj.getJSONObject("producer").getJSONObject("general");
			String ver = obj.getString("version");
			// Example: version 3.7.1 splits into 3, 7 and 1, and nativeReset receives 3 and 7. A
			// version with no dot, or a non-numeric first or second part, throws and is caught,
			// and no reset happens.
			String a[] = ver.split("\\.");
			nativeReset(Integer.valueOf(a[0]), Integer.valueOf(a[1]));
		}
		catch (Exception e)
		{
		}
	}

	// --------------------------- Listener METHOD


	@Override
	public boolean onTouch(View v, MotionEvent e)
	{
		// Returning true marks the event as consumed even while suspended, so the view does not
		// handle it further.
		if (!suspended) 
			handleTouchEvent(e);

		return true;
	}

	@Override
	public boolean onKey(View v, int key, KeyEvent e)
	{
		// As in onTouch, the key event is consumed whether or not it is forwarded.
		if (!suspended) 
			handleKeyEvent(e);
		
		return true;
	}

	@Override
	@Instrumented
	public void onLocationChanged(Location loc)
	{
		// The VdsAgent call runs on every update, before the suspended and null checks.
		VdsAgent.onLocationChanged(this, loc);
		if (!suspended && loc!=null) 
		{
			handleLocation(loc);
			// A cell snapshot follows each location that was actually handled.
			LocationControl.collectCellInfo();
		}
	}

	public static void inputText(String text)
	{
		if (controllable)
			PlayerBackend.getInstance().handleTextInput(text);
	}

	public static void setControllable(boolean able)
	{
		// Static and global, so it affects every instance, unlike suspended.
		controllable = able;
		Logs.info("AcsInputEx", "mControllable=" + controllable);

	}

	// ------------------------------ Location METHODS

	public static void handleLocation(Location loc)
	{
		if (controllable)
		{
			// 100 is the sample type used for locations
			locationSample.setFromLocation(100, loc);
			// Logs the first six sample values with two decimals before dispatch.
			Logs.infoFormat("AcsInputEx", "Location = %.2f, %.2f, %.2f, %.2f, %.2f, %.2f",
					locationSample.values[0], locationSample.values[1], locationSample.values[2], locationSample.values[3], locationSample.values[4], locationSample.values[5]);

			PlayerBackend.getInstance().handleSensor(locationSample);
		}
	}
    public static void handleCellInfo(int cellType, float[] info)
    {
        // Input must have exactly six values; any other length is dropped without a message, and a
        // null array throws NullPointerException.
        if (controllable && info.length == 6)
        {
            // 101 is the sample type used for cell info
            cellSample.setFromValues(101, info);
            // cellType 1 and 2 label the same positions differently. Values are cast to int for
            // the log, and the sixth value is not logged. Any other cellType is still dispatched,
            // just without a log line.
            if (cellType == 1)
                Logs.info("AcsInputEx",
                        String.format("cell_type=%d:mcc=%d:mnc=%d:lac=%d:cid=%d", (int) info[0], (int) info[1], (int) info[2], (int) info[3], (int) info[4]));
            else if (cellType == 2)
                Logs.info("AcsInputEx",
                        String.format("cell_type=%d:mcc=%d:sid=%d:nid=%d:bid=%d", (int) info[0], (int) info[1], (int) info[2], (int) info[3], (int) info[4]));
            PlayerBackend.getInstance().handleSensor(cellSample);
        }
    }
	/*
	* Provider's status: out of service, temporarily unavailable or available.
	*/
	@Override
	public void onStatusChanged(String provider, int status, Bundle extra)
	{
		Logs.info("AcsInputEx", "status = " + status);
	}

	// Provider is ON.
	@Override
	public void onProviderEnabled(String provider)
	{
		Logs.info("AcsInputEx", provider + " ON");
	}

	// Provider is OFF.
	@Override
	public void onProviderDisabled(String provider)
	{
		Logs.info("AcsInputEx", provider + " OFF");
	}

	// --------------------------- Sensor METHODS
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
		// Accuracy changes are only logged, never forwarded.
		Logs.infoFormat("AcsInputEx", "sensor=%d, accuracy=%d", sensor.getType(), accuracy);
	}

	public static void handleSensorEvent(SensorEvent event)
	{
		// SensorControl.shouldDispatch adds a second filter after controllable, and the sample
		// type is the Android sensor type.
		if (controllable && SensorControl.shouldDispatch(event))
		{
			sensorSample.setFromSensorEvent(event.sensor.getType(), event);
			PlayerBackend.getInstance().handleSensor(sensorSample);
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event)
	{
		// This null check covers only listener calls; handleSensorEvent itself dereferences
		// event.sensor.
		if (!suspended && event!=null) 
			handleSensorEvent(event);
	}
	/**
	 * Instance field, false by default and set through setSuspended.
	 */
	public boolean suspended = false;
}
