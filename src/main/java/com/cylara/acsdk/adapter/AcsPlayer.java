/*
 * Links a native player to Java. The constructor allocates a native handle. The outmedia, inmedia
 * and statusCallback methods pass media and status events to the registered record and play
 * callbacks, and onKeyEvent and onTouchEvent pass control events to the control callback. Each
 * media and status wrapper runs its callback inside a try block that logs and swallows exceptions.
 * initClasses runs the native class setup for this class and the related SDK classes in one pass.
 * The remaining static natives launch, pause and stop the session, and send streams, files and
 * room commands.
 */
package com.cylara.acsdk.adapter;

import android.os.Bundle;
import android.text.TextUtils;

import com.cylara.acsdk.core.AcsInput;
import com.cylara.acsdk.core.AcsStatistic;
import com.cylara.acsdk.core.FrameSample;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.core.Slot;
import com.cylara.acsdk.core.StreamSample;
import com.cylara.acsdk.media.MediaHelper;

import org.json.JSONObject;

import app.common.util.Logs;
import qsch.for_.sq.sq.PlayerBackend;

public final class AcsPlayer
{
	/**
	 * Indexed by the status type in statusCallback: 0 gives an empty tag, 1 gives a, and 2 gives
	 * v.
	 */
	public final static String streamTags[] = {"", "a", "v"};
	
	public static class AcsArgs
	{
		public int code;
		public int value;
		public Object data;
		public String msg;

		public AcsArgs clone()
		{
			// Copies the four fields into a new instance; data is the same object reference, not a
			// copy.
			AcsArgs newArgs = new AcsArgs();
			newArgs.code = code;
			newArgs.value = value;
			newArgs.data = data;
			newArgs.msg = msg;

			return newArgs;
		}

		public String toString()
		{
			// Example: code 1, value 0, data null and msg ok give 1,0,null,ok.
			return code + "," + value + "," + data + "," + msg;
		}

		public static native void nativeClassInit();
	}

	public interface RecordCallback
	{
		public void onRecordInit(int id, JSONObject stream);

		public void onRecordStart(int id);

		public void onRecordDeinit(int id);
	}
	
	public interface PlayCallback
	{
		public void onPlayInit(int id, MediaInfo fmt);

		public void onPlayStatus(int id, int type, AcsArgs args);

		public void onPlayProcess(int id, StreamSample ccb);

		public void onPlayDeinit(int id);
	}

	public interface CtrlCallback
	{
		public void onKey(AcsInput.KeySample key);

		public void onTouch(AcsInput.TouchSample touch);
	}

	public RecordCallback recordCallback;
	public PlayCallback playCallback;
	public CtrlCallback ctrlCallback;
	/**
	 * Set once from nativeAlloc in the constructor and never changed on the Java side.
	 */
	public final long mNativeHandle;

	public AcsPlayer()
	{
		mNativeHandle = nativeAlloc();
	}

	private native long nativeAlloc();
	private native void nativeFree();
	public native void nativeInit();
	public native void nativeDeinit();
	public static native boolean nativeLaunch(Bundle bundle);
	public static native void nativeQuit();
	public static native boolean nativePause(boolean yes);
	public static native Slot nativeSlotinfo();
	public static native void nativeSetPlayTracks(int track);
	public static native boolean nativeIs32bit();
	
	public static void setMtu(int mtu)
	{
		// Only values above 28 reach native code: 1400 is forwarded, while 28 or less is ignored
		// without an error.
		if (mtu > 28)
			nativeSetmtu(mtu);
	}

	public static void extend(String params)
	{
		// Null or empty params are skipped.
		if (!TextUtils.isEmpty(params))
		    nativeExtend2(params);
	}
    public static native void nativeExtend2(String params);
    public static native void nativeStop(int code, String msg);
    public static native void nativeSetWndsize(int o, int n);
    public static native void nativeSetInputIdle(int ms);
	public static native void nativeRequestIframe();
	public static native void nativeReqProfile(int level);
	public static native void nativeNotifyFirstFrame();
	
	public static void initClasses()
	{
		// Runs this class first, then AcsArgs, AcsConfigEx with its nested holders, input,
		// statistics, media, slot and sample classes.
		nativeClassInit();
		
		AcsArgs.nativeClassInit();
		AcsConfigEx.initClasses();

		AcsInput.initClasses();
		AcsStatistic.initClasses();
		
		MediaInfo.nativeClassInit();
		MediaHelper.nativeClassInit();
		Slot.nativeClassInit();
		
		FrameSample.nativeClassInit();
		StreamSample.nativeClassInit();
	}
	
