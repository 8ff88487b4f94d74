// Stand-in for the cloud engine's log sink interface (com.cylara.utils, part of the native ACS engine SDK).
package com.cylara.utils;

public interface ILog {
    void debug(String tag, String message);

    void info(String tag, String message);

    void warn(String tag, String message);

    void error(String tag, String message);
}
