/*
 * Models one protocol frame and encodes or decodes it in a big-endian buffer. A frame holds a
 * short type, long size, long offset, then session id and file path, each as a short length
 * followed by bytes. End-of-file, end-of-file ack and error frames add extra the same way, and
 * data frames carry the chunk right after the header. Each encoder clears and reuses the single
 * buffer, overwriting the previous frame, and callers flip before sending. Session ids come from
 * digesting the path and size, and sign with parseSignature persists resume state as a string.
 */
package transfer.lfts.file;

import android.text.TextUtils;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.common.util.Cipher;

public final class FileTransferHeader {
    public int type;
    public long fileSize;
    public long offset;
    public String sessionId;
    /**
     * encodeHeader writes these byte forms, not the strings, so any change to a string must update
     * its byte form too.
     */
    public byte[] sessionIdBytes;
    public String filePath;
    public byte[] filePathBytes;
    public String extra;
    public byte[] extraBytes;
    public final ByteBuffer buffer;
    /**
     * Null for headers wrapping a received buffer; set only when this header owns its array.
     */
    public final byte[] backingArray;

    /**
     * A supplied buffer is used as is; an array alone is wrapped; if both are given, the array is
     * ignored; if both are null, there is no buffer, which suits signature parsing only.
     */
    public FileTransferHeader(ByteBuffer buffer, byte[] backingArray) {
        if (buffer == null && backingArray != null) {
            this.backingArray = backingArray;
            this.buffer = ByteBuffer.wrap(backingArray);
        } else {
            this.backingArray = null;
            this.buffer = buffer;
        }
        if (this.buffer != null) {
            this.buffer.order(ByteOrder.BIG_ENDIAN);
        }
    }

    /**
     * Copies fields but not type or buffer contents into a fresh 32 KiB buffer; the byte arrays
     * are shared.
     */
    public FileTransferHeader(FileTransferHeader hdr) {
        this(null, new byte[32768]);
        sessionId = hdr.sessionId;
        filePath = hdr.filePath;
        extra = hdr.extra;
        sessionIdBytes = hdr.sessionIdBytes;
        filePathBytes = hdr.filePathBytes;
        extraBytes = hdr.extraBytes;
        offset = hdr.offset;
        fileSize = hdr.fileSize;
    }

    /**
     * Without a non-empty extra, extraBytes stays null and encodeWithData writes length 0.
     */
    public FileTransferHeader(File file, String extra) {
        this(null, new byte[32768]);
        filePath = file.getAbsolutePath();
        filePathBytes = filePath.getBytes();
        fileSize = file.length();
        sessionId = buildSignature(filePath, fileSize);
        sessionIdBytes = sessionId.getBytes();
        this.extra = extra;
        if (!TextUtils.isEmpty(extra)) {
            extraBytes = this.extra.getBytes();
        }
    }

    /**
     * Fixed part is 2 + 8 + 8 + 2 + 2 = 22 bytes: a 32-byte id and 40-byte path make 94 bytes,
     * leaving 32674 for a chunk in a 32768 buffer. The position is left after the header.
     */
    public final ByteBuffer encodeHeader(short type) {
        ByteBuffer buffer = this.buffer;
        buffer.clear();
        buffer.putShort(type);
        buffer.putLong(fileSize);
        buffer.putLong(offset);
        buffer.putShort((short) sessionIdBytes.length);
        buffer.put(sessionIdBytes);
        buffer.putShort((short) filePathBytes.length);
        buffer.put(filePathBytes);
        return this.buffer;
    }

    /**
     * Header only; offset carries the receiver's written total.
     */
    public ByteBuffer encodeStatus() {
        return encodeHeader((short) 304);
    }

    public final ByteBuffer encodeWithData(short type) {
        encodeHeader(type);
        if (extraBytes != null) {
            buffer.putShort((short) extraBytes.length);
            buffer.put(extraBytes);
        } else {
            buffer.putShort((short) 0);
        }
        return buffer;
    }

