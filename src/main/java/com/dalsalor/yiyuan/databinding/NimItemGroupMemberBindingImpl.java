/*
 * Renders one group member row from a MemberInfo and a checked flag, and forwards root clicks to a
 * listener. The setters for listener, checked and memberInfo store their input, set a dirty bit
 * (0x1, 0x2 and 0x4) and request a rebind. executeBindings takes and clears the bits under the
 * instance lock and derives colour, indicator drawable, texts and avatar URL from the MemberInfo.
 * It rewrites only the views whose inputs changed. Bit 0x8 from invalidateAll also attaches a
 * ClickDelegate to the root. That delegate calls _internalCallbackOnClick, which reads the
 * listener and member at click time.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;
import support.core.ui.listener.click.ClickDelegate;
import app.common.base.binding.ImageBindings;

public class NimItemGroupMemberBindingImpl extends NimItemGroupMemberBinding implements ClickDelegate.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 11 are found through this id table; slots 0 to 5 are the tagged views whose
        // tags the constructor clears.
        sViewsWithIds.put(R.id.iv_official, 6);
        sViewsWithIds.put(R.id.ll_name, 7);
        sViewsWithIds.put(R.id.tv_role_name, 8);
        sViewsWithIds.put(R.id.ol_label_tag, 9);
        sViewsWithIds.put(R.id.tv_ait_times, 10);
        sViewsWithIds.put(R.id.view_space, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.view.View mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback12;

    public NimItemGroupMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 to 5 from layout tags plus 6 to 11 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public NimItemGroupMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; for example, statusLayout
        // is slot 3 but is passed after the slot-7 LinearLayout.
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (com.dalsalor.common.view.OrderDirectionLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[11]
            );
        this.avatar.setTag(null);
        this.statusLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.nicknameView.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to _internalCallbackOnClick; the delegate is created before
        // invalidateAll so the first pass can attach it to the root.
        mCallback12 = new ClickDelegate(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside the 0xe, 0xc and 0x8 masks in executeBindings, so a full
                // invalidation recomputes and rewrites every bound view.
                mDirtyFlags = 0x8L;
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
        // For id 91 a Boolean goes to setShowDivider and returns at once; any other value with id
        // 91, null included, is cast and passed to setListener, so setVariable(91, null) clears
        // the listener.
        if (91 == variableId && variable instanceof java.lang.Boolean) {
            setShowDivider((java.lang.Boolean) variable);
            return true;
        }
        if (91 == variableId) {
            setListener((com.dalsalor.yiyuan.main.chat.adapter.NimMemberListAdapter.OnMemberClickListener) variable);
        }
        else if (79 == variableId) {
            // 79 selects checked and 97 selects memberInfo; values of the wrong type fail the cast
            // with ClassCastException.
            setChecked((java.lang.Boolean) variable);
        }
        else if (97 == variableId) {
            setMemberInfo((com.dalsalor.yiyuan.bean.chart.MemberInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            // Bit 0x2 marks checked, which affects only the status-layout visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.dalsalor.yiyuan.main.chat.adapter.NimMemberListAdapter.OnMemberClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 marks the listener; no mask in executeBindings includes it, because the
            // listener is read when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setMemberInfo(@Nullable com.dalsalor.yiyuan.bean.chart.MemberInfo MemberInfo) {
        this.mMemberInfo = MemberInfo;
        synchronized(this) {
            // Bit 0x4 marks memberInfo, which feeds every derived value in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    public void setShowDivider(@Nullable java.lang.Boolean ShowDivider) {
        this.mShowDivider = ShowDivider;
        notifyPropertyChanged(91);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are read once after the flags are cleared, so a whole pass works from one
        // snapshot.
        java.lang.Boolean checked = mChecked;
        com.dalsalor.yiyuan.bean.chart.MemberInfo memberInfo = mMemberInfo;
        // These defaults stand when a branch is skipped; each view is written only under the same
        // mask that computed its value.
        int memberInfoStatus = 0;
        int onlineColor = 0;
        android.graphics.drawable.Drawable onlineDrawable = null;
        boolean onlineStatusIsOnline = false;
        boolean onlineStatusIsLeave = false;
        boolean memberInfoHasStatus = false;
        boolean safeUnboxChecked = false;
        boolean statusLayoutVisible = false;
        java.lang.String memberInfoStatusName = null;
        java.lang.String memberInfoGetNickOrName = null;
        com.netease.nimlib.sdk.uinfo.model.UserInfo memberInfoNimUser = null;
        java.lang.String memberInfoNimUserAvatar = null;

        // The mask 0xe is checked 0x2, memberInfo 0x4 and invalidation 0x8; status is needed here
        // because the visibility also depends on checked. With a null memberInfo the status stays
        // 0.
        if ((dirtyFlags & 0xeL) != 0) {
                if (memberInfo != null) {
                    // read memberInfo.status
                    memberInfoStatus = memberInfo.getStatus();
                }
            // The mask 0xc is memberInfo plus invalidation; only these change the colour,
            // drawable, texts and avatar, so a checked-only pass skips them.
            if ((dirtyFlags & 0xcL) != 0) {
                // read memberInfo.status == 1
                onlineStatusIsOnline = (memberInfoStatus) == (1);
                // read memberInfo.status == 2
                onlineStatusIsLeave = (memberInfoStatus) == (2);
                // Status 1 gives appColor with the orange-border shape; status 2 gives
                // color_FF13D26A with the green-border shape; status 0, or a null memberInfo,
                // gives color_FF13D26A with the orange-border shape.
                if((dirtyFlags & 0xcL) != 0) {
                    if(onlineStatusIsOnline) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(onlineStatusIsLeave) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read memberInfo.status == 1 ? R.color.appColor : R.color.color_FF13D26A
                onlineColor = ((onlineStatusIsOnline) ? (getColorFromResource(mboundView5, com.norteria.webgame.R.color.appColor)) : (getColorFromResource(mboundView5, R.color.color_FF13D26A)));
                // read memberInfo.status == 2 ? R.drawable.shape_circle_green_white_border : R.drawable.shape_circle_orange_white_border
                onlineDrawable = ((onlineStatusIsLeave) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView4.getContext(), R.drawable.shape_circle_green_white_border)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView4.getContext(), R.drawable.shape_circle_orange_white_border)));
            }
            // read memberInfo.status != 0
            memberInfoHasStatus = (memberInfoStatus) != (0);
            // Bit 0x20 means the member has a status, so checked must be unboxed; bit 0x10 means
            // the visibility is false without reading checked.
            if((dirtyFlags & 0xeL) != 0) {
                if(memberInfoHasStatus) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                // With a null memberInfo the nickname, status text and avatar URL stay null and
                // are written to the views as null.
                if (memberInfo != null) {
                    // read memberInfo.nickOrName
                    memberInfoGetNickOrName = memberInfo.getNickOrName();
                    // read memberInfo.statusMsg
                    memberInfoStatusName = memberInfo.getStatusMsg();
                    // read memberInfo.nimUser
                    memberInfoNimUser = memberInfo.getNimUser();
                }
                // A member without a user object leaves the avatar URL null.
                if (memberInfoNimUser != null) {
                    // read memberInfo.nimUser.avatar
                    memberInfoNimUserAvatar = memberInfoNimUser.getAvatar();
                }
            }
        }

        // safeUnbox turns a null checked into false.
        if ((dirtyFlags & 0x20L) != 0) {
            // read safeUnbox(checked)
            safeUnboxChecked = safeUnbox(checked);
        }
        // Status 1 with checked true gives true; status 0 gives false whatever checked is; status
        // 2 with checked null gives false.
        if ((dirtyFlags & 0xeL) != 0) {
            // read memberInfo.status != 0 ? safeUnbox(checked) : false
            statusLayoutVisible = ((memberInfoHasStatus) ? (safeUnboxChecked) : (false));
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // The avatar URL is passed with null as the third argument.
            ImageBindings.loadImage(this.avatar, memberInfoNimUserAvatar, null);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, onlineDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, memberInfoStatusName);
            // The resolved colour int is set directly on the status TextView.
            this.mboundView5.setTextColor(onlineColor);
            this.nicknameView.setText(memberInfoGetNickOrName);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            VisibilityBindingAdapter.setVisible(this.statusLayout, statusLayoutVisible);
        }
        // Only the invalidation bit attaches the click delegate, because the delegate stays the
        // same after construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener.onMemberClick(memberInfo)
        com.dalsalor.yiyuan.main.chat.adapter.NimMemberListAdapter.OnMemberClickListener listener= mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // Both fields are read at click time, so the listener receives the MemberInfo current
        // then, which may be null.
        com.dalsalor.yiyuan.bean.chart.MemberInfo memberInfo= mMemberInfo;

        listenerJavaLangObjectNull = (listener) != (null);
        // If no listener is set, the click is ignored.
        if (listenerJavaLangObjectNull) {
            listener.onMemberClick(memberInfo);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): checked
        flag 2 (0x4L): memberInfo
        flag 3 (0x8L): null
    flag mapping end*/
}
