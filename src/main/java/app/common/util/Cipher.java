package app.common.util;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Base64 transport encoding of text headers and MD5 digests of strings and files.
 */
public final class Cipher
{
    /** Asked between blocks while a file is hashed; false stops the hashing. */
    public interface ProgressListener
    {
        boolean shouldContinue(long total, long loaded);
    }

    private Cipher()
    {
    }

    public static String encode(byte[] data)
    {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /** The bytes of a Base64 text, or null when the text is not Base64. */
    public static byte[] decode(String text)
    {
        if (text == null)
        {
            return null;
        }
        try
        {
            return Base64.decode(text, Base64.NO_WRAP);
        }
        catch (IllegalArgumentException e)
        {
            return null;
        }
    }

    public static String digest(String text)
    {
        MessageDigest md = md5();
        md.update(text.getBytes());
        return StringCodec.encode(md.digest());
    }

    public static String fileMd5(File file)
    {
        return fileMd5Interruptible(file, null);
    }

    /** MD5 of the file in hex, or null when it can't be read or the listener stops it. */
    public static String fileMd5Interruptible(File file, ProgressListener listener)
    {
        MessageDigest md = md5();
        byte[] buffer = new byte[64 * 1024];
        long total = file.length();
        long loaded = 0;
        try (InputStream in = new FileInputStream(file))
        {
            int n;
            while ((n = in.read(buffer)) > 0)
            {
                md.update(buffer, 0, n);
                loaded += n;
                if (listener != null && !listener.shouldContinue(total, loaded))
                {
                    return null;
                }
            }
        }
        catch (IOException e)
        {
            Logs.error("Cipher", e.toString());
            return null;
        }
        return StringCodec.encode(md.digest());
    }

    private static MessageDigest md5()
    {
        try
        {
            return MessageDigest.getInstance("MD5");
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
