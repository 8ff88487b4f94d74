package common.core.base.view

import androidx.viewbinding.ViewBinding

/**
 * A screen or dialog that builds its own view binding; the binding's root becomes its content.
 */
interface BindingHost<B : ViewBinding> {

    fun createBinding(): B
}
