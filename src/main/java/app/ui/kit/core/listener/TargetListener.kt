package app.ui.kit.core.listener

/**
 * Told when a value provider's target changes, and (optionally) when its current value moves.
 */
interface TargetListener {

    fun onTargetChanged(newTarget: Int, _test_from: Int, click: Boolean)

    fun onValueChanged(from: Int, to: Int) {
    }
}
