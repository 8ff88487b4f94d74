/*
 * Refresh layout that builds its pull-down header from XML attributes while it is being
 * constructed. The attribute constructor reads a header type and text, then createHeader adds one
 * of three header views as child 0 and keeps it in headerView. Text reaches that header later
 * through setHeaderText and applyHeaderText. The type is read only inside createHeader, so calling
 * setHeaderType after construction does not replace the header already added.
 */
package com.dalsalor.yiyuan.main.home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalor.yiyuan.R;
import com.dalsalor.yiyuan.main.home.helper.CustomRefreshHeader;
import com.dalsalor.yiyuan.main.home.helper.RecentOpenServerRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class CustomSmartRefreshLayout extends SmartRefreshLayout {

    /**
     * Text for header types 0 and 1; readAttributes replaces it with the styled value, which is
     * null when the attribute is absent.
     */
    public String headerText = "";
    public int headerType = 0;
    public InternalAbstract headerView = null;

    public CustomSmartRefreshLayout(Context context) {
        // Null attributes still go through readAttributes, so a header of the default type 0 is
        // created.
        this(context, null);
    }

    public final void createHeader(@NonNull Context context) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Headers of type 0 and 1 get the current text before they are added; a type outside 0 to
        // 2 adds nothing and leaves headerView null.
        if (headerType == 0) {
            CustomRefreshHeader customRefreshHeader = new CustomRefreshHeader(context);
            customRefreshHeader.setHeaderString(headerText);
            customRefreshHeader.setLayoutParams(layoutParams);
            // Index 0 puts the header ahead of the other children; a second call adds another
            // header instead of replacing this one.
            this.addView(customRefreshHeader, 0);
            headerView = customRefreshHeader;
        } else {
            if (headerType == 1) {
                RecentOpenServerRefreshHeader header = new RecentOpenServerRefreshHeader(context);
                header.setHeaderString(headerText);
                header.setLayoutParams(layoutParams);
                this.addView(header, 0);
                headerView = header;
            } else if (headerType == 2) {
                CommunityDetailRefreshHeader header = new CommunityDetailRefreshHeader(context);
                header.setLayoutParams(layoutParams);
                this.addView(header, 0);
                headerView = header;
            }
        }
    }

    /**
     * Only header types 0 and 1 take text; type 2 ignores it. The cast follows the class of the
     * header built by createHeader.
     */
    public final void applyHeaderText() {
        if (headerView == null) {
            return;
        }
        if (headerView instanceof CustomRefreshHeader) {
            ((CustomRefreshHeader) headerView).setHeaderString(headerText);
        } else if (headerView instanceof RecentOpenServerRefreshHeader) {
            ((RecentOpenServerRefreshHeader) headerView).setHeaderString(headerText);
        }
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
        applyHeaderText();
    }

    public void setHeaderType(int headerType) {
        this.headerType = headerType;
    }

    public CustomSmartRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public final void readAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.customRefreshAttrs);
        try {
            // Attributes are read by their position in the styleable: position 1 is the type,
            // defaulting to the current value 0, and position 0 is the text.
            headerType = typedArray.getInt(1, headerType);
            headerText = typedArray.getString(0);
        } finally {
            typedArray.recycle();
            // Header creation sits in finally, so it runs after the TypedArray is recycled even if
            // reading threw.
            createHeader(context);
        }
    }
}
