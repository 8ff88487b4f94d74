package sdk.core.util;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.cylara.utils.ILog;

/**
 * Log sink that appends each line to one file. The header (build info) is written first; a
 * maxSize above 0 stops writing once the file holds that many bytes.
 */
public final class LogFileSink implements ILog {
    private final SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);
    private final String path;
    private final long maxSize;
    private long written;
    private PrintWriter writer;

    public LogFileSink(String path, long maxSize, String header) {
        this.path = path;
        this.maxSize = maxSize;
        write("I", "LogFileSink", header);
    }

    private synchronized void write(String level, String tag, String message) {
        if (maxSize > 0 && written >= maxSize) {
            return;
        }
        try {
            if (writer == null) {
                writer = new PrintWriter(new FileWriter(path, true));
            }
            String line = format.format(new Date()) + " " + level + "/" + tag + ": " + message;
            writer.println(line);
            writer.flush();
            written += line.length() + 1;
        } catch (IOException ignored) {
        }
    }

    @Override
    public void debug(String tag, String message) {
        write("D", tag, message);
    }

    @Override
    public void info(String tag, String message) {
        write("I", tag, message);
    }

    @Override
    public void warn(String tag, String message) {
        write("W", tag, message);
    }

    @Override
    public void error(String tag, String message) {
        write("E", tag, message);
    }
}
