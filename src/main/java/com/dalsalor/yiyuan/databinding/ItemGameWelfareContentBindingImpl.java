/*
 * Fills a welfare content row from a `GameWelfareCommunityBean`, setting the icon, countdown,
 * activity name and content text. `setCommunityBean` stores the bean, marks bit 0x1 and requests a
 * rebind. `executeBindings` then takes the flags under the lock and, when either the bean bit or
 * the invalidate bit 0x2 is set, pushes all four values at once.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.GameWelfareCommunityBean;
import com.welvezo.youxiaofugdtyz01.R;

import app.common.base.binding.ImageBindings;

public class ItemGameWelfareContentBindingImpl extends ItemGameWelfareContentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // `iv_enter` has no binding expression; it occupies slot 5 so that it can still be handed
        // to the base constructor.
        sViewsWithIds.put(R.id.iv_enter, 5);
    }

    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView4;
    /**
     * Bit 0x1 marks the bean as changed and 0x2 a full invalidate; the constructor's
     * `invalidateAll` replaces the initial -1 with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemGameWelfareContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root in slot 0, the icon, name, countdown and content text in slots 1 to
        // 4, and `iv_enter` in slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemGameWelfareContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundImageView) bindings[1]
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.iconView.setTag(null);
        // The root layout and the content text are kept in this class because the base class has
        // no fields for them.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.countDownView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // Queues the first full binding pass so that the views are filled even before any bean is
        // set.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 201 is the variable id for the community bean, the same id used in
        // `notifyPropertyChanged`; any other id returns false.
        if (201 == variableId) {
            setCommunityBean((GameWelfareCommunityBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommunityBean(@Nullable GameWelfareCommunityBean CommunityBean) {
        this.mCommunityBean = CommunityBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(201);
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
            // The flags are read and reset together under the lock, so a concurrent
            // `setCommunityBean` marks bit 0x1 again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameWelfareCommunityBean communityBean = mCommunityBean;
        // These nulls stay in place when the bean is null, so a cleared bean blanks all three
        // texts and hands a null URL to the image loader.
        String communityBeanActivityIcon = null;
        String communityBeanCountDown = null;
        String communityBeanActivityName = null;
        String communityBeanContent = null;

        // 0x3 covers both the bean bit and the invalidate bit, so either one causes the bean to be
        // read and every view to be updated.
        if ((dirtyFlags & 0x3L) != 0) {
                if (communityBean != null) {
                    communityBeanActivityIcon = communityBean.getActivityIcon();
                    communityBeanCountDown = communityBean.getCountDown();
                    communityBeanActivityName = communityBean.getActivityName();
                    communityBeanContent = communityBean.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindings.loadImage(this.iconView, communityBeanActivityIcon, null);
            TextViewBindingAdapter.setText(this.mboundView4, communityBeanContent);
            TextViewBindingAdapter.setText(this.countDownView, communityBeanCountDown);
            TextViewBindingAdapter.setText(this.nameView, communityBeanActivityName);
        }
    }
}
