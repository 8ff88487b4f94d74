// Stand-in for the runtime's permission scope record: one scope an applet asks the user to grant, and the answer.
package com.syvonix.lib.applet.modules.applet_scope.bean

class AppletScopeBean {
    /** What the user answered for the scope. */
    enum class Status { ALLOW, DENY }
}
