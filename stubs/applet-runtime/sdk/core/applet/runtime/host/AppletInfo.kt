// Stand-in for the runtime's host-side applet info: the applet record the container is showing, if any.
package sdk.core.applet.runtime.host

import com.syvonix.lib.applet.db.entity.FinApplet

class AppletInfo(@JvmField val applet: FinApplet)
