package com.cylara.acsdk.vfs;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;

import support.common.util.StreamUtils;
import app.common.util.StringCodec;

public final class VFS {
    /**
     * Bundle file name shared by every copy and native call below, resolved once when the class
     * loads.
     */
    public static final String bundleFileName = StringCodec.decode(new byte[]{94, 70, 91, 14, 76, 65, 92});
    public static native void nativeDeinit(String bundleFile, boolean deepScan);
    public static native void nativeInit(String bundleFile, boolean deepScan);
    public static native void nativeLoad(String bundleFile, String[] fileNames, boolean cleanAfterLoad);

    /**
     * Works on a copy of the bundle already in destDir, under a six-character random folder in the
     * cache dir. If that copy fails, nothing is initialised or copied.
     */
    public static void unpackAndSync(Context context, String[] fileNames, File destDir, boolean deepScan) {
        File tempDir = new File(context.getCacheDir(), StringCodec.randomString(6));
        File bundleFile = new File(tempDir, bundleFileName);
        File destBundle = new File(destDir, bundleFileName);
        if (StreamUtils.copyToDir(destBundle, tempDir)) {
            nativeInit(bundleFile.getPath(), deepScan);
            // The loop copies each name out of tempDir, so those files are expected there once
            // nativeInit has run on the bundle copy.
            for (String fileName : fileNames) {
                StreamUtils.copyToDir(new File(tempDir, fileName), destDir);
            }
            // Deinit takes the same bundle path and deepScan flag as the init above.
            nativeDeinit(bundleFile.getPath(), deepScan);
            tempDir.delete();
        }
    }

    /**
     * The temp folder is created up front because the asset is copied into it. The library list
     * and cleanAfterLoad are passed straight to nativeLoad.
     */
    public static void unpackForAbi(Context context, String[] libraries, String abi, boolean cleanAfterLoad) {
        File tempDir = new File(context.getCacheDir(), StringCodec.randomString(6));
        tempDir.mkdirs();
        if (copyAssetDir(context, tempDir, abi)) {
            loadNative(tempDir, libraries, cleanAfterLoad);
        }
        tempDir.delete();
    }

    public static void syncForCurrentAbi(Context context, String[] fileNames, File destDir, boolean deepScan) {
        syncForAbi(context, fileNames, Build.CPU_ABI, destDir, deepScan);
    }

    /**
     * An empty ABI reads the bundle from the asset root. Otherwise it reads from a subfolder, e.g.
     * "arm64-v8a" gives "arm64-v8a/" plus the bundle name.
     */
    public static boolean copyAssetDir(Context context, File destDir, String abi) {
        if (TextUtils.isEmpty(abi)) {
            return StreamUtils.copyAsset(context, bundleFileName, destDir.getPath());
        }
        return StreamUtils.copyAsset(context, abi + "/" + bundleFileName, destDir.getPath());
    }

    /**
     * Same steps as unpackAndSync, but the bundle comes from the APK assets instead of destDir.
     */
    public static void syncForAbi(Context context, String[] fileNames, String abi, File destDir, boolean deepScan) {
        File tempDir = new File(context.getCacheDir(), StringCodec.randomString(6));
        File bundleFile = new File(tempDir, bundleFileName);
        if (copyAssetDir(context, tempDir, abi)) {
            nativeInit(bundleFile.getPath(), deepScan);
            for (String fileName : fileNames) {
                StreamUtils.copyToDir(new File(tempDir, fileName), destDir);
            }
            nativeDeinit(bundleFile.getPath(), deepScan);
            tempDir.delete();
        }
    }

    public static void loadNative(File dir, String[] libraries, boolean cleanAfterLoad) {
        String bundlePath = new File(dir, bundleFileName).getPath();
        nativeLoad(bundlePath, libraries, cleanAfterLoad);
    }

    public static void unpackForCurrentAbi(Context context, String[] libraries, boolean cleanAfterLoad) {
        unpackForAbi(context, libraries, Build.CPU_ABI, cleanAfterLoad);
    }
}
