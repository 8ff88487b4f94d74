/*
 * Manages one native EditText laid over a page web view and reports its keyboard, focus and text
 * activity back to the page as JSON events. The view is created on the first insert and reused on
 * every later insert; update, focus and keyboard-height callbacks then work on that same instance,
 * so a successful insert must come first. Subclasses supply parsing, validation, listeners and the
 * show parameters, while this class handles placement, styling and keyboard avoidance. Because the
 * window is set not to resize for the soft keyboard, the page is moved by scrolling and
 * translating the web view's inner view and the editor layer together. The total amount scrolled
 * is kept in scrollOffset so it can be undone once no keyboard is visible.
 */
package com.syvonix.lib.applet.page.textedit

import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.ValueCallback
import android.widget.EditText
import android.widget.FrameLayout
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.extensions.common.dpToPx
import com.syvonix.lib.applet.extensions.common.isVisible
import com.syvonix.lib.applet.extensions.common.notNull
import com.syvonix.lib.applet.extensions.common.orZero
import com.syvonix.lib.applet.extensions.common.pxToDp
import com.syvonix.lib.applet.helper.keyboard.hideSoftInput
import com.syvonix.lib.applet.helper.keyboard.isSoftInputShown
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.PlaceholderStyle
import com.syvonix.lib.applet.model.ShowParams
import com.syvonix.lib.applet.model.Style
import com.syvonix.lib.applet.model.UpdateParams
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.components.input.TextEditorManager
import com.syvonix.lib.applet.page.components.input.TextEditorWatcher
import com.syvonix.lib.applet.page.view.webview.PageWebView
import com.syvonix.lib.applet.page.widget.keyboard.KeyboardPanel
import app.ui.this_.ServiceInstaller
import com.syvonix.lib.applet.utils.ColorUtil
import com.syvonix.lib.applet.utils.InputUtils
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

/**
 * Wraps a single TextEditorEditText placed in textEditorsLayout, which scrolls and translates
 * together with the web view's inner view so the editor stays lined up with the page content.
 */
