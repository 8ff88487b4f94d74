// Stand-in for the APK channel-payload library (Walle-style): reads and rewrites the APK Signing Block of an apk file.
package common.channel.apk.payload;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** The id-value pairs of an APK Signing Block (APK Signature Scheme v2), and where the block sits. */
public final class ApkSigningBlock {
    public static final int V2_SIGNATURE_ID = 0x7109871a;
    /** Id of the pair that carries the channel payload (JSON). */
    public static final int PAYLOAD_ID = 0x71777777;
    private static final byte[] MAGIC = "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII);

    final Map<Integer, byte[]> pairs = new LinkedHashMap<>();
    long blockOffset;
    long cdOffset;
    long eocdOffset;

    private ApkSigningBlock() {
    }

    /** The signing block of apk, or null when the file has none (not v2-signed or not a zip). */
    public static ApkSigningBlock read(File apk) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(apk, "r")) {
            long eocd = findEocd(raf);
            if (eocd < 0) return null;
            raf.seek(eocd + 16);
            long cdOffset = readUInt(raf);
            if (cdOffset < 32) return null;
            raf.seek(cdOffset - 24);
            long size = readLong(raf);
            byte[] magic = new byte[16];
            raf.readFully(magic);
            if (!java.util.Arrays.equals(magic, MAGIC)) return null;
            long blockOffset = cdOffset - size - 8;
            if (blockOffset < 0) return null;
            ApkSigningBlock block = new ApkSigningBlock();
            block.blockOffset = blockOffset;
            block.cdOffset = cdOffset;
            block.eocdOffset = eocd;
            long pos = blockOffset + 8;
            long end = cdOffset - 24;
            while (pos < end) {
                raf.seek(pos);
                long len = readLong(raf);
                if (len < 4 || pos + 8 + len > end) break;
                int id = Integer.reverseBytes(raf.readInt());
                byte[] value = new byte[(int) (len - 4)];
                raf.readFully(value);
                block.pairs.put(id, value);
                pos += 8 + len;
            }
            return block;
        }
    }

    public byte[] get(int id) {
        return pairs.get(id);
    }

    /** Writes apk again with value under id in its signing block; the zip entries stay as they are. */
    public static void put(File apk, int id, byte[] value) throws IOException {
        ApkSigningBlock block = read(apk);
        if (block == null) throw new IOException("no APK Signing Block in " + apk);
        block.pairs.put(id, value);
        long pairsSize = 0;
        for (byte[] v : block.pairs.values()) pairsSize += 8 + 4 + v.length;
        long blockSize = pairsSize + 8 + 16;
        ByteBuffer out = ByteBuffer.allocate((int) (blockSize + 8)).order(ByteOrder.LITTLE_ENDIAN);
        out.putLong(blockSize);
        for (Map.Entry<Integer, byte[]> e : block.pairs.entrySet()) {
            out.putLong(4 + e.getValue().length);
            out.putInt(e.getKey());
            out.put(e.getValue());
        }
        out.putLong(blockSize);
        out.put(MAGIC);
        try (RandomAccessFile raf = new RandomAccessFile(apk, "rw")) {
            byte[] tail = new byte[(int) (raf.length() - block.cdOffset)];
            raf.seek(block.cdOffset);
            raf.readFully(tail);
            long newCdOffset = block.blockOffset + out.capacity();
            // the central directory offset in the end-of-central-directory record
            int eocdInTail = (int) (block.eocdOffset - block.cdOffset);
            ByteBuffer.wrap(tail).order(ByteOrder.LITTLE_ENDIAN).putInt(eocdInTail + 16, (int) newCdOffset);
            raf.seek(block.blockOffset);
            raf.write(out.array());
            raf.write(tail);
            raf.setLength(newCdOffset + tail.length);
        }
    }

    private static long findEocd(RandomAccessFile raf) throws IOException {
        long length = raf.length();
        if (length < 22) return -1;
        long min = Math.max(0, length - 22 - 0xffff);
        for (long pos = length - 22; pos >= min; pos--) {
            raf.seek(pos);
            if (Integer.reverseBytes(raf.readInt()) == 0x06054b50) return pos;
        }
        return -1;
    }

    private static long readUInt(RandomAccessFile raf) throws IOException {
        return Integer.reverseBytes(raf.readInt()) & 0xffffffffL;
    }

    private static long readLong(RandomAccessFile raf) throws IOException {
        return Long.reverseBytes(raf.readLong());
    }
}
