// Stand-in for the runtime's socket close record (code and reason) handed to the applet.
package qsch.tsch.sq.sq.sqtech.api.socket

class ClosedBean(@JvmField val code: Int, @JvmField val reason: String?)
