/*
 * Home delegate that requests no orientation, since it keeps the empty base applyOrientation.
 */
package app.applet.home.standard

import app.applet.home.HomeDelegate
import com.syvonix.lib.applet.main.FinAppHomeActivity

class StandardHome(activity: FinAppHomeActivity) : HomeDelegate(activity)
