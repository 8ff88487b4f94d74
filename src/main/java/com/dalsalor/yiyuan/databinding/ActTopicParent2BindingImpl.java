/*
 * Implements the topic screen binding, where each of three boolean layout variables drives the
 * visibility of one view through VisibilityBindingAdapter. A setter stores its value, sets its
 * dirty bit under the lock and requests a rebind. executeBindings then takes and clears the bits,
 * updates only the views whose mask matched, and finally runs the two included bindings. showTop
 * drives the root of the itemTopic include, showMore drives clRoot and showBottom drives ivMore.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;

/**
 * Maps three booleans to view visibility; the header include gets no showMore variable. The flag
 * bits must match the masks in executeBindings.
 */
public class ActTopicParent2BindingImpl extends ActTopicParent2Binding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 22 slots. Slot 2 includes the header layout into slot 5, and slot 3 includes
        // the topic layout into slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(2, 
            new String[] {"item_game_topic_header"},
            new int[] {5},
            new int[] {R.layout.item_game_topic_header});
        sIncludes.setIncludes(3, 
            new String[] {"item_game_topic"},
            new int[] {6},
            new int[] {R.layout.item_game_topic});
        // Views found by id take slots 7 to 21. Slots 0 to 4 are the tagged views, with ivMore in
        // slot 1 and clRoot in slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 7);
        sViewsWithIds.put(R.id.appbar, 8);
        sViewsWithIds.put(R.id.rv_tab, 9);
        sViewsWithIds.put(R.id.view_more_bg, 10);
        sViewsWithIds.put(R.id.tv_more_tip, 11);
        sViewsWithIds.put(R.id.iv_open, 12);
        sViewsWithIds.put(R.id.rv_content, 13);
        sViewsWithIds.put(R.id.card_bottom, 14);
        sViewsWithIds.put(R.id.cl_bottom, 15);
        sViewsWithIds.put(R.id.tv_hint, 16);
        sViewsWithIds.put(R.id.iv_message, 17);
        sViewsWithIds.put(R.id.tv_message_num, 18);
        sViewsWithIds.put(R.id.iv_agree, 19);
        sViewsWithIds.put(R.id.tv_agree_num, 20);
        sViewsWithIds.put(R.id.iv_shape, 21);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout mboundView2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    public ActTopicParent2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the view tree into the 22-slot array before the array constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public ActTopicParent2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, the two included bindings handled by
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.dalsalor.yiyuan.databinding.ItemGameTopicBinding) bindings[6]
            , (com.dalsalor.yiyuan.databinding.ItemGameTopicHeaderBinding) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.dalsalor.yiyuan.custom.TitleLayout) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[21]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // clRoot and ivMore are bound views too, so their mapping tags are cleared along with
        // those of the mboundView fields.
        this.clRoot.setTag(null);
        this.ivMore.setTag(null);
        this.mboundView2 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets the bit found in every mask, so the first pass applies all three visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies in all three masks (0x44, 0x48, 0x60).
                mDirtyFlags = 0x40L;
        }
        itemTopicHeader.invalidateAll();
        itemTopic.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if any bit of this binding is set or either include has unbound changes.
        if (itemTopicHeader.hasPendingBindings()) {
            return true;
        }
        if (itemTopic.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each known id goes to its setter and returns true; 95 is accepted through
        // setHeaderVisible. Any id outside the four returns false. The Boolean is unboxed into a
        // boolean parameter, so a null value throws NullPointerException.
        if (174 == variableId) {
            setShowTop((Boolean) variable);
        } else if (168 == variableId) {
            setShowMore((Boolean) variable);
        } else if (95 == variableId) {
            setHeaderVisible((Boolean) variable);
        } else {
            if (161 != variableId) {
                return false;
            }
            setShowBottom((Boolean) variable);
        }
        return true;
    }

    @Override
    public void setShowBottom(boolean showBottom) {
        this.mShowBottom = showBottom;
        synchronized(this) {
            // 0x20 gives zero against 0x44 and 0x48 and is only in 0x60, so this changes ivMore's
            // visibility alone.
            mDirtyFlags |= 0x20L;
        }
        // 161 is the same id that setVariable sends to this setter.
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    public void setShowTop(boolean showTop) {
        this.mShowTop = showTop;
        synchronized(this) {
            // 0x4 matches only mask 0x44, which updates the itemTopic root.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    public void setShowMore(boolean showMore) {
        this.mShowMore = showMore;
        synchronized(this) {
            // Example: setShowMore(true) sets 0x8. 0x8 & 0x48 is nonzero and the other two masks
            // give zero, so only clRoot is updated.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    // Accepted as a layout variable but has no effect on this layout.
    public void setHeaderVisible(boolean headerVisible) {}

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes share this binding's lifecycle owner.
        itemTopicHeader.setLifecycleOwner(lifecycleOwner);
        itemTopic.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the topic include and id 1 is the header include; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTopic((com.dalsalor.yiyuan.databinding.ItemGameTopicBinding) object, fieldId);
            case 1 :
                return onChangeHeader((com.dalsalor.yiyuan.databinding.ItemGameTopicHeaderBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole included binding changed
    public final boolean onChangeTopic(com.dalsalor.yiyuan.databinding.ItemGameTopicBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1, like 0x2 below, matches none of the three masks. It only leaves
                    // work pending until the next pass, where executeBindingsOn rebinds the
                    // includes.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHeader(com.dalsalor.yiyuan.databinding.ItemGameTopicHeaderBinding ViewModel, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the lock, so setter calls made during this pass
            // mark the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showTop = false;
        boolean showMore = false;
        boolean showBottom = false;

                // All three values are read on every pass; the masks below decide which of them
                // are applied.
                showTop = mShowTop;
                showMore = mShowMore;
                showBottom = mShowBottom;

        if ((dirtyFlags & 0x44L) != 0) {

            // The target is the root view of the itemTopic include, not a view in this layout
            // itself.
            VisibilityBindingAdapter.setVisible(this.itemTopic.getRoot(), showTop);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            VisibilityBindingAdapter.setVisible(this.clRoot, showMore);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            VisibilityBindingAdapter.setVisible(this.ivMore, showBottom);
        }
        // The header include runs before the topic include, after this layout's own updates.
        executeBindingsOn(itemTopicHeader);
        executeBindingsOn(itemTopic);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topic
        flag 1 (0x2L): header
        flag 2 (0x4L): showTop
        flag 3 (0x8L): showMore
        flag 5 (0x20L): showBottom
        flag 6 (0x40L): null
    flag mapping end*/
}
