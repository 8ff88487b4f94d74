package app.ui.kit.core.listener

/**
 * Told when a value provider's target changes, and (optionally) when its current value moves.
 */
interface TargetListener {

    fun onTargetChanged(newTarget: Int, orientation: Int, click: Boolean)

    fun onValueChanged(from: Int, to: Int) {
    }
}
