/*
 * Callbacks a streaming session reports to its owner: status updates, readiness, mute changes,
 * per-track stream samples, commands with an ArgsListener and string arguments, errors, display
 * changes and end states.
 */
package cloud.dortavo.session.media;

import com.cylara.acsdk.core.StreamSample;

import qsch.for_.callback.ArgsListener;

public interface StreamSessionListener {
    void onStatsUpdate(StreamStatus status);

    void onReady();

    void onMuteChanged(boolean muted);

    void onStreamSample(int trackId, StreamSample note);

    void onCommand(ArgsListener receiver, String... args);

    void onError(int errCode, String errMessage);

    void onDisplayChanged(int displayId);

    void onReset();

    void onFinished();

    void onTerminated();
}
