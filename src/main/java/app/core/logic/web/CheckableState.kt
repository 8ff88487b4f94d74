/*
 * Open base class holding a mutable checked flag, false by default.
 */
package app.core.logic.web

open class CheckableState(var checked: Boolean = false)
