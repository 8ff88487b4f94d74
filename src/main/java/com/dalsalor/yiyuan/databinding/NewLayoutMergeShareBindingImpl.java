/*
 * Binds the share panel's inputs to its views and routes row clicks to a ShareTypeListener. Each
 * setter stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears the bits and updates only the views whose inputs changed: the follow icon from
 * followed, four visibilities from shareInfo, and the row click listeners on a full refresh.
 * Clicks arrive in _internalCallbackOnClick carrying the number given to the row's ClickDelegate.
 * That number is turned into a share-type code and passed to the current listener.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;
import support.core.ui.listener.click.ClickDelegate;

public class NewLayoutMergeShareBindingImpl extends NewLayoutMergeShareBinding implements ClickDelegate.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views have ids but no expressions; they occupy indexes 11 to 13 of the
        // bindings array.
        sViewsWithIds.put(R.id.ll_followed, 11);
        sViewsWithIds.put(R.id.ll_download, 12);
        sViewsWithIds.put(R.id.tv_cancel, 13);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.view.View mboundView10;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    public final android.widget.ImageView mboundView9;
    /**
     * One click listener per clickable row; each is created once in the constructor and attached
     * during the first full binding pass.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public NewLayoutMergeShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, indexes 0 to 13, matching the highest index cast in the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public NewLayoutMergeShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags that mapBindings used to find these views; setRootTag then marks the
        // root with this binding.
        this.shareLayout.setTag(null);
        this.weiboLayout.setTag(null);
        this.linkLayout.setTag(null);
        this.copyLayout.setTag(null);
        this.saveLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.view.View) bindings[2];
        this.mboundView10.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.statusView.setTag(null);
        this.shareList.setTag(null);
        setRootTag(root);
        // These numbers pair with the case labels of _internalCallbackOnClick. Going by the
        // assignments in executeBindings: 1 is copyLayout, 2 saveLayout, 3 weiboLayout, 4
        // linkLayout and 5 shareLayout.
        mCallback5 = new ClickDelegate(this, 3);
        mCallback3 = new ClickDelegate(this, 1);
        mCallback1 = new ClickDelegate(this, 5);
        mCallback4 = new ClickDelegate(this, 2);
        mCallback2 = new ClickDelegate(this, 4);
        // Starts with flag 0x8, so the first pass attaches the listeners and applies the null
        // defaults for followed and shareInfo.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; every update block in executeBindings tests a mask
                // that includes it.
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
        // Each accepted variable id matches the id its setter reports through
        // notifyPropertyChanged; unknown ids return false.
        if (66 == variableId) {
            setFollowed((java.lang.Boolean) variable);
        }
        else if (201 == variableId) {
            setShareInfo((com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult) variable);
        }
        else if (16 == variableId) {
            setClickListener((com.dalsalor.yiyuan.dialog.NewGameShareMergeDialog.ShareTypeListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFollowed(@Nullable java.lang.Boolean Followed) {
        this.followed = Followed;
        synchronized(this) {
            // 0x1 marks followed as changed. It only affects the follow icon, which is tested with
            // the mask 0x9.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setShareInfo(@Nullable com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult ShareInfo) {
        this.shareInfo = ShareInfo;
        synchronized(this) {
            // 0x2 marks shareInfo as changed; the four visibility updates test the mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable com.dalsalor.yiyuan.dialog.NewGameShareMergeDialog.ShareTypeListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // 0x4 marks the listener, but no update block tests this bit. The click callbacks read
            // mClickListener at click time, so a new listener takes effect without a rebind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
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
            // Takes and clears the flags in one locked step, so a setter running during this pass
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean followed = this.followed;
        com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult shareInfo = this.shareInfo;
        android.graphics.drawable.Drawable followedBooleanIconDrawable = null;
        int shareInfoThreeStatus = 0;
        boolean androidVisibleViewDataBindingSafeUnboxFollowed = false;
        boolean shareInfoHasGroupShare = false;
        boolean androidVisibleShareInfoThreeStatus1 = false;

        // Example: after setFollowed(true) the flags are 0x1. Since 0x1 & 0x9 is nonzero, the icon
        // is recomputed, while the shareInfo block (mask 0xa) is skipped.
        if ((dirtyFlags & 0x9L) != 0) {


                // read safeUnbox(followed)
                androidVisibleViewDataBindingSafeUnboxFollowed = androidx.databinding.ViewDataBinding.safeUnbox(followed);
            // safeUnbox turns a null followed into false, so null selects the not-followed
            // drawable below.
            if((dirtyFlags & 0x9L) != 0) {
                if(androidVisibleViewDataBindingSafeUnboxFollowed) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read safeUnbox(followed) ? @drawable/icon_new_followed : @drawable/icon_new_followed_no
                followedBooleanIconDrawable = ((androidVisibleViewDataBindingSafeUnboxFollowed) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView9.getContext(), R.drawable.icon_new_followed)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView9.getContext(), R.drawable.icon_new_followed_no)));
        }
        // Example: threeStatus 1 yields true for the status strip and mboundView3; any other
        // value, such as 2, yields false.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null shareInfo, both values keep their defaults (threeStatus 0 and no
                // group share), so all four setVisible calls below receive false.
                if (shareInfo != null) {
                    // read shareInfo.threeStatus
                    shareInfoThreeStatus = shareInfo.getThreeStatus();
                    // read shareInfo.hasGroupShare
                    shareInfoHasGroupShare = shareInfo.hasGroupShare();
                }


                // read shareInfo.threeStatus == 1
                androidVisibleShareInfoThreeStatus1 = (shareInfoThreeStatus) == (1);
        }
        // Listeners are attached only on a full refresh (bit 0x8) because the listener objects
        // never change; the ShareTypeListener they call is looked up at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.shareLayout.setOnClickListener(mCallback1);
            this.weiboLayout.setOnClickListener(mCallback5);
            this.linkLayout.setOnClickListener(mCallback2);
            this.copyLayout.setOnClickListener(mCallback3);
            this.saveLayout.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The status strip and mboundView3 share one condition, as do mboundView10 and the
            // share list, so each pair always receives the same flag.
            VisibilityBindingAdapter.setVisible(this.statusView, androidVisibleShareInfoThreeStatus1);
            VisibilityBindingAdapter.setVisible(this.mboundView10, shareInfoHasGroupShare);
            VisibilityBindingAdapter.setVisible(this.mboundView3, androidVisibleShareInfoThreeStatus1);
            VisibilityBindingAdapter.setVisible(this.shareList, shareInfoHasGroupShare);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Runs on a full refresh or a change to followed. The drawables come from
            // AppCompatResources, so vector icons also resolve on older API levels.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView9, followedBooleanIconDrawable);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to a row's ClickDelegate; each case maps it to a share-type
        // code.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener
                com.dalsalor.yiyuan.dialog.NewGameShareMergeDialog.ShareTypeListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);

                // A null listener turns the click into a no-op instead of a crash.
                if (clickListenerJavaLangObjectNull) {
                    // Case 1 is copyLayout, which reports type 0.
                    clickListener.click(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener
                com.dalsalor.yiyuan.dialog.NewGameShareMergeDialog.ShareTypeListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);

                if (clickListenerJavaLangObjectNull) {
                    // Case 2 is saveLayout, which reports type 1.
                    clickListener.click(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickListener
                com.dalsalor.yiyuan.dialog.NewGameShareMergeDialog.ShareTypeListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull2 = (clickListener) != (null);

                if (clickListenerJavaLangObjectNull2) {
                    // Case 3 is weiboLayout, which reports type 4.
                    clickListener.click(4);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickListener
                com.dalsalor.yiyuan.dialog.NewGameShareMergeDialog.ShareTypeListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull1 = (clickListener) != (null);

                if (clickListenerJavaLangObjectNull1) {
                    // Case 4 is linkLayout, which reports type 5.
                    clickListener.click(5);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // clickListener
                com.dalsalor.yiyuan.dialog.NewGameShareMergeDialog.ShareTypeListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);

                if (clickListenerJavaLangObjectNull) {
                    // Case 5 is shareLayout, which reports type 2; for example, tapping that row
                    // calls click(2).
                    clickListener.click(2);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): followed
        flag 1 (0x2L): shareInfo
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
        flag 4 (0x10L): safeUnbox(followed) ? @drawable/icon_new_followed : @drawable/icon_new_followed_no
        flag 5 (0x20L): safeUnbox(followed) ? @drawable/icon_new_followed : @drawable/icon_new_followed_no
    flag mapping end*/
}
