/*
 * Callback events a transfer reports to its owner (progress, completion, error with resume
 * offset), plus a hook that sends an encoded frame.
 */
package transfer.lfts.file;

import java.nio.ByteBuffer;

public interface Callback {
    void onProgress(String sessionId, String filePath, float progress, float speedKbps);

    void onComplete(String sessionId, String filePath, String extra);

    void onError(String sessionId, String filePath, long offset, String record, Exception error);

    boolean sendBuffer(ByteBuffer buffer);
}
