/*
 * Uploads one file as a task with its own message handler. Startup clamps the bitrate, derives the
 * pause between chunks, may replace fileMd5 in the extra JSON with the file's real hash, sends a
 * knock and arms a knock timeout. The knock ack fixes the start offset; chunks are then scheduled
 * until the file is sent, followed by an end-of-file frame with a size-scaled timeout, and the
 * end-of-file ack completes the task. Status frames from the receiver advance the acked offset,
 * and sending pauses while more than 512 KiB are unacknowledged. Failures set finished and pass
 * header.sign() so the owner can save resume state.
 */
package transfer.lfts.file;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

import org.json.JSONObject;

import app.common.util.Cipher;
import support.common.util.StreamUtils;
import app.common.util.Logs;
import support.common.util.TaskThread;

public final class FileSender extends TaskThread {
    public final FileTransferHeader header;

    public final Callback listener;
    /**
     * Lets the hash in attachMd5 stop early once finished is set.
     */
    public final Cipher.ProgressListener md5Callback = new Cipher.ProgressListener() {
        @Override
        public boolean shouldContinue(long sent, long loaded) {
            // stop hashing once the task has ended
            return !isDone(FileSender.this);
        }
    };

    public final long sampleInterval;
    /**
     * Milliseconds to wait for the knock ack before failing.
     */
    public final long knockDelay;

    public long lastSampleTime;

    /**
     * Highest offset the receiver has confirmed, from the knock ack or status frames.
     */
    public long ackedOffset;
    public int bitrateKbps;

    /**
     * Milliseconds between chunks, computed by intervalFor in onStart.
     */
    public int scheduleInterval;

    public RandomAccessFile inputFile;
    public long nextSampleTime;
    public long windowBytes;

    /**
     * The saved signature supplies only the path and extra; size and session id are recomputed
     * from the file on disk, and the stored offset is not carried over, so the knock ack decides
     * where sending resumes.
     */
    public FileSender(Callback listener, String ss, long sampleInterval, long knockDelay) {
        super("FileSender");
        this.listener = listener;
        FileTransferHeader hdr = new FileTransferHeader((ByteBuffer) null, (byte[]) null);
        hdr.parseSignature(ss);
        this.header = new FileTransferHeader(new File(hdr.filePath), hdr.extra);
        this.sampleInterval = sampleInterval;
        this.knockDelay = knockDelay;
    }

    public FileSender(Callback listener, String filePath, JSONObject opts, long sampleInterval, long knockDelay) {
        super("FileSender");
        this.listener = listener;
        this.header = new FileTransferHeader(new File(filePath), opts != null ? opts.toString() : null);
        this.sampleInterval = sampleInterval;
        this.knockDelay = knockDelay;
    }

    /**
     * The peer's error text from a 307 frame becomes the failure message.
     */
    public void onRemoteError(FileTransferHeader hdr) {
        onFailure(new RuntimeException(hdr.extra));
    }

    public final long elapsedSince(long now) {
        long elapsed = now - lastSampleTime;
        lastSampleTime = now;
        nextSampleTime = now + sampleInterval;
        return elapsed;
    }

    /**
     * Cancels the end-of-file timeout first, so it cannot report an error after success.
     */
    public void onFinishAck(FileTransferHeader hdr) {
        Handler msgHdlr = getHandler();
        if (msgHdlr != null) {
            msgHdlr.removeMessages(2);
        }
        Logs.info(tag, "onRspEof: " + hdr);
        this.finished = true;
        listener.onComplete(header.sessionId, header.filePath, header.extra);
    }

    // 1: knock response timeout, 303: next chunk, 305: send eof, 2: eof response timeout
    @Override
    public boolean handleMessage(Message msg) {
        // Exceptions from sending are turned into failures; every message is reported as handled.
        switch (msg.what) {
            case 1: onFailure(new RuntimeException("rspKnockTimeout")); break;
            case 303:
                try { sendChunk(); } catch (Exception ex) { onFailure(ex); }
                break;
            case 305:
                try { sendEof(); } catch (Exception ex) { onFailure(ex); }
                break;
            case 2: onFailure(new RuntimeException("rspEofTimeout")); break;
        }
        return true;
    }

    /**
     * sign() captures the offset reached at failure time; the owner saves it only when that offset
     * is positive.
     */
    public void onFailure(Exception ex) {
        this.finished = true;
        listener.onError(header.sessionId, header.filePath, header.offset, header.sign(), ex);
    }

    /**
     * For 256 kbps and 32768-byte chunks: 256000 >> 3 = 32000 bytes/s, about 0.977 chunks/s, so
     * 1024 + 1 = 1025 ms; at 80000 kbps the result is truncated to 4 ms.
     */
    public static int intervalFor(int brKbps, int chunk) {
        float chunkRate = ((brKbps * 1000)>>3) / (float) chunk;
        return (int) (1000/chunkRate + 1.0F);
    }

