package sdk.core.media.module.codec;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;

import app.common.util.AppContext;
import app.common.util.Logs;

/**
 * Optionally copies the encoder's output (Annex-B NAL units) into a file in the app's files dir,
 * for the given number of units.
 */
public final class NalFilter {
    public FileOutputStream out;
    public int remaining;

    /** Starts dumping the next count units into fileName. */
    public synchronized void dump(String fileName, int count) {
        close();
        try {
            final Context context = AppContext.getContext();
            final File file = new File(context.getFilesDir(), fileName);
            out = new FileOutputStream(file);
            remaining = count;
            Logs.info("NalFilter", "dump " + count + " units to " + file);
        } catch (Exception e) {
            Logs.error("NalFilter", e.toString());
        }
    }

    /** Writes the unit's remaining bytes without moving the buffer's position. */
    public synchronized void write(ByteBuffer unit) {
        if (out == null) return;
        try {
            final ByteBuffer copy = unit.duplicate();
            final byte[] bytes = new byte[copy.remaining()];
            copy.get(bytes);
            out.write(bytes);
            if (--remaining <= 0) {
                close();
            }
        } catch (Exception e) {
            Logs.error("NalFilter", e.toString());
            close();
        }
    }

    public synchronized void close() {
        if (out != null) {
            try {
                out.close();
            } catch (Exception ignore) {
            }
            out = null;
        }
        remaining = 0;
    }
}
