// Stand-in for the runtime's exit button of the remote-debug dialog: it closes the applet's Activity.
package com.syvonix.lib.applet.remotedebug

import android.app.Activity
import android.content.DialogInterface

class ExitConfirmListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.finish()
    }
}
