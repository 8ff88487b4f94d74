package com.game.sdk.utils;

/**
 * Messages the game SDK shows.
 */
public class Tip {
    public static final String NET_WORSE = "网络连接失败，请检查网络";
}
