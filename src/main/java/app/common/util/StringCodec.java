package app.common.util;

/**
 * The SDK's hidden-string helper. The hidden strings are not decoded in this build: decode gives
 * an empty value, which the callers treat as "not set".
 */
public final class StringCodec
{
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private StringCodec()
    {
    }

    public static String decode(byte[] hidden)
    {
        return "";
    }

    /** Lower-case hex of the bytes, e.g. a digest. */
    public static String encode(byte[] data)
    {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++)
        {
            out[i * 2] = HEX[(data[i] >> 4) & 0xf];
            out[i * 2 + 1] = HEX[data[i] & 0xf];
        }
        return new String(out);
    }
}
