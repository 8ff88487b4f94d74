// Stand-in for the runtime's framework info (the base library an applet runs on): its version and download url.
package com.syvonix.lib.applet.rest.model

class FrameworkInfo(@JvmField var version: String? = null, @JvmField var downloadUrl: String? = null)
