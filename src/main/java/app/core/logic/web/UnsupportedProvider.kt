/*
 * Holds get, which throws NullPointerException on every call.
 */
package app.core.logic.web

class UnsupportedProvider {
    fun get(): String? {
        throw NullPointerException()
    }

}
