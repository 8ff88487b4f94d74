/*
 * Predicate over nullable strings; implementations decide whether each string is accepted.
 */
package app.common.core.im.listener

interface StringFilter {
    fun accepts(str: String?): Boolean
}
