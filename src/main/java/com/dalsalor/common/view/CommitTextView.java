package com.dalsalor.common.view;

import android.content.Context;
import android.util.AttributeSet;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A submit button made of a TextView: shown half transparent while it cannot be pressed.
 */
public class CommitTextView extends AppCompatTextView {

    public CommitTextView(Context context) {
        this(context, null);
    }

    public CommitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CommitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }

    /**
     * Enables the button only while every one of the inputs that is shown holds text, and keeps it so as they
     * change; an input that is GONE (itself or a parent) is not required.
     */
    public void bindInputs(EditText... inputs) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateEnabled(inputs);
            }
        };
        for (EditText input : inputs) {
            input.addTextChangedListener(watcher);
        }
        updateEnabled(inputs);
    }

    private void updateEnabled(EditText[] inputs) {
        boolean filled = true;
        for (EditText input : inputs) {
            if (!gone(input) && TextUtils.isEmpty(input.getText())) {
                filled = false;
                break;
            }
        }
        setEnabled(filled);
    }

    private static boolean gone(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() == GONE) {
                return true;
            }
        }
        return false;
    }
}