    /**
     * Header only; the caller fills the chunk after the returned position.
     */
    public ByteBuffer encodeData() {
        return encodeHeader((short) 303);
    }

    /**
     * Inverse of sign; the -1 limit keeps trailing empty fields, so an empty extra still yields
     * four fields. Non-numeric size or offset throws.
     */
    public boolean parseSignature(String ss) {
        byte[] decoded = Cipher.decode(ss);
        if (decoded != null) {
            String[] fileDesc = new String(decoded).split(";", -1);
            if (fileDesc != null && fileDesc.length >= 4) {
                fileSize = Long.valueOf(fileDesc[0]);
                offset = Long.valueOf(fileDesc[1]);
                filePath = fileDesc[2];
                extra = fileDesc[3];
                return true;
            }
        }
        return false;
    }

    public ByteBuffer encodeError() {
        encodeHeader((short) 307);
        // Requires extraBytes to be set; sendError sets it before encoding.
        buffer.putShort((short) extraBytes.length);
        buffer.put(extraBytes);
        return buffer;
    }

    public ByteBuffer encodeKnockAck() {
        return encodeHeader((short) 302);
    }

    public ByteBuffer encodeKnock() {
        return encodeHeader((short) 301);
    }

    public ByteBuffer encodeEof() {
        return encodeWithData((short) 305);
    }

    public ByteBuffer encodeEofAck() {
        return encodeWithData((short) 306);
    }

    /**
     * Mirrors encodeHeader and leaves the position at the payload.
     */
    public final ByteBuffer decodeHeader() {
        type = buffer.getShort();
        fileSize = buffer.getLong();
        offset = buffer.getLong();
        sessionIdBytes = new byte[buffer.getShort()];
        buffer.get(sessionIdBytes);
        sessionId = new String(sessionIdBytes);
        filePathBytes = new byte[buffer.getShort()];
        buffer.get(filePathBytes);
        filePath = new String(filePathBytes);
        return buffer;
    }

    public ByteBuffer decodeError() {
        // A length of zero or less leaves extra unchanged.
        short ext = buffer.getShort();
        if (ext > 0) {
            extraBytes = new byte[ext];
            buffer.get(extraBytes);
            extra = new String(extraBytes);
        }
        return buffer;
    }

    public ByteBuffer decodeExtra() {
        short len = buffer.getShort();
        if (len > 0) {
            extraBytes = new byte[len];
            buffer.get(extraBytes);
            extra = new String(extraBytes);
        }
        return buffer;
    }

    public ByteBuffer decode() {
        decodeHeader();
        // eof request, eof response and error carry a trailing extra payload
        switch (type) {
            case 305:
            case 306:
                decodeExtra(); break;
            case 307:
                decodeError(); break;
        }
        return buffer;
    }

    /**
     * Builds "size;offset;path;extra", with null extra as empty, then passes it to Cipher.encode.
     */
    public String sign() {
        StringBuilder ss = new StringBuilder();
        ss.append(fileSize).append(";");
        ss.append(offset).append(";");
        ss.append(filePath).append(";");
        ss.append(extra != null ? extra : "");
        return Cipher.encode(ss.toString().getBytes());
    }

    /**
     * The same path and size give the same id on both sides and across restarts, which is how
     * saved resume state is found; a file changed without changing its size keeps its id.
     */
    public static String buildSignature(String filePath, long fileSize) {
        StringBuilder ss = new StringBuilder();
        ss.append(filePath);
        ss.append(";");
        ss.append(fileSize);
        return Cipher.digest(ss.toString());
    }

    @Override
    public String toString() {
        StringBuilder ss = new StringBuilder();
        ss.append(sessionId);
        ss.append(",");
        ss.append(filePath);
        ss.append(",");
        ss.append(fileSize);
        ss.append(",");
        ss.append(offset);
        return ss.toString();
    }
}
