/*
 * Detaches a view from its parent; does nothing without a ViewGroup parent.
 */
package com.game.sdk.utils.ext

import android.view.View
import android.view.ViewGroup

internal object ViewEx {
    fun View.removeParent () {
        parent?.apply {
            if(this is ViewGroup){
                this.removeView(this@removeParent)
            }
        }
    }
}
