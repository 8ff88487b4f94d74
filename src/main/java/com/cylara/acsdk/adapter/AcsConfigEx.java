/*
 * Reads and writes SDK configuration through native calls that take a leading integer and a string
 * name. setConfig and getConfig turn public keys into those calls, sometimes renaming the key or
 * converting the value. getNetwork and getPerformance fill the two nested holder classes from
 * native code. initClasses runs the native class setup for this class and both holders, and
 * AcsPlayer.initClasses calls it. getProducerVersion parses the producer description, which native
 * code returns as JSON.
 */
package com.cylara.acsdk.adapter;

import com.cylara.acsdk.core.AcsConfig;
import com.cylara.acsdk.core.MediaInfo;

import org.json.JSONObject;

public final class AcsConfigEx extends AcsConfig
{
	/**
	 * Holder filled by getNetwork: native code fills the integer socket types, and the matching
	 * string fields are worked out from them afterwards.
	 */
	public static class AcsCfgNetwork
	{
		public String address;
		public String aSockType;
		public String vSockType;
		public int audioSockType;
		public int audioPort;
		public int audioExternalPort;
		public int videoSockType;
		public int videoPort;
		public int videoExternalPort;
		public int mtu;

		/**
		 * Start values are empty strings and zeros; getNetwork passes this fresh instance to
		 * nativeReadNetwork.
		 */
		public AcsCfgNetwork()
		{
			address = "";

			aSockType = "";
			audioSockType = 0;
			audioPort = 0;
			audioExternalPort = 0;

			vSockType = "";
			videoSockType = 0;
			videoPort = 0;
			videoExternalPort = 0;

			mtu = 0;
		}

		public static native void nativeClassInit();
	}

	/**
	 * Holder filled by getPerformance; every field starts at -1 before the native read.
	 */
	public static class AcsCfgPerformance
	{
		public int maxCacheFrameCount;
		public int maxCacheCtrlCount;
		public int aDirectDropThreshold;
		public int aPeriodicDropInterval;
		public int aPeriodicDropThreshold;
		public int vDirectDropThreshold;

		public AcsCfgPerformance()
		{
			maxCacheFrameCount = -1;
			maxCacheCtrlCount  = -1;

			aDirectDropThreshold  = -1;
			aPeriodicDropInterval = -1;
			aPeriodicDropThreshold= -1;
			vDirectDropThreshold  = -1;
		}

		public static native void nativeClassInit();
	}

	/**
	 * Runs this class's own native setup first, then that of each nested holder.
	 */
	public static void initClasses()
	{
		nativeClassInit();

		AcsCfgNetwork.nativeClassInit();
		AcsCfgPerformance.nativeClassInit();
	}

	// --------------------------- Public function

	public static void setAddresses(String[] address)
	{
		// Index 0 is stored as the internal address and index 1 as the external one. An array of
		// length 1 throws ArrayIndexOutOfBoundsException after the first write, and an empty array
		// throws before any write.
		nativeWriteString(3, "internalAddr", address[0]);
		nativeWriteString(3, "externalAddr", address[1]);
	}

	public static AcsCfgNetwork getNetwork()
	{
		AcsCfgNetwork info = new AcsCfgNetwork();
		// The native read must come first, because the two string fields below are computed from
		// the integer socket types it fills.
		nativeReadNetwork(info);

		info.aSockType = nativeIsockType(info.audioSockType);
		info.vSockType = nativeIsockType(info.videoSockType);
		return info;
	}

	public static AcsCfgPerformance getPerformance()
	{
		AcsCfgPerformance info = new AcsCfgPerformance();
		// Fields the native read leaves unset keep their -1 start value.
		nativeReadPerformance(info);

		return info;
	}

	public static void setVdecOptimize(int val)
	{
		// Written under leading integer 11, the same one setConfig uses for playTracks and
		// vencType.
		nativeWriteInt(11, "vdecOptimize", val);
	}

