/*
 * Pushes a GameTagListBean into the label layout's views. setTag stores the bean and raises a
 * dirty bit; executeBindings later reads the name, content colour and background tint and writes
 * them to tagName and tagView. The bits in mDirtyFlags are the state shared between the setter,
 * invalidateAll and executeBindings. They are read and cleared under the object's lock, so each
 * change is applied by exactly one pass.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

public class NewLabelLayoutBindingImpl extends NewLabelLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression; the icon is found through its id and
        // lands at index 3 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.new_label_iv, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NewLabelLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 is the root ConstraintLayout, 1 tagView, 2 tagName and 3 the icon,
        // matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public NewLabelLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the view tags that mapBindings used to locate the bound views; setRootTag then
        // marks the root with this binding.
        this.mboundView0.setTag(null);
        this.tagName.setTag(null);
        this.tagView.setTag(null);
        setRootTag(root);
        // Forces a first full pass so the views reflect the initial null tag before any bean is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone means "refresh everything", and
                // executeBindings treats it like a changed tag because it tests the mask 0x3.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the tag's variable id is accepted; any other id returns false, so the caller knows
        // this layout has no such variable.
        if (20 == variableId) {
            setTag((com.dalsalor.yiyuan.bean.main.GameTagListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTag(@Nullable com.dalsalor.yiyuan.bean.main.GameTagListBean Tag) {
        this.tag = Tag;
        synchronized(this) {
            // Bit 0x1 marks the tag as changed; the lock keeps the bit from being lost while
            // executeBindings is clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a setter that runs during this
            // pass sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tagNameGetName = null;
        android.content.res.ColorStateList tagBgBackGround = null;
        int tagContentColor = 0;
        // Works on a local copy so a concurrent setTag cannot swap the bean halfway through the
        // reads below.
        com.dalsalor.yiyuan.bean.main.GameTagListBean tag = this.tag;

        // Example: after setTag only, the flags are 0x1 and 0x1 & 0x3 is nonzero, so the bean is
        // read. With a null tag, the text stays null, the colour 0 and the tint null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (tag != null) {
                    // read tag.contentColor
                    tagContentColor = tag.getContentColor();
                    // read tag.name
                    tagNameGetName = tag.getName();
                    // read tag.bgBackGround
                    tagBgBackGround = tag.getBgBackGround();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagName, tagNameGetName);
            // With a null tag this sets colour 0, which is a fully transparent ARGB value.
            this.tagName.setTextColor(tagContentColor);
            // setBackgroundTintList exists only from API level 21, so older builds skip the tint.
            if (getBuildSdkInt() >= 21) {
                this.tagView.setBackgroundTintList(tagBgBackGround);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tag
        flag 1 (0x2L): null
    flag mapping end*/
}
