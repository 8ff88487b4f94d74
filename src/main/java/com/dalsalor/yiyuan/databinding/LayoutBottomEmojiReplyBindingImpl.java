/*
 * Sets the backgrounds of two views in the emoji-reply layout, driven by a single boolean
 * variable, showEmoji. setShowEmoji stores the value, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags. If either bit was set,
 * it paints both views with the same color resource turned into a drawable.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.welvezo.youxiaofugdtyz01.R;

public class LayoutBottomEmojiReplyBindingImpl extends LayoutBottomEmojiReplyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Two views are found by resource id rather than by binding tag: ll_show_common_emoji goes
        // to slot 3 and tv_replay_message to slot 4.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_show_common_emoji, 3);
        sViewsWithIds.put(R.id.tv_replay_message, 4);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final View mboundView2;

    /**
     * Walks the root into five slots. Slots 0 to 2 come from binding tags, and slots 3 and 4 come
     * from the id table above.
     */
    public LayoutBottomEmojiReplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 3, 4 and 1 go to the base class in that order. Slot 0, the root LinearLayout, and slot
     * 2 are kept in this class.
     */
    public LayoutBottomEmojiReplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]
                , (android.view.View) bindings[1]
                
                
                
        );
    // tag
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView2 = (android.view.View) bindings[2];
        mboundView2.setTag(null);
        replyBackgroundView.setTag(null);
    // rootTag
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first pass, so the
        // backgrounds are painted even if showEmoji is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 74 is handled, and other ids return false. The cast unboxes the value, so null
     * throws NullPointerException and a non-Boolean value throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (74 == variableId) {
                setShowEmoji((boolean) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowEmoji(boolean ShowEmoji) {
        this.showEmoji = ShowEmoji;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    /**
     * Nothing is observed, so only the setter or invalidateAll can start a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showEmoji = false;
        int mboundView2BackgroundColor = 0;
        int replyBackgroundColor = 0;

        showEmoji = this.showEmoji;

        // Both views get the same color resource whichever value showEmoji has. Each color is
        // resolved through ViewDataBinding.getColorFromResource for its own view, then converted
        // to a drawable and set as the background.
        if ((dirtyFlags & 0x3L) != 0) {

            if((dirtyFlags & 0x3L) != 0) {
                if(showEmoji) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read ViewDataBinding.getColorFromResource(mboundView2, R.color.color_F4F4F5)
                mboundView2BackgroundColor = ViewDataBinding.getColorFromResource(mboundView2, R.color.color_F4F4F5);
                // read ViewDataBinding.getColorFromResource(replyBackgroundView, R.color.color_F4F4F5)
                replyBackgroundColor = ViewDataBinding.getColorFromResource(replyBackgroundView, R.color.color_F4F4F5);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable((mboundView2BackgroundColor)));
            ViewBindingAdapter.setBackground(this.replyBackgroundView, Converters.convertColorToDrawable((replyBackgroundColor)));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showEmoji
        flag 1 (0x2L): null
        flag 2 (0x4L): showEmoji is false
        flag 3 (0x8L): showEmoji is true
        flag 4 (0x10L): showEmoji is false
        flag 5 (0x20L): showEmoji is true
    flag mapping end*/
}