	public static native void nativeClassInit();
	public static native int nativeSeqTaskSelfCheck(int bitrate);
	public static native int nativeSendStream(int t, StreamSample sample);
	
	public static native int nativeSubmitFile(int t, String path, String dst, int del);

	// About options
    public static native int nativeCameraOpen(int face, MediaInfo info, int rate);
    public static native int nativeCameraClose();
    public static native int nativeMicrophoneOpen(MediaInfo info, int rate);
    public static native int nativeMicrophoneClose();
	public static native void nativeSetmtu(int mtu);
	public static native StreamSample nativeMakeFakeStream();
	public static native void nativeRoomChatText(String text);
	public static native void nativeRoomKickOut(int[] uids);
	public static native void nativeRoomGrantCtrl(int[] uids);
	public static native void nativeRoomTransferAdmin(boolean yes);
	public static native void nativeRoomAcquireCtrl();
	
	public void outmediaInit(int id, String param)
	{
	    try 
	    {
            // param is parsed inside the try, so malformed JSON is logged and the callback is not
            // invoked. With no record callback set, the string is not parsed at all.
            if (recordCallback != null) 
                recordCallback.onRecordInit(id, new JSONObject(param));
        } 
	    catch (Exception e)
	    {
	        Logs.info("AcsPlayer", e.toString());
	        e.printStackTrace();
        }
	}
	
	public void outmediaStart(int id) 
	{
	    try 
	    {
            if (recordCallback != null) 
                recordCallback.onRecordStart(id);
        } 
	    catch (Exception e)
	    {
	        Logs.info("AcsPlayer", e.toString());
	        e.printStackTrace();
        }
	}
	
	public void outmediaDeinit(int id) 
	{
	    try 
	    {
	        if (recordCallback != null) 
	            recordCallback.onRecordDeinit(id);
        } 
	    catch (Exception e) 
	    {
            Logs.info("AcsPlayer", e.toString());
            e.printStackTrace();
        }
	}

	public void inmediaInit(int id, MediaInfo fmt) 
	{
		try
		{
			// playCallback has no null check. If it is unset, the resulting NullPointerException
			// is caught and logged here.
			playCallback.onPlayInit(id, fmt);
		}
		catch (Exception e)
		{
			Logs.info("AcsPlayer", e.toString());
			e.printStackTrace();
		}
	}

	public void statusCallback(int id, int type, AcsArgs args)
	{
		// Logging runs before the try, so type must be 0 to 2 and args must be non-null, or the
		// exception leaves this method.
		Logs.infoFormat("AcsPlayer", "[%s], id:%d, args:%s", streamTags[type], id, args.toString());
		
		try
		{
			playCallback.onPlayStatus(id, type, args);
		}
		catch (Exception e)
		{
			Logs.info("AcsPlayer", e.toString());
			e.printStackTrace();
		}
	}
	
	public void inmediaProcess(int id, StreamSample sample) 
	{
		try
		{
			playCallback.onPlayProcess(id, sample);
		}
		catch (Exception e)
		{
			Logs.info("AcsPlayer", e.toString());
			e.printStackTrace();

			// notify fail
			PlayerBackend.getInstance().reportPerfBegin(id, sample.perf, 5);
		}
	}
	
	public void inmediaDeinit(int id)
	{
		try
		{
			// Same catch-and-log handling as the other play wrappers.
			playCallback.onPlayDeinit(id);
		}
		catch (Exception e)
		{
			Logs.info("AcsPlayer", e.toString());
			e.printStackTrace();
		}
	}

	public void setPlayCallback(PlayCallback callback)
	{
		// Setting null here makes each play wrapper log a caught NullPointerException, and
		// inmediaProcess then also reports the failure.
		playCallback = callback;
	}

	public void setCtrlCallback(CtrlCallback callback)
	{
		ctrlCallback = callback;
	}

	public void setRecordCallback(RecordCallback callback)
	{
		recordCallback = callback;
	}

	public void onKeyEvent(AcsInput.KeySample key)
	{
		// Control events are dropped when no control callback is set. Unlike the media wrappers,
		// exceptions from this callback are not caught.
		if (null != ctrlCallback)
			ctrlCallback.onKey(key);
	}

	public void onTouchEvent(AcsInput.TouchSample touch)
	{
		if (null != ctrlCallback)
			ctrlCallback.onTouch(touch);
	}
}
