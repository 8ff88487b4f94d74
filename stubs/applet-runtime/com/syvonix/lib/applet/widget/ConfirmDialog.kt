// Stand-in for the runtime's ConfirmDialog: a title, a message and up to two buttons over the platform AlertDialog.
package com.syvonix.lib.applet.widget

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

class ConfirmDialog(context: Context) : AlertDialog(context) {
    var type: Int = 0
        private set

    fun setType(type: Int) {
        this.type = type
    }

    fun setPositiveButton(text: Int, listener: DialogInterface.OnClickListener?) =
        setButton(BUTTON_POSITIVE, context.getString(text), listener)

    fun setNegativeButton(text: Int, listener: DialogInterface.OnClickListener?) =
        setButton(BUTTON_NEGATIVE, context.getString(text), listener)
}