    /**
     * Adopts the length the receiver already holds; if nothing remains, the end-of-file frame goes
     * out at once, and the file is opened only when data is left.
     */
    public void onKnockAck(FileTransferHeader hdr) {
        try {
            Handler msgHdlr = getHandler();
            if (msgHdlr != null) {
                msgHdlr.removeMessages(1);
            }
            this.header.offset = hdr.offset;
            ackedOffset = hdr.offset;

            long now = SystemClock.uptimeMillis();
            elapsedSince(now);

            if (header.offset < header.fileSize) {
                Logs.info(tag, "onRspKnock: " + header);
                inputFile = new RandomAccessFile(header.filePath, "r");
                inputFile.seek(header.offset);
                sendMessage(303);
            } else {
                sendMessage(305);
            }
        } catch (Exception ex) {
            onFailure(ex);
        }
    }

    /**
     * Example: offset 1048576 against ackedOffset 491520 leaves 557056 bytes outstanding, above
     * the limit, so the chunk is retried after scheduleInterval.
     */
    public final void sendChunk() throws IOException {
        // hold back while more than 512 KiB are still unacknowledged
        if (header.offset - ackedOffset > 524288L) {
            long delay = scheduleInterval;
            sendMessageDelayed(303, delay);
            return;
        }
        ByteBuffer buffer = header.encodeData();
        int start = buffer.position();
        int len = buffer.remaining();
        // backingArray lies under header.buffer, so the read fills the frame in place after the
        // header, up to the buffer's remaining space.
        len = inputFile.read(header.backingArray, start, len);
        buffer.position(start + len);
        buffer.flip();
        if (!listener.sendBuffer(buffer)) {
            throw new IOException("sendBuffer() fail");
        }
        header.offset += len;
        windowBytes += len;

        // End-of-file is sent without delay once the whole file is out; otherwise the next chunk
        // waits scheduleInterval.
        if (header.offset >= header.fileSize) {
            sendMessage(305);
        } else {
            sendMessageDelayed(303, scheduleInterval);
        }
        long cur = SystemClock.uptimeMillis();
        if (cur >= nextSampleTime || header.offset >= header.fileSize) {
            long timeout = elapsedSince(cur);
            // Same conversion as the receiver: bits per millisecond equal kilobits per second.
            float speedKbps = timeout > 0 ? (windowBytes<<3)/(float)timeout : 0.0F;
            windowBytes = 0;
            float progress = (float) header.offset / header.fileSize;
            listener.onProgress(header.sessionId, header.filePath, progress, speedKbps);
        }
    }

    @Override
    public void onStart() {
        // A missing brKbps reads as 0 and is raised to 256; values are capped at 80000.
        bitrateKbps = args.getInt("brKbps");
        bitrateKbps = Math.min(80000, bitrateKbps);
        bitrateKbps = Math.max(256, bitrateKbps);

        scheduleInterval = intervalFor(bitrateKbps, 32768);
        Logs.info(tag, "brKbps:" + bitrateKbps + ", chunk:32768, schedInterval:" + scheduleInterval);

        // If hashing was cut short or gave an empty result, no knock is sent; the knock timeout is
        // armed either way.
        if (attachMd5(header)) {
            ByteBuffer buffer = header.encodeKnock();
            buffer.flip();
            Logs.info(tag, "reqKnock: " + header);
            listener.sendBuffer(buffer);
        }
        sendMessageDelayed(1, knockDelay);
    }

    /**
     * A status frame's offset opens the flow-control window in sendChunk.
     */
    public void onResume(FileTransferHeader hdr) {
        ackedOffset = hdr.offset;
    }

    @Override
    public void onStop() {
        StreamUtils.closeQuietly(inputFile);
    }

    public final void sendEof() throws IOException {
        ByteBuffer buffer = header.encodeEof();
        buffer.flip();
        Logs.info(tag, "reqEof: " + header + "," + header.extra);
        if (!listener.sendBuffer(buffer)) {
            throw new IOException("sendBuffer() fail");
        }
        // one second per MiB, between 10 seconds and one hour
        long timeout = Math.min(3600L, Math.max(10L, header.fileSize>>20));
        Logs.info(tag, "timeout = " + timeout + "s");
        sendMessageDelayed(2, timeout * 1000L);
    }

    /**
     * Acts only when extra is JSON with a fileMd5 key, replacing its value with the computed hash
     * and refreshing extraBytes. Returns false only when hashing stopped or was empty; parse
     * errors are logged and the knock goes out with extra unchanged.
     */
    public final boolean attachMd5(FileTransferHeader hdr) {
        if (!TextUtils.isEmpty(hdr.extra)) {
            try {
                JSONObject jo = new JSONObject(hdr.extra);
                if (jo.has("fileMd5")) {
                    File file = new File(hdr.filePath);
                    String md5 = Cipher.fileMd5Interruptible(file, md5Callback);
                    if (finished || TextUtils.isEmpty(md5)) {
                        return false;
                    }
                    jo.put("fileMd5", md5);
                    hdr.extra = jo.toString();
                    hdr.extraBytes = hdr.extra.getBytes();
                    Logs.info(tag, "rebuildFileMd5: " + hdr + "," + hdr.extra);
                }
            } catch (Exception ex) {
                Logs.warn(tag, ex.toString());
                ex.printStackTrace();
            }
        }
        return true;
    }

    public static boolean isDone(FileSender sendTask) {
        return sendTask.finished;
    }

}
