/*
 * Concrete binding for the group settings screen. Construction maps the layout into 23 slots,
 * hands most views to the base constructor and keeps four expression-bound views of its own, then
 * sets the rebind-all bit. Each setter stores its value, sets its own dirty bit and requests a
 * rebind. executeBindings later takes and clears the bits under the lock and updates only the
 * views whose bits are set.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.chart.NinGroupDetailBean;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.welvezo.youxiaofugdtyz01.R;

import app.common.base.binding.ImageBindings;
import app.core.logic.web.VisibilityBindingAdapter;

public class NimActivityGroupSettingBindingImpl extends NimActivityGroupSettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 are the expression-bound views, located by tag. Ids 6 to 22 are mapped only
        // so they can be handed to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tl, 6);
        sViewsWithIds.put(R.id.ll_group_name, 7);
        sViewsWithIds.put(R.id.cl_group_member, 8);
        sViewsWithIds.put(R.id.tv_des_group_member, 9);
        sViewsWithIds.put(R.id.tv_member, 10);
        sViewsWithIds.put(com.game.sdk.R.id.rv, 11);
        sViewsWithIds.put(R.id.cl_group_rules, 12);
        sViewsWithIds.put(R.id.tv_group_rules, 13);
        sViewsWithIds.put(R.id.ll_nim_rule, 14);
        sViewsWithIds.put(R.id.ll_no_disturb, 15);
        sViewsWithIds.put(R.id.switch_button, 16);
        sViewsWithIds.put(R.id.switch_button_question, 17);
        sViewsWithIds.put(R.id.view_div_1, 18);
        sViewsWithIds.put(R.id.view_div, 19);
        sViewsWithIds.put(R.id.tv_quit_group, 20);
        sViewsWithIds.put(R.id.ll_group_nick, 21);
        sViewsWithIds.put(R.id.tv_group_nick, 22);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final RoundImageView groupAvatar;
    @NonNull
    public final TextView groupNameView;
    @NonNull
    public final TextView groupDescriptionView;

    public NimActivityGroupSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root plus slots 1 through 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indices must match sViewsWithIds and the tag-located slots 1 to 5. For example, slot 4
     * goes to llNoDisturb (stored as noDisturbLayout) and slot 5 to tvGroupName (stored as
     * groupNameText).
     */
    public NimActivityGroupSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[12]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[11]
            , (SwitchButton) bindings[16]
            , (SwitchButton) bindings[17]
            , (TitleLayout) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[22]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[20]
            , (View) bindings[19]
            , (View) bindings[18]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.groupAvatar = (RoundImageView) bindings[1];
        this.groupAvatar.setTag(null);
        this.groupNameView = (TextView) bindings[2];
        this.groupNameView.setTag(null);
        this.groupDescriptionView = (TextView) bindings[3];
        this.groupDescriptionView.setTag(null);
        // Slots 4 and 5 were also found by tag, so their tags are cleared once the base has stored
        // them.
        this.noDisturbLayout.setTag(null);
        this.groupNameText.setTag(null);
        setRootTag(root);
        // Sets the rebind-all bit, so the first executeBindings fills every bound view even if no
        // setter was called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing any pending per-variable bits with 0x4,
                // which every branch of executeBindings also tests.
                mDirtyFlags = 0x4L;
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
        // 20 and 113 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false, telling the caller the variable was not taken.
        if (20 == variableId) {
            setGroupDetail((NinGroupDetailBean) variable);
        }
        else if (113 == variableId) {
            setNoDisturb((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroupDetail(@Nullable NinGroupDetailBean GroupDetail) {
        this.mGroupDetail = GroupDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners for id 20 are told before the rebind is requested.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setNoDisturb(@Nullable Boolean NoDisturb) {
        this.mNoDisturb = NoDisturb;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void setQuestionEnabled(boolean QuestionEnabled) {
        this.mQuestionEnabled = QuestionEnabled;
        synchronized(this) {
            // Unlike the other two setters, this one makes no notifyPropertyChanged call, so
            // property listeners are not told of this change.
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, and binding happens outside it. A
        // setter running meanwhile sets a fresh bit and requests another rebind, so its change is
        // not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String groupDetailCircleName = null;
        boolean groupDetailNormalGroup = false;
        boolean safeUnboxNoDisturb = false;
        java.lang.String groupDetailRoomDescription = null;
        // Fields are copied to locals once, so every view in this pass sees the same values.
        NinGroupDetailBean groupDetail = mGroupDetail;
        java.lang.String groupDetailIcon = null;
        java.lang.Boolean noDisturb = mNoDisturb;

        // 0x5 means group detail (0x1) or rebind-all (0x4). For example, after only setNoDisturb
        // the flags are 0x2, so this block and the one below are skipped and only the no-disturb
        // layout is touched.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null detail the locals keep their defaults: the avatar gets a null icon,
                // both texts get null and groupNameText receives false.
                if (groupDetail != null) {
                    // read groupDetail.circleName
                    groupDetailCircleName = groupDetail.getCircleName();
                    // read groupDetail.normalGroup
                    groupDetailNormalGroup = groupDetail.isNormalGroup();
                    // read groupDetail.roomDescription
                    groupDetailRoomDescription = groupDetail.getRoomDescription();
                    // read groupDetail.icon
                    groupDetailIcon = groupDetail.getIcon();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // read ViewDataBinding.safeUnbox(noDisturb)
                safeUnboxNoDisturb = ViewDataBinding.safeUnbox(noDisturb);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageBindings.loadImage(this.groupAvatar, groupDetailIcon, null);
            TextViewBindingAdapter.setText(this.groupNameView, groupDetailCircleName);
            TextViewBindingAdapter.setText(this.groupDescriptionView, groupDetailRoomDescription);
            VisibilityBindingAdapter.setVisible(this.groupNameText, groupDetailNormalGroup);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            VisibilityBindingAdapter.setVisible(this.noDisturbLayout, safeUnboxNoDisturb);
        }
        // 0xc is the questionEnabled bit (0x8) or rebind-all (0x4).
        if ((dirtyFlags & 0xcL) != 0) {
            // Reads the field directly rather than a local snapshot taken with the others.
            VisibilityBindingAdapter.setVisible(this.switchButtonQuestion, mQuestionEnabled);
        }
    }
    // dirty flags: 0x1L groupDetail, 0x2L noDisturb, 0x4L rebind everything, 0x8L questionEnabled
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
