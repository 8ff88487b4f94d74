// Stand-in for the runtime's base text field of an applet's native inputs: an EditText.
package com.syvonix.lib.applet.page.textedit

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

open class BaseEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs)
