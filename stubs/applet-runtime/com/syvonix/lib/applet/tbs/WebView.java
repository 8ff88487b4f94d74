// Stand-in for the runtime's WebView wrapper (system WebView or the X5 one): here the system WebView.
package com.syvonix.lib.applet.tbs;

import android.content.Context;

public class WebView extends android.webkit.WebView {
    public WebView(Context context) {
        super(context);
    }
}
