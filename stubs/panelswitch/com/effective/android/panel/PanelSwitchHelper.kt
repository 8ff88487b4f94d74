// Stand-in for PanelSwitchHelper 1.3.x: switches a fragment's input between keyboard, its PanelViews and none, and reports the changes.
package com.effective.android.panel

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.effective.android.panel.interfaces.ContentScrollMeasurerBuilder
import com.effective.android.panel.interfaces.TriggerViewClickInterceptor
import com.effective.android.panel.interfaces.listener.OnKeyboardStateListenerBuilder
import com.effective.android.panel.interfaces.listener.OnPanelChangeListenerBuilder
import com.effective.android.panel.interfaces.listener.OnViewClickListenerBuilder
import com.effective.android.panel.view.panel.PanelView

class PanelSwitchHelper private constructor(builder: Builder) {

    private val root: View = builder.fragment.requireView()
    private val keyboardListeners = builder.keyboardListeners.toList()
    private val clickListeners = builder.clickListeners.toList()
    private val panelListeners = builder.panelListeners.toList()
    private val scrollMeasurers = builder.scrollMeasurers.toList()
    private val interceptor = builder.interceptor
    private val panels = ArrayList<PanelView>()
    private var editText: EditText? = null

    /** NONE, KEYBOARD or the id of the shown panel. */
    private var state = NONE

    init {
        collect(root)
        editText?.setOnClickListener { v ->
            clickListeners.forEach { it.onClickBefore?.invoke(v) }
            if (interceptor?.intercept(v.id) == true) return@setOnClickListener
            toKeyboardState()
        }
        panels.forEach { panel ->
            val trigger = root.findViewById<View>(panel.getBindingTriggerViewId()) ?: return@forEach
            trigger.setOnClickListener { v ->
                clickListeners.forEach { it.onClickBefore?.invoke(v) }
                if (interceptor?.intercept(v.id) == true) return@setOnClickListener
                if (state == panel.id) toKeyboardState() else toPanelState(panel)
            }
        }
    }

    private fun collect(view: View) {
        if (view is PanelView) {
            panels.add(view)
            return
        }
        if (view is EditText && editText == null) {
            editText = view
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
    }

    fun isKeyboardState(): Boolean = state == KEYBOARD

    fun isPanelState(): Boolean = state != NONE && state != KEYBOARD

    /** Hides the keyboard and every panel. */
    fun resetState() {
        if (state == NONE) return
        val wasKeyboard = state == KEYBOARD
        hideKeyboard()
        panels.forEach { it.visibility = View.GONE }
        state = NONE
        if (wasKeyboard) keyboardListeners.forEach { it.onKeyboardChange?.invoke(false, 0) }
        panelListeners.forEach { it.onNone?.invoke() }
    }

    fun toKeyboardState() {
        if (state == KEYBOARD) return
        panels.forEach { it.visibility = View.GONE }
        val edit = editText
        if (edit != null) {
            edit.requestFocus()
            imm(edit.context)?.showSoftInput(edit, 0)
        }
        state = KEYBOARD
        keyboardListeners.forEach { it.onKeyboardChange?.invoke(true, 0) }
        panelListeners.forEach { it.onKeyboard?.invoke() }
    }

    private fun toPanelState(panel: PanelView) {
        val wasKeyboard = state == KEYBOARD
        hideKeyboard()
        panels.forEach { it.visibility = if (it === panel) View.VISIBLE else View.GONE }
        state = panel.id
        if (wasKeyboard) keyboardListeners.forEach { it.onKeyboardChange?.invoke(false, 0) }
        scrollContent(panel)
        panelListeners.forEach { it.onPanel?.invoke(panel) }
    }

    /** Scrolls each measured content view up by the distance its measurer gives for the panel height. */
    private fun scrollContent(panel: PanelView) {
        val defaultDistance = panel.height
        scrollMeasurers.forEach { m ->
            val id = m.scrollViewId?.invoke() ?: return@forEach
            val target = root.findViewById<View>(id) ?: return@forEach
            val distance = m.scrollDistance?.invoke(defaultDistance) ?: defaultDistance
            target.scrollBy(0, distance)
        }
    }

    private fun hideKeyboard() {
        val edit = editText ?: return
        imm(edit.context)?.hideSoftInputFromWindow(edit.windowToken, 0)
    }

    private fun imm(context: Context) =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    class Builder(internal val fragment: Fragment) {
        internal val keyboardListeners = ArrayList<OnKeyboardStateListenerBuilder>()
        internal val clickListeners = ArrayList<OnViewClickListenerBuilder>()
        internal val panelListeners = ArrayList<OnPanelChangeListenerBuilder>()
        internal val scrollMeasurers = ArrayList<ContentScrollMeasurerBuilder>()
        internal var interceptor: TriggerViewClickInterceptor? = null

        fun addKeyboardStateListener(function: OnKeyboardStateListenerBuilder.() -> Unit): Builder {
            keyboardListeners.add(OnKeyboardStateListenerBuilder().also(function))
            return this
        }

        fun addViewClickListener(function: OnViewClickListenerBuilder.() -> Unit): Builder {
            clickListeners.add(OnViewClickListenerBuilder().also(function))
            return this
        }

        fun addPanelChangeListener(function: OnPanelChangeListenerBuilder.() -> Unit): Builder {
            panelListeners.add(OnPanelChangeListenerBuilder().also(function))
            return this
        }

        fun addContentScrollMeasurer(function: ContentScrollMeasurerBuilder.() -> Unit): Builder {
            scrollMeasurers.add(ContentScrollMeasurerBuilder().also(function))
            return this
        }

        fun setTriggerViewClickInterceptor(interceptor: TriggerViewClickInterceptor): Builder {
            this.interceptor = interceptor
            return this
        }

        /** Needs the fragment's view; with showKeyboard the keyboard opens at once. */
        fun build(showKeyboard: Boolean = false): PanelSwitchHelper {
            val helper = PanelSwitchHelper(this)
            if (showKeyboard) helper.toKeyboardState()
            return helper
        }
    }

    private companion object {
        const val NONE = Int.MIN_VALUE
        const val KEYBOARD = Int.MIN_VALUE + 1
    }
}
