/*
 * Lets callers supply their own item lookup for a wheel adapter's index search.
 */
package miniapp.sdk.base.core.widget.wheel.adapter

interface Matcher {
    fun indexOf(wheelAdapter: WheelAdapter<*>, item: Any?): Int
}
