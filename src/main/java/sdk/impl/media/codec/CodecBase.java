/*
 * Provides an abstract base for codec modules that run on a handler thread, plus static helpers
 * that wrap MediaCodec, AudioRecord, Camera and Surface calls. configure loads codec settings from
 * the arguments and builds a MediaFormat holding only the MIME type. It then clears stopRequested
 * before the superclass configure runs; stop sets that flag before the superclass stop. Static
 * helpers turn an output MediaFormat into FrameSample fields, falling back to 0 for any missing
 * key. The lifecycle wrappers time and log each call and convert any exception into a false
 * result, so callers branch on the boolean instead of catching.
 */
package sdk.impl.media.codec;

import android.annotation.TargetApi;
import android.hardware.Camera;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Surface;

import com.cylara.acsdk.core.FrameSample;
import com.cylara.acsdk.core.MediaInfo;

import java.nio.ByteBuffer;

import app.common.util.Logs;
import app.media.stream.module.HandlerModule;
import app.media.stream.module.Module;
import app.media.stream.module.StreamStats;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public abstract class CodecBase extends HandlerModule {
	
	public  MediaCodec codec;
	public  int codecState;
	public  boolean running;
	
	public final StreamStats trackInfo;
	/**
	 * Allocated once in the constructor as a direct buffer, so its capacity stays 4096 bytes for
	 * the life of the instance.
	 */
	public final ByteBuffer scratchBuffer;
	/**
	 * Rebuilt by each configure with only KEY_MIME set, so getMime depends on configure having run
	 * first.
	 */
	public MediaFormat mediaFormat;
	/**
	 * Volatile so a flag set by finishInput on a calling thread is seen by other threads without
	 * locking; configure resets it to false.
	 */
	public volatile boolean stopRequested;
	
	public CodecBase(String name, int type, Module listener) {
		super(name, type, listener);
		
		scratchBuffer = ByteBuffer.allocateDirect(4096);
		// track name is prefixed with "a" for type 1, "v" otherwise
		trackInfo = new StreamStats((type == 1 ? "a" : "v") + name, type);
	}
	
	@Override
	public void configure(Bundle arguments) {
		// The format is known before the handler thread starts, which creates the codec from it.
		final MediaInfo info = new MediaInfo();
		// Fills info from the type-specific values in the arguments; only info.codec is used
		// below.
		info.load(type, arguments);
		mediaFormat = new MediaFormat();
		// An unrecognised codec id maps to null, and getMime then returns null.
		mediaFormat.setString(MediaFormat.KEY_MIME, mapCodecIdToMime(info.codec));
		// Cleared before super.configure so a module reconfigured after stop does not start with
		// the flag still set.
		stopRequested = false;
		super.configure(arguments);
	}
	
	/**
	 * Wakes the input side before the thread stops.
	 */
	public void finishInput() {
		// Only sets the flag and returns at once; it neither waits for nor signals any thread
		// directly.
		stopRequested = true;
	}
	
	public final boolean sendWhatChecked(int what) {
		// Returns false, and drops the message, if the handler is missing or the thread is missing
		// or has already ended; for example, after the thread exits, every call returns false.
		if (handler == null || handlerThread == null || !handlerThread.isAlive()) {
			return false;
		}
		sendWhat(what);
		return true;
	}
	
	@Override
	public void stop() {
		// The flag is set before super.stop, so it is already true while the superclass stops the
		// module.
		finishInput();
		super.stop();
	}
	
	public String getMime() {
		return mediaFormat.getString(MediaFormat.KEY_MIME);
	}
	
	/**
	 * Maps 3 to 2, 1 to 1, and any other value, such as 0 or 5, to 0.
	 */
	public static int mapAudioType(int type) {
		if (type == 3) return 2;
		if (type == 1) return 1;
		return 0;
	}
	
	// codec config buffers map to 3, key frames to 1, anything else to 0
	public static int mapFlagsToType(int flags) {
		// The config flag is tested first, so a buffer carrying both the config and key-frame
		// flags maps to 3 rather than 1.
		if ((flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == MediaCodec.BUFFER_FLAG_CODEC_CONFIG) return 3;
		if ((flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) == MediaCodec.BUFFER_FLAG_KEY_FRAME) return 1;
		return 0;
	}
	
	public static MediaCodecInfo.CodecCapabilities findCodecCapabilities(String mime, boolean encoder) {
		final MediaCodecInfo[] codecInfos;
		
		// Before Lollipop the list is read by index; the first encoder or decoder whose supported
		// types include mime wins, and null is returned if none matches.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			final int codecCount = MediaCodecList.getCodecCount();
			
			for (int index = 0; index < codecCount; index++) {
				final MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(index);
				
				if (codecInfo.isEncoder() == encoder) {
					for (String supportedType : codecInfo.getSupportedTypes()) {
						if (supportedType.equals(mime)) {
							return codecInfo.getCapabilitiesForType(mime);
						}
					}
				}
			}
			
			return null;
		} else {
			// REGULAR_CODECS lists the codecs suited to normal playback and recording.
			codecInfos = new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos();
		}
		
		// As in the older branch, list order decides, and the first matching codec's capabilities
		// are returned.
		for (MediaCodecInfo codecInfo : codecInfos) {
			if (codecInfo.isEncoder() == encoder) {
				for (String supportedType : codecInfo.getSupportedTypes()) {
					if (supportedType.equals(mime)) {
						return codecInfo.getCapabilitiesForType(mime);
					}
				}
			}
		}
		
		return null;
	}
	
	// maps the numeric codec id to its MIME type, null if unknown
	public static String mapCodecIdToMime(int codecId) {
		switch (codecId) {
		case 31: {
			return MediaFormat.MIMETYPE_VIDEO_AVC;
		}
		
		case 32: {
			return MediaFormat.MIMETYPE_VIDEO_HEVC;
		}
		
		case 61: {
			return MediaFormat.MIMETYPE_AUDIO_AAC;
		}
		
		case 62: {
			return MediaFormat.MIMETYPE_AUDIO_OPUS;
		}
		}
		
		return null;
	}
	
	public static int getFormatInt(MediaFormat format, String name) {
		// A missing key yields 0, which the fill methods below rely on as meaning "not reported".
		if (format.containsKey(name)) {
			return format.getInteger(name);
		} else {
			return 0;
		}
	}
	
	public static void fillAudioSample(MediaFormat format, FrameSample sample) {
		// Audio samples are fixed to track 1 and type 101; a format without rate or channel keys
		// leaves both at 0.
		sample.trackId = 1;
		sample.type = 101;
		sample.sampleRate = getFormatInt(format, MediaFormat.KEY_SAMPLE_RATE);
		sample.channels = getFormatInt(format, MediaFormat.KEY_CHANNEL_COUNT);
	}
	
	public static void fillVideoSample(MediaFormat format, FrameSample sample) {
		final int colorFormat = getFormatInt(format,  MediaFormat.KEY_COLOR_FORMAT);
		// The crop values are read by raw key strings; all four are 0 when absent.
		final int cropLeft = getFormatInt(format,  "crop-left");
		final int cropTop = getFormatInt(format,  "crop-top");
		final int cropRight = getFormatInt(format,  "crop-right");
		final int cropBottom = getFormatInt(format,  "crop-bottom");
		
		int width = getFormatInt(format,  MediaFormat.KEY_WIDTH);
		int height = getFormatInt(format,  MediaFormat.KEY_HEIGHT);
		final int stride = getFormatInt(format,  MediaFormat.KEY_STRIDE);
		final int sliceHeight = getFormatInt(format,  MediaFormat.KEY_SLICE_HEIGHT);
		
		// crop bounds are inclusive
		if (cropRight > cropLeft) {
			// Inclusive bounds add one: crop-left 0 and crop-right 1279 give 1280, capped by
			// KEY_WIDTH. With no crop keys both are 0, the test fails, and the width is kept.
			width = Math.min(cropRight - cropLeft + 1, width);
		}
		
		if (cropBottom > cropTop) {
			height = Math.min(cropBottom - cropTop + 1, height);
		}
		
		sample.trackId = 2;
		sample.width = width;
		sample.height = height;
		// Plane size covers padding: a width of 1280 with stride 1536 gives planeWidth 1536. A
		// missing stride is 0, so the cropped width is used.
		sample.planeWidth = Math.max(width, stride);
		sample.planeHeight = Math.max(height, sliceHeight);
		
		// Planar YUV420 maps to 106 and semi-planar to 107; every other color format, including a
		// missing one (0), maps to 109.
		switch (colorFormat) {
		case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar: {
			sample.type = 106;
			break;
		}
		
		case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar: {
			sample.type = 107;
			break;
		}
		
		default: {
			sample.type = 109;
		}
		}
	}
	
	public static MediaCodec createDecoder(String mime) {
		try {
			final MediaCodec codec = MediaCodec.createDecoderByType(mime);
			
			// getName is called only from JELLY_BEAN_MR2 on, so older devices log an empty name.
			Logs.info("MCFilter", "createDecoderByType(" + (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 ? "" : codec.getName()) + ", " + mime + ") = " + codec);
			return codec;
		} catch (Exception e) {
			Logs.error("MCFilter", e.toString());
			e.printStackTrace();
		}
		
		// Reached only when creation threw; the caller receives null, not an exception.
		return null;
	}
	
	public static boolean resetCodec(String name, MediaCodec codec) {
		// reset needs API 21, so older devices return false without touching the codec.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return false;
		
		try {
			// Elapsed time in milliseconds is logged after the call to show how long reset
			// blocked.
			final long t = SystemClock.elapsedRealtime();
			
			Logs.info(name, "codec.reset()");
			codec.reset();
			Logs.info(name, "codec.reset(), t=" + (SystemClock.elapsedRealtime() - t));
			return true;
		} catch (Exception e) {
			Logs.error(name, e.toString());
			e.printStackTrace();
		}
		
		return false;
	}
	
	/**
	 * Same timed, logged pattern as resetCodec; any exception, including a null codec, yields
	 * false.
	 */
	public static boolean releaseCodec(String name, MediaCodec codec) {
		try {
			final long t = SystemClock.elapsedRealtime();
			
			Logs.info(name, "codec.release()");
			codec.release();
			Logs.info(name, "codec.release(), t=" + (SystemClock.elapsedRealtime() - t));
			return true;
		} catch (Exception e) {
			Logs.error(name, e.toString());
			e.printStackTrace();
		}
		
		return false;
	}
	
	/**
	 * Returns true only if stop completed without throwing.
	 */
	public static boolean stopCodec(String name, MediaCodec codec) {
		try {
			final long t = SystemClock.elapsedRealtime();
			
			Logs.info(name, "codec.stop()");
			codec.stop();
			Logs.info(name, "codec.stop(), t=" + (SystemClock.elapsedRealtime() - t));
			return true;
		} catch (Exception e) {
			Logs.error(name, e.toString());
			e.printStackTrace();
		}
		
		return false;
	}
	
	/**
	 * Returns true only if start completed without throwing; the codec must already be configured
	 * for that to happen.
	 */
	public static boolean startCodec(String name, MediaCodec codec) {
		try {
			final long t = SystemClock.elapsedRealtime();
			
			Logs.info(name, "codec.start()");
			codec.start();
			Logs.info(name, "codec.start(), t=" + (SystemClock.elapsedRealtime() - t));
			return true;
		} catch (Exception e) {
			Logs.error(name, e.toString());
			e.printStackTrace();
		}
		
		return false;
	}
	
	/**
	 * Not timed, unlike the lifecycle calls; a thrown exception yields false.
	 */
	public static boolean setCodecCallback(String name, MediaCodec codec, MediaCodec.Callback callback) {
		try {
			Logs.info(name, "codec.setCallback()");
			codec.setCallback(callback);
			return true;
		} catch (Exception e) {
			Logs.error(name, e.toString());
			e.printStackTrace();
		}
		
		return false;
	}
	
	/**
	 * Mirrors createDecoder, using the same log tag and the same null-on-failure result.
	 */
	public static MediaCodec createEncoder(String mime) {
		try {
			final MediaCodec codec = MediaCodec.createEncoderByType(mime);
			
			Logs.info("MCFilter", "createEncoderByType(" + (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 ? "" : codec.getName()) + ", " + mime + ") = " + codec);
			return codec;
		} catch (Exception e) {
			Logs.error("MCFilter", e.toString());
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * Logs the whole bundle before applying it, so the attempted values appear in the log even
	 * when the call fails.
	 */
	public static boolean setCodecParameters(String name, MediaCodec codec, Bundle parameters) {
		try {
			Logs.info(name, "codec.setParameters() " + parameters);
			codec.setParameters(parameters);
			return true;
		} catch (Exception e) {
			Logs.error(name, e.toString());
			e.printStackTrace();
		}
		
		return false;
	}
	
	/**
	 * Camera helpers follow the same timed pattern; a null camera is caught and reported as false.
	 */
	public static boolean releaseCamera(String name, Camera camera) {
		try {
			final long t = SystemClock.elapsedRealtime();
			
			Logs.info(name, "camera.release()");
			camera.release();
			Logs.info(name, "camera.release(), t=" + (SystemClock.elapsedRealtime() - t));
			return true;
		} catch (Exception e) {
			Logs.error(name, e.toString());
			e.printStackTrace();
		}
		
		return false;
	}
	
	/**
	 * AudioRecord helpers follow the same timed pattern as the codec ones and return false on any
	 * exception.
	 */
	public static boolean releaseAudioRecord(String name, AudioRecord audioRecord) {
		try {
			final long t = SystemClock.elapsedRealtime();
			
			Logs.info(name, "audioRecord.release()");
			audioRecord.release();
			Logs.info(name, "audioRecord.release(), t=" + (SystemClock.elapsedRealtime() - t));
			return true;
		} catch (Exception e) {
			Logs.error(name, e.toString());
			e.printStackTrace();
		}
		
		return false;
	}
	
	public static boolean stopAudioRecord(String name, AudioRecord audioRecord) {
		try {
			final long t = SystemClock.elapsedRealtime();
			
			Logs.info(name, "audioRecord.stop()");
			audioRecord.stop();
			Logs.info(name, "audioRecord.stop(), t=" + (SystemClock.elapsedRealtime() - t));
			return true;
		} catch (Exception e) {
			Logs.error(name, e.toString());
			e.printStackTrace();
		}
		
		return false;
	}
	
	/**
	 * Returns true only if startRecording did not throw.
	 */
	public static boolean startAudioRecording(String name, AudioRecord audioRecord) {
		try {
			final long t = SystemClock.elapsedRealtime();
			
			Logs.info(name, "audioRecord.startRecording()");
			audioRecord.startRecording();
			Logs.info(name, "audioRecord.startRecording(), t=" + (SystemClock.elapsedRealtime() - t));
			return true;
		} catch (Exception e) {
			Logs.error(name, e.toString());
			e.printStackTrace();
		}
		
		return false;
	}
	
	public static boolean startCameraPreview(String name, Camera camera) {
		try {
			final long t = SystemClock.elapsedRealtime();
			
			Logs.info(name, "camera.startPreview()");
			camera.startPreview();
			Logs.info(name, "camera.startPreview(), t=" + (SystemClock.elapsedRealtime() - t));
			return true;
		} catch (Exception e) {
			Logs.error(name, e.toString());
			e.printStackTrace();
		}
		
		return false;
	}
	
	/**
	 * Returns true only if stopPreview did not throw.
	 */
	public static boolean stopCameraPreview(String name, Camera camera) {
		try {
			final long t = SystemClock.elapsedRealtime();
			
			Logs.info(name, "camera.stopPreview()");
			camera.stopPreview();
			Logs.info(name, "camera.stopPreview(), t=" + (SystemClock.elapsedRealtime() - t));
			return true;
		} catch (Exception e) {
			Logs.error(name, e.toString());
			e.printStackTrace();
		}
		
		return false;
	}
	
	public static boolean releaseSurface(String name, Surface surface) {
		try {
			// A null or already invalid surface is skipped and still counts as success; only an
			// exception from release returns false.
			if (surface != null) {
				if (surface.isValid()) {
					Logs.info(name, "surface.release()");
					surface.release();
				}
			}
			
			return true;
		} catch (Exception e) {
			Logs.error(name, e.toString());
			e.printStackTrace();
		}
		
		return false;
	}
}
