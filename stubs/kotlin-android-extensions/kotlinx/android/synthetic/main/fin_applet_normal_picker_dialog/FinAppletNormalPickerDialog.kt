// Stand-in for the Kotlin Android Extensions (kotlinx.android.synthetic) view properties of layout fin_applet_normal_picker_dialog.
package kotlinx.android.synthetic.main.fin_applet_normal_picker_dialog

import android.app.Dialog
import android.widget.LinearLayout
import android.widget.TextView
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.externallib.wheel.WheelView
import com.syvonix.lib.applet.widget.OrientationListenLayout

val Dialog.root: OrientationListenLayout get() = findViewById(R.id.root)

val Dialog.wv: WheelView get() = findViewById(R.id.wv)

val Dialog.llTitle: LinearLayout get() = findViewById(R.id.llTitle)

val Dialog.tvTitle: TextView get() = findViewById(R.id.tvTitle)

val Dialog.btnCancel: TextView get() = findViewById(R.id.btnCancel)

val Dialog.btnConfirm: TextView get() = findViewById(R.id.btnConfirm)
