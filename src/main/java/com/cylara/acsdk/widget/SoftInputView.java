package com.cylara.acsdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cylara.acsdk.adapter.AcsInputEx;

/**
 * Text input bar of the player: the text typed here goes to the cloud device as input text when the
 * keyboard's send key is pressed.
 */
public class SoftInputView extends LinearLayout {
    public final EditText editText;

    public SoftInputView(Context context) {
        this(context, null);
    }

    public SoftInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        editText.setOnEditorActionListener((v, actionId, event) -> {
            sendText();
            return true;
        });
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void toggle() {
        setInputVisible(getVisibility() != VISIBLE);
    }

    /** Shows the bar with the keyboard, or hides both. */
    public void setInputVisible(boolean visible) {
        int visibility = visible ? VISIBLE : GONE;
        setVisibility(visibility);
        VdsAgent.onSetViewVisibility(this, visibility);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (visible) {
            editText.requestFocus();
            if (imm != null) {
                imm.showSoftInput(editText, 0);
            }
        } else if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    public final void sendText() {
        String text = editText.getText().toString();
        if (!text.isEmpty()) {
            AcsInputEx.inputText(text);
        }
        editText.setText("");
    }
}
