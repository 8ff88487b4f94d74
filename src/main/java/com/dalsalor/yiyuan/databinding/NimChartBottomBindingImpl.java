/*
 * Binds a root frame layout that includes two child layouts, a kit panel and an emoji panel, and
 * keeps their binding state in step with its own. The static tables tell mapBindings where the
 * includes sit, and the constructors hand both child bindings to the base class. Invalidation,
 * pending checks, lifecycle owners and executeBindings are each passed down to both children. The
 * only state it owns is mDirtyFlags, and that is read and written only under the instance lock.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.welvezo.youxiaofugdtyz01.R;

public class NimChartBottomBindingImpl extends NimChartBottomBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: index 0 is the root, and its include list puts the kit layout in
        // slot 1 and the emoji layout in slot 2, which is the order the three-argument constructor
        // reads back.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"nim_chart_kit", "nim_chart_emoji"},
            new int[] {1, 2},
            new int[] {R.layout.nim_chart_kit,
                R.layout.nim_chart_emoji});
        sViewsWithIds = null;
    }

    // 0x1: emoji binding changed, 0x2: kit binding changed
    public long mDirtyFlags = -1L;

    /**
     * Fills a three-element array from the view tree using the include table; no views are looked
     * up by id because sViewsWithIds is null.
     */
    public NimChartBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public NimChartBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two cases in onFieldChange: 0 for the emoji binding
        // and 1 for the kit binding.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[0]
            , (com.dalsalor.yiyuan.databinding.NimChartEmojiBinding) bindings[2]
            , (com.dalsalor.yiyuan.databinding.NimChartKitBinding) bindings[1]
            );
        // Clears the tag on the root layout once mapping is done; setRootTag then stores this
        // binding on the root, and invalidateAll schedules the first bind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so a full rebind refreshes both included layouts and
        // not just this one.
        emojiBinding.invalidateAll();
        kitBinding.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or either child has unapplied changes; for example, own flags of 0 with
     * a pending emoji child still returns true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emojiBinding.hasPendingBindings()) {
            return true;
        }
        if (kitBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 201 is accepted and cast to the view model type; any other id returns
        // false.
        if (201 == variableId) {
            setViewModel((com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel ViewModel) {
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed to both children so observable data in the included layouts follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        emojiBinding.setLifecycleOwner(lifecycleOwner);
        kitBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmojiBinding((com.dalsalor.yiyuan.databinding.NimChartEmojiBinding) object, fieldId);
            case 1 :
                return onChangeKitBinding((com.dalsalor.yiyuan.databinding.NimChartKitBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeEmojiBinding(com.dalsalor.yiyuan.databinding.NimChartEmojiBinding EmojiBinding, int fieldId) {
        // Only field id 0 sets the emoji bit; other ids leave the flags unchanged and return
        // false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeKitBinding(com.dalsalor.yiyuan.databinding.NimChartKitBinding KitBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read; the real work is running each child's
            // pending bindings, emoji first and then kit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(emojiBinding);
        executeBindingsOn(kitBinding);
    }
}
