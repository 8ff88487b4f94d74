// Stand-in for the runtime's page (page.e): one page of an applet's page stack, its path and title, the events the
// service sent it, and a snapshot of it (extends__2). goto__2 hears the stack change (a page shown over another, a page
// gone, a navigation).
package com.syvonix.lib.applet.page

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas

class e(private val activity: Activity, @JvmField val id: Int, @JvmField val pagePath: String?) {

    interface goto__2 {
        fun qtech(page: e, topPage: e)
        fun sq(page: e)
        fun sqtech(page: e, toUrl: String, fromUrl: String)
    }

    @JvmField var title: String? = null
    @JvmField var path: String? = pagePath
    val events: MutableList<Pair<String?, String?>> = mutableListOf()
    @JvmField var scrollTop: Int = 0
    @JvmField var isLaunched: Boolean = false

    /** pageScrollTo: no page is drawn here, so the page keeps where it was scrolled to. */
    fun private__2(scrollTop: Int, duration: Int, scrollId: String?) {
        this.scrollTop = scrollTop
    }

    /** A snapshot of the Activity's window as the page shows it; null before it is laid out. */
    fun extends__2(withStatusBar: Boolean): Bitmap? {
        val view = activity.window?.decorView ?: return null
        if (view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
