/*
 * Four-slot code entry: a hidden EditText takes keystrokes, a TextWatcher moves each typed or
 * pasted character into codes and empties the field, and the delete key removes the last entry.
 * Each change to codes goes through updateDigits. It redraws the four digit views, highlights the
 * underline of the next slot and tells the InputListener whether exactly four characters are held.
 * init must inflate and bind the views before the listeners are added, because the listeners use
 * inputEdit.
 */
package com.dalsalor.yiyuan.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalsalor.yiyuan.databinding.LayoutPhoneCodeBinding;
import com.norteria.webgame.R;

import java.util.ArrayList;
import java.util.List;

public class PhoneCodeView extends RelativeLayout {

    public TextView digit1, digit2, digit3, digit4;
    public View underline1, underline2, underline3, underline4;
    public EditText inputEdit;
    public List<String> codes = new ArrayList<>();
    public InputMethodManager inputMethodManager;
    public Context context;
    public LayoutPhoneCodeBinding binding;

    public PhoneCodeView(Context context) {
        super(context);
        // context is stored before init, which uses it to get the input method service.
        this.context = context;
        init();
    }

    public PhoneCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public final void init() {
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        binding = LayoutPhoneCodeBinding.inflate(LayoutInflater.from(getContext()), this, true);
        bindViews();
        setupInputListeners();
    }

    public String getPhoneCode() {
        StringBuilder code = new StringBuilder();
        // Joins the entries in order, e.g. codes ["1","2","3"] gives "123".
        for (String s : codes) {
            code.append(s);
        }
        return code.toString();
    }

    public final void bindViews() {
        digit1 = binding.tvCode1;
        digit2 = binding.tvCode2;
        digit3 = binding.tvCode3;
        digit4 = binding.tvCode4;
        inputEdit = binding.etCode;

        underline1 = binding.vLine1;
        underline2 = binding.vLine2;
        underline3 = binding.vLine3;
        underline4 = binding.vLine4;
    }

    public final void updateDigits() {
        // Slots beyond the current count get empty text, so removing an entry clears its digit.
        String first = codes.size() >= 1 ? codes.get(0) : "";
        String second = codes.size() >= 2 ? codes.get(1) : "";
        String third = codes.size() >= 3 ? codes.get(2) : "";
        String four = codes.size() >= 4 ? codes.get(3) : "";

        digit1.setText(first);
        digit2.setText(second);
        digit3.setText(third);
        digit4.setText(four);

        updateUnderlines();
        notifyListener();
    }


    /**
     * Empties the entered code, for example after a wrong code was sent.
     */
    public void clearCodes() {
        codes.clear();
        // Also reports onIncomplete to the listener, since the count drops to zero.
        updateDigits();
    }

    public void showKeyboard() {
        if (inputMethodManager == null || inputEdit == null) {
            return;
        }
        // Focus and then the keyboard are requested 200 ms later on the EditText's queue, not
        // immediately; the keyboard is shown only for the focused field.
        inputEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                inputEdit.setFocusable(true);
                inputEdit.setFocusableInTouchMode(true);
                inputEdit.requestFocus();
                inputMethodManager.showSoftInput(inputEdit, 0);
            }
        }, 200);
    }

    public interface InputListener {
        void onComplete(String code);

        void onIncomplete();
    }

    /**
     * Notified on every change to codes; null means changes are not reported.
     */
    public InputListener inputListener;

    public void setOnInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public final void setupInputListeners() {
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && s.length() > 0) {
                    // Clearing the field re-triggers this watcher with empty text, which the
                    // length check ignores, so each character reaches the code below once.
                    inputEdit.setText("");
                    if (codes.size() < 4) {
                        // A paste of several characters is split one per entry, e.g. "123456" into
                        // an empty list adds 1, 2, 3, 4 and drops the rest; when four are already
                        // held, input is discarded without a redraw.
                        if (s.toString().length() > 1) {
                            for (int i = 0; i < s.toString().length(); i++) {
                                if (codes.size() < 4) {
                                    codes.add("" + s.toString().charAt(i));
                                }
                            }
                        } else {
                            codes.add(s.toString());
                        }
                        updateDigits();
                    }
                }
            }
        });

        inputEdit.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Consumes the delete only when there is an entry to remove; with an empty
                    // list it returns false, so the EditText handles the key itself.
                    if (codes.size() > 0) {
                        codes.remove(codes.size() - 1);
                        updateDigits();
                        return true;
                    }
                }
            }
            return false;
        });
    }


    public final void notifyListener() {
        if (inputListener == null) {
            return;
        }
        // Complete means exactly four entries; the watcher never adds a fifth, so every other
        // count reports onIncomplete.
        if (codes.size() == 4) {
            inputListener.onComplete(getPhoneCode());
        } else {
            inputListener.onIncomplete();
        }
    }

    @SuppressLint("ResourceAsColor")
    public final void updateUnderlines() {
        // The grey resets all four lines before the next slot is highlighted: zero entries
        // highlight the first line, one the second, two the third, and three or four the last.
        int colorNomal = Color.parseColor("#CACACC");
        int colorFocus = ContextCompat.getColor(underline1.getContext(), R.color.appColor);

        underline1.setBackgroundColor(colorNomal);
        underline2.setBackgroundColor(colorNomal);
        underline3.setBackgroundColor(colorNomal);
        underline4.setBackgroundColor(colorNomal);
        if (codes.size() == 0) {
            underline1.setBackgroundColor(colorFocus);
        }
        if (codes.size() == 1) {
            underline2.setBackgroundColor(colorFocus);
        }
        if (codes.size() == 2) {
            underline3.setBackgroundColor(colorFocus);
        }
        if (codes.size() >= 3) {
            underline4.setBackgroundColor(colorFocus);
        }
    }
}
