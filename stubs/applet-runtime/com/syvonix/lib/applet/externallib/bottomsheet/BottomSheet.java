// Stand-in for the bottom-sheet library's sheet: a dialog listing its menu items; a tap chooses one and closes it.
package com.syvonix.lib.applet.externallib.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BottomSheet extends Dialog {
    public static final int DISMISS_EVENT_MANUAL = 0;
    public static final int DISMISS_EVENT_ITEM_SELECTED = 1;

    private final List<MenuItem> items;
    private final BottomSheetListener listener;
    private int dismissEvent = DISMISS_EVENT_MANUAL;

    BottomSheet(Context context, int themeId, List<MenuItem> items, BottomSheetListener listener) {
        super(context, themeId);
        this.items = items;
        this.listener = listener;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (final MenuItem item : items) {
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setGravity(Gravity.CENTER);
            row.setOnClickListener(v -> {
                dismissEvent = DISMISS_EVENT_ITEM_SELECTED;
                if (listener != null) listener.onSheetItemSelected(this, item, null);
                dismiss();
            });
            list.addView(row);
        }
        setContentView(list);
        setOnShowListener(d -> {
            if (listener != null) listener.onSheetShown(this, null);
        });
        setOnDismissListener(d -> {
            if (listener != null) listener.onSheetDismissed(this, null, dismissEvent);
        });
    }

    public List<MenuItem> getMenuItems() {
        return items;
    }

    public static class Builder {
        private final Context context;
        private final int themeId;
        private List<MenuItem> items = new ArrayList<>();
        private BottomSheetListener listener;

        public Builder(Context context, int themeId) {
            this.context = context;
            this.themeId = themeId;
        }

        public Builder setMenuItems(List<MenuItem> items) {
            this.items = items;
            return this;
        }

        public Builder setListener(BottomSheetListener listener) {
            this.listener = listener;
            return this;
        }

        public BottomSheet show() {
            BottomSheet sheet = new BottomSheet(context, themeId, items, listener);
            sheet.show();
            return sheet;
        }
    }
}
