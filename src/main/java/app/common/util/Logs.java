/*
 * Passes log calls to one pluggable ILog held in a static field, dropping every call whose level
 * is below logLevel. setLogger must run before the first call that passes the level check: each
 * method calls the logger directly, and a null logger throws NullPointerException. Levels are
 * android.util.Log constants; the default DEBUG lets debug, info, warn and error through, while
 * WARN drops debug and info.
 */
package app.common.util;

import android.util.Log;

import com.cylara.utils.ILog;

/**
 * 日志
 */
public final class Logs
{
    public static ILog logger;

    /**
     * volatile, so a level set on one thread is seen by the others.
     */
    public volatile static int logLevel = Log.DEBUG;

    /**
     * 设置日志
     */
    public static void setLogger(ILog logger)
    {
        Logs.logger = logger;
    }

    /**
     * 获取日志
     */
    public static ILog getLogger()
    {
        return logger;
    }

    /**
     * 设置日志级别（默认 {@link Log#DEBUG}）
     * 
     * @param level
     *            日志级别
     */
    public static void setLogLevel(int level)
    {
        Logs.logLevel = level;
    }

    public static void debug(String tag, String string)
    {
        if (logLevel <= Log.DEBUG)
        {
            logger.debug(tag, string);
        }
    }

    public static void info(String tag, String string)
    {
        if (logLevel <= Log.INFO)
        {
            logger.info(tag, string);
        }
    }

    /**
     * String.format runs only after the level check passes, so suppressed calls do no formatting.
     */
    public static void infoFormat(String tag, String format, Object... args)
    {
        if (logLevel <= Log.INFO)
        {
            logger.info(tag, String.format(format, args));
        }
    }

    public static void warn(String tag, String string)
    {
        if (logLevel <= Log.WARN)
        {
            logger.warn(tag, string);
        }
    }

    public static void error(String tag, String string)
    {
        if (logLevel <= Log.ERROR)
        {
            logger.error(tag, string);
        }
    }

    public static void errorFormat(String tag, String format, Object... args)
    {
        if (logLevel <= Log.ERROR)
        {
            logger.error(tag, String.format(format, args));
        }
    }
}
