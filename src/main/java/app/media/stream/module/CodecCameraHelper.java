/*
 * Static helpers for Android's MediaCodec and the legacy Camera API. The codec methods build a
 * MediaFormat from a MediaInfo plus a Bundle of options ("mime", "colorFormat", "sps", "pps"),
 * then configure the codec. They log any exception and return false rather than throwing. The
 * camera methods fall into two groups: probes that open a camera by id, read from it and release
 * it, and control helpers for zoom, display orientation and touch focus. The probes cannot succeed
 * while another client holds the same camera. configAvcEncoder depends on findProfileLevel, and
 * applyTouchFocus depends on computeFocusRect and clamp.
 */
package app.media.stream.module;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.media.MediaHelper;
import com.cylara.acsdk.widget.PlayerFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.common.util.Logs;
import qsch.for_.sq.sq.ConfigSetters;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public final class CodecCameraHelper extends MediaHelper {

    private static final String TAG = "MediaHelper2";

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean configAudioDecoder(MediaCodec mediaCodec, MediaInfo mediaInfo, Bundle bundle) {
        try {
            // An empty or absent "mime" entry falls back to the codec's first supported type, the
            // same rule the other config methods use.
            String mime = bundle.getString("mime");
            if (TextUtils.isEmpty(mime)) {
                mime = mediaCodec.getCodecInfo().getSupportedTypes()[0];
            }
            MediaFormat mediaFormat = MediaFormat.createAudioFormat(mime, mediaInfo.sampleRate, mediaInfo.channels);
            if (mime.equals(MediaFormat.MIMETYPE_AUDIO_OPUS)) {
                MediaCodecInfo.AudioCapabilities audioCapabilities = mediaCodec.getCodecInfo().getCapabilitiesForType(mime).getAudioCapabilities();
                // A null array means the codec does not list discrete rates, and then the check is
                // skipped.
                int[] sampleRates = audioCapabilities.getSupportedSampleRates();
                if (sampleRates != null && sampleRates.length > 0) {
                    String list = "";
                    boolean sample = false;
                    for (int sampleRate : sampleRates) {
                        list += sampleRate + ",";
                        if (sampleRate == mediaInfo.sampleRate) {
                            sample = true;
                        }
                    }
                    if (!sample) {
                        // Thrown inside the try, so an unsupported rate ends up logged and
                        // returned as false, not propagated.
                        throw new RuntimeException("[" + mime + "] getSupportedSampleRates=" + list + " sampleRate=" + mediaInfo.sampleRate);
                    }
                }
                mediaFormat.setByteBuffer("csd-0", MediaInfo.buildOpusCsd0(mediaInfo.sampleRate, mediaInfo.channels));
                mediaFormat.setByteBuffer("csd-1", MediaInfo.buildOpusCsd1());
            }
            Logs.info(TAG, "[configAudioDecoder] " + mediaFormat);
            // Null surface, null crypto and flags 0 configure the codec as a decoder.
            mediaCodec.configure(mediaFormat, null, null, 0);
            return true;
        } catch (Exception e) {
            Logs.error(TAG, e.toString());
            e.printStackTrace();
            return false;
        }
    }

    public static boolean configAvcEncoder(MediaCodec mediaCodec, MediaInfo mediaInfo, Bundle bundle) {
        try {
            MediaFormat mediaFormat;
            // A profile of zero or below falls back to AVC Main.
            int profile = mediaInfo.profile > 0 ? mediaInfo.profile : MediaCodecInfo.CodecProfileLevel.AVCProfileMain;
            // Bundle.getInt yields 0 when "colorFormat" is absent.
            int colorFormat = bundle.getInt("colorFormat");
            String mime = bundle.getString("mime");
            if (TextUtils.isEmpty(mime)) {
                mime = mediaCodec.getCodecInfo().getSupportedTypes()[0];
            }
            mediaFormat = MediaFormat.createVideoFormat(mime, mediaInfo.width, mediaInfo.height);
            mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
            // The bitrate is held in kilobits per second: a value of 2000 becomes 2,000,000 bits
            // per second.
            mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, mediaInfo.bitrate * 1000);
            mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, mediaInfo.fps);

            MediaCodecInfo.CodecProfileLevel profileLevel = findProfileLevel(mediaCodec, profile);
            // When no preferred level matches, profile and level are left unset and the codec
            // picks its own.
            if (profileLevel != null) {
                mediaFormat.setInteger(MediaFormat.KEY_PROFILE, profileLevel.profile);
                mediaFormat.setInteger(MediaFormat.KEY_LEVEL, profileLevel.level);
            }
            // MediaFormat reads this key in seconds between key frames.
            mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, mediaInfo.iframeInterval);
            mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);
            Logs.info(TAG, "[configAvcEncoder] " + mediaFormat);
            mediaCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            return true;
        } catch (Exception e) {
            Logs.error(TAG, e.toString());
            e.printStackTrace();
            return false;
        }
    }

    public static boolean configAacEncoder(MediaCodec mediaCodec, MediaInfo mediaInfo, Bundle bundle) {
        try {
            MediaFormat mediaFormat;
            String mime = bundle.getString("mime");
            if (TextUtils.isEmpty(mime)) {
                mime = mediaCodec.getCodecInfo().getSupportedTypes()[0];
            }
            mediaFormat = MediaFormat.createAudioFormat(mime, mediaInfo.sampleRate, mediaInfo.channels);
            // As with video, the value is in kbps: 64 becomes 64000.
            mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, mediaInfo.bitrate * 1000);
            mediaFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            Logs.info(TAG, "[configAacEncoder] " + mediaFormat);
            mediaCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            return true;
        } catch (Exception e) {
            Logs.error(TAG, e.toString());
            e.printStackTrace();
            return false;
        }
    }

    public static boolean configVideoDecoder(MediaCodec mediaCodec, Surface surface, MediaInfo mediaInfo, Bundle bundle) {
        try {
            String sps = bundle.getString("sps");
            String pps = bundle.getString("pps");
            String mime = bundle.getString("mime");
            if (TextUtils.isEmpty(mime)) {
                mime = mediaCodec.getCodecInfo().getSupportedTypes()[0];
            }
            MediaFormat mediaFormat = MediaFormat.createVideoFormat(mime, mediaInfo.width, mediaInfo.height);
            // The SPS and PPS strings go in only when present, as csd-0 and csd-1.
            if (!TextUtils.isEmpty(sps)) {
                mediaFormat.setString("csd-0", sps);
            }
            if (!TextUtils.isEmpty(pps)) {
                mediaFormat.setString("csd-1", pps);
            }
            // Only the presence of this key matters; its value is never read, so any value turns
            // off rotation.
            if (!bundle.containsKey("mediaCodecDisableRotation")) {
                int rotation = ConfigSetters.getPeerDisplayRotation();
                int codecRotation = nativeGetCodecRotation(mediaInfo, rotation, PlayerFragment.activityAutoRotate());
                Logs.info(TAG, "nativeGetCodecRotation(" + describeOrientation(mediaInfo.frameOrientation, mediaInfo.orientation, rotation) + ") = " + codecRotation + ":" + MediaHelper.qtech(codecRotation));
                // Only codes 1, 2 and 4 map to a rotation (90, 180, 270 degrees); every other
                // code, including 3, sets 0.
                switch (codecRotation) {
                    case 1:
                        mediaFormat.setInteger(MediaFormat.KEY_ROTATION, 90);
                        break;
                    case 2:
                        mediaFormat.setInteger(MediaFormat.KEY_ROTATION, 180);
                        break;
                    case 4:
                        mediaFormat.setInteger(MediaFormat.KEY_ROTATION, 270);
                        break;
                    default:
                        mediaFormat.setInteger(MediaFormat.KEY_ROTATION, 0);
                        break;
                }
            }
            Logs.info(TAG, "[configVideoDecoder] " + mediaFormat);
            nativeConfigVideoDecoder(mediaCodec, mediaFormat, surface, 0);
            return true;
        } catch (Exception e) {
            Logs.error(TAG, e.toString());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Builds a log string of three "value:label" pairs, labelling the two orientations with sqtech
     * and the rotation with qtech.
     */
    public static String describeOrientation(int frameOrientation, int orientation, int rotation) {
        return frameOrientation + ":" + MediaHelper.sqtech(frameOrientation)
                + ", " + orientation + ":" + MediaHelper.sqtech(orientation)
                + ", " + rotation + ":" + MediaHelper.qtech(rotation);
    }

    /**
     * Returns {"action":"reportCameraCapabilities","data":[...]} holding one flattened
     * Camera.Parameters string per camera that opened. It returns null when there is no camera or
     * the JSON cannot be built.
     */
    public static JSONObject buildCameraCapabilitiesReport() {
        try {
            int cameraCount = Camera.getNumberOfCameras();
            if (cameraCount > 0) {
                Camera camera;
                int i;
                try {
                    JSONObject object = new JSONObject();
                    object.put("action", "reportCameraCapabilities");
                    JSONArray jArray = new JSONArray();
                    camera = null;
                    for (i = 0; i < cameraCount; i++) {
                        try {
                            // A camera that fails to open is logged and skipped, so "data" can
                            // hold fewer entries than there are cameras, and its indexes need not
                            // match camera ids.
                            camera = Camera.open(i);
                            jArray.put(camera.getParameters().flatten());
                            if (camera != null) {
                                camera.release();
                            }
                        } catch (Exception e) {
                            Logs.error(TAG, e.toString());
                            e.printStackTrace();
                            if (camera != null) {
                                camera.release();
                            }
                        } catch (Throwable th) {
                            if (camera != null) {
                                camera.release();
                            }
                            // Errors other than Exception are rethrown after the release and
                            // escape every outer catch.
                            throw th;
                        }
                    }
                    object.put("data", jArray);
                    return object;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return null;
                }
            }
        } catch (Exception e3) {
            e3.printStackTrace();
            return null;
        }
        return null;
    }

    // Tries the preferred levels in order and returns the first one the codec supports for the profile.
    public static MediaCodecInfo.CodecProfileLevel findProfileLevel(MediaCodec mediaCodec, int profile) {
        // Order matters: the first listed level the codec offers for the profile wins, so 4.2 is
        // preferred over 4.1, then 3.2 and 3.1.
        List<Integer> levels = new ArrayList<>();
        levels.add(MediaCodecInfo.CodecProfileLevel.AVCLevel42);
        levels.add(MediaCodecInfo.CodecProfileLevel.AVCLevel41);
        levels.add(MediaCodecInfo.CodecProfileLevel.AVCLevel32);
        levels.add(MediaCodecInfo.CodecProfileLevel.AVCLevel31);
        MediaCodecInfo mediaCodecInfo = mediaCodec.getCodecInfo();
        // Supported types are scanned one by one, so a match in an earlier type returns before
        // later types are checked. If no type lists one of these four levels, for example only
        // level 5.1 for Main, the result is null.
        for (String mime : mediaCodecInfo.getSupportedTypes()) {
            MediaCodecInfo.CodecCapabilities capabilities = mediaCodecInfo.getCapabilitiesForType(mime);
            for (Integer level : levels) {
                for (MediaCodecInfo.CodecProfileLevel profileLevel : capabilities.profileLevels) {
                    if (profileLevel.profile == profile && profileLevel.level == level) {
                        return profileLevel;
                    }
                }
            }
        }
        return null;
    }

    // Returns the exact preview size if supported, otherwise the one with the closest aspect ratio.
    public static int[] findPreviewSize(int cameraId, int qualityWidth, int qualityHeight) {
        // The fallback result is the request in landscape order, so 720x1280 starts as 1280x720.
        int previewWidth = Math.max(qualityWidth, qualityHeight);
        int previewHeight = Math.min(qualityWidth, qualityHeight);
        int[] result = new int[]{previewWidth, previewHeight};
        // The target ratio is always width over height with the longer side as width, for example
        // 1280x720 gives about 1.778.
        float targetRatio = ((float) previewWidth) / ((float) previewHeight);
        float bestDiff = -1.0f;
        // Camera.open failures propagate to the caller; the finally block releases only a camera
        // that did open.
        Camera camera = Camera.open(cameraId);
        try {
            List<Camera.Size> sizes = camera.getParameters().getSupportedPreviewSizes();
            if (!(sizes == null || sizes.isEmpty())) {
                for (Camera.Size size : sizes) {
                    // An exact match compares against the request as passed, without the landscape
                    // swap.
                    if (size.width == qualityWidth && size.height == qualityHeight) {
                        result[0] = size.width;
                        result[1] = size.height;
                        return result;
                    }
                    float diff = Math.abs(((float) size.width) / ((float) size.height) - targetRatio);
                    // Ties keep the earlier size. Example for 1280x720: 640x480 differs by about
                    // 0.444 and 1920x1080 by about 0, so 1920x1080 is returned unless 1280x720
                    // itself is listed.
                    if (bestDiff < 0.0f || diff < bestDiff) {
                        result[0] = size.width;
                        result[1] = size.height;
                        bestDiff = diff;
                    }
                }
            }
            return result;
        } finally {
            camera.release();
        }
    }

    // Picks the fixed fps range closest to the requested rate; falls back to the requested rate on failure.
    public static int findNearestFps(int cameraId, int minFps) {
        // Camera fps ranges are scaled by 1000, so 15 becomes 15000.
        int targetFps = minFps * 1000;
        Camera camera = null;
        int bestFps = targetFps;
        // Starting the best difference at the target means a range must be strictly closer than
        // zero fps to win. For a target of 15, [15000,15000] wins with a difference of 0, while
        // [30000,30000] alone, at a difference of 15000, does not replace the request.
        int bestDiff = targetFps;
        try {
            camera = Camera.open(cameraId);
            for (int[] range : camera.getParameters().getSupportedPreviewFpsRange()) {
                // Only fixed ranges (minimum equal to maximum) are considered; variable ranges are
                // ignored.
                if (range[0] == range[1]) {
                    int diff = Math.abs(targetFps - range[0]);
                    if (diff < bestDiff) {
                        bestFps = range[0];
                        bestDiff = diff;
                    }
                }
            }
            if (camera != null) {
                camera.release();
            }
            // Integer division truncates, so a range at 14985 reports 14.
            return bestFps / 1000;
        } catch (Exception e) {
            if (camera != null) {
                camera.release();
            }
            // If opening or querying fails, the best value found so far is returned, which is the
            // requested rate when nothing was chosen.
            return bestFps / 1000;
        } catch (Throwable th) {
            if (camera != null) {
                camera.release();
            }
            throw th;
        }
    }

    /**
     * Probes by opening and releasing at once. The preferred id is tried first, then ids from 0
     * upward, with the first that opens returned. It returns -1 when none opens, and a failed open
     * is only logged.
     */
    public static int findAvailableCamera(int preferredId) {
        Camera camera = null;
        try {
            camera = Camera.open(preferredId);
        } catch (Exception e) {
            Logs.error(TAG, "Camera.open(" + preferredId + ") " + e.toString());
        }
        if (camera != null) {
            if (camera != null) {
                camera.release();
            }
            return preferredId;
        }
        if (camera != null) {
            camera.release();
        }
        int count = Camera.getNumberOfCameras();
        for (int i = 0; i < count; i++) {
            camera = null;
            try {
                camera = Camera.open(i);
            } catch (Exception e2) {
                Logs.error(TAG, "Camera.open(" + i + ") " + e2.toString());
            }
            if (camera != null) {
                if (camera != null) {
                    camera.release();
                }
                return i;
            } else if (camera != null) {
                camera.release();
            }
        }
        return -1;
    }

    /**
     * Moves the zoom by one index step, held within 0..getMaxZoom(), and applies it immediately
     * through setParameters. Without zoom support it only logs a warning.
     */
    public static void adjustZoom(Camera camera, boolean zoomIn) {
        Camera.Parameters params = camera.getParameters();
        if (params.isZoomSupported()) {
            int maxZoom = params.getMaxZoom();
            int zoom = params.getZoom();
            if (zoomIn) {
                if (zoom < maxZoom) {
                    zoom++;
                }
            } else if (zoom > 0) {
                zoom--;
            }
            params.setZoom(zoom);
            camera.setParameters(params);
            return;
        }
        Logs.warn(TAG, "zoom not supported");
    }

    public static int getDisplayOrientation(Context context, int cameraId) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        // getRotation returns a Surface.ROTATION_* code from 0 to 3, which the switch turns into
        // degrees.
        int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case 1:
                degrees = 90;
                break;
            case 2:
                degrees = 180;
                break;
            case 3:
                degrees = 270;
                break;
        }
        // Front cameras are mirrored, so the sum is negated. For example, orientation 270 with
        // rotation code 1 gives (270+90)%360=0, then (360-0)%360=0.
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - ((cameraInfo.orientation + degrees) % 360)) % 360;
        }
        // For a back camera with orientation 90 and rotation code 3, this gives
        // (90-270+360)%360=180; with code 0 it gives 90.
        return ((cameraInfo.orientation - degrees) + 360) % 360;
    }

    /**
     * Only edits and returns the given Parameters, so the caller must still pass them to
     * Camera.setParameters. Focus uses a 300-unit square and metering a 450-unit square, both
     * centred on the touch.
     */
    public static Camera.Parameters applyTouchFocus(View preview, MotionEvent event, Camera.Parameters params) {
        int width = preview.getWidth();
        int height = preview.getHeight();
        Rect focusArea = computeFocusRect(event.getX(), event.getY(), 1.0f, width, height);
        Rect meteringArea = computeFocusRect(event.getX(), event.getY(), 1.5f, width, height);
        int maxFocus = params.getMaxNumFocusAreas();
        if (maxFocus > 0) {
            List<Camera.Area> areas = new ArrayList<>();
            // Camera.Area weights range from 1 to 1000; 800 is used for both the focus and
            // metering areas.
            areas.add(new Camera.Area(focusArea, 800));
            params.setFocusAreas(areas);
        } else {
            Logs.warn(TAG, "focus areas not supported");
        }
        int maxMeter = params.getMaxNumMeteringAreas();
        if (maxMeter > 0) {
            List<Camera.Area> areas2 = new ArrayList<>();
            areas2.add(new Camera.Area(meteringArea, 800));
            params.setMeteringAreas(areas2);
        } else {
            Logs.warn(TAG, "metering areas not supported");
        }
        // Macro focus mode is set whether or not areas were applied.
        params.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);
        return params;
    }

    /**
     * Returns "" when the camera lists no focus modes. Unless both continuous-video and macro are
     * listed, it returns the first listed mode. With both present, scanning selects
     * continuous-video and anything else selects macro.
     */
    public static String pickFocusMode(Camera camera, boolean isScanning) {
        List<String> modes = camera.getParameters().getSupportedFocusModes();
        if (modes == null || modes.isEmpty()) {
            return "";
        }
        Logs.info(TAG, "getSupportedFocusModes() = " + modes.toString());
        if (!modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO) || !modes.contains(Camera.Parameters.FOCUS_MODE_MACRO)) {
            return modes.get(0);
        }
        if (isScanning) {
            return Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO;
        }
        return Camera.Parameters.FOCUS_MODE_MACRO;
    }

    /**
     * Needs at least two pointers in the event; the result is the straight-line distance between
     * pointer indexes 0 and 1.
     */
    public static float pointerSpacing(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt((double) ((dx * dx) + (dy * dy)));
    }

    /**
     * Assumes min is not above max; values above max are checked first.
     */
    public static int clamp(int value, int min, int max) {
        int result = value;
        if (result > max) {
            result = max;
        } else if (result < min) {
            result = min;
        }
        return result;
    }

    // Maps a view coordinate to the camera area space (-1000..1000) and builds a square around it.
    public static Rect computeFocusRect(float cx, float cy, float wRatio, int viewWidth, int viewHeight) {
        // The side is 300 scaled by the ratio and truncated: a ratio of 1.5 gives 450, so the
        // half-side is 225.
        int d = Float.valueOf(300.0f * wRatio).intValue();
        // View coordinates are mapped linearly onto -1000..1000. In a 1000x500 view, a touch at
        // (250,250) maps to x=-500, y=0 and, with a ratio of 1.0, gives Rect(-650,-150,-350,150).
        int x = (int) ((cx / ((float) viewWidth)) * 2000.0f - 1000.0f);
        int y = (int) ((cy / ((float) viewHeight)) * 2000.0f - 1000.0f);
        int hd = d / 2;
        // Each edge is clamped on its own, so near a border the square shrinks instead of
        // shifting: a touch at (0,0) gives (-1000,-1000,-850,-850).
        Rect focusArea = new Rect(clamp(x - hd, -1000, 1000), clamp(y - hd, -1000, 1000), clamp(x + hd, -1000, 1000), clamp(y + hd, -1000, 1000));
        RectF f = new RectF(focusArea);
        return new Rect(Math.round(f.left), Math.round(f.top), Math.round(f.right), Math.round(f.bottom));
    }
}
