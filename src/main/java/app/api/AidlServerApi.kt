/*
 * Pairs a name with a lambda run on an AidlApiContext receiver.
 */
package app.api

data class AidlServerApi(val name: String, val api: AidlApiContext.() -> Any)
