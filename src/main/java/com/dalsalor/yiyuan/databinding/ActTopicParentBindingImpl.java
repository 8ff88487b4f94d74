/*
 * Binds five values of a topic screen onto views of a layout that also embeds one included item
 * binding. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, then updates only the views whose bit, or the
 * 0x40 invalidate-all bit, is set. The included binding gets this binding's invalidation, pending
 * checks, lifecycle owner and execution, and its change reports mark this binding dirty through
 * onFieldChange. mDirtyFlags is the shared state, and every method reads or writes it under a lock
 * on this.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;

public class ActTopicParentBindingImpl extends ActTopicParentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root is scanned into 18 slots; slot 6 is the LinearLayout that hosts the included
        // item_game_topic_top layout, whose binding lands in slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(6, 
            new String[] {"item_game_topic_top"},
            new int[] {7},
            new int[] {R.layout.item_game_topic_top});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by plain id take slots 8 to 17; the constructor casts each slot to a fixed
        // view type, so slot numbers here and there must stay in step.
        sViewsWithIds.put(R.id.rv_content, 8);
        sViewsWithIds.put(R.id.titleLayout, 9);
        sViewsWithIds.put(R.id.iv_back, 10);
        sViewsWithIds.put(R.id.card_bottom, 11);
        sViewsWithIds.put(R.id.cl_bottom, 12);
        sViewsWithIds.put(R.id.tv_hint, 13);
        sViewsWithIds.put(R.id.iv_message, 14);
        sViewsWithIds.put(R.id.tv_message_num, 15);
        sViewsWithIds.put(R.id.iv_agree, 16);
        sViewsWithIds.put(R.id.tv_agree_num, 17);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final FrameLayout mboundView4;
    @NonNull
    public final LinearLayout mboundView6;

    public ActTopicParentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public ActTopicParentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves one observed local field, id 0, which is the included binding
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[1]
            , (com.dalsalor.yiyuan.custom.TitleLayout) bindings[9]
            , (com.dalsalor.yiyuan.databinding.ItemGameTopicTopBinding) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the layout tags that mapBindings used to find these views, so the tags don't stay
        // on the views.
        this.flTop.setTag(null);
        this.ivBg.setTag(null);
        this.ivHead.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.viewDivider.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every bound view.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, because 0x40 alone already
                // passes every mask test in executeBindings.
                mDirtyFlags = 0x40L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        itemTopicTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind inside the included binding counts as pending here too.
        if (itemTopicTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known variable id goes to its typed setter, and unknown ids return false; a null or
        // wrongly typed value makes the unboxing cast throw.
        if (161 == variableId) {
            setIsFolded((boolean) variable);
        }
        else if (173 == variableId) {
            setIsTopVisible((boolean) variable);
        }
        else if (174 == variableId) {
            setShowTop((boolean) variable);
        }
        else if (95 == variableId) {
            setTopFlag((boolean) variable);
        }
        else if (185 == variableId) {
            setAlpha((float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAlpha(float AcTopic) {
        this.mAlpha = AcTopic;
        synchronized(this) {
            // Bit 0x20 matches only the alpha mask 0x60 in executeBindings.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    public void setIsFolded(boolean AcTopic) {
        this.mIsFolded = AcTopic;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }
    public void setIsTopVisible(boolean AcTopic) {
        this.mIsTopVisible = AcTopic;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }
    public void setShowTop(boolean AcTopic) {
        this.mShowTop = AcTopic;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    public void setTopFlag(boolean AcTopic) {
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so both follow one lifecycle.
        itemTopicTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded((com.dalsalor.yiyuan.databinding.ItemGameTopicTopBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncluded(com.dalsalor.yiyuan.databinding.ItemGameTopicTopBinding Included, int fieldId) {
        // Field id 0 stands for a change of the whole included object; it sets bit 0x1 and returns
        // true to report the change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isFolded = this.mIsFolded;
        boolean isTopVisible = this.mIsTopVisible;
        boolean showTop = this.mShowTop;
        float alpha = this.mAlpha;
        int viewDividerColor = 0;
        boolean isNotTopVisible = false;
        // 0x44 matches setIsTopVisible (0x4) or invalidateAll (0x40). For example, isTopVisible
        // false gives a transparent divider, passes false for flTop and true for mboundView4, so
        // the two frames always get opposite flags.
        if ((dirtyFlags & 0x44L) != 0) {
            if ((dirtyFlags & 0x44L) != 0) {
                dirtyFlags |= isTopVisible ? 0x100L : 0x80L;
            }
            viewDividerColor = getColorFromResource(viewDivider, isTopVisible ? R.color.white : R.color.transparent);
            isNotTopVisible = !isTopVisible;
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // View.setAlpha exists only from API 11, so older builds skip it.
            if (getBuildSdkInt() >= 11) {
                this.flTop.setAlpha(alpha);
                this.viewDivider.setAlpha(alpha);
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {
            VisibilityBindingAdapter.setVisible(this.flTop, isTopVisible);
            VisibilityBindingAdapter.setVisible(this.mboundView4, isNotTopVisible);
            ViewBindingAdapter.setBackground(this.viewDivider, Converters.convertColorToDrawable(viewDividerColor));
        }
        // For example, after only setIsFolded(true) the flags are 0x2, so of the four masks only
        // 0x42 matches and only ivBg and ivHead are updated.
        if ((dirtyFlags & 0x42L) != 0) {
            VisibilityBindingAdapter.setVisible(this.ivBg, isFolded);
            VisibilityBindingAdapter.setVisible(this.ivHead, isFolded);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            VisibilityBindingAdapter.setVisible(this.mboundView6, showTop);
        }
        executeBindingsOn(itemTopicTop);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x40.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
