/*
 * Fixed flags: isFlagOn always returns false, isFlagOff always returns true.
 */
package qsch.qtech.qtech.qtech.else_

object FlagProvider {

    @JvmStatic
    fun isFlagOn(): Boolean {
        return false
    }

    @JvmStatic
    fun isFlagOff(): Boolean {
        return true
    }

}
