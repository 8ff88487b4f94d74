/*
 * Pairs the close code and reason that closeSocket passes to qech.
 */
package qsch.tsch.sq.sq.sqtech.api.socket

data class ClosedBean(val code: Int, val reason: String)
