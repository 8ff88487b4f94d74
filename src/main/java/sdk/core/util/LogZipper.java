package sdk.core.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.common.util.Logs;

/**
 * Zips log files: each file goes in as one entry named after the file.
 */
public final class LogZipper {

    public boolean zip(File file, File zipFile) {
        return zipFiles(new File[]{file}, zipFile);
    }

    public boolean zipFiles(File[] files, File zipFile) {
        byte[] buffer = new byte[8192];
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            for (File file : files) {
                out.putNextEntry(new ZipEntry(file.getName()));
                try (FileInputStream in = new FileInputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                out.closeEntry();
            }
            return true;
        } catch (IOException e) {
            Logs.error("LogZipper", e.toString());
            zipFile.delete();
            return false;
        }
    }
}
