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

    /** length random lower-case letters and digits, e.g. a fresh temp folder name. */
    public static String randomString(int length)
    {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        java.util.Random random = new java.util.Random();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++)
        {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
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
