// Stand-in for Tencent VasDolly (com.tencent.vasdolly:helper, not served): the channel VasDolly writes into the APK; this build writes none, so there is none to read.
package com.tencent.vasdolly.helper;

import android.content.Context;

public class ChannelReaderUtil {
    public static String getChannel(Context context) {
        return null;
    }
}
