package zennorio.monitor.perf;

import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;

/**
 * Perf switches and media state. A value of -1 means unset.
 */
public final class PerfSettings {
    public final MicPerf micPerf = new MicPerf();
    public final CameraPerf cameraPerf = new CameraPerf();
    public final SessionPerf sessionPerf = new SessionPerf();
    public final StreamPerf streamPerf = new StreamPerf();

    /**
     * A missing key writes -1 and so clears any earlier value. This writes to the holder's
     * instance, not to this one. enableCameraPerf is stored into cameraId, and
     * enableMicrophonePerf into bufferSize.
     */
    public static void applyPerfBundle(Bundle perfSettings) {
        int enableCtrlPerf = perfSettings.getInt("enableCtrlPerf", -1);
        PerfSettingsHolder.get().getMediaPerf().ctrlPerf = enableCtrlPerf;
        int enableAudioPerf = perfSettings.getInt("enableAudioPerf", -1);
        PerfSettingsHolder.get().getMediaPerf().audioPerf = enableAudioPerf;
        int enableVideoPerf = perfSettings.getInt("enableVideoPerf", -1);
        PerfSettingsHolder.get().getMediaPerf().videoPerf = enableVideoPerf;

        int enableCameraPerf = perfSettings.getInt("enableCameraPerf", -1);
        PerfSettingsHolder.get().getCameraPerf().cameraId = enableCameraPerf;

        int enableMicrophonePerf = perfSettings.getInt("enableMicrophonePerf", -1);
        PerfSettingsHolder.get().getMicPerf().bufferSize = enableMicrophonePerf;
    }

    public void setTimestamp(long timeStamp) {
        this.streamPerf.timestamp = timeStamp;
    }

    /**
     * Returns streamPerf, and getStreamState below returns sessionPerf; callers should go by the
     * return types.
     */
    public StreamPerf getMediaPerf() {
        return this.streamPerf;
    }

    public boolean isTorchEnabled() {
        return this.cameraPerf.torchEnabled;
    }

    public MicPerf getMicPerf() {
        return micPerf;
    }

    public boolean isRecording() {
        return this.cameraPerf.recording;
    }

    public SessionPerf getStreamState() {
        return sessionPerf;
    }

    public CameraPerf getCameraPerf() {
        return cameraPerf;
    }

    public boolean useRecordView() {
        return streamPerf.recordView;
    }

    public boolean isProbeEnabled() {
        return streamPerf.probeEnabled;
    }

    public static class MicPerf {
        public int bufferSize = -1;
        public int bitrate;
        public int channels;
        public int sampleRate;

        public MicPerf() {
        }
    }

    public static class CameraPerf {
        public boolean autoFocus;
        public boolean stabilized;
        public final Point previewSize = new Point();
        public final Point captureSize = new Point();
        public int cameraId = -1;
        public int frameRate;
        public int exposureMode;
        public int zoomLevel;
        public boolean torchEnabled;
        public boolean recording;
        public int fps;
        public int bitrate;
        public boolean landscape;

        public CameraPerf() {
        }
    }

    public static class SessionPerf {
        public String sessionId;
        public int width;
        public int height;
        public int fps;
        public int quality;
        public boolean connected;
        public int minSize;
        public int maxSize;

        public SessionPerf() {
        }
    }

    public static class StreamPerf {
        public boolean enabled;
        /**
         * PerflogUploader reads videoPerf < 0 as unset.
         */
        public int ctrlPerf = -1;
        public int audioPerf = -1;
        public int videoPerf = -1;
        public int sensorPerf = -1;
        public int touchPerf = -1;
        public boolean preLollipop;
        public boolean preMarshmallow;
        public long timestamp;
        public boolean disableRotation;
        public boolean glesYuv;
        public boolean recordView;
        public boolean probeEnabled = true;
        /** Only plays the stream (no input); the player then shows no progress bar. */
        public boolean playbackOnly;
        /** The texture view may be stretched to the frame (PlayerFragment.applyTextureTransform). */
        public boolean stretchSupported;

        /**
         * SDK 21 is Lollipop and 23 is Marshmallow. Both flags are fixed when the object is built.
         */
        public StreamPerf() {
            this.preLollipop = Build.VERSION.SDK_INT < 21;
            this.preMarshmallow = Build.VERSION.SDK_INT < 23;
            this.timestamp = 0L;
        }
    }

}
