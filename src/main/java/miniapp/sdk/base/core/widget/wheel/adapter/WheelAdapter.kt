/*
 * Backs a wheel picker with a list of items, turning each item into display text and finding an
 * item's position. Text goes through textFormatter first, then the formatter lambda, then
 * toString. Lookups go through matcher first, then fallbackMatcher, then a linear scan of the
 * data.
 */
package miniapp.sdk.base.core.widget.wheel.adapter

import com.syvonix.lib.applet.externallib.wheel.adapter.BaseWheelAdapter
import miniapp.sdk.base.core.widget.wheel.formatter.ItemTextFormatter

open class WheelAdapter<T>(items: List<T>?) : BaseWheelAdapter<T>(items) {

    var changeListener: ChangeListener? = null
    var textFormatter: ItemTextFormatter? = null
    var formatter: ((item: Any?) -> String?)? = null

    /**
     * Notifies changeListener before every read, then casts the item at currentIndex; an item of
     * the wrong type gives null rather than an exception.
     */
    fun <V> getCurrentItem(): V? {
        changeListener?.onChange()
        return getItemAs(currentIndex)
    }

    var currentIndex: Int = 0

    var matcher: Matcher? = null

    var fallbackMatcher: ((adapter: WheelAdapter<*>, item: Any?) -> Int?)? = null

    /**
     * Obtains adapter item text at the given index
     * @param index the item index
     * @return the adapter item text
     */
    open fun getItemText(index: Int): String {
        val size = getItemCount()
        return if (size == 0) {
            ""
        } else if (isCyclic()) {
            // cyclic wheel: wrap the index into the valid range
            var newIdx = index % size
            // Kotlin's % keeps the sign of the index, so with size 5 an index of -1 stays -1, and
            // adding size turns it into 4.
            if (newIdx < 0) {
                newIdx += size
            }
            formatItem(getItem(newIdx))
        } else if (index >= 0 && size > index) {
            formatItem(getItem(index))
        } else {
            ""
        }
    }

    /**
     * Returns the first matching position or -1. With matchByText the item is compared with the
     * formatted text, so only a String can match.
     */
    fun indexOfItem(item: Any?, matchByText: Boolean): Int {
        for (i in 0 until getData().size) {
            if (matchByText) {
                if (getItemText(i) == item) return i
            } else {
                if (getData()[i] == item) return i
            }
        }
        return -1
    }

    /**
     * When a matcher is set, its result always wins, even -1. fallbackMatcher is asked only when
     * there is no matcher, and a null from it drops through to the linear scan.
     */
    fun findIndex(item: Any?, matchByText: Boolean): Int {
        return matcher?.indexOf(this, item)
                ?: (fallbackMatcher?.invoke(this, item) ?: indexOfItem(item, matchByText))
    }

    /**
     * A formatter that returns null hands the item on to the next step; a null item with no
     * formatter result becomes an empty string.
     */
    private fun formatItem(item: Any?): String {
        textFormatter?.format(item)?.let { return it }

        formatter?.invoke(item)?.let { return it }

        return item?.toString() ?: ""
    }

    fun <V> getItemAs(index: Int): V? {
        @Suppress("UNCHECKED_CAST")
        return getItem(index) as? V
    }

    interface ChangeListener {
        fun onChange()
    }
}
