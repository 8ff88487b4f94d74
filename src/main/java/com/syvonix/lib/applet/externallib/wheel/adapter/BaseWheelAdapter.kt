package com.syvonix.lib.applet.externallib.wheel.adapter

/**
 * The items of a wheel. A cyclic adapter's wheel wraps around from the last item to the first.
 */
open class BaseWheelAdapter<T>(items: List<T>?) {

    private val data: MutableList<T> = items?.toMutableList() ?: ArrayList()

    var cyclic: Boolean = false

    open fun isCyclic(): Boolean = cyclic

    fun getData(): List<T> = data

    open fun getItemCount(): Int = data.size

    open fun getItem(index: Int): T? = data.getOrNull(index)
}
