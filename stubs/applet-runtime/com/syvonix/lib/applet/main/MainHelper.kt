// Stand-in for the runtime's container helper of one Activity (nothing of it is called in this build's states).
package com.syvonix.lib.applet.main

class MainHelper(val activity: FinAppHomeActivity)
