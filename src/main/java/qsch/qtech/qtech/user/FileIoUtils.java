/*
 * Reads and writes whole text files. readText joins lines with the platform line separator and
 * drops the trailing one; writeText replaces or appends the whole string. Both report failure
 * through null or false rather than by throwing, and they close their streams through IoUtils.
 */
package qsch.qtech.qtech.user;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

public final class FileIoUtils {

    public static final String lineSeparator = System.getProperty("line.separator");

    public static String readText(File file) {
        return readText(file, null);
    }

    public static String readText(File file, String charset) {
        if (!FileUtils.isFileExists(file)) {
            return null;
        }
        BufferedReader reader = null;
        try {
            StringBuilder sb = new StringBuilder();
            // A null or whitespace-only charset means the platform default charset is used.
            if (isBlank(charset)) {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
            } else {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), charset));
            }
            String s;
            // readLine strips each line ending, whether \n or \r\n, so lineSeparator replaces the
            // original endings.
            while ((s = reader.readLine()) != null) {
                sb.append(s).append(lineSeparator);
            }
            // Removes the separator added after the last line, so "a\nb" becomes "a", the
            // separator, then "b"; an empty file reads no lines and returns null rather than "".
            if ((sb.length() - lineSeparator.length()) >= 0) {
                sb.delete(sb.length() - lineSeparator.length(), sb.length());
                return sb.toString();
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(reader);
        }
        return null;
    }

    public static boolean isBlank(String string) {
        if (string == null) {
            return true;
        } else {
            int strLen = string.length();
            for (int i = 0; i < strLen; i++) {
                if (Character.isWhitespace(string.charAt(i)) == false) {
                    return false;
                }
            }
            return true;
        }
    }

    public static boolean writeText(File file, String data) {
        return writeText(file, data, false);
    }

    /**
     * FileUtils.createOrExistsFile must succeed before writing, and FileWriter writes in the
     * platform default charset.
     */
    public static boolean writeText(File file, String data, boolean append) {
        if (file == null || data == null) {
            return false;
        }
        if (!FileUtils.createOrExistsFile(file)) {
            return false;
        }
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(file, append));
            writer.write(data);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            IoUtils.closeQuietly(writer);
        }
    }
}
