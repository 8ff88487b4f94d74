package baselib.core.common.util

/**
 * True when the string holds at least one character.
 */
fun String?.notNullOrEmpty(): Boolean = !this.isNullOrEmpty()
