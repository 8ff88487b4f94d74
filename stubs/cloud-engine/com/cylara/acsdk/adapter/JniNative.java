// Stand-in for the cloud engine's JNI entry (com.cylara.acsdk.adapter.JniNative): preInit loads the engine
// stand-in's native library (libacsengine, stubs/cloud-engine/native), init records the directories.
package com.cylara.acsdk.adapter;

import android.content.Context;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class JniNative {
    public static final String LIBRARY = "acsengine";

    public static String logDir;
    public static String cacheDir;
    public static boolean initialized;
    public static volatile boolean loaded;

    /** Loads the engine library once for this class loader. */
    public static synchronized void preInit() {
        if (loaded) {
            return;
        }
        try {
            System.loadLibrary(LIBRARY);
        } catch (UnsatisfiedLinkError e) {
            // A JVM lets one class loader hold a library; another one (a second app host in the same
            // JVM) loads its own copy of the file.
            if (e.getMessage() == null || !e.getMessage().contains("another classloader")) {
                throw e;
            }
            System.load(privateCopy().getAbsolutePath());
        }
        loaded = true;
    }

    private static File privateCopy() {
        String name = System.mapLibraryName(LIBRARY);
        for (String dir : System.getProperty("java.library.path", "").split(File.pathSeparator)) {
            File library = new File(dir, name);
            if (library.isFile()) {
                try (InputStream in = Files.newInputStream(library.toPath())) {
                    File copy = File.createTempFile(LIBRARY, name);
                    copy.deleteOnExit();
                    Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    return copy;
                } catch (Exception e) {
                    throw new UnsatisfiedLinkError("cannot copy " + library + ": " + e);
                }
            }
        }
        throw new UnsatisfiedLinkError("no " + name + " in java.library.path");
    }

    public static void nativeInit(String logDirectory, String cacheDirectory) {
        logDir = logDirectory;
        cacheDir = cacheDirectory;
        initialized = true;
    }

    public static String getVersionName() {
        return "acs-standin";
    }

    public static String getBuildInfo() {
        return "acs-standin (libacsengine)";
    }

    public static void setupNativeLog(Context context, File directory) {
        logDir = directory != null ? directory.getAbsolutePath() : logDir;
    }
}
