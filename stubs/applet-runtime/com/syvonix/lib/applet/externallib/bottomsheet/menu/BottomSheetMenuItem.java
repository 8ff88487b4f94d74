// Stand-in for the bottom-sheet library's menu item: an id, a title and an icon.
package com.syvonix.lib.applet.externallib.bottomsheet.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.view.menu.ActionMenuItem;

public class BottomSheetMenuItem extends ActionMenuItem {
    public BottomSheetMenuItem(Context context, int id, CharSequence title, Drawable icon) {
        super(context, 0, id, 0, 0, title);
        setIcon(icon);
    }
}
