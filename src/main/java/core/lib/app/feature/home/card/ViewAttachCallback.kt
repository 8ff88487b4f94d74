/*
 * Single-method callback that receives a View through attach.
 */
package core.lib.app.feature.home.card

import android.view.View

interface ViewAttachCallback {
    fun attach(view: View)
}
