/*
 * Pushes a MessageUserBean's avatar, official badge, frame image, nickname and role label, plus
 * four boolean visibility switches, into the views of one layout. Each typed setter stores its
 * value, raises one bit in mDirtyFlags under the instance lock, calls notifyPropertyChanged with
 * the variable id and asks for a rebind. executeBindings later takes and clears those bits, then
 * writes only the views whose bits were raised. The constructor maps the inflated tree into a slot
 * array through sViewsWithIds, clears the bound views' tags and calls invalidateAll, so the first
 * pass writes every view.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvezo.youxiaofugdtyz01.R;

import app.common.base.binding.ImageBindings;
import app.core.logic.web.VisibilityBindingAdapter;

public class NimItemUserinfoLeftBindingImpl extends NimItemUserinfoLeftBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that only have an id go to slots 10 to 24. Slots 0 to 9 hold the bound views, whose
     * tags the constructor clears after mapping.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_root, 10);
        sViewsWithIds.put(R.id.ll_head_img_left, 11);
        sViewsWithIds.put(R.id.space, 12);
        sViewsWithIds.put(R.id.space_left, 13);
        sViewsWithIds.put(R.id.ol_label_tag, 14);
        sViewsWithIds.put(R.id.ll_medal_root, 15);
        sViewsWithIds.put(R.id.rv_medal_list, 16);
        sViewsWithIds.put(R.id.ll_content, 17);
        sViewsWithIds.put(R.id.ll_group_content_left, 18);
        sViewsWithIds.put(R.id.ll_content_left, 19);
        sViewsWithIds.put(R.id.fl_content_left, 20);
        sViewsWithIds.put(R.id.view_replay_space, 21);
        sViewsWithIds.put(R.id.fl_reply_emoji, 22);
        sViewsWithIds.put(R.id.left_container_horn, 23);
        sViewsWithIds.put(R.id.managerFrame, 24);
    }

    public NimItemUserinfoLeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 25 must stay one above the highest slot used, 24. Otherwise mapBindings
        // has no place for the last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type the superclass expects, in the superclass's parameter
     * order, so a slot that holds another view type fails here with ClassCastException. The 0 is
     * the count of observed fields, which is why onFieldChange has nothing to handle.
     */
    public NimItemUserinfoLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.ImageView) bindings[7]
            , (com.dalsalor.common.view.RoundImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (com.dalsalor.common.view.OrderDirectionLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[24]
            , (com.dalsalor.common.view.OrderDirectionLayout) bindings[16]
            , (android.widget.Space) bindings[12]
            , (android.widget.Space) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[21]
            , (android.widget.ImageView) bindings[3]
            );
        // Bound views are located through their tags while mapping. Those tags are cleared
        // afterwards, and setRootTag then marks the root so the binding can be found from it.
        this.officialImage.setTag(null);
        this.managerFrame.setTag(null);
        this.ownMessageView.setTag(null);
        this.headImage.setTag(null);
        this.avatarFrame.setTag(null);
        this.nickNameText.setTag(null);
        this.itemRootLayout.setTag(null);
        this.leftContainerCase.setTag(null);
        this.leftContainerRole.setTag(null);
        this.gotoText.setTag(null);
        setRootTag(root);
        // Every mask in executeBindings includes 0x40, so raising it here makes the first pass
        // write all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 alone already selects every block in
                // executeBindings, and it also replaces the all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any raised bit, invalidate-all included, counts as pending. The check takes the same
        // lock the setters write under.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a value by variable id. Ids 96 and 95 return at once, the next six ids return
        // true, and any other id returns false so the caller knows this layout has no such
        // variable. The primitive casts unbox, so passing null for 128, 129, 156, 73 or 170 throws
        // NullPointerException, and passing a non-Boolean throws ClassCastException.
        if (96 == variableId) {
            setRecallable((java.lang.Boolean) variable);
            return true;
        }
        if (95 == variableId) {
            setHighlight((java.lang.Boolean) variable);
            return true;
        }
        boolean variableSet = true;
        if (196 == variableId) {
            setUser((com.dalsalor.yiyuan.bean.chart.MessageUserBean) variable);
        }
        else if (128 == variableId) {
            setOwnMessage((boolean) variable);
        }
        else if (129 == variableId) {
            setCaseVisible((boolean) variable);
        }
        else if (156 == variableId) {
            setManagerVisible((boolean) variable);
        }
        else if (73 == variableId) {
            setAvailable((boolean) variable);
        }
        else if (170 == variableId) {
            setGotoVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.dalsalor.yiyuan.bean.chart.MessageUserBean User) {
        // Sets the field and raises bit 0x1 before requestRebind. A pass scheduled by that call
        // therefore already sees both the new bean and the bit that selects the user blocks.
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    @Override
    public void setOwnMessage(boolean OwnMessage) {
        // Bit 0x2 reaches only the ownMessageView block (mask 0x42).
        this.isOwnMessage = OwnMessage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Override
    public void setCaseVisible(boolean CaseVisible) {
        // Bit 0x4 reaches only the leftContainerCase block (mask 0x44).
        this.isCaseVisible = CaseVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setManagerVisible(boolean ManagerVisible) {
        // Bit 0x8 reaches only the managerFrame block (mask 0x48).
        this.isManagerVisible = ManagerVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Override
    public void setAvailable(boolean Available) {
    }
    @Override
    public void setGotoVisible(boolean GotoVisible) {
        // Bit 0x20 reaches only the gotoText block (mask 0x60).
        this.isGotoVisible = GotoVisible;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    public void setHighlight(@Nullable java.lang.Boolean Highlight) {
        this.mHighlight = Highlight;
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    public void setRecallable(@Nullable java.lang.Boolean Recallable) {
        this.mRecallable = Recallable;
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so no field id can arrive here and no
        // change is reported.
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // raises its bit for the next pass instead of having it wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.chart.MessageUserBean user = this.user;
        boolean isOwnMessage = this.isOwnMessage;
        boolean isCaseVisible = this.isCaseVisible;
        boolean isManagerVisible = this.isManagerVisible;
        boolean isGotoVisible = this.isGotoVisible;
        java.lang.String userOfficialImg = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxCompatClassClassUserShowOffical = false;
        java.lang.String userRoleName = null;
        java.lang.String userNickName = null;
        java.lang.String userFrameImg = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxCompatClassClassUserShowFrame = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxCompatClassClassUserShowRoleName = false;
        java.lang.String userUrl = null;
        android.graphics.drawable.Drawable userRoleBackground = null;

        // 0x41 is the user bit plus invalidate-all. For example, setUser(null) leaves dirtyFlags
        // at 0x1, so this block runs but every local keeps its default of null or false.
        if ((dirtyFlags & 0x41L) != 0) {


                if (user != null) {
                    // read user.officialImg
                    userOfficialImg = user.getOfficialImg();
                    // read user.roleName()
                    userRoleName = user.roleName();
                    // read user.nickName
                    userNickName = user.getNickName();
                    // read user.showOfficial()
                    androidxDatabindingViewDataBindingSafeUnboxCompatClassClassUserShowOffical = user.showOfficial();
                    // read user.showRole()
                    androidxDatabindingViewDataBindingSafeUnboxCompatClassClassUserShowRoleName = user.showRole();
                    // read user.showFrameImg()
                    androidxDatabindingViewDataBindingSafeUnboxCompatClassClassUserShowFrame = user.showFrameImg();
                    // read user.url
                    userUrl = user.getUrl();
                    // read user.roleBackground()
                    userRoleBackground = user.roleBackground();
                    // read user.frameImg
                    userFrameImg = user.getFrameImg();
                }
        }
        // With a null bean, the badge, frame and role label are set hidden, and the image and text
        // calls receive null. The role label gets its background, text and visibility together
        // from the same bean read.
        if ((dirtyFlags & 0x41L) != 0) {

            VisibilityBindingAdapter.setVisible(this.officialImage, androidxDatabindingViewDataBindingSafeUnboxCompatClassClassUserShowOffical);
            ImageBindings.loadImage(
                        this.officialImage, userOfficialImg, null);
            ImageBindings.loadImage(
                        this.headImage, userUrl, null);
            VisibilityBindingAdapter.setVisible(this.avatarFrame, androidxDatabindingViewDataBindingSafeUnboxCompatClassClassUserShowFrame);
            ImageBindings.loadImage(
                        this.avatarFrame, userFrameImg, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameText, userNickName);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.leftContainerRole, userRoleBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftContainerRole, userRoleName);
            VisibilityBindingAdapter.setVisible(this.leftContainerRole, androidxDatabindingViewDataBindingSafeUnboxCompatClassClassUserShowRoleName);
        }
        // Each remaining mask pairs one setter bit with 0x40. For example, after setManagerVisible
        // alone dirtyFlags is 0x8, so only this block runs and no image is reloaded.
        if ((dirtyFlags & 0x48L) != 0) {

            VisibilityBindingAdapter.setVisible(this.managerFrame, isManagerVisible);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            VisibilityBindingAdapter.setVisible(this.ownMessageView, isOwnMessage);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            VisibilityBindingAdapter.setVisible(this.leftContainerCase, isCaseVisible);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            VisibilityBindingAdapter.setVisible(this.gotoText, isGotoVisible);
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x40 before any
     * pass. After construction it is read and written only under the instance lock.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): isOwnMessage
        flag 2 (0x4L): isCaseVisible
        flag 3 (0x8L): isManagerVisible
        flag 5 (0x20L): isGotoVisible
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
