/*
 * Reads the signing certificate of an installed package through PackageManager and turns it into
 * hex strings. getSign and getMD5 give an MD5 digest of the first signature in lowercase, and
 * getSignatureDigest gives the same digest in uppercase. getSHA1 gives a colon-separated uppercase
 * SHA-1 fingerprint of the parsed X.509 certificate. getRawSignature fetches signatures with flag
 * 64 (GET_SIGNATURES) and getSign hashes the first one with getMessageDigest, while getSHA1 hands
 * its PackageInfo to getCertificateSHA1Fingerprint, which formats with byte2HexFormatted. The
 * public wrappers turn a null context or any exception into an empty string.
 */
package com.game.sdk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SignUtils {

    /**
     * Renders each byte as two uppercase hex digits joined by colons, with no colon after the
     * last, e.g. {0x0A, (byte)0xFF} gives "0A:FF" and an empty array gives "". The initial
     * capacity 2 * length is only a hint, since the colons add length - 1 more characters.
     */
    public static String byte2HexFormatted(byte[] paramArrayOfByte) {
        StringBuilder localStringBuilder = new StringBuilder(2 * paramArrayOfByte.length);
        int i = 0;
        while (true) {
            if (i >= paramArrayOfByte.length)
                return localStringBuilder.toString();
            // Masking with 0xFF drops the sign extension of negative bytes, so (byte)0xFF becomes
            // 255 and "ff" rather than "ffffffff"; a single digit such as "a" is padded to "0a"
            // below.
            String str = Integer.toHexString(0xFF & paramArrayOfByte[i]);
            int k = str.length();
            if (k == 1)
                str = "0" + str;
            if (k > 2)
                str = str.substring(k - 2, k);
            localStringBuilder.append(str.toUpperCase());
            // The separator goes only between bytes, i.e. while i is below length - 1.
            if (i < -1 + paramArrayOfByte.length)
                localStringBuilder.append(':');
            i++;
        }
    }

    /**
     * Parses the first entry of signatures as an X.509 certificate, takes the SHA-1 digest of its
     * encoded form and formats it with byte2HexFormatted, giving 59 characters for the 20 digest
     * bytes. The PackageInfo must have been fetched with the signatures flag; a caught digest or
     * encoding exception leaves the result null.
     */
    public static String getCertificateSHA1Fingerprint(PackageInfo paramPackageInfo) {
        byte[] certByteArray = paramPackageInfo.signatures[0].toByteArray();
        ByteArrayInputStream localByteArrayInputStream = new ByteArrayInputStream(certByteArray);
        CertificateFactory certificateFactory = null;
        X509Certificate x509Cert = null;
        String str = null;
        try {
            certificateFactory = CertificateFactory.getInstance("X509");
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        try {
            x509Cert = (X509Certificate) certificateFactory.generateCertificate(localByteArrayInputStream);
        } catch (CertificateException e) {
            e.printStackTrace();
        }

        try {
            str = byte2HexFormatted(MessageDigest.getInstance("SHA1").digest(x509Cert.getEncoded()));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        }
        return str;
    }


    /**
     * Returns getSign's MD5 hex of the package's first signature; a null context or any exception
     * gives "".
     */
    public static String getMD5(Context context, String packageName) {
        if (context == null)
            return "";
        try {
            String tempStr = getSign(context, packageName);
            return tempStr;
        } catch (Exception localException) {
            return "";
        }
    }

    /**
     * Hashes the input with MD5 and returns the 16-byte digest as 32 lowercase hex characters; any
     * exception gives null.
     */
    public static String getMessageDigest(byte[] paramArrayOfByte) {
        char[] arrayOfChar = {
                '0',
                '1',
                '2',
                '3',
                '4',
                '5',
                '6',
                '7',
                '8',
                '9',
                'a',
                'b',
                'c',
                'd',
                'e',
                'f'
        };
        try {
            MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
            localMessageDigest.update(paramArrayOfByte);
            byte[] arrayOfByte = localMessageDigest.digest();
            int i = arrayOfByte.length;
            char[] arrayOfChar2 = new char[i * 2];
            int j = 0;
            for (int k = 0; k < i; k++) {
                // Each byte yields two chars, the high nibble (m >>> 4 masked to 0xF) then the low
                // nibble, with j advancing by two per byte; e.g. byte -1 gives "ff".
                int m = arrayOfByte[k];
                int n = j + 1;
                arrayOfChar2[j] = arrayOfChar[(0xF & m >>> 4)];
                j = n + 1;
                arrayOfChar2[n] = arrayOfChar[(m & 0xF)];
            }
            return new String(arrayOfChar2);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same MD5 digest as getMessageDigest, but returned as raw bytes; null if the digest can't be
     * created.
     */
    public static byte[] getRawDigest(byte[] paramArrayOfByte) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(paramArrayOfByte);
            return md5.digest();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the package's signatures, or null for a null or empty package name or for a package
     * PackageManager can't find. Flag 64 is PackageManager.GET_SIGNATURES, without which
     * signatures is not filled in.
     */
    public static Signature[] getRawSignature(Context paramContext,
                                              String paramString) {
        if ((paramString == null) || (paramString.length() == 0)) {
            return null;
        }
        PackageManager localPackageManager = paramContext.getPackageManager();
        PackageInfo localPackageInfo;
        try {
            localPackageInfo = localPackageManager.getPackageInfo(
                    paramString, 64);
            if (localPackageInfo == null) {
                return null;
            }
        } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
            return null;
        }
        return localPackageInfo.signatures;
    }

    /**
     * SHA-1 fingerprint of the calling app's own package; a null context or any exception gives
     * "".
     */
    public static String getSHA1(Context context) {
        if (context == null)
            return "";
        try {
            PackageManager localPackageManager = context
                    .getPackageManager();
            String str = context.getPackageName();
            String sign = getCertificateSHA1Fingerprint(localPackageManager
                    .getPackageInfo(str, 64));
            return sign;
        } catch (Exception localException) {
            return "";
        }
    }

    /**
     * Same as getSHA1(Context) but for any installed package; an unknown name throws
     * NameNotFoundException, which is caught and returns "".
     */
    @SuppressLint("PackageManagerGetSignatures")
    public static String getSHA1(Context context, String packageName) {
        if (context == null)
            return "";
        try {
            PackageManager localPackageManager = context
                    .getPackageManager();
            String sign = getCertificateSHA1Fingerprint(localPackageManager
                    .getPackageInfo(packageName, 64));
            return sign;
        } catch (Exception localException) {
            return "";
        }
    }

    /**
     * MD5 signature hex of the calling app itself, delegating to getSign(Context, String) with its
     * own package name.
     */
    public static String getSign(Context context) {
        if (context == null)
            return "";
        try {
            String packageName = context.getPackageName();
            String tempStr = getSign(context, packageName);
            return tempStr;
        } catch (Exception localException) {
            return "";
        }
    }

    /**
     * Looks up signatures through getRawSignature, hashes only the first with getMessageDigest and
     * returns 32 lowercase hex chars; null or empty signatures and any exception give "".
     */
    public static String getSign(Context context, String packageName) {
        if (context == null)
            return "";
        try {
            Signature[] localSignatureArray = getRawSignature(context, packageName);
            if ((localSignatureArray == null) || (localSignatureArray.length == 0)) {
                return "";
            }
            byte[] arrayOfByte = localSignatureArray[0].toByteArray();
            String tempStr = getMessageDigest(arrayOfByte);
            return tempStr;
        } catch (Exception localException) {

        }
        return "";
    }



    /**
     * Uppercase variant of the MD5 signature hex: it digests the first signature and formats it
     * with toHexString, so the same certificate yields the getSign string in capitals. Returns ""
     * when the array is empty; packageInfo must carry signatures.
     */
    public static String getSignatureDigest(PackageInfo packageInfo) {
        Signature[] signs = packageInfo.signatures;

        if (signs.length <= 0) {
            return "";
        }

        Signature sign = signs[0];

        MessageDigest digest = null;
        try {

            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {

            e.printStackTrace();
        }
        byte[] hexBytes = digest.digest(sign.toByteArray());
        return toHexString(hexBytes);
    }

    /**
     * Uppercase digit table for toHexString; getMessageDigest uses its own lowercase table.
     */
    public static final char[] HEX_CHAR = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * 转换16进制.
     *
     * @param bytes 待转换
     * @return 字符串
     */
    public static String toHexString(byte[] bytes) {
        char[] buf = new char[bytes.length * 2];
        int index = 0;
        for (byte b : bytes) { // 利用位运算进行转换
            // b is sign-extended to int before >>> 4, and the 0xf mask then keeps only bits 4 to
            // 7, so (byte)0xA5 gives 'A' then '5'.
            buf[index++] = HEX_CHAR[b >>> 4 & 0xf];
            buf[index++] = HEX_CHAR[b & 0xf];
        }

        return new String(buf);
    }

    /**
     * Collects non-system apps plus apps with a launcher activity into a local list; an app that
     * is both third-party and launchable is added twice.
     */
    private void queryFilterAppInfo(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // 查询所有已经安装的应用程序
        List<ApplicationInfo> applications = packageManager
                .getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
        List<ApplicationInfo> applicationInfos = new ArrayList<>();
        // LauncherActivity
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        // 指定类别
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // 获取所有可以启动(有launcherActivity)的app的信息
        List<ResolveInfo> resolveInfos = context
                .getPackageManager().queryIntentActivities(intent, 0);
        // Package names of every app that answers ACTION_MAIN with CATEGORY_LAUNCHER, used for the
        // membership test below.
        Set<String> allowPackageSet = new HashSet<>();
        for (ResolveInfo resolveInfo : resolveInfos) {
            // 将包名保存到集合
            allowPackageSet.add(resolveInfo.activityInfo.packageName);
        }
        for (ApplicationInfo applicationInfo : applications) {
            // 判断是否是系统应用
            if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                // 第三方应用
                applicationInfos.add(applicationInfo);
            }
            // 可以启动的应用
            if (allowPackageSet.contains(applicationInfo.packageName)) {
                applicationInfos.add(applicationInfo);
            }
        }
    }
}
