package zennorio.monitor.perf;

import com.cylara.acsdk.adapter.JniNative;
import com.cylara.acsdk.core.AcsConfig;
import com.cylara.utils.BSLog;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

import sdk.core.util.LogFileSink;
import app.common.util.Logs;
import sdk.core.util.LogZipper;

public final class LogcatHelper {
    /**
     * The fields run from month down to second. The pattern has no year, so the names do not
     * order across a year change; listLogFiles orders by modification time instead.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd_HH-mm-ss");

    public static String buildLogFileName(File logDirectory) {
        String dateStr = dateFormat.format(new Date());
        return String.format("%s/c_%s.txt", logDirectory.getAbsolutePath(), dateStr);
    }

    public static void trimOldLogs(File logDirectory) {
        File[] logs = listLogFiles(logDirectory);
        if (logs != null && logs.length > 3) {
            // The list is newest first, so indexes 0 to 2 are kept and every older file is
            // deleted.
            for (int i = logs.length - 1; i >= 3; i--) {
                File f = logs[i];
                f.delete();
                Logs.info("LogcatHelper", "delete: " + f.getAbsolutePath());
            }
        }
    }

    public static void removeLegacyLogs(File logDirectory) {
        File[] logcatOldFiles = logDirectory.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.startsWith("log.txt.");
            }
        });
        if (logcatOldFiles != null && logcatOldFiles.length > 0) {
            for (File f : logcatOldFiles) {
                f.delete();
            }
        }
    }

    public static File[] listLogFiles(File logDirectory) {
        File[] logs = logDirectory.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.matches("c_.*_.*.txt");
            }
        });
        if (logs != null && logs.length > 1) {
            Arrays.sort(logs, new Comparator<File>() {
                @Override
                public int compare(File lhs, File rhs) {
                    return Long.compare(rhs.lastModified(), lhs.lastModified());
                }
            });
        }
        return logs;
    }

    public static File zipLogs() {
        File logDirectory = new File(AcsConfig.getLogDir());
        File[] logs = listLogFiles(logDirectory);
        if (logs != null && logs.length > 0) {
            // The zip name lacks the "c_" prefix, so listLogFiles never picks it up on later runs.
            File zipFile = new File(logDirectory, dateFormat.format(new Date()) + ".zip");
            if (new LogZipper().zipFiles(logs, zipFile)) {
                return zipFile;
            }
        }
        // Returns null when there are no logs or zipping fails.
        return null;
    }

    public static void startLogcat(File logDirectory, boolean isDebug) {
        try {
            // Trimming runs before the new file name is built, so at most three old logs sit
            // beside the new one.
            trimOldLogs(logDirectory);
            removeLegacyLogs(logDirectory);

            // 清除日志命令
            if (isDebug) {
                final String logcat = "logcat -c && logcat -f " + buildLogFileName(logDirectory);
                Logs.info("LogcatHelper", logcat);
                // "&&" needs a shell, so this goes through sh -c. The other branch's exec(String)
                // splits on spaces with no shell.
                Runtime.getRuntime().exec(new String[]{"sh", "-c", logcat});
            } else {
                final String logcat = "logcat -f " + buildLogFileName(logDirectory);
                Logs.info("LogcatHelper", logcat);
                Runtime.getRuntime().exec(logcat);
            }
        } catch (IOException e) {
            Logs.error("LogcatHelper", e.toString());
            e.printStackTrace();
        }
    }

    public static void setupLogging(File logDirectory) {
        trimOldLogs(logDirectory);
        removeLegacyLogs(logDirectory);

        LogFileSink sink = new LogFileSink(buildLogFileName(logDirectory), 0L, JniNative.getBuildInfo());
        BSLog.setup(sink);
    }
}
