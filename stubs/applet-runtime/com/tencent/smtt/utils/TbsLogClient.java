// Stand-in for Tencent's X5 SDK log client (the default one writes to logcat).
package com.tencent.smtt.utils;

import android.content.Context;

public class TbsLogClient {
    public TbsLogClient(Context context) {
    }
}
