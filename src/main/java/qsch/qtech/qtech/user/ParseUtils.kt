/*
 * Tests or converts any value by parsing its toString form, returning false or 0 instead of
 * throwing.
 */
package qsch.qtech.qtech.user

object ParseUtils {
    @JvmStatic
    fun isInt(value: Any): Boolean {
        try {
            if (value is Int) return true
            // For example, 3.0 fails because "3.0" is not an integer string, while "12" passes.
            value.toString().toInt()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    @JvmStatic
    fun toIntOrZero(value: Any): Int {
        try {
            return value.toString().toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * Unlike toIntOrZero, this accepts values beyond the Int range.
     */
    fun toLongOrZero(value: Any): Long {
        try {
            return value.toString().toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

}
