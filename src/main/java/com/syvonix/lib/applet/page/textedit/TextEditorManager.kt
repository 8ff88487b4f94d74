/*
 * Keeps one controller per input id for single-line inputs and another per id for text areas,
 * created on demand from JSON params and stored in two lazily built LongSparseArrays. The edit
 * text last passed to setCurrentEditText picks which map and id currentInput reads. Keyboard
 * height, orientation and selection requests reach that controller only once the edit text is
 * input-ready. onResume registers the manager with the page's keyboard height provider, and
 * onPause and onDestroy both unregister it. hideKeyboard uses the page's custom keyboard or the
 * system soft input, depending on the current edit text.
 */
package com.syvonix.lib.applet.page.textedit

import android.util.LongSparseArray
import applet.core.page.view.widget.textedit.controller.ITextEditorManager
import applet.core.page.view.widget.textedit.controller.InputController
import applet.core.page.view.widget.textedit.controller.TextAreaController
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.ShowKeyboardParams
import com.syvonix.lib.applet.model.ShowTextAreaParams
import com.syvonix.lib.applet.model.UpdateInputParams
import com.syvonix.lib.applet.model.UpdateTextAreaParams
import com.syvonix.lib.applet.modules.common.GSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.utils.InputUtils

class TextEditorManager(
    private val activity: FinAppHomeActivity,
    private val pageCore: PageCore,
    private val inputsLayout: InputsLayout,
    private val textAreasLayout: TextAreasLayout
) : ITextEditorManager {

    private val inputsLazy = lazy { LongSparseArray<InputController>() }
    private val textAreasLazy = lazy { LongSparseArray<TextAreaController>() }

    val inputs get() = inputsLazy.value
    val textAreas get() = textAreasLazy.value

    // The edit text currently being handled
    private var currentEditText = TextEditorEditText(activity)

    /**
     * Reading an unset type throws, so callers such as withCurrentInput and getCurrentSelection
     * check isInputReady first. The lookup yields null when no controller is stored for the id.
     */
    val currentInput: TextEditorController
        get() = if (currentEditText.type == TextEditorEditText.InputType.INPUT) {
            inputs[getCurrentInputId()]
        } else {
            textAreas[getCurrentInputId()]
        }

    override fun getInputsLayout(): InputsLayout {
        return inputsLayout
    }

    override fun getTextAreasLayout(): TextAreasLayout {
        return textAreasLayout
    }

    override fun setCurrentEditText(editText: TextEditorEditText) {
        this.currentEditText = editText
    }

    override fun getCurrentInputId(): Long {
        return currentEditText.inputId
    }

    /**
     * The inputId used for the lookup comes from parsing viewId as UpdateTextAreaParams. A parse
     * failure is printed and nothing is updated.
     */
    override fun updateTextArea(viewId: String?, params: String?) {
        if (viewId.isNullOrEmpty()) {
            return
        }

        val updateParams = try {
            GSon.fromJson(viewId, UpdateTextAreaParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        updateParams?.let {
            val inputId = updateParams.inputId
            val textArea = textAreas[inputId]
            textArea?.update(viewId, params)
        }
    }

    override fun onKeyboardHeightChanged(keyboardHeight: Int, windowBottom: Int, landscape: Boolean) {
        FLog.d(TAG, "onKeyboardHeightChanged $keyboardHeight, $windowBottom, $landscape")
        withCurrentInput { it.onKeyboardHeightChanged(keyboardHeight) }
    }

    override fun onOrientationChanged(width: Int, height: Int) {
        FLog.d(TAG, "onOrientationChanged $width, $height")
        withCurrentInput { it.onKeyboardStateChanged(width, height) }
    }

    /**
     * Pausing unregisters from the keyboard height provider in the same way as onDestroy, and
     * onResume registers again.
     */
    override fun onPause() {
        onDestroy()
    }

    override fun onResume() {
        pageCore.keyboardHeightProvider.addObserver(this)
    }

    override fun onDestroy() {
        pageCore.keyboardHeightProvider.removeObserver(this)
    }

    /**
     * The edit text created in the field initialiser has inputId -1 and no type, so no block runs
     * until a ready edit text is set.
     */
    fun withCurrentInput(block: (TextEditorController) -> Unit) {
        if (currentEditText.isInputReady()) {
            block(currentInput)
        }
    }

    override fun insertInput(params: String?): TextEditorEditText? {
        // The non-null assertion is reached only when getOrCreateInput returned a controller,
        // which needs non-empty params.
        return getOrCreateInput(params)?.insertText(TextEditorEditText.InputType.INPUT, params!!)
    }

    override fun updateInput(viewId: String?, params: String?) {
        // Unparsable input gives null, and then no controller is updated.
        val updateParams = try {
            GSon.fromJson(viewId, UpdateInputParams::class.java)
        } catch (e: Exception) {
            null
        }

        updateParams?.let {
            val inputId = updateParams.inputId
            inputs[inputId]?.update(viewId, params)
        }
    }

    override fun insertTextArea(params: String?): TextEditorEditText? {
        return getOrCreateTextArea(params)?.insertText(TextEditorEditText.InputType.TEXTAREA, params!!)
    }

    override fun onUpdateTextArea(viewId: String?, params: String?) {
        updateTextArea(viewId, params)
    }

    override fun insertTextAreaAndFocus(params: String?, callbackId: String?): TextEditorEditText? {
        return getOrCreateTextArea(params)?.insertAndFocus(TextEditorEditText.InputType.TEXTAREA, params!!, callbackId)
    }

    override fun insertInputAndFocus(params: String?, callbackId: String?): TextEditorEditText? {
        return getOrCreateInput(params)?.insertAndFocus(TextEditorEditText.InputType.INPUT, params!!, callbackId)
    }

    /**
     * Null while the current edit text is not ready; otherwise the current controller's selection
     * range.
     */
    override fun getCurrentSelection(): Pair<Int, Int>? {
        if (!currentEditText.isInputReady()) {
            return null
        }
        return currentInput.getSelectionRange()
    }

    override fun hideKeyboard() {
        // Does nothing while the current edit text is in PRE_SHOW.
        if (currentEditText.isPreShow()) {
            return
        }
        if (currentEditText.customKeyboard) {
            pageCore.idKeyboard.hide()
        } else {
            InputUtils.hideSoftInput(activity)
        }
    }

    override fun refreshCurrentTextArea() {
        (currentInput as? TextAreaController)?.refresh()
    }

    override fun onUpdateInput(params: String?, callbackId: String?) {
        updateInput(params, callbackId)
    }

    /**
     * Returns null for empty params, unparsable JSON or a missing inputId. Otherwise an existing
     * controller for the id is reused or a new one is stored, so two calls with inputId 7 return
     * the same InputController.
     */
    fun getOrCreateInput(params: String?): InputController? {
        if (params.isNullOrEmpty()) {
            return null
        }

        val showParams = try {
            GSon.fromJson(params, ShowKeyboardParams::class.java)
        } catch (e: Exception) {
            null
        }
        if (showParams != null) {
            val inputId = showParams.inputId
            if (inputId != null) {
                return inputs[inputId] ?: InputController(activity, pageCore, inputsLayout).also { inputs.put(inputId, it) }
            }
        }
        return null
    }

    /**
     * Same lookup-or-create as getOrCreateInput, but parsed as ShowTextAreaParams and kept in
     * textAreas.
     */
    fun getOrCreateTextArea(params: String?): TextAreaController? {
        if (params.isNullOrEmpty()) {
            return null
        }

        val showParams = try {
            GSon.fromJson(params, ShowTextAreaParams::class.java)
        } catch (e: Exception) {
            null
        }
        if (showParams != null) {
            val inputId = showParams.inputId
            if (inputId != null) {
                return textAreas[inputId]
                    ?: TextAreaController(activity, pageCore, textAreasLayout).also { textAreas.put(inputId, it) }
            }
        }
        return null
    }

    companion object {
        private const val TAG = "TextEditorManager"
    }
}
