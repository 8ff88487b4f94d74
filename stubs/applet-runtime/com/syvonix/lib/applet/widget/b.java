// Stand-in for the runtime's modal dialog (showModal): a title, a text or an edit box, a cancel and a confirm button.
package com.syvonix.lib.applet.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class b extends Dialog {

    /** The confirm button's listener: the edit box's text and whether the dialog had one. */
    public interface sqch_2 {
        void a(String content, boolean hasEdit);
    }

    public final TextView titleView;
    public final TextView contentView;
    public final EditText editView;
    public final Button cancelButton;
    public final Button confirmButton;
    private boolean editable;

    public b(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        contentView = new TextView(context);
        editView = new EditText(context);
        editView.setVisibility(View.GONE);
        LinearLayout buttons = new LinearLayout(context);
        cancelButton = new Button(context);
        confirmButton = new Button(context);
        buttons.addView(cancelButton);
        buttons.addView(confirmButton);
        root.addView(titleView);
        root.addView(contentView);
        root.addView(editView);
        root.addView(buttons);
        setContentView(root);
    }

    /** The title. */
    public void new__3(String title) {
        titleView.setText(title);
        titleView.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** The content, as text or, when editable, as the edit box's text with its placeholder. */
    public void tsch(String content, boolean editable, String placeholder) {
        this.editable = editable;
        contentView.setText(content);
        contentView.setVisibility(editable ? View.GONE : View.VISIBLE);
        editView.setVisibility(editable ? View.VISIBLE : View.GONE);
        if (editable) {
            editView.setText(content);
            editView.setHint(placeholder);
        }
    }

    /** The cancel button's text colour. */
    public void stch(String color) {
        cancelButton.setTextColor(Color.parseColor(color));
    }

    /** The cancel button: its text and what it does; it closes the dialog. */
    public void qech(String text, final View.OnClickListener listener) {
        cancelButton.setText(text);
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onClick(v);
        });
    }

    /** Hides the cancel button. */
    public void tch() {
        cancelButton.setVisibility(View.GONE);
    }

    /** The confirm button's text colour. */
    public void if__3(String color) {
        confirmButton.setTextColor(Color.parseColor(color));
    }

    /** The confirm button: its text and what it does with the edit box's text; it closes the dialog. */
    public void ech(String text, final sqch_2 listener) {
        confirmButton.setText(text);
        confirmButton.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.a(editView.getText().toString(), editable);
        });
    }
}
