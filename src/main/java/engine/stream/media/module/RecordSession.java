package engine.stream.media.module;

import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.NoiseSuppressor;

import java.nio.ByteBuffer;

import app.common.util.Logs;

/**
 * State of one capture run. For audio it attaches echo cancelling and noise suppression to the
 * recorder's session; for video it keeps the source format and counts the frames fed.
 */
public final class RecordSession {
    public boolean active;
    public boolean ready;
    public int audioSessionId;
    public AcousticEchoCanceler echoCanceler;
    public NoiseSuppressor noiseSuppressor;

    public int width;
    public int height;
    public int format;
    public int rotation;
    public long frames;
    public long bytes;

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /** Attaches the audio effects to the session when the session is active and ready. */
    public void setAudioSession(int sessionId) {
        audioSessionId = sessionId;
        if (!active || !ready) return;
        try {
            if (AcousticEchoCanceler.isAvailable()) {
                echoCanceler = AcousticEchoCanceler.create(sessionId);
                if (echoCanceler != null) echoCanceler.setEnabled(true);
            }
            if (NoiseSuppressor.isAvailable()) {
                noiseSuppressor = NoiseSuppressor.create(sessionId);
                if (noiseSuppressor != null) noiseSuppressor.setEnabled(true);
            }
        } catch (Exception e) {
            Logs.error("RecordSession", e.toString());
        }
    }

    public void setSourceFormat(int width, int height, int format, int rotation) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.rotation = rotation;
        frames = bytes = 0;
        active = true;
    }

    public void feed(ByteBuffer frame) {
        if (!active) return;
        frames++;
        bytes += frame.remaining();
    }

    public void stop() {
        if (active) {
            Logs.info("RecordSession", "frames=" + frames + ", bytes=" + bytes);
        }
        active = false;
    }

    public void release() {
        if (echoCanceler != null) {
            echoCanceler.release();
            echoCanceler = null;
        }
        if (noiseSuppressor != null) {
            noiseSuppressor.release();
            noiseSuppressor = null;
        }
        active = ready = false;
        audioSessionId = 0;
    }
}
