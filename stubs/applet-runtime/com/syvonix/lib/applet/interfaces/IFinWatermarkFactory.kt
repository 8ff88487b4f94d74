// Stand-in for the runtime's watermark factory contract: the host's class (named in FinAppConfig) makes the view laid
// over an applet's pages.
package com.syvonix.lib.applet.interfaces

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import com.syvonix.lib.applet.client.FinAppInfo

interface IFinWatermarkFactory {
    fun createWatermarkView(context: Context, layoutParams: RelativeLayout.LayoutParams, finAppInfo: FinAppInfo, extra: String?): View?
}
