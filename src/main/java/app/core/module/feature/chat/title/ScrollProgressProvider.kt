/*
 * Supplies the current vertical scroll progress as a Float.
 */
package app.core.module.feature.chat.title

interface ScrollProgressProvider {
    fun getVerticalScrollProgress(): Float
}
