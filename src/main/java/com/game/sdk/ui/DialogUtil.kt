package com.game.sdk.ui

import android.content.Context
import android.widget.Toast

/**
 * Short messages of the game SDK's dialogs; a new message replaces the one showing.
 */
class DialogUtil private constructor() {

    companion object {
        private val INSTANCE: DialogUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DialogUtil() }

        @JvmStatic
        fun getInstance(): DialogUtil = INSTANCE
    }

    private var showing: Toast? = null

    fun toast(context: Context, msg: String?) {
        showing?.cancel()
        showing = Toast.makeText(context.applicationContext, msg ?: "", Toast.LENGTH_SHORT).also { it.show() }
    }

    /** Takes the message that is showing away. */
    fun dismissDialog() {
        showing?.cancel()
        showing = null
    }
}
