package com.dalsalor.yiyuan.main.community.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * The "sync to the group chat" check box of the post editor. Listeners that only need to know that
 * the state changed can be given as a plain block.
 */
class SyncCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatCheckBox(context, attrs) {

    fun setOnCheckedChangeListener(onChanged: () -> Unit) {
        setOnCheckedChangeListener { _, _ -> onChanged() }
    }
}
