// Stand-in for Tencent's X5 SDK log: the client its log lines go to.
package com.tencent.smtt.utils;

public class TbsLog {
    private static TbsLogClient client;

    public static void setTbsLogClient(TbsLogClient tbsLogClient) {
        client = tbsLogClient;
    }
}
