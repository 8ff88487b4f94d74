/*
 * Binds a comment list item: a root LinearLayout that contains the included game-evaluate layout
 * and a gap view, with no variables of its own. mapBindings fills three slots from the static
 * tables (0 root, 1 include, 2 view_item_gap), and the second constructor unpacks them before a
 * full invalidation schedules the first pass. Its dirty bits only note a full invalidation or a
 * change reported by the include. Each executeBindings clears them and hands off to
 * gameEvaluateBinding, which renders everything.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welvezo.youxiaofugdtyz01.R;

public class ItemPersonalCommentBindingImpl extends ItemPersonalCommentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include layout_personal_base_game_evaluate sits in slot 0, and its binding lands in
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_personal_base_game_evaluate"},
            new int[] {1},
            new int[] {R.layout.layout_personal_base_game_evaluate});
        sViewsWithIds = new SparseIntArray();
        // view_item_gap has no expression, so it is found by id and placed in slot 2.
        sViewsWithIds.put(R.id.view_item_gap, 2);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    public ItemPersonalCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemPersonalCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With one local field, id 0 is the include; slot 1 becomes gameEvaluateBinding and slot 2
        // viewItemGap.
        super(bindingComponent, root, 1
            , (LayoutPersonalBaseGameEvaluateBinding) bindings[1]
            , (View) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Dropping the tag after mapping keeps the root from being treated as a bound view again.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means full invalidation, and the include is then invalidated as well.
                mDirtyFlags = 0x2L;
        }
        gameEvaluateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent can still report pending work when the include has some.
        if (gameEvaluateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Casts back to the include type; no other local field id exists, so anything else
                // returns false.
                return onChangeGameEvaluateBinding((LayoutPersonalBaseGameEvaluateBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeGameEvaluateBinding(LayoutPersonalBaseGameEvaluateBinding GameEvaluateBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x1 marks a change from the include; other field ids return false
                        // without touching the flags.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        gameEvaluateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Rebinding the include here keeps it in step whenever this binding runs.
        executeBindingsOn(gameEvaluateBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
