/*
 * Pushes a MessageUserBean's avatar, official badge, frame image, nickname and role label into the
 * right-hand user-info views, along with five boolean switches. Setters store a value, raise one
 * bit in mDirtyFlags under the instance lock, notify the variable id and request a rebind.
 * executeBindings takes and clears the bits, then rewrites only the views whose masks match.
 * Unlike the single-flag switches, the own-message layout depends on two bits at once: it shows
 * only when isOwnMessage is true and isTagVisible is false. The constructor maps 26 slots, clears
 * the bound views' tags and calls invalidateAll, so the first pass writes everything.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvezo.youxiaofugdtyz01.R;

import app.common.base.binding.ImageBindings;
import app.core.logic.web.VisibilityBindingAdapter;

public class NimItemUserinfoRightBindingImpl extends NimItemUserinfoRightBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that only have an id go to slots 11 to 25. Slots 0 to 10 hold the bound views, with
     * the root in slot 0.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_root, 11);
        sViewsWithIds.put(R.id.fl_head_img_right, 12);
        sViewsWithIds.put(R.id.space, 13);
        sViewsWithIds.put(R.id.space_right, 14);
        sViewsWithIds.put(R.id.ll_label, 15);
        sViewsWithIds.put(R.id.ol_label_tag, 16);
        sViewsWithIds.put(R.id.ll_medal_root, 17);
        sViewsWithIds.put(R.id.rv_medal_list, 18);
        sViewsWithIds.put(R.id.ll_content, 19);
        sViewsWithIds.put(R.id.fl_content_manager, 20);
        sViewsWithIds.put(R.id.ll_content_right, 21);
        sViewsWithIds.put(R.id.fl_content_right, 22);
        sViewsWithIds.put(R.id.view_replay_space, 23);
        sViewsWithIds.put(R.id.fl_reply_emoji, 24);
        sViewsWithIds.put(R.id.right_container_horn, 25);
    }
    /**
     * The root view, taken from slot 0 and kept here because the superclass has no field for it.
     */
    @NonNull
    public final android.widget.RelativeLayout itemRootLayout;
    /**
     * Avatar frame image from slot 3. Its visibility comes from showFrameImg and its picture from
     * getFrameImg.
     */
    @NonNull
    public final android.widget.ImageView frameImage;

    public NimItemUserinfoRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 26 must stay one above the highest slot in sViewsWithIds, which is 25.
        // Otherwise mapBindings has no place for the last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public NimItemUserinfoRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts slots in the superclass's parameter order, so a slot that holds another view type
        // fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.ImageView) bindings[7]
            , (com.dalsalor.common.view.RoundImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.dalsalor.common.view.OrderDirectionLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[25]
            , (com.dalsalor.common.view.OrderDirectionLayout) bindings[18]
            , (android.widget.Space) bindings[13]
            , (android.widget.Space) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[23]
            );
        this.officialImage.setTag(null);
        this.managerFrame.setTag(null);
        this.tagImage.setTag(null);
        this.headImage.setTag(null);
        this.ownMessageLayout.setTag(null);
        // The two fields declared in this class can only be assigned after super returns, so they
        // are filled here among the tag clears.
        this.itemRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.itemRootLayout.setTag(null);
        this.frameImage = (android.widget.ImageView) bindings[3];
        this.frameImage.setTag(null);
        this.nickNameText.setTag(null);
        this.rightContainerCase.setTag(null);
        this.rightContainerRole.setTag(null);
        this.gotoText.setTag(null);
        // Bound views are found through their tags while mapping, so the tags are cleared
        // afterwards. setRootTag then marks the root so the binding can be found from it.
        setRootTag(root);
        // 0x80 is part of every mask in executeBindings, so this first invalidation writes all
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x80 alone selects every block, and it replaces the
                // all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit counts as pending. The check takes the same lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes by variable id. Id 181 selects own-message here, and unknown ids return false.
        // The primitive casts unbox, so passing null for any boolean id throws
        // NullPointerException, and passing a non-Boolean throws ClassCastException.
        if (95 == variableId) {
            setHighlight((java.lang.Boolean) variable);
            return true;
        }
        boolean variableSet = true;
        if (196 == variableId) {
            setUser((com.dalsalor.yiyuan.bean.chart.MessageUserBean) variable);
        }
        else if (129 == variableId) {
            setIsCaseVisible((boolean) variable);
        }
        else if (156 == variableId) {
            setIsManagerVisible((boolean) variable);
        }
        else if (73 == variableId) {
            setIsAvailable((boolean) variable);
        }
        else if (140 == variableId) {
            setIsTagVisible((boolean) variable);
        }
        else if (170 == variableId) {
            setIsGotoVisible((boolean) variable);
        }
        else if (181 == variableId) {
            setIsOwnMessage((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.dalsalor.yiyuan.bean.chart.MessageUserBean User) {
        // Field first, then bit 0x1, then requestRebind. A pass scheduled by this call therefore
        // sees both the new bean and the bit that selects the user blocks.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    @Override
    public void setIsCaseVisible(boolean IsCaseVisible) {
        this.mIsCaseVisible = IsCaseVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setIsManagerVisible(boolean IsManagerVisible) {
        // Bit 0x4 reaches only the managerFrame block (mask 0x84).
        this.mIsManagerVisible = IsManagerVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Override
    public void setIsAvailable(boolean IsAvailable) {
    }
    @Override
    public void setIsTagVisible(boolean IsTagVisible) {
        // Bit 0x10 feeds two blocks: tagImage (mask 0x90) and the own-message layout (mask 0xd0).
        // Toggling the tag therefore also re-evaluates ownMessageLayout.
        this.mIsTagVisible = IsTagVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Override
    public void setIsGotoVisible(boolean IsGotoVisible) {
        this.mIsGotoVisible = IsGotoVisible;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    @Override
    public void setIsOwnMessage(boolean IsOwnMessage) {
        // Bit 0x40 marks own-message in this class, and invalidate-all is 0x80. A mask copied from
        // the left layout, where 0x40 means invalidate-all, would pick the wrong blocks here.
        this.mIsOwnMessage = IsOwnMessage;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }

    public void setHighlight(@Nullable java.lang.Boolean Highlight) {
        this.mHighlight = Highlight;
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields are registered in the constructor, so no field change can arrive
        // and none is reported.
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
        com.dalsalor.yiyuan.bean.chart.MessageUserBean user = this.mUser;
        boolean isOwnMessage = this.mIsOwnMessage;
        boolean isCaseVisible = this.mIsCaseVisible;
        boolean isManagerVisible = this.mIsManagerVisible;
        boolean isTagVisible = this.mIsTagVisible;
        boolean isGotoVisible = this.mIsGotoVisible;
        java.lang.String userFrameImg = null;
        java.lang.String userOfficialImg = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxCompatClassClassUserShowFrame = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxCompatClassClassUserShowOffical = false;
        java.lang.String userRoleName = null;
        java.lang.String userNickName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxCompatClassClassUserShowRoleName = false;
        java.lang.String userUrl = null;
        android.graphics.drawable.Drawable userRoleBackground = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxCompatClassClassLlContentTagVisibleTagVisible = false;

        // 0x81 is the user bit plus invalidate-all. For example, setUser(null) gives dirtyFlags
        // 0x1, so this block runs but every local keeps its default of null or false.
        if ((dirtyFlags & 0x81L) != 0) {


                if (user != null) {
                    // read user.officialImg
                    userOfficialImg = user.getOfficialImg();
                    // read user.showFrameImg()
                    androidxDatabindingViewDataBindingSafeUnboxCompatClassClassUserShowFrame = user.showFrameImg();
                    // read user.showOfficial()
                    androidxDatabindingViewDataBindingSafeUnboxCompatClassClassUserShowOffical = user.showOfficial();
                    // read user.roleName()
                    userRoleName = user.roleName();
                    // read user.nickName
                    userNickName = user.getNickName();
                    // read user.showRole()
                    androidxDatabindingViewDataBindingSafeUnboxCompatClassClassUserShowRoleName = user.showRole();
                    // read user.url
                    userUrl = user.getUrl();
                    // read user.roleBackground()
                    userRoleBackground = user.roleBackground();
                    // read user.frameImg
                    userFrameImg = user.getFrameImg();
                }
        }
        // the own-message layout shows only for own messages without the tag
        if ((dirtyFlags & 0xd0L) != 0) {

                    // Worked cases: own true and tag false shows the layout; own true and tag true
                    // hides it; own false hides it whatever the tag is.
                    if (isOwnMessage) {
                        androidxDatabindingViewDataBindingSafeUnboxCompatClassClassLlContentTagVisibleTagVisible = !isTagVisible;
                    } else {
                        androidxDatabindingViewDataBindingSafeUnboxCompatClassClassLlContentTagVisibleTagVisible = false;
                    }
        }
        // With a null bean, the badge, frame and role label are set hidden, and the image and text
        // calls receive null.
        if ((dirtyFlags & 0x81L) != 0) {

            VisibilityBindingAdapter.setVisible(this.officialImage, androidxDatabindingViewDataBindingSafeUnboxCompatClassClassUserShowOffical);
            ImageBindings.loadImage(
                        this.officialImage, userOfficialImg, null);
            ImageBindings.loadImage(
                        this.headImage, userUrl, null);
            VisibilityBindingAdapter.setVisible(this.frameImage, androidxDatabindingViewDataBindingSafeUnboxCompatClassClassUserShowFrame);
            ImageBindings.loadImage(
                        this.frameImage, userFrameImg, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameText, userNickName);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rightContainerRole, userRoleBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightContainerRole, userRoleName);
            VisibilityBindingAdapter.setVisible(this.rightContainerRole, androidxDatabindingViewDataBindingSafeUnboxCompatClassClassUserShowRoleName);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            VisibilityBindingAdapter.setVisible(this.managerFrame, isManagerVisible);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            VisibilityBindingAdapter.setVisible(this.tagImage, isTagVisible);
        }
        // 0xd0 joins 0x40 (own-message), 0x10 (tag) and 0x80. Because the value is derived from
        // both switches, a change to either one rewrites this layout.
        if ((dirtyFlags & 0xd0L) != 0) {

            VisibilityBindingAdapter.setVisible(this.ownMessageLayout, androidxDatabindingViewDataBindingSafeUnboxCompatClassClassLlContentTagVisibleTagVisible);
        }
        // Bit 0x2 reaches only rightContainerCase, and bit 0x20 below reaches only gotoText.
        if ((dirtyFlags & 0x82L) != 0) {

            VisibilityBindingAdapter.setVisible(this.rightContainerCase, isCaseVisible);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            VisibilityBindingAdapter.setVisible(this.gotoText, isGotoVisible);
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x80 before any
     * pass. After construction it is read and written under the instance lock.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): isCaseVisible
        flag 2 (0x4L): isManagerVisible
        flag 4 (0x10L): isTagVisible
        flag 5 (0x20L): isGotoVisible
        flag 6 (0x40L): isOwnMessage
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
