/*
 * Receives one file into a cache directory on behalf of a listener. A knock checks that the target
 * path resolves inside the base directory and answers with the length already on disk as the
 * resume offset. Each data frame is appended to the open file and acknowledged with a status
 * frame, and progress is reported at most once per interval. The end-of-file frame closes the
 * file, checks the MD5 carried in the extra JSON, and sends the end-of-file ack. Any failure sends
 * an error frame back to the peer and notifies the listener, which closes the file.
 */
package transfer.lfts.file;

import android.os.SystemClock;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.util.Cipher;
import support.common.util.StreamUtils;
import app.common.util.Logs;

public final class FileReceiver {
    public final Callback listener;
    /**
     * Uptime in milliseconds when the next progress report is due; elapsedSince moves it forward.
     */
    public long nextReportTime;
    public long lastTick;
    /**
     * Opened by the first data chunk and set to null by closeFile; a later chunk reopens the file
     * and seeks to its end.
     */
    public RandomAccessFile raf;
    public final File targetFile;
    public final long reportInterval;
    private final File baseDir;

    /**
     * Bytes written since the last progress report; reset after each report.
     */
    public long windowBytes;

    /**
     * The target is the header path resolved under cacheRoot; with a null cacheRoot the path
     * stands alone and is checked against the working directory.
     */
    public FileReceiver(Callback listener, FileTransferHeader hdr, File cacheRoot, long reportInterval) {
        this.listener = listener;
        this.targetFile = new File(cacheRoot, hdr.filePath);
        this.reportInterval = reportInterval;
        this.baseDir = cacheRoot != null ? cacheRoot : new File("");
    }

    /**
     * Both paths are canonicalized, so ".." segments and symlinks are resolved first; the trailing
     * separator stops a sibling such as /data/cache2/x from passing the prefix test for
     * /data/cache.
     */
    private void checkTarget() throws IOException {
        String basePath = baseDir.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        if (!targetFile.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("file path outside of cache directory: " + targetFile.getPath());
        }
    }

    /**
     * Returns the milliseconds since the previous tick, starts a new window and pushes the next
     * report time one interval ahead.
     */
    public final long elapsedSince(long now) {
        long elapsed = now - lastTick;
        lastTick = now;
        nextReportTime = now + reportInterval;
        return elapsed;
    }

    /**
     * The copy header gets its own 32 KiB array, so encoding the error frame does not overwrite
     * the incoming frame's buffer.
     */
    public void sendError(FileTransferHeader hdr, Exception ex) {
        hdr.extra = ex.toString();
        hdr.extraBytes = hdr.extra.getBytes();
        ByteBuffer buffer = new FileTransferHeader(hdr).encodeError();
        buffer.flip();
        listener.sendBuffer(buffer);
    }

    /**
     * The file is closed before the path check and MD5 read so every write is finished; a mismatch
     * or bad path sends an error frame instead of the ack.
     */
    public void handleEof(FileTransferHeader hdr) {
        try {
            Logs.info("FileReceiver", "onReqEof: " + hdr + "," + hdr.extra);
            closeFile();
            checkTarget();
            verifyMd5(hdr);
            ByteBuffer buffer = hdr.encodeEofAck();
            buffer.flip();
            Logs.info("FileReceiver", "rspEof: " + hdr);
            listener.sendBuffer(buffer);
            listener.onComplete(hdr.sessionId, targetFile.getPath(), hdr.extra);
        } catch (Exception ex) {
            sendError(hdr, ex);
            notifyError(hdr, ex);
        }
    }

    public void closeFile() {
        if (raf != null) {
            StreamUtils.closeQuietly(raf);
            raf = null;
        }
    }

    /**
     * Chunks are appended at the end of the file rather than at hdr.offset, so this relies on the
     * sender starting from the length reported by the knock ack.
     */
    public void handleData(FileTransferHeader hdr) {
        try {
            if (raf == null) {
                checkTarget();
                if (!targetFile.exists()) {
                    targetFile.getParentFile().mkdirs();
                    targetFile.createNewFile();
                }
                raf = new RandomAccessFile(targetFile, "rw");
                raf.seek(targetFile.length());
            }

            ByteBuffer buffer = hdr.buffer;
            // After decode, the position sits just past the header, so the remaining bytes are the
            // chunk.
            byte[] data = buffer.array();
            int start = buffer.position();
            int len = buffer.remaining();
            raf.write(data, start, len);

            hdr.offset += len;

            windowBytes += len;
            // The status frame is encoded into the incoming frame's buffer, which is why the chunk
            // is written first; it carries the new offset the sender uses as its acked offset.
            buffer = hdr.encodeStatus();
            buffer.flip();
            listener.sendBuffer(buffer);

            long cur = SystemClock.uptimeMillis();
            // The final chunk always triggers a report, so the listener sees progress reach 1.
            if (cur >= nextReportTime || hdr.offset >= hdr.fileSize) {
                long timeout = elapsedSince(cur);
                // Bytes shifted left by three are bits, and bits per millisecond equal kilobits
                // per second: 65536 bytes in 500 ms give 524288 / 500 ≈ 1048.6.
                float speedKbps = timeout > 0 ? (windowBytes<<3)/(float)timeout : 0.0F;
                windowBytes = 0;
                float progress = (float) hdr.offset / hdr.fileSize;
                listener.onProgress(hdr.sessionId, targetFile.getPath(), progress, speedKbps);
            }
        } catch (Exception ex) {
            sendError(hdr, ex);
            notifyError(hdr, ex);
        }
    }

    /**
     * Only checks when extra is JSON with a non-empty fileMd5; a mismatch deletes the received
     * file, so the next knock restarts from offset 0. Malformed JSON throws, and handleEof turns
     * that into an error.
     */
    public final void verifyMd5(FileTransferHeader hdr) throws JSONException {
        if (TextUtils.isEmpty(hdr.extra)) {
            return;
        }
        try {
            JSONObject jo = new JSONObject(hdr.extra);
            String crc = jo.optString("fileMd5");
            if (TextUtils.isEmpty(crc)) {
                return;
            }
            String current = Cipher.fileMd5(targetFile);
            if (!current.equals(crc)) {
                Logs.info("FileReceiver", "md5: " + crc + ", " + current);
                targetFile.delete();
                throw new RuntimeException("@fileMd5 is not matched");
            }
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Reports the receiver's own offset and no resume record.
     */
    public void notifyError(FileTransferHeader hdr, Exception ex) {
        closeFile();
        listener.onError(hdr.sessionId, targetFile.getPath(), hdr.offset, null, ex);
    }

    /**
     * On a bad path the error is reported and no ack is sent; otherwise elapsedSince starts the
     * first progress window.
     */
    public void handleKnock(FileTransferHeader hdr) {
        try {
            checkTarget();
        } catch (IOException ex) {
            sendError(hdr, ex);
            notifyError(hdr, ex);
            return;
        }
        // resume from whatever part of the file is already on disk
        if (targetFile.exists()) {
            hdr.offset = targetFile.length();
        } else {
            hdr.offset = 0;
        }
        Logs.info("FileReceiver", "onReqKnock: " + hdr);

        long now = SystemClock.uptimeMillis();
        elapsedSince(now);

        ByteBuffer buffer = hdr.encodeKnockAck();
        buffer.flip();
        Logs.info("FileReceiver", "rspKnock: " + hdr);
        // A failed send is reported only locally, since no frame can reach the peer.
        if (!listener.sendBuffer(buffer)) {
            notifyError(hdr, new IOException("sendBuffer() fail"));
        }
    }
}
