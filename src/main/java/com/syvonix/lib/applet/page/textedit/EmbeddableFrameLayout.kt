/*
 * Frame layout tied to a PageCore: when supportEmbedded is true, setVisibility keeps the view
 * VISIBLE but fully transparent; otherwise it applies the requested visibility and restores full
 * opacity.
 */
package com.syvonix.lib.applet.page.textedit

import android.view.View
import android.widget.FrameLayout
import com.syvonix.lib.applet.page.PageCore

abstract class EmbeddableFrameLayout(
    val pageCore: PageCore
) : FrameLayout(pageCore.context) {

    var supportEmbedded: Boolean = false

    override fun setVisibility(visibility: Int) {
        if (supportEmbedded) {
            super.setVisibility(View.VISIBLE)
            alpha = 0F
        } else {
            super.setVisibility(visibility)
            if (alpha != 1F) alpha = 1F
        }
    }
}
