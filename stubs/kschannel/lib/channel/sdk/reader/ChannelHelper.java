// Stand-in for the Kuaishou channel reader (vendor only, not served): the channel a channel-packaging step writes into the APK; this build writes none, so there is none to read.
package lib.channel.sdk.reader;

import android.content.Context;

public class ChannelHelper {
    public static String getChannel(Context context) {
        return null;
    }
}
