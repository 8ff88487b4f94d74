// Stand-in for Bytedance Hume (channel reader, vendor only, not served): the channel a channel-packaging step writes into the APK; this build writes none, so there is none to read.
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {
    public static String getChannel(Context context) {
        return null;
    }
}