	public static void setConfig(String key, Object val)
	{
		// Unknown keys fall through with no write and no error. The value must match the cast in
		// its case: String for the first four keys, Boolean for vBuffering and useHEVC, and
		// Integer for the rest. A wrong type throws ClassCastException, and null throws
		// NullPointerException for the Integer and Boolean keys.
		switch (key)
		{
		case "boxid":
		case "traceId":
		case "userPhoneId":
		case "devType":
			nativeWriteString(0, key, (String)val);
			break;
		// Any non-null object is accepted here because toString is used, and it is stored under
		// the name userAgent rather than the public key.
		case "extraUserAgent":
			nativeWriteString(0, "userAgent", val.toString());
			break;

		case "audioSockType":
		case "videoSockType":
			nativeWriteInt(3, key, (Integer)val);
			break;

		// The three performance flags are stored under longer native names; for example,
		// enableCtrlPerf becomes enableCtrlPerformance.
		case "enableCtrlPerf":
			nativeWriteInt(5, "enableCtrlPerformance", (Integer)val);
			break;
		case "enableVideoPerf":
			nativeWriteInt(5, "enableVideoPerformance", (Integer)val);
			break;
		case "enableAudioPerf":
			nativeWriteInt(5, "enableAudioPerformance", (Integer)val);
			break;
		case "networkType":
			nativeWriteInt(6, key, (Integer)val);
			break;
		case "defaultProfileGroup":
			nativeWriteInt(5, key, (Integer)val);
			break;

		case "vBuffering":
			// true is written as 1 and false as 0.
			nativeWriteInt(4, key, (Boolean)val? 1:0);
			break;
		case "frameAspect":
			nativeWriteInt(4, key, (Integer)val);
			break;
		case "useHEVC":
			// The public Boolean becomes a codec value under the name vcodec: true writes 0x20 and
			// false writes 0x1F.
			nativeWriteInt(1, "vcodec", (Boolean)val? 0x20: 0x1F);
			break;
		case "playTracks":
			nativeWriteInt(11, key, (Integer)val);
			break;
		case "vencType":
			nativeWriteInt(11, key, (Integer)val);
			break;
		}
	}

	public static Object getConfig(String key)
	{
		// Returns a boxed Integer for numeric keys, a String for text keys, and null for any key
		// not listed. The readable keys differ from the writable ones. appName, sdkVersion,
		// address and peerDisplayRotation can only be read here. traceId, userPhoneId, devType,
		// extraUserAgent, defaultProfileGroup, vBuffering and useHEVC can only be written.
		switch (key)
		{
		case "appName":
		case "boxid":
		case "sdkVersion":
			return nativeReadString(0, key);

		case "audioSockType":
		case "videoSockType":
			return nativeReadInt(3, key);
		case "address":
			return nativeReadString(3, key);

		case "enableCtrlPerf":
			return nativeReadInt(5, "enableCtrlPerformance");
		case "enableVideoPerf":
			return nativeReadInt(5, "enableVideoPerformance");
		case "enableAudioPerf":
			return nativeReadInt(5, "enableAudioPerformance");

		case "networkType":
			return nativeReadInt(6, key);

		case "frameAspect":
			return nativeReadInt(4, key);
		case "playTracks":
			return nativeReadInt(11, "playTracks");
		case "vencType":
			return nativeReadInt(11, key);
		case "peerDisplayRotation":
			// peerDisplayRotation is read from the native name displayRotation under leading
			// integer 7.
			return nativeReadInt(7, "displayRotation");
		}

		return null;
	}

	public static String getProducerVersion()
	{
		try 
		{
			// The producer text must be JSON that holds producer.general.version. A null or
			// malformed string, or a missing key, throws inside this block; the exception is
			// caught and the method returns null. Example: version 2.4 with version info V yields
			// "2.4, V".
			String val = nativeGetPushProducer();
			JSONObject pi = new JSONObject(val);
			pi = pi.getJSONObject("producer").getJSONObject("general");
			return pi.getString("version") + ", " + AcsConfig.getVersionInfo();
		}
		catch (Exception e)
		{
		}

		return null;
	}


	public static native void    nativeClassInit();
	public static native void    nativeVerifySockType();
	public static native String  nativeIsockType(int type);
	public static native void    nativeSetDecodeType(int t, String type);
	public static native void    nativeSetEncodeType(int t, String type);
	public static native void    nativeSetRecordType(int t, String path);
    public static native void    nativeSetRenderType(int t, String type);

	public static native void nativeShadowVersion();

	/**
	 * AcsInputEx.resetFromVersion also calls this and parses the same version field.
	 */
	public static native String nativeGetPushProducer();
	public static native int    nativeGetProfileLevels();
	public static native int    nativeGetProfileInfo(int level, MediaInfo info);
	public static native void   nativeReloadProfileJson(String content);

	public static native void nativeWriteNetwork(AcsCfgNetwork info);
	public static native void nativeReadNetwork(AcsCfgNetwork info);

	public static native void nativeReadPerformance(AcsCfgPerformance info);

	public static native String    nativeMakeConsumer();
	public static native boolean   nativeSetProfileGroup(int id);
	public static native void      nativeSetFixedProfile(int id, int w, int h, int fps);
	public static native void      nativeSetProxyGroup(short[] addrs, short[] ports);

	public static native MediaInfo nativeReadProfile(int level);
}