abstract class TextEditorController(
    val activity: FinAppHomeActivity,
    val pageCore: PageCore,
    private val textEditorsLayout: EmbeddableFrameLayout
) {

    /**
     * Both lazy delegates take a singleton object that implements the function type as their
     * initializer.
     */
    val gSon by lazy(GsonFactory)
    private val handler by lazy(HandlerFactory)
    private val textWatcher by lazy {
        TextEditorWatcher(this)
    }

    /**
     * Assigned once by insertEditText and never replaced; any member that reads it before the
     * first successful insert throws because it is lateinit.
     */
    lateinit var editText: TextEditorEditText
        private set

    val keyboardPanel: KeyboardPanel
        get() = pageCore.idKeyboard

    private val pageWebView: PageWebView
        get() = pageCore.pageWebView

    private val innerView: View
        get() = pageWebView.innerView

    /**
     * When false, scrollToCursor skips the upward scroll; it is set by insert and may be changed
     * by update.
     */
    private var adjustPosition = false

    /**
     * Last style applied; adjustPageForKeyboardInternal reads its top, offsetTop and marginBottom,
     * so it must be set before any position adjustment.
     */
    lateinit var mStyle: Style
        private set

    /**
     * Key code of the last key-down seen, or -1; sendKeyboardValue reads it to tag a deletion and
     * then resets it.
     */
    private var lastKeyCode: Int = -1

    /**
     * Read once at construction and then updated by onKeyboardHeightChanged; it is used to spot a
     * change between two positive heights.
     */
    private var keyboardHeight: Int = pageCore.keyboardHeightProvider.height()

    /**
     * Total pixels this class has scrolled the inner view and editor layer; it is subtracted when
     * working out positions and reversed when the keyboard goes away.
     */
    private var scrollOffset = 0

    private fun getTextEditorManager(): TextEditorManager {
        return pageCore.textEditorManager
    }

    /**
     * Parses an update request; a null result makes update do nothing.
     */
    abstract fun parseUpdateParams(arg: String?): UpdateParams?

    abstract fun setupEditTextListeners(editText: TextEditorEditText)

    /**
     * Runs after the key and text-change listeners have been attached during insert.
     */
    abstract fun onListenersAttached(editText: TextEditorEditText)

    abstract fun setTextAlign(editText: TextEditorEditText, textAlign: String?)

    abstract fun setConfirmType(editText: TextEditorEditText, confirmType: String?)

    /**
     * Chooses multi-line behaviour; it decides whether the text-area confirm bar height is added
     * to the keyboard height.
     */
    abstract fun isTextAreaMode(): Boolean

    /**
     * Pixel height used as the input's height when checking for overlap with the keyboard.
     */
    abstract fun getInputContentHeight(editText: TextEditorEditText): Int

    abstract fun configureEditText(editText: TextEditorEditText)

    /**
     * Checked first by insert; a false result stops the insert before any view is created or
     * changed.
     */
    abstract fun isValidInput(arg: String?): Boolean

    /**
     * Read several times during one insert, so each call should return the parameters for the
     * current request.
     */
    abstract fun showParams(): ShowParams

    abstract fun reset()

    abstract fun setInputType(
        editText: TextEditorEditText,
        password: Boolean? = null,
        type: String? = null
    )

    /**
     * Like insert, but forces focus and the non-embedded mode, and sends the input id to
     * callbackName when it is not blank.
     */
    fun insertAndFocus(
        type: TextEditorEditText.InputType,
        params: String,
        callbackName: String?
    ): TextEditorEditText? {
        return insertEditText(type, params, true, callbackName)
    }

    fun insert(
        type: TextEditorEditText.InputType,
        params: String
    ): TextEditorEditText? {
        return insertEditText(type, params, false, null)
    }

    /**
     * Parses event (arg is only logged) and applies only the fields that are present, and only
     * when the parsed inputId matches the existing editor; otherwise it returns null. The value is
     * set before cursor and focus so the cursor check uses the new text length. A cursor is
     * applied only if 0 <= cursor < length: with text "abc", cursor 3 is ignored and cursor 2 is
     * set.
     */
    open fun update(event: String?, arg: String?): UpdateParams? {
        FLog.d(TAG, "update $event, $arg")
        val updateParams = parseUpdateParams(event) ?: return null
        val inputId = updateParams.inputId
        val finEditText = editText
        if (finEditText.getInputId() != inputId) {
            return null
        }
        updateParams.adjustPosition?.let {
            adjustPosition = it
        }
        // Resets the page keyboard state, keeps the window from resizing and hides any soft
        // keyboard that is shown.
        resetWindowSoftInput()
        updateParams.placeholderStyle?.let {
            setPlaceholder(finEditText, finEditText.hint, it)
        }

        updateParams.holdKeyboard?.let {
            setHoldKeyboardState(finEditText, it)
        }
        updateParams.confirmHold?.let {
            finEditText.setConfirmHold(it)
        }
        updateParams.confirmType?.let {
            setConfirmType(finEditText, it)
        }
        updateParams.style?.let {
            applyStyle(it)
        }
        updateParams.value?.let {
            setValue(it)
        }
        updateParams.cursor?.let {
            if (it >= 0 && finEditText.text.length > it) {
                finEditText.setSelection(it)
            }
        }
        updateParams.focus?.let {
            if (it) {
                finEditText.requestFocus()
            } else {
                finEditText.clearFocus()
            }
        }
        updateParams.maxLength?.let {
            finEditText.setMaxLength(it)
        }
        return updateParams
    }

    /**
     * Shared by insert and insertAndFocus. It reuses the existing view or creates one with the id
     * from showParams, falling back to the current time in milliseconds. It then applies state,
     * listeners, style, placeholder, default text and selection in that order, and hides the
     * editor layer until a keyboard is shown. It returns null only when isValidInput rejects arg.
     */
    private fun insertEditText(
        type: TextEditorEditText.InputType,
        arg: String,
        focus: Boolean,
        callbackName: String?
    ): TextEditorEditText? {
        FLog.d(TAG, "insert $arg, $focus, $callbackName")
        if (!isValidInput(arg)) {
            return null
        }
        val inputId = showParams().inputId ?: System.currentTimeMillis()
        // The id given to a new view is kept for its lifetime; a reused view keeps its first id
        // even if a later request carries another.
        val editText = if (::editText.isInitialized) {
            editText
        } else {
            TextEditorEditText(activity, inputId, type).also { editText ->
                this.editText = editText
                // Adding the view with FrameLayout.LayoutParams is what lets applyStyleToEditor
                // cast its layoutParams later.
                textEditorsLayout.addView(editText, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
        }
        editText.visibility = View.VISIBLE
        editText.setEmbedded(!focus)
        val isEnabled = !showParams().disabled
        editText.isEnabled = isEnabled
        editText.isClickable = isEnabled
        editText.isLongClickable = isEnabled
        // Stays gone until showKeyboard makes the layer visible after a keyboard height is
        // reported.
        textEditorsLayout.visibility = View.GONE
        adjustPosition = showParams().adjustPosition
        resetWindowSoftInput()
        editText.typeface = Typeface.SANS_SERIF
        setupEditTextListeners(editText)
        configureEditText(editText)
        editText.setMaxLength(showParams().maxLength)
        // Called with shouldScroll false, so no repositioning is scheduled during insert.
        applyStyleToEditor(editText, showParams().style, false)
        editText.setPadding(0, 0, 0, 0)
        // Reads this.editText rather than the captured view; both refer to the same single
        // instance.
        editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            handleFocusChange(this.editText, hasFocus)
        }
        // Returns false so the key is still handled normally. A delete with empty text or the
        // cursor at 0 changes no text, so the value is sent here, flagged as special.
        editText.setOnKeyListener { _, keyCode, event ->
            when (event.action) {
                KeyEvent.ACTION_DOWN -> {
                    lastKeyCode = keyCode
                    if (lastKeyCode == KeyEvent.KEYCODE_DEL) {
                        val text = editText.text
                        if (text.isEmpty() || editText.selectionStart == 0) {
                            sendKeyboardValue(editText, text.toString(), true)
                        }
                    }
                }
                else -> {
                }
            }
            false
        }
        // Sends the value once the text reaches or passes a positive max length; a limit of 0 or
        // less turns this off.
        editText.setTextChangeListener(object : BaseEditText.TextChangeWatcher.TextChangeListener {
            override fun onTextChanged(sequence: CharSequence?, start: Int) {
                val maxLength = editText.getMaxLength()
                if (maxLength <= 0) {
                    return
                }
                val text: CharSequence? = editText.text
                if (text != null && text.length >= maxLength) {
                    sendKeyboardValue(editText, text.toString(), false)
                }
            }
        })
        onListenersAttached(editText)
        editText.setConfirmHold(showParams().confirmHold)
        val placeholder = showParams().placeholder.let {
            // An empty placeholder is replaced by a single space before it is set as the hint.
            if (it.isEmpty()) {
                " "
            } else {
                it
            }
        }
        setPlaceholder(editText, placeholder, showParams().placeholderStyle)
        val defaultValue = showParams().defaultValue
        editText.setText(defaultValue)
        // selectionEnd defaults to the text length; the cursor is clamped to at least -1, so
        // SelectionSetter never receives a cursor below -1 from here.
        setCursorPosition(
            editText,
            editText.length(),
            showParams().selectionStart,
            showParams().selectionEnd ?: editText.text.length,
            maxOf(showParams().cursor, -1)
        )
        editText.setHoldKeyboard(showParams().holdKeyboard)
        if (focus || showParams().focus) {
            editText.requestFocus()
        }
        // The callback payload holds the id computed in this call, which can differ from the id of
        // a reused view.
        if (callbackName != null && callbackName.isNotBlank()) {
            val callbackData = JSONObject()
            try {
                callbackData.put("inputId", inputId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            pageCore.invokeCallbackHandler(callbackName, callbackData.toString())
        }
        return editText
    }

    /**
     * Resets the watcher before clearing and appending so the programmatic change goes through
     * while it is detached, then attaches it again.
     */
    private fun setValue(value: String) {
        textWatcher.reset()
        editText.text.clear()
        editText.append(value)
        textWatcher.attach(editText)
    }

    private fun setCursorPosition(
        editText: EditText,
        defaultValueLength: Int,
        selectionStart: Int,
        selectionEnd: Int,
        cursor: Int
    ) {
        // Posted so the selection is applied after the text set just before has been handled by
        // the view.
        editText.post(SelectionSetter(selectionStart, selectionEnd, editText, defaultValueLength, cursor))
    }

    /**
     * Sets the hint colour and wraps the whole placeholder in an AbsoluteSizeSpan whose size is in
     * dp, because the second argument is true.
     */
    private fun setPlaceholder(
        editText: EditText,
        placeholder: CharSequence,
        placeholderStyle: PlaceholderStyle
    ) {
        setHintColor(editText, placeholderStyle.color)
        val hint = SpannableString(placeholder)
        hint.setSpan(
            AbsoluteSizeSpan(placeholderStyle.fontSize.toInt(), true),
            0,
            hint.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        editText.hint = hint
    }

    private fun applyStyle(style: Style) {
        applyStyleToEditor(editText, style, true)
    }

    /**
     * Records the style, then sets colour, alignment, text size, an optional positive max height
     * and the margins and size in dp converted to px. offsetTop takes priority over top for the
     * top margin. When shouldScroll is true and the editor has focus, it schedules a position
     * adjustment 20 ms later for the visible keyboard height.
     */
    private fun applyStyleToEditor(editText: TextEditorEditText, style: Style, shouldScroll: Boolean) {
        this.mStyle = style
        setTextColorValue(editText, style.color)
        editText.background = null
        setTextAlign(editText, style.textAlign)
        editText.textSize = style.fontSize
        style.maxHeight?.let {
            if (it > 0) {
                editText.maxHeight = activity.dpToPx(it)
            }
        }
        // The cast only succeeds because insertEditText added the view with
        // FrameLayout.LayoutParams.
        val layoutParams = editText.layoutParams as FrameLayout.LayoutParams
        layoutParams.leftMargin = activity.dpToPx(style.left)
        layoutParams.topMargin = activity.dpToPx(style.offsetTop ?: style.top)
        layoutParams.width = activity.dpToPx(style.width)
        layoutParams.height = activity.dpToPx(style.height)
        if (shouldScroll && editText.hasFocus()) {
            editText.requestLayout()
            adjustInputPositionDelayed(getVisibleKeyboardHeight(), 20)
        }
    }

    /**
     * Does nothing unless the editor is showing or about to show, so one completion is reported
     * per show. It sends a height of 0 with the cursor and value, marks the state complete, hides
     * the editor layer, clears the hold-keyboard flag, resets the watcher and fires the complete
     * event.
     */
    private fun onKeyboardComplete(editText: TextEditorEditText) {
        if (!editText.isShowing && !editText.isPreShow) {
            return
        }
        val inputId = editText.getInputId()
        val cursor = editText.selectionStart
        val value = editText.text?.toString().notNull()
        sendKeyboardHeightChange(inputId, 0, cursor, value)
        editText.setStateComplete()
        textEditorsLayout.visibility = View.GONE
        pageCore.clearHoldKeyboard()
        textWatcher.reset()
        onKeyboardEvent("custom_event_onKeyboardComplete", inputId, 0, cursor, value)
    }

    /**
     * Builds the payload and sends it both through the activity, tagged with the web view's id,
     * and through pageCore. keyCode 8 is added when isSpecial is true or when the last key-down
     * was a delete; lastKeyCode is then reset so a later call is not tagged.
     */
    fun sendKeyboardValue(editText: TextEditorEditText, text: String, isSpecial: Boolean) {
        val data = JSONObject()
        try {
            data.put("inputId", editText.getInputId())
            data.put("value", text)
            data.put("cursor", editText.selectionStart)
            data.put("isTongceng", false)
            data.put("data", showParams().data)
            if (isSpecial) {
                data.put("keyCode", 8)
            } else if (lastKeyCode == KeyEvent.KEYCODE_DEL) {
                data.put("keyCode", 8)
            }
            lastKeyCode = -1
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val eventDetail = data.toString()
        publishToPage("custom_event_setKeyboardValue", eventDetail, null)
        sendToCurrentPage("custom_event_setKeyboardValue", eventDetail)
    }

    /**
     * Hides either the custom panel or the system keyboard, removes the accessory bar, and resets
     * the page position only when no keyboard height is still visible.
     */
    private fun onKeyboardHidden(editText: TextEditorEditText) {
        if (editText.isUseCustomKeyboard) {
            keyboardPanel.hide()
        } else {
            InputUtils.hideEditTextWithActivity(activity, editText)
        }
        pageCore.hideKeyboardAccessory(editText.getInputId())
        if (getVisibleKeyboardHeight() == 0) {
            adjustInputPositionDelayed(0, 20)
        }
    }

    /**
     * Ignored until the editor reports it is ready. On gaining focus it becomes the current editor
     * and pre-shows, then opens the right keyboard; if a height is already known it reports it at
     * once, otherwise it waits for onKeyboardHeightChanged. On losing focus the keyboard is hidden
     * unless hold-keyboard is set, and completion is always reported.
     */
    private fun handleFocusChange(
        editText: TextEditorEditText,
        hasFocus: Boolean
    ) {
        val inputId = editText.getInputId()
        val isInputReady = editText.isInputReady()
        FLog.d(TAG, "onFocusChange $inputId, $isInputReady, $hasFocus")
        if (!isInputReady) {
            return
        }
        if (hasFocus) {
            getTextEditorManager().setCurrentEditText(editText)
            editText.setStatePreShow()
            if (editText.isUseCustomKeyboard) {
                keyboardPanel.setEditText(editText)
            }
            setHoldKeyboardState(editText, editText.getHoldKeyboard())
            toggleKeyboardPanel(editText)
            val visibleKeyboardHeight = getVisibleKeyboardHeight()
            if (visibleKeyboardHeight > 0) {
                showKeyboard(editText, visibleKeyboardHeight)
                adjustInputPositionDelayed(visibleKeyboardHeight, 20)
            }
        } else {
            if (!editText.getHoldKeyboard()) {
                onKeyboardHidden(editText)
            }
            onKeyboardComplete(editText)
        }
    }

    /**
     * A custom keyboard shows the panel; otherwise the panel is hidden and InputUtils is called on
     * the editor.
     */
    private fun toggleKeyboardPanel(editText: TextEditorEditText) {
        if (editText.isUseCustomKeyboard) {
            keyboardPanel.show()
        } else {
            keyboardPanel.hide()
            InputUtils.hideEditText(editText)
        }
    }

    /**
     * Entry point for keyboard height reports in px. A positive height is only used while the
     * editor is focused: it is stored, the accessory bar is placed, and if it changed from an
     * earlier positive height (such as 700 to 760) the new height is sent again. A height of 0
     * clears the stored height and the accessory and may drop focus. Each path that does not
     * return early ends by scheduling a position adjustment.
     */
    fun onKeyboardHeightChanged(height: Int) {
        val editText = editText
        val inputId = editText.getInputId()
        val isInputReady = editText.isInputReady()
        val hasFocus = editText.hasFocus()
        FLog.d(TAG, "onKeyboardHeightChanged $inputId, $isInputReady, $hasFocus, $height")
        if (!isInputReady) {
            return
        }
        if (height > 0) {
            if (!hasFocus) {
                return
            }
            val lastKeyboardHeight = keyboardHeight
            keyboardHeight = height
            pageCore.handleKeyboardAccessory(inputId, height, isTextAreaMode())
            if (lastKeyboardHeight > 0 && lastKeyboardHeight != height) {
                updateKeyboardSelection(editText, height)
            }
            showKeyboard(editText, height)
        } else {
            keyboardHeight = 0
            pageCore.hideKeyboardAccessory(inputId)
            if (hasFocus) {
                if (editText.isUseCustomKeyboard) {
                    if (keyboardPanel.visibility != View.VISIBLE) {
                        editText.clearFocus()
                    }
                } else {
                    // For the system keyboard, focus is cleared only if the height is still 0
                    // after 200 ms, so a keyboard that comes back within that time keeps focus.
                    editText.postDelayed({
                        if (keyboardHeight == 0) {
                            this.editText.clearFocus()
                        }
                    }, 200)
                }
            }
        }
        adjustInputPositionDelayed(height, 20)
    }

    /**
     * Runs once per show because of the isShowing check. The reported height is the keyboard plus
     * any accessory or confirm bar, converted from px to dp. It also attaches the watcher and
     * shows the editor layer.
     */
    private fun showKeyboard(editText: TextEditorEditText, height: Int) {
        if (editText.isShowing) {
            return
        }
        val inputId = editText.getInputId()
        val cursor = editText.selectionStart
        val value = editText.text?.toString().notNull()
        val finalHeight = adjustHeightWithAccessory(height)
        val convertedHeight = activity.pxToDp(finalHeight).toInt()
        sendKeyboardHeightChange(inputId, convertedHeight, cursor, value)
        editText.setShowState()
        onKeyboardEvent("custom_event_onKeyboardShow", inputId, convertedHeight)
        textWatcher.attach(editText)
        textEditorsLayout.visibility = View.VISIBLE
    }

    /**
     * Returns null when the editor is not focused.
     */
    fun getSelectionRange(): Pair<Int, Int>? {
        return if (!editText.hasFocus()) {
            null
        } else Pair(editText.selectionStart, editText.selectionEnd)
    }

    /**
     * A positive distance scrolls the page up, but only when adjustPosition is set. canScrollY is
     * the scaled content height minus the viewport height and current scroll. If the distance is
     * larger, only canScrollY is scrolled and the rest becomes a negative translation: with
     * canScrollY 400 and distance 650, both views scroll by 400 and translate by -250. A distance
     * of 0 or less undoes the translation and the recorded scroll, but only when no keyboard is
     * visible.
     */
    private fun scrollToCursor(cursorDistance: Float) {
        if (cursorDistance > 0) {
            if (!adjustPosition) return
            val canScrollY = pageWebView.contentHeight * pageWebView.scale - innerView.height - innerView.scrollY
            val distance = canScrollY - cursorDistance
            if (distance < 0) {
                scrollOffset += canScrollY.toInt()
                textEditorsLayout.scrollBy(0, canScrollY.toInt())
                this.innerView.scrollBy(0, canScrollY.toInt())
                textEditorsLayout.translationY = distance
                this.innerView.translationY = distance
            } else {
                scrollOffset += cursorDistance.toInt()
                textEditorsLayout.scrollBy(0, cursorDistance.toInt())
                innerView.scrollBy(0, cursorDistance.toInt())
            }
        } else {
            val keyboardHeight = getVisibleKeyboardHeight()
            if (keyboardHeight > 0) {
                return
            }
            textEditorsLayout.translationY = 0f
            this.innerView.translationY = 0f
            if (scrollOffset != 0) {
                textEditorsLayout.scrollBy(0, -scrollOffset)
                this.innerView.scrollBy(0, -scrollOffset)
                scrollOffset = 0
            }
        }
    }

    /**
     * For a custom keyboard the panel height counts only while the panel is visible; otherwise the
     * provider's current system keyboard height is used.
     */
    fun getVisibleKeyboardHeight(): Int {
        return if (editText.isUseCustomKeyboard) {
            if (keyboardPanel.visibility == View.VISIBLE) {
                keyboardPanel.getKeyboardHeight()
            } else {
                0
            }
        } else {
            pageCore.keyboardHeightProvider.height()
        }
    }

    /**
     * A delay below 1 runs the adjustment immediately on the calling thread; otherwise it is
     * posted to the main looper.
     */
    fun adjustInputPositionDelayed(keyboardHeight: Int, delay: Long = -1) {
        if (delay < 1) {
            adjustPageForKeyboard(keyboardHeight)
        } else {
            handler.postDelayed({
                adjustPageForKeyboard(keyboardHeight)
            }, delay)
        }
    }

    /**
     * SOFT_INPUT_ADJUST_NOTHING stops the window from resizing for the keyboard, which is why this
     * class moves the page itself.
     */
    fun resetWindowSoftInput() {
        pageCore.resetKeyboardState()
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        if (isSoftInputShown(activity)) {
            hideSoftInput(activity)
        }
    }

    private fun setHoldKeyboardState(editText: TextEditorEditText?, to: Boolean) {
        editText?.setHoldKeyboard(to)
        pageCore.setHoldKeyboard(to)
    }

    /**
     * Adds the accessory height when it is positive; otherwise a text area adds the confirm bar
     * height and a single-line input returns the height unchanged. A height of 0 or less gives 0,
     * so with height 700, no accessory and a confirm bar of 50, a text area gets 750.
     */
    private fun adjustHeightWithAccessory(height: Int): Int {
        var finalHeight = height
        if (finalHeight > 0) {
            var accessoryHeight =
                pageCore.keyboardAccessoryManager.height().orZero()
            if (accessoryHeight <= 0) {
                accessoryHeight = if (isTextAreaMode()) {
                    pageCore.textAreaConfirmBarManager.height().orZero()
                } else {
                    return finalHeight
                }
            }
            finalHeight += accessoryHeight
        } else {
            finalHeight = 0
        }
        return finalHeight
    }

    /**
     * State 2 clears the manager's current editor; any other state resets the page position, sends
     * the current value and adjusts again after 200 ms plus the inner 20 ms delay.
     */
    fun onKeyboardStateChanged(height: Int, state: Int) {
        if (state == 2) {
            getTextEditorManager().clearCurrentEditText()
        } else {
            scrollToCursor(0f)
            val currentText = editText.text
            sendKeyboardValue(editText, currentText?.toString().notNull(), false)
            pageCore.postDelayed({
                adjustInputPositionDelayed(getVisibleKeyboardHeight(), 20L)
            }, 200)
        }
    }

    /**
     * A positive height repositions the page with the extra height of the visible accessory item
     * for this input, else the text-area confirm bar, else 0; a height of 0 or less restores the
     * page.
     */
    private fun adjustPageForKeyboard(keyboardHeight: Int) {
        if (keyboardHeight > 0) {
            val item = pageCore.getKeyboardAccessoryItem(editText.getInputId())
            if (item != null && item.isVisible()) {
                adjustPageForKeyboardInternal(keyboardHeight, item.height)
            } else if (isTextAreaMode()) {
                val height = pageCore.textAreaConfirmBar.height
                adjustPageForKeyboardInternal(keyboardHeight, height)
            } else {
                adjustPageForKeyboardInternal(keyboardHeight, 0)
            }
        } else {
            scrollToCursor(0f)
        }
    }

    /**
     * Works out how far the input's bottom plus marginBottom sits below the top of the keyboard
     * area and scrolls by that much. Without offsetTop, the input top is style.top in px measured
     * from the web view top. Worked in px: web view at y 200, top 1500, height 100, root 2000
     * leaves 200 below the input; with a spacing of 50, a keyboard of 800 and no accessory, the
     * area is 850 and diff = 850 - 200 - 0 = 650.
     */
    private fun adjustPageForKeyboardInternal(
        keyboardHeight: Int,
        accessoryHeight: Int
    ) {
        val window = activity.window
        val rootView = window.decorView.findViewById<View>(R.id.root)
        val rootViewHeight = rootView.height
        val pageWebViewLocationOnScreen = IntArray(2)
        pageWebView.getLocationOnScreen(pageWebViewLocationOnScreen)
        val pageWebViewLocationYOnScreen = pageWebViewLocationOnScreen[1]
        val inputHeight = getInputContentHeight(editText)
        var inputTopToPageWebViewTop: Int
        // With offsetTop the position is taken against the inner view's own scroll, not counting
        // the scroll this class added, and the inner view is scrolled first so the input falls
        // inside the area below the web view's top.
        if (mStyle.offsetTop != null) {
            val scrollY = innerView.scrollY - scrollOffset
            inputTopToPageWebViewTop = activity.dpToPx(mStyle.offsetTop!!) - scrollY
            val pageWebViewTopToRootViewBottom = rootViewHeight - pageWebViewLocationYOnScreen
            val inputBottomToPageWebViewTop = inputTopToPageWebViewTop + inputHeight
            // The input lies entirely above the visible area: scroll back up by delta, or by the
            // whole scroll when that is smaller, and move the computed top to match.
            if (inputBottomToPageWebViewTop < 0) {
                val delta = -inputBottomToPageWebViewTop + pageWebViewTopToRootViewBottom
                if (scrollY < delta) {
                    innerView.scrollBy(0, -scrollY)
                    inputTopToPageWebViewTop += scrollY
                } else {
                    innerView.scrollBy(0, -delta)
                    inputTopToPageWebViewTop = pageWebViewTopToRootViewBottom - inputHeight
                }
            } else {
                if (inputTopToPageWebViewTop <= pageWebViewTopToRootViewBottom) {
                    if (inputBottomToPageWebViewTop > pageWebViewTopToRootViewBottom) {
                        FLog.d(TAG, "inputBottomToPageWebViewTop > pageWebViewTopToRootViewBottom")
                    } else {
                        FLog.d(TAG, "inputBottomToPageWebViewTop <= pageWebViewTopToRootViewBottom")
                    }
                } else {
                    // The input top lies below the root bottom: scroll down until the input's
                    // bottom lines up with the root bottom.
                    innerView.scrollBy(0, inputBottomToPageWebViewTop - pageWebViewTopToRootViewBottom)
                    inputTopToPageWebViewTop = pageWebViewTopToRootViewBottom - inputHeight
                }
            }
        } else {
            inputTopToPageWebViewTop = activity.dpToPx(mStyle.top)
        }
        val cursorSpacing = activity.dpToPx(mStyle.marginBottom).toFloat()
        val inputTopToRootViewTop = inputTopToPageWebViewTop + pageWebViewLocationYOnScreen.toFloat()
        val inputBottomToRootViewBottom =
            rootViewHeight.toFloat() - inputTopToRootViewTop - inputHeight
        // The spacing below the input may not exceed the room left under it
        val cursorSpacingToKeyboardArea = Math.max(0f, Math.min(cursorSpacing, inputBottomToRootViewBottom))
        val keyboardAreaHeight = keyboardHeight + accessoryHeight + cursorSpacingToKeyboardArea
        // scrollOffset is subtracted because that much has already been scrolled; a negative
        // result becomes 0, which makes scrollToCursor try to restore the page.
        val diff = (keyboardAreaHeight - inputBottomToRootViewBottom - scrollOffset)
            .coerceAtLeast(0f)
        FLog.d(
            TAG, "pageWebViewLocationYOnScreen: ${pageWebViewLocationYOnScreen}\n" +
                    "pagWebViewTopToRootViewTop: ${pageWebViewLocationYOnScreen}\n" +
                    "inputTopToPageWebViewTop: $inputTopToPageWebViewTop\n" +
                    "inputTopToRootViewTop: $inputTopToRootViewTop\n" +
                    "inputContentHeight: $inputHeight\n" +
                    "inputBottomToRootViewBottom: $inputBottomToRootViewBottom\n" +
                    "cursorSpacing: $cursorSpacing\n" +
                    "cursorSpacingToKeyboardArea: $cursorSpacingToKeyboardArea\n" +
                    "keyboardAreaHeight: $keyboardAreaHeight\n" +
                    "pageWebView.height: ${pageWebView.height}\n" +
                    "textEditorsLayout.height: ${textEditorsLayout.height}\n" +
                    "diff: $diff"
        )
        scrollToCursor(diff)
    }

    /**
     * On Android Q and later, with the dark theme mode and the app's darkMode both on, a colour
     * matching the regex (a hash, up to two word characters, then six zeros) is shown as white;
     * every other case parses the given colour.
     */
    private fun setHintColor(editText: EditText, hintColor: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ServiceInstaller.getThemeMode(activity) == "dark"
                && pageCore.appConfig.darkMode && hintColor.matches(Regex("^#\\w{0,2}0{6}$"))
            ) {
                editText.setHintTextColor(ColorUtil.parseColor("#FFFFFF"))
            } else {
                editText.setHintTextColor(ColorUtil.parseColor(hintColor))
            }
        } else {
            editText.setHintTextColor(ColorUtil.parseColor(hintColor))
        }
    }

    /**
     * Follows the same dark-mode rule as setHintColor, applied to the text colour.
     */
    private fun setTextColorValue(editText: EditText, textColor: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ServiceInstaller.getThemeMode(activity) == "dark"
                && pageCore.appConfig.darkMode && textColor.matches(Regex("^#\\w{0,2}0{6}$"))
            ) {
                editText.setTextColor(ColorUtil.parseColor("#FFFFFF"))
            } else {
                editText.setTextColor(ColorUtil.parseColor(textColor))
            }
        } else {
            editText.setTextColor(ColorUtil.parseColor(textColor))
        }
    }

    /**
     * Sends through pageCore, whereas publishToPage goes through the activity with the web view
     * id.
     */
    fun sendToCurrentPage(event: String?, arg: String?) {
        FLog.d(TAG, "sendToCurrentPage $event, $arg")
        pageCore.subscribeHandler(event, arg)
    }

    fun publishToPage(
        event: String?,
        arg: String?,
        callback: ValueCallback<String>?
    ) {
        activity.subscribeHandler(
            event,
            arg,
            pageWebView.getViewId(),
            callback
        )
    }

    private fun sendKeyboardHeightChange(inputId: Long, height: Int, selectionEnd: Int, value: String) {
        onKeyboardEvent("custom_event_onkeyboardheightchange", inputId, height, selectionEnd, value)
    }

    /**
     * Sends the new keyboard height, with the accessory added and converted to dp, together with
     * the current cursor and text.
     */
    private fun updateKeyboardSelection(editText: TextEditorEditText, keyboardHeight: Int) {
        val inputId = editText.getInputId()
        val height = activity.pxToDp(adjustHeightWithAccessory(keyboardHeight)).toInt()
        val selectionEnd = editText.selectionStart
        val currentText = editText.text
        sendKeyboardHeightChange(inputId, height, selectionEnd, currentText?.toString().notNull())
    }

    /**
     * putOpt leaves out null entries, so the show event carries only inputId and height.
     */
    private fun onKeyboardEvent(
        eventName: String,
        inputId: Long,
        height: Int,
        cursor: Int? = null,
        value: String? = null
    ) {
        val result = JSONObject()
        try {
            result.put("inputId", inputId)
            result.put("height", height)
            result.putOpt("cursor", cursor)
            result.putOpt("value", value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val argMap = result.toString()
        FLog.d(TAG, "$eventName : $argMap")
        sendToCurrentPage(eventName, argMap)
    }

    /**
     * Chooses the initial selection from the requested start, end and cursor, limited to the
     * default text length L. A start below 0 falls back to the cursor: with L = 5 and cursor 7 the
     * caret goes to 0, and a cursor below 0 puts it at L. A start above L places a caret at the
     * end, limited to L. A start within range selects up to the end, limited to L: start 2, end 9,
     * L 5 selects 2 to 5.
     */
    private class SelectionSetter(
        private val selectionStart: Int,
        private val selectionEnd: Int,
        private val editText: EditText,
        private val defaultValueLength: Int,
        private val cursor: Int
    ) : Runnable {

        override fun run() {
            // A start below -1 places a caret from selectionEnd alone, falling back to L when the
            // end is negative or past L.
            if (selectionStart < -1) {
                if (selectionEnd < -1) {
                    editText.setSelection(defaultValueLength)
                } else if (selectionEnd < 0) {
                    editText.setSelection(defaultValueLength)
                } else if (selectionEnd > defaultValueLength) {
                    editText.setSelection(defaultValueLength)
                } else {
                    editText.setSelection(selectionEnd)
                }
            } else if (selectionStart < 0) {
                if (cursor < -1) {
                    editText.setSelection(defaultValueLength)
                } else if (cursor < 0) {
                    editText.setSelection(defaultValueLength)
                } else if (cursor > defaultValueLength) {
                    editText.setSelection(0)
                } else {
                    editText.setSelection(cursor)
                }
            } else if (selectionStart > defaultValueLength) {
                if (selectionEnd < -1) {
                    editText.setSelection(defaultValueLength)
                } else if (selectionEnd < 0) {
                    editText.setSelection(defaultValueLength)
                } else if (selectionEnd > defaultValueLength) {
                    editText.setSelection(defaultValueLength)
                } else {
                    editText.setSelection(selectionEnd)
                }
            } else {
                if (selectionEnd < -1) {
                    editText.setSelection(selectionStart, defaultValueLength)
                } else if (selectionEnd < 0) {
                    editText.setSelection(selectionStart, defaultValueLength)
                } else if (selectionEnd > defaultValueLength) {
                    editText.setSelection(selectionStart, defaultValueLength)
                } else {
                    editText.setSelection(selectionStart, selectionEnd)
                }
            }
        }
    }

    companion object {
        private const val TAG = "TextEditor"
    }

    /**
     * Implements the function type so lazy can take it directly as an initializer; each lazy
     * property calls it only once.
     */
    private object GsonFactory : () -> Gson {
        override fun invoke(): Gson {
            return Gson()
        }
    }

    /**
     * The handler is bound to the main looper, so delayed adjustments always run on the UI thread.
     */
    private object HandlerFactory : () -> Handler {
        override fun invoke(): Handler {
            return Handler(Looper.getMainLooper())
        }
    }
}
