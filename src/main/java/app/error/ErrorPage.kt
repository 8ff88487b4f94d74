/*
 * Handles a page error when try__2 runs. A title equal to either page-not-found string reveals the
 * page layout through showPage. Any other title fills and shows errorView through showError. The
 * page path goes to qsech().x in both branches.
 */
package app.error

import android.view.View
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.g.b.b
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.state.a
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.page.g
import com.syvonix.lib.applet.page.view.webview.d

class ErrorPage(
    activity: FinAppHomeActivity,
    val pageCore: g,
    val error: Error
) : a(activity) {

    fun showPage() {
        pageCore.htmlWebLayout.run {
            visibility = View.VISIBLE
            d.qech(pageCore.htmlWebLayout, b.LEGAL)
        }
        pageCore.do__3()
        pageCore.toastView.hide()
        pageCore.u()
    }

    fun showError() {
        // Only errCode 12017 passes true to sqtech; every other code passes false.
        if (error.errCode == 12017) {
            pageCore.errorView.sqtech(true)
        } else {
            pageCore.errorView.sqtech(false)
        }
        pageCore.errorView.apply {
            // Title and code join as "title(code)", so title "Timeout" with code 12017 shows
            // "Timeout(12017)".
            setTitle("${error.title}(${error.errCode})")
            visibility = View.VISIBLE
        }
    }

    override fun try__2() {
        super.try__2()
        // Both checks are exact string equality against resources read at call time, so a title
        // with any other wording goes to showError.
        if (error.title == qtech().getString(R.string.fin_applet_page_not_found) || error.title == qtech().getString(
                R.string.fin_applet_page_not_found_notice
            )
        ) {
            showPage()
        } else {
            showError()
        }
        qsech().x(pageCore.path)
    }

}
