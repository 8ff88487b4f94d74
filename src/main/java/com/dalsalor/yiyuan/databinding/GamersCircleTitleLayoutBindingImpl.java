/*
 * Concrete title bar binding built from several root views, tracking six dirty bits: three for
 * observable fields inside the view model, one each for the view model and the message bean, and
 * one for a full refresh. Setters and field callbacks raise bits; executeBindings copies the mask,
 * re-reads each input whose own bit or a parent bit is set, re-registers observers on the view
 * model's fields, and then writes text and visibility to the affected views only.
 * updateRegistration ties each observable field to a slot that onFieldChange dispatches on.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;

public class GamersCircleTitleLayoutBindingImpl extends GamersCircleTitleLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 6 to 19; slots 0 to 5 are the root group and the five views found by
        // their layout tags, which are the ones later cleared with setTag(null).
        sViewsWithIds.put(R.id.view_bg, 6);
        sViewsWithIds.put(R.id.view_status_bar_bg, 7);
        sViewsWithIds.put(R.id.cl_title_group, 8);
        sViewsWithIds.put(R.id.rl_backicon_group, 9);
        sViewsWithIds.put(R.id.backicon, 10);
        sViewsWithIds.put(R.id.vg_title, 11);
        sViewsWithIds.put(R.id.ll_number_group, 12);
        sViewsWithIds.put(R.id.ll_activity_bar, 13);
        sViewsWithIds.put(R.id.iv_activity_bar, 14);
        sViewsWithIds.put(R.id.tv_activity_bar, 15);
        sViewsWithIds.put(R.id.rl_more_group, 16);
        // This id comes from com.game.sdk.R rather than the app's own R class.
        sViewsWithIds.put(com.game.sdk.R.id.iv_more, 17);
        sViewsWithIds.put(R.id.iv_message, 18);
        sViewsWithIds.put(R.id.tabLayout, 19);
    }
    /**
     * Slot 5 view with no public field; its visibility follows viewModel.redDotVisible.
     */
    @NonNull
    public final android.view.View mboundView5;

    public GamersCircleTitleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 20 slots cover indexes 0 to 19, and mapping walks every view in roots to fill them.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 20, sIncludes, sViewsWithIds));
    }
    public GamersCircleTitleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 3 is the number of observable slots, matching cases 0 to 2 in onFieldChange; the
        // first root becomes the binding's root view.
        super(bindingComponent, roots[0], 3
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.google.android.material.tabs.TabLayout) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            );
        this.rootGroup.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.messageCountText.setTag(null);
        this.redPointDot.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit, present in every mask executeBindings tests, so
                // all five view updates are re-applied.
                mDirtyFlags = 0x20L;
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
        // 187 and 119 are the same ids the setters pass to notifyPropertyChanged; unknown ids
        // return false, and a value of the wrong type fails at the cast.
        if (187 == variableId) {
            setViewModel((com.dalsalor.yiyuan.main.chat.viewmodel.GamersCircleTitleViewMode) variable);
        }
        else if (119 == variableId) {
            setMessageRedPoint((com.dalsalor.yiyuan.bean.main.MessageRedPointBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessageRedPoint(@Nullable com.dalsalor.yiyuan.bean.main.MessageRedPointBean MessageRedPoint) {
        this.mMessageRedPoint = MessageRedPoint;
        synchronized(this) {
            // Bit 0x10 is tested only by the 0x30 mask, so a new bean refreshes the count text and
            // both indicators and nothing else.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dalsalor.yiyuan.main.chat.viewmodel.GamersCircleTitleViewMode ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in 0x29, 0x2a and 0x2c, so a new view model re-reads all three of its
            // fields and moves the observers onto the new model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 red dot, 1
        // online count, 2 subtitle. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onRedDotVisibleChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onOnlineCountChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onRedDotVisibleChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRedDotVisible, int fieldId) {
        // ObservableField.set reports the change with field id 0, meaning the whole value; any
        // other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onOnlineCountChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelOnlineCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        // Example: getSubtitle().set("x") arrives here through slot 2 and raises 0x4; in the next
        // pass only the 0x2c branch matches, so only subtitleText is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared together under the lock so bits raised during this pass
        // trigger a fresh one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOnlineCountGet = null;
        com.dalsalor.yiyuan.main.chat.viewmodel.GamersCircleTitleViewMode viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelRedDotVisible = null;
        boolean viewModelRedDotVisibleGet = false;
        java.lang.String viewModelSubtitleGet = null;
        boolean messageRedPointShowRedPoint = false;
        com.dalsalor.yiyuan.bean.main.MessageRedPointBean messageRedPoint = mMessageRedPoint;
        androidx.databinding.ObservableField<java.lang.String> viewModelOnlineCount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        java.lang.String messageRedPointGetShowCountStr = null;
        boolean messageRedPointShowMsgCount = false;

        // 0x2f groups every bit that depends on the view model, letting a bean-only change skip
        // this block.
        if ((dirtyFlags & 0x2fL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.redDotVisible
                        viewModelRedDotVisible = viewModel.getRedDotVisible();
                    }
                    // Runs even when the field is null, which drops any listener left in slot 0 on
                    // a previous model's field.
                    updateRegistration(0, viewModelRedDotVisible);


                    if (viewModelRedDotVisible != null) {
                        // read viewModel.redDotVisible.get(), null counts as false
                        viewModelRedDotVisibleGet = safeUnbox(viewModelRedDotVisible.get());
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onlineCount
                        viewModelOnlineCount = viewModel.getOnlineCount();
                    }
                    // Same re-registration for slot 1; a null view model leaves the title text
                    // null.
                    updateRegistration(1, viewModelOnlineCount);


                    if (viewModelOnlineCount != null) {
                        // read viewModel.onlineCount.get()
                        viewModelOnlineCountGet = viewModelOnlineCount.get();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    updateRegistration(2, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.get()
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }
            }
        }
        // 0x30 is the bean bit plus the full-refresh bit; a null bean leaves the count text null
        // and both flags false.
        if ((dirtyFlags & 0x30L) != 0) {



                if (messageRedPoint != null) {
                    // read messageRedPoint.showRedPoint()
                    messageRedPointShowRedPoint = messageRedPoint.showRedPoint();
                    // read messageRedPoint.showMsgCount()
                    messageRedPointShowMsgCount = messageRedPoint.showMsgCount();
                    // read messageRedPoint.getShowCountStr()
                    messageRedPointGetShowCountStr = messageRedPoint.getShowCountStr();
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // VisibilityBindingAdapter.setVisible receives false whenever the view model, its
            // field or the field's value is null.
            VisibilityBindingAdapter.setVisible(this.mboundView5, viewModelRedDotVisibleGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // The online count string is written into titleText, not into a separate count view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelOnlineCountGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleGet);
        }
        // The count text is written before its visibility; the red point dot follows the bean,
        // while mboundView5 follows the view model.
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageCountText, messageRedPointGetShowCountStr);
            VisibilityBindingAdapter.setVisible(this.messageCountText, messageRedPointShowMsgCount);
            VisibilityBindingAdapter.setVisible(this.redPointDot, messageRedPointShowRedPoint);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.redDotVisible
        flag 1 (0x2L): viewModel.onlineCount
        flag 2 (0x4L): viewModel.subtitle
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): messageRedPoint
        flag 5 (0x20L): null
    flag mapping end*/
}
