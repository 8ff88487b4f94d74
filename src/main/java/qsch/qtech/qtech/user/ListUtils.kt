/*
 * Emptiness checks that accept null: a null list counts as empty.
 */
package qsch.qtech.qtech.user

class ListUtils {
    companion object {
        fun isEmpty(list: List<*>?): Boolean {
            return list == null || list.isEmpty()
        }

        fun isNotEmpty(list: List<*>?): Boolean {
            return !isEmpty(list)
        }
    }
}
