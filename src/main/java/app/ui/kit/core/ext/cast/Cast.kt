package app.ui.kit.core.ext.cast

/**
 * This value as T; throws ClassCastException when it is not one.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any.justAs(): T = this as T
