/*
 * Contract for an object that creates a view binding of type B.
 */
package app.core.logic.web

import androidx.viewbinding.ViewBinding

interface SettingsFragment<B : ViewBinding> {
    fun createBinding(): B
}
