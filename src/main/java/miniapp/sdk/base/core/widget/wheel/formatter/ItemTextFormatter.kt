package miniapp.sdk.base.core.widget.wheel.formatter

/**
 * Turns a wheel item into the text shown for it; null leaves the default text (toString()).
 */
interface ItemTextFormatter {
    fun format(item: Any?): String?
}
