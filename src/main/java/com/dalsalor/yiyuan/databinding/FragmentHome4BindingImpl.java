/*
 * Binds a layout that shows a user's profile header, message red-point counts, a view-model flag
 * and several boolean switches, and routes its clicks to one handler as integer codes. Each setter
 * stores its value, ORs one bit into mDirtyFlags and asks for a rebind. executeBindings then takes
 * and clears those bits and updates only the views whose masks match. invalidateAll sets 0x4000,
 * which every mask in executeBindings includes, so it forces a full pass; only that full pass
 * attaches the click listeners. Each click goes through a ClickDelegate carrying a source id to
 * _internalCallbackOnClick, which passes a fixed code to the TypeClickHandler given to setMessage.
 * The included medal layout binding is invalidated, given the lifecycle owner and executed
 * together with this one.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.welvezo.youxiaofugdtyz01.R;

import app.base.ui.view.click.handler.TypeClickHandler;
import app.core.logic.web.VisibilityBindingAdapter;
import support.core.ui.listener.click.ClickDelegate;
import app.common.base.binding.ImageBindings;

/**
 * Implements ClickDelegate.ClickCallback so that each ClickDelegate built in the constructor calls
 * back into _internalCallbackOnClick with its own source id.
 */
public class FragmentHome4BindingImpl extends FragmentHome4Binding implements ClickDelegate.ClickCallback {

    /**
     * The slot count of 48 matches the array size passed to mapBindings, so binding slots run from
     * 0 to 47.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(48);
    /**
     * Views listed here are found by resource id instead of by binding tag, and they fill slots 36
     * to 47.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The view in slot 6 holds the include. Slot 35 receives the included layout's binding,
        // which goes to the superclass and is used here as medalLayout.
        sIncludes.setIncludes(6, 
            new String[] {"layout_mine_pager_medal_default"},
            new int[] {35},
            new int[] {com.welvezo.youxiaofugdtyz01.R.layout.layout_mine_pager_medal_default});
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.sv, 36);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.space, 37);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.tip, 38);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.cardhand, 39);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.ababab, 40);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.h5_game_layout, 41);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.rv_h5_game, 42);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.not_h5_game_layout, 43);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.tv_cloud_tip, 44);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.rv_module, 45);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.space_top, 46);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.iv_download, 47);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootFrame;
    /**
     * Shown only when no user data is set. It is GONE once userData is non-null.
     */
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    @NonNull
    public final androidx.cardview.widget.CardView vipCard;
    @NonNull
    public final android.widget.LinearLayout menuGame;
    @NonNull
    public final android.widget.LinearLayout menuDownload;
    @NonNull
    public final android.widget.LinearLayout menuCoupon;
    /**
     * Its visibility follows setFlag. Its click goes to onClickCoupon, which sends code 19.
     */
    @NonNull
    public final android.widget.LinearLayout loginLayout;
    /**
     * Visible only when showBadge is true and the view model's unread flag is false.
     */
    @NonNull
    public final android.widget.LinearLayout emptyLayout;
    @NonNull
    public final android.widget.ImageView avatarFrame;
    @NonNull
    public final android.widget.ImageView verifiedIcon;
    @NonNull
    public final androidx.cardview.widget.CardView vipBadge;
    @NonNull
    public final android.widget.LinearLayout settingsLayout;
    @NonNull
    public final android.widget.LinearLayout walletLayout;
    @NonNull
    public final android.widget.LinearLayout helpLayout;
    @NonNull
    public final android.widget.ImageView avatarFrameBg;
    @NonNull
    public final android.widget.ImageView vIconLeft;
    @NonNull
    public final android.widget.ImageView vIconRight;
    @NonNull
    public final android.widget.ImageView shareIcon;
    @NonNull
    public final androidx.cardview.widget.CardView cardSecond;
    @NonNull
    public final android.widget.LinearLayout nicknameRow;
    @NonNull
    public final android.widget.LinearLayout statusRow;
    @NonNull
    public final android.widget.LinearLayout infoRow;
    @NonNull
    public final android.widget.TextView nicknameText;
    @NonNull
    public final android.widget.LinearLayout signRow;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener onClickSign;
    /**
     * Each listener is a ClickDelegate holding a distinct source id from 1 to 15. They are created
     * once in the constructor and attached to views only when executeBindings runs with the 0x4000
     * bit set.
     */
    @Nullable
    public final android.view.View.OnClickListener onClickGame;
    @Nullable
    public final android.view.View.OnClickListener onClickCoupon;
    @Nullable
    public final android.view.View.OnClickListener onClickRow;
    @Nullable
    public final android.view.View.OnClickListener onClickCard;
    @Nullable
    public final android.view.View.OnClickListener onClickHelp;
    @Nullable
    public final android.view.View.OnClickListener onClickSettings;
    @Nullable
    public final android.view.View.OnClickListener onClickMenu;
    @Nullable
    public final android.view.View.OnClickListener onClickShare;
    @Nullable
    public final android.view.View.OnClickListener onClickHelpCenter;
    @Nullable
    public final android.view.View.OnClickListener onClickDownload;
    @Nullable
    public final android.view.View.OnClickListener onClickShareIcon;
    @Nullable
    public final android.view.View.OnClickListener onClickHead;
    @Nullable
    public final android.view.View.OnClickListener onClickWallet;
    @Nullable
    public final android.view.View.OnClickListener onClickVip;

    public FragmentHome4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills the 48 slots from tagged views, from the
        // include at slot 6 and from sViewsWithIds. It then hands the array to the three-argument
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    public FragmentHome4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed-field slots. It matches local field ids 0 (medal
        // binding) and 1 (the view model's hasUnreadFlag) in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[41]
            , (com.dalsalor.yiyuan.databinding.LayoutMinePagerMedalDefaultBinding) bindings[35]
            , (com.dalsalor.common.view.download.HomeDownTipView) bindings[47]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            , (com.dalsalor.common.view.RoundImageView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (android.widget.Space) bindings[37]
            , (android.widget.Space) bindings[46]
            , (androidx.core.widget.NestedScrollView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[34]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[25]
            , (com.dalsalor.yiyuan.custom.CatchViewPage) bindings[13]
            );
        // The tags that mapBindings used to find these views are cleared after lookup, so the
        // views do not keep binding markers as tags.
        this.clContent.setTag(null);
        this.ivSettings.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[10];
        this.headerLayout.setTag(null);
        this.vipCard = (androidx.cardview.widget.CardView) bindings[11];
        this.vipCard.setTag(null);
        this.menuGame = (android.widget.LinearLayout) bindings[12];
        this.menuGame.setTag(null);
        this.menuDownload = (android.widget.LinearLayout) bindings[14];
        this.menuDownload.setTag(null);
        this.menuCoupon = (android.widget.LinearLayout) bindings[15];
        this.menuCoupon.setTag(null);
        this.loginLayout = (android.widget.LinearLayout) bindings[16];
        this.loginLayout.setTag(null);
        this.emptyLayout = (android.widget.LinearLayout) bindings[17];
        this.emptyLayout.setTag(null);
        this.avatarFrame = (android.widget.ImageView) bindings[2];
        this.avatarFrame.setTag(null);
        this.verifiedIcon = (android.widget.ImageView) bindings[20];
        this.verifiedIcon.setTag(null);
        this.vipBadge = (androidx.cardview.widget.CardView) bindings[21];
        this.vipBadge.setTag(null);
        this.settingsLayout = (android.widget.LinearLayout) bindings[22];
        this.settingsLayout.setTag(null);
        this.walletLayout = (android.widget.LinearLayout) bindings[23];
        this.walletLayout.setTag(null);
        this.helpLayout = (android.widget.LinearLayout) bindings[24];
        this.helpLayout.setTag(null);
        this.avatarFrameBg = (android.widget.ImageView) bindings[28];
        this.avatarFrameBg.setTag(null);
        this.vIconLeft = (android.widget.ImageView) bindings[29];
        this.vIconLeft.setTag(null);
        this.vIconRight = (android.widget.ImageView) bindings[3];
        this.vIconRight.setTag(null);
        this.shareIcon = (android.widget.ImageView) bindings[31];
        this.shareIcon.setTag(null);
        this.cardSecond = (androidx.cardview.widget.CardView) bindings[4];
        this.cardSecond.setTag(null);
        this.nicknameRow = (android.widget.LinearLayout) bindings[5];
        this.nicknameRow.setTag(null);
        this.statusRow = (android.widget.LinearLayout) bindings[6];
        this.statusRow.setTag(null);
        this.infoRow = (android.widget.LinearLayout) bindings[7];
        this.infoRow.setTag(null);
        this.nicknameText = (android.widget.TextView) bindings[8];
        this.nicknameText.setTag(null);
        this.signRow = (android.widget.LinearLayout) bindings[9];
        this.signRow.setTag(null);
        this.vipImage.setTag(null);
        this.avatarImage.setTag(null);
        this.viewSpacer.setTag(null);
        this.tvName.setTag(null);
        this.tvFollow.setTag(null);
        this.vRedCount.setTag(null);
        this.vRedPoint.setTag(null);
        this.tvLevel.setTag(null);
        this.divider.setTag(null);
        // Marks the root view as belonging to this binding.
        setRootTag(root);
        // listeners
        this.onClickSign = new ClickDelegate(this, 1);
        this.onClickGame = new ClickDelegate(this, 13);
        this.onClickCoupon = new ClickDelegate(this, 8);
        this.onClickRow = new ClickDelegate(this, 4);
        this.onClickCard = new ClickDelegate(this, 2);
        this.onClickHelp = new ClickDelegate(this, 10);
        this.onClickSettings = new ClickDelegate(this, 9);
        this.onClickMenu = new ClickDelegate(this, 5);
        this.onClickShare = new ClickDelegate(this, 3);
        this.onClickHelpCenter = new ClickDelegate(this, 11);
        this.onClickDownload = new ClickDelegate(this, 6);
        this.onClickShareIcon = new ClickDelegate(this, 14);
        this.onClickHead = new ClickDelegate(this, 12);
        this.onClickWallet = new ClickDelegate(this, 7);
        this.onClickVip = new ClickDelegate(this, 15);
        // Runs after every view and listener is assigned, so the first full pass finds no null
        // fields. It also replaces the all-ones starting value of mDirtyFlags with 0x4000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: bits left over from earlier setters are dropped
                // because the 0x4000 bit already makes every block in executeBindings run.
                mDirtyFlags = 0x4000L;
        }
        // The included binding is invalidated too, so its own full pass runs when
        // executeBindingsOn reaches it at the end of executeBindings.
        medalLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if either this binding or the included medal binding has dirty
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (medalLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding observes with the same lifecycle.
        medalLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the twelve ids handled below. Id 98 counts as set even though
        // setName keeps nothing.
        boolean variableSet = true;
        if (137 == variableId) {
            // The cast from Object to boolean unboxes, so a null value for any boolean variable
            // throws NullPointerException. Callers must pass a non-null Boolean.
            setShowCloud((boolean) variable);
        }
        else if (201 == variableId) {
            setViewModel((com.dalsalor.yiyuan.main.home.viewmodel.MyViewModel) variable);
        }
        else if (98 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (192 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (176 == variableId) {
            setShowBadge((boolean) variable);
        }
        else if (119 == variableId) {
            setRedPointBean((com.dalsalor.yiyuan.bean.main.MessageRedPointBean) variable);
        }
        else if (199 == variableId) {
            setUserData((com.dalsalor.yiyuan.bean.userinfo.UserData) variable);
        }
        else if (147 == variableId) {
            setShowOptions((boolean) variable);
        }
        else if (188 == variableId) {
            // The Float is unboxed when passed to setProgress(float), so a null here also throws
            // NullPointerException.
            setProgress((java.lang.Float) variable);
        }
        else if (110 == variableId) {
            // The handler is kept for click time and is not read during executeBindings.
            setMessage((TypeClickHandler) variable);
        }
        else if (130 == variableId) {
            setHasAit((boolean) variable);
        }
        else if (90 == variableId) {
            setFlag((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowCloud(boolean VipBadgeShown) {
        // The value goes to the superclass setter rather than to a field here. executeBindings
        // later reads mShowCloud.
        super.setShowCloud(VipBadgeShown);
        synchronized(this) {
            // Bit 0x4 appears only in mask 0x4004, so this change alone updates just vipBadge's
            // visibility.
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id that setVariable matched, so observers of this binding hear about the
        // change under that id.
        notifyPropertyChanged(137);
        // Schedules a binding pass instead of running one now. Several setters called in a row
        // each only OR a bit, so one pass handles them all.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dalsalor.yiyuan.main.home.viewmodel.MyViewModel ViewModel) {
        // Bit 0x8 is in masks 0x404a and 0x400a. The next pass re-reads hasUnreadFlag from the new
        // view model and registers that field for change callbacks.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }
    // the name is not bound to any view of this layout
    public void setName(@Nullable java.lang.String Name) {
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // Bit 0x20 only drives tvFollow's text, through mask 0x4020.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }
    @Override
    public void setShowBadge(boolean ShowLevel) {
        // Read back as showLevel. Through masks 0x4040 and 0x404a it drives tvFollow's visibility
        // and, together with the unread flag, emptyLayout.
        this.mShowBadge = ShowLevel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }
    @Override
    public void setRedPointBean(@Nullable com.dalsalor.yiyuan.bean.main.MessageRedPointBean RedPointBean) {
        // Bit 0x80 (mask 0x4080) refreshes vRedCount's text and the visibility of vRedCount and
        // vRedPoint.
        this.mMessageRedPointBean = RedPointBean;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setUserData(@Nullable com.dalsalor.yiyuan.bean.userinfo.UserData UserData) {
        // Bit 0x100 is in both 0x4300 and 0x4100, so the next pass re-reads every userData getter,
        // images and texts included.
        this.mUserData = UserData;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }
    @Override
    public void setShowOptions(boolean Vip) {
        // Read back as vip. It only shows the avatar frame and the two v icons when userData also
        // allows them (mask 0x4300).
        this.mShowOptions = Vip;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setProgress(float Progress) {
        // Bit 0x400 (mask 0x4400) only changes the alpha of clContent, tvName and tvLevel.
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }
    @Override
    public void setHasAit(boolean ShowBadge) {
        // Read back as showBadge. Bit 0x1000 is in mask 0x5000 only, which drives viewSpacer's
        // visibility.
        this.mHasAit = ShowBadge;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Override
    public void setFlag(boolean LoadingVisible) {
        // Read back as loadingVisible. Bit 0x2000 is in mask 0x6000 only, which drives
        // loginLayout's visibility.
        this.mFlag = LoadingVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable TypeClickHandler Message) {
        // Bit 0x800 is in no mask used by executeBindings. The click cases read message when a
        // click fires, so a new handler applies to the next click without any view update.
        this.message = Message;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    // These variables are not bound to any view of this layout; they are only kept.
    @Override
    public void setExpanded(boolean Expanded) {
        // Not reachable through setVariable. The value is only stored and no view reads it during
        // executeBindings.
        this.mExpanded = Expanded;
    }
    @Override
    public void setRefreshing(boolean Refreshing) {
        this.mIsRefreshing = Refreshing;
    }
    @Override
    public void setLoading(boolean Loading) {
        this.mIsLoading = Loading;
    }
    @Override
    public void setPaused(boolean Paused) {
        this.mIsPaused = Paused;
    }
    @Override
    public void setNativeState(boolean Native) {
        this.mIsNative = Native;
    }

    /**
     * @return true if the field data was invalidated as a result of a callback.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the included medal binding and id 1 is the hasUnreadFlag field registered
        // in executeBindings. Any other id reports no invalidation.
        switch (localFieldId) {
            case 0 :
                return onChangeMedalBinding((com.dalsalor.yiyuan.databinding.LayoutMinePagerMedalDefaultBinding) object, fieldId);
            case 1 :
                return onChangeViewModelHasUnreadFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMedalBinding(com.dalsalor.yiyuan.databinding.LayoutMinePagerMedalDefaultBinding MedalBinding, int fieldId) {
        // A fieldId of 0 signals a change to the whole object. Only then is the bit set and true
        // returned, which lets the caller schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHasUnreadFlag(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasUnreadFlag, int fieldId) {
        // Bit 0x2 is in masks 0x404a and 0x400a, so a flip of the observed flag re-evaluates
        // emptyLayout and verifiedIcon.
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
            // The bits are copied and cleared under the same lock the setters use. Bits set by a
            // setter during this pass stay for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so all views in this pass use one consistent set of
        // values even if setters run meanwhile.
        boolean vipBadgeShown = this.mShowCloud;
        com.dalsalor.yiyuan.main.home.viewmodel.MyViewModel viewModel = this.viewModel;
        java.lang.String title = this.mTitle;
        boolean showLevel = this.mShowBadge;
        com.dalsalor.yiyuan.bean.main.MessageRedPointBean redPointBean = this.mMessageRedPointBean;
        com.dalsalor.yiyuan.bean.userinfo.UserData userData = this.mUserData;
        boolean vip = this.mShowOptions;
        float progress = this.mProgress;
        boolean showBadge = this.mHasAit;
        boolean loadingVisible = this.mFlag;

        // These defaults stand whenever a block below is skipped. Each derived value is only
        // applied to views under the same mask that computes it.
        boolean viewModelHasUnreadFlagGet = false;
        boolean notViewModelHasUnreadFlagGetAndShowLevel = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasUnreadFlag = null;
        boolean redPointBeanShowMsgCount = false;
        boolean redPointBeanShowRedPoint = false;
        java.lang.String redPointBeanShowCountStr = null;
        boolean userDataNull = false;
        boolean userDataNotNull = false;
        int userDataNullViewGONEViewVISIBLE = 0;
        int userDataNotNullViewGONEViewVISIBLE = 0;
        java.lang.String userDataVIcon = null;
        java.lang.String userDataNickname = null;
        int userDataUserType = 0;
        boolean userDataUserTypeEquals0 = false;
        boolean userDataUserTypeEquals1 = false;
        boolean userDataVIconShowStatus = false;
        java.lang.String userDataLoginRegisterUserDataNickname = null;
        java.lang.String userDataFrameImg = null;
        boolean userDataShowFrameImg = false;
        boolean userDataVIconShowStatusAndVip = false;
        java.lang.String userDataHeadImg = null;

        // Example: after setShowBadge(true) alone, the dirty bits are 0x40, and 0x40 & 0x404a is
        // non-zero, so this block runs; after setTitle alone (0x20) it does not.
        if ((dirtyFlags & 0x404aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.hasUnreadFlag
                    viewModelHasUnreadFlag = viewModel.getHasUnreadFlag();
                }
                // Registers the field under local id 1, so later set calls on it reach
                // onChangeViewModelHasUnreadFlag. When viewModel is null, null is passed.
                updateRegistration(1, viewModelHasUnreadFlag);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasUnreadFlag.get())
                viewModelHasUnreadFlagGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasUnreadFlag != null ? viewModelHasUnreadFlag.get() : null);


                // read (!viewModel.hasUnreadFlag.get()) && (showLevel)
                notViewModelHasUnreadFlagGetAndShowLevel = !viewModelHasUnreadFlagGet & showLevel;
        }
        if ((dirtyFlags & 0x4080L) != 0) {



                // With a null bean the count text stays null and both flags stay false, so
                // vRedCount gets null text and both red views are hidden.
                if (redPointBean != null) {
                    // read redPointBean.showMsgCount()
                    redPointBeanShowMsgCount = redPointBean.showMsgCount();
                    // read redPointBean.showRedPoint()
                    redPointBeanShowRedPoint = redPointBean.showRedPoint();
                    // read redPointBean.showCountStr
                    redPointBeanShowCountStr = redPointBean.getShowCountStr();
                }
        }
        if ((dirtyFlags & 0x4300L) != 0) {
            // Values taken only from userData are computed when userData or a full pass is dirty.
            // A change to showOptions alone (0x200) skips this block, because those values are
            // only applied under the 0x4100 mask.
            if ((dirtyFlags & 0x4100L) != 0) {

                if (userData != null) {
                    // read userData.vIcon
                    userDataVIcon = userData.getVIcon();
                    // read userData.nickname
                    userDataNickname = userData.getNickname();
                    // read userData.frameImg
                    userDataFrameImg = userData.getFrameImg();
                    // read userData.userType
                    userDataUserType = userData.getUserType();
                    // read userData.headImg
                    userDataHeadImg = userData.getHeadImg();
                }
                // Both null checks are kept so the two visibility results below are opposites:
                // headerLayout and nicknameRow never show at once.
                userDataNull = userData == null;
                userDataNotNull = userData != null;
                if((dirtyFlags & 0x4100L) != 0) {
                    if(userDataNull) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x4100L) != 0) {
                    if(userDataNotNull) {
                            dirtyFlags |= 0x100000L | 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L | 0x200000L;
                    }
                }

                // read userData.userType == 0
                userDataUserTypeEquals0 = (userDataUserType) == (0);
                // read userData.userType == 1
                userDataUserTypeEquals1 = (userDataUserType) == (1);
                // read (userData == null) ? (View.GONE) : (View.VISIBLE)
                userDataNullViewGONEViewVISIBLE = ((userDataNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (userData != null) ? (View.GONE) : (View.VISIBLE)
                userDataNotNullViewGONEViewVISIBLE = ((userDataNotNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
                // Read whenever userData or vip changed, because both results are combined with
                // vip below. With null userData both stay false.
                if (userData != null) {
                    // read userData.vIconShowStatus()
                    userDataVIconShowStatus = userData.vIconShowStatus();
                    // read userData.showFrameImg()
                    userDataShowFrameImg = userData.showFrameImg();
                }
            if((dirtyFlags & 0x4300L) != 0) {
                if(userDataVIconShowStatus) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x4300L) != 0) {
                if(userDataShowFrameImg) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read (userData.vIconShowStatus()) && (vip)
                userDataVIconShowStatusAndVip = userDataVIconShowStatus & vip;
        }
        // Example: with null userData tvName shows the login_register string resource; otherwise
        // it shows the nickname, which may itself be null.
        if ((dirtyFlags & 0x4100L) != 0) {
                // read (userData != null) ? (userData.nickname) : (tvName.getResources().getString(R.string.login_register))
                userDataLoginRegisterUserDataNickname = ((userDataNotNull) ? (userDataNickname) : (tvName.getResources().getString(R.string.login_register)));
        }
        if ((dirtyFlags & 0x4000L) != 0) {

            // Listeners are attached only on a full pass, and the pairing follows the
            // constructor's ids, for example loginLayout gets the id-8 delegate and tvName the
            // id-13 one.
            this.clContent.setOnClickListener(onClickHead);
            this.loginLayout.setOnClickListener(onClickCoupon);
            this.menuCoupon.setOnClickListener(onClickWallet);
            this.tvName.setOnClickListener(onClickGame);
            this.vipImage.setOnClickListener(onClickSign);
            this.settingsLayout.setOnClickListener(onClickSettings);
            this.shareIcon.setOnClickListener(onClickShareIcon);
            this.ivSettings.setOnClickListener(onClickVip);
            this.signRow.setOnClickListener(onClickRow);
            this.cardSecond.setOnClickListener(onClickCard);
            this.menuGame.setOnClickListener(onClickMenu);
            this.infoRow.setOnClickListener(onClickShare);
            this.walletLayout.setOnClickListener(onClickHelp);
            this.menuDownload.setOnClickListener(onClickDownload);
            this.helpLayout.setOnClickListener(onClickHelpCenter);
        }
        if ((dirtyFlags & 0x4080L) != 0) {

            // A null count string clears the text. Visibility of the count and of the dot comes
            // from two separate bean methods.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vRedCount, redPointBeanShowCountStr);
            VisibilityBindingAdapter.setVisible(this.vRedCount, redPointBeanShowMsgCount);
            VisibilityBindingAdapter.setVisible(this.vRedPoint, redPointBeanShowRedPoint);
        }
        if ((dirtyFlags & 0x404aL) != 0) {

            // Re-run when showBadge, the view model or its observed flag changes, matching the
            // block that computed the value.
            VisibilityBindingAdapter.setVisible(this.emptyLayout, notViewModelHasUnreadFlagGetAndShowLevel);
        }
        if ((dirtyFlags & 0x400aL) != 0) {

            // Mask 0x400a leaves out showBadge because this view depends only on the unread flag.
            VisibilityBindingAdapter.setVisible(this.verifiedIcon, viewModelHasUnreadFlagGet);
        }
        if ((dirtyFlags & 0x4040L) != 0) {

            VisibilityBindingAdapter.setVisible(this.tvFollow, showLevel);
        }
        if ((dirtyFlags & 0x4020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollow, title);
        }
        if ((dirtyFlags & 0x4004L) != 0) {

            // The superclass receives the value in setShowCloud, and this pass shows or hides
            // vipBadge from mShowCloud.
            VisibilityBindingAdapter.setVisible(this.vipBadge, vipBadgeShown);
        }
        if ((dirtyFlags & 0x6000L) != 0) {

            // loginLayout's visibility follows setFlag directly.
            VisibilityBindingAdapter.setVisible(this.loginLayout, loadingVisible);
        }
        if ((dirtyFlags & 0x4300L) != 0) {

            // Example: with showFrameImg() true and vip false, both frame views are hidden; with
            // vip true, both are shown. If showFrameImg() is false, vip is ignored.
            VisibilityBindingAdapter.setVisible(this.avatarFrame, (userDataShowFrameImg) ? (vip) : (false));
            VisibilityBindingAdapter.setVisible(this.avatarFrameBg, (userDataShowFrameImg) ? (vip) : (false));
            VisibilityBindingAdapter.setVisible(this.vIconLeft, (userDataVIconShowStatusAndVip));
            VisibilityBindingAdapter.setVisible(this.vIconRight, (userDataVIconShowStatusAndVip));
        }
        if ((dirtyFlags & 0x5000L) != 0) {

            // viewSpacer's visibility follows setHasAit.
            VisibilityBindingAdapter.setVisible(this.viewSpacer, showBadge);
        }
        if ((dirtyFlags & 0x4100L) != 0) {

            // Each direct setVisibility call is followed by VdsAgent.onSetViewVisibility with the
            // same value.
            this.headerLayout.setVisibility(userDataNotNullViewGONEViewVISIBLE);
            VdsAgent.onSetViewVisibility(this.headerLayout, userDataNotNullViewGONEViewVISIBLE);
            // Example: userType 1 shows vipCard and hides divider, userType 0 does the reverse,
            // and any other value hides both.
            VisibilityBindingAdapter.setVisible(this.vipCard, userDataUserTypeEquals1);
            // The same frame URL goes to both frame views and the same head image to vipImage and
            // avatarImage. A null URL is passed through when userData is null.
            ImageBindings.loadImage(this.avatarFrame, userDataFrameImg, null);
            ImageBindings.loadImage(this.avatarFrameBg, userDataFrameImg, null);
            ImageBindings.loadImage(this.vIconLeft, userDataVIcon, null);
            ImageBindings.loadImage(this.vIconRight, userDataVIcon, null);
            // nicknameRow is shown only when userData is non-null, which is the opposite of
            // headerLayout above.
            this.nicknameRow.setVisibility(userDataNullViewGONEViewVISIBLE);
            VdsAgent.onSetViewVisibility(this.nicknameRow, userDataNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, userDataNickname);
            ImageBindings.loadImage(this.vipImage, userDataHeadImg, null);
            ImageBindings.loadImage(this.avatarImage, userDataHeadImg, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userDataLoginRegisterUserDataNickname);
            // With null userData the type stays at its default 0, so divider is shown when no user
            // is set.
            VisibilityBindingAdapter.setVisible(this.divider, userDataUserTypeEquals0);
        }
        if ((dirtyFlags & 0x4400L) != 0) {

            // View.setAlpha exists from API level 11, so older platforms skip the fade. Progress
            // is passed through without clamping.
            if (getBuildSdkInt() >= 11) {
                this.clContent.setAlpha(progress);
                this.tvName.setAlpha(progress);
                this.tvLevel.setAlpha(progress);
            }
        }
        // Runs the included medal binding's pending work in the same pass, after this layout's
        // views are updated.
        executeBindingsOn(medalLayout);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case sends the handler a fixed code. Codes repeat: ids 2 and 3 send 0, ids 1 and 4
        // send 22, ids 6 and 7 send 17, and ids 12 and 13 send 1001. An id with no case does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                TypeClickHandler messageActionData = message;
                // message is read once into a local, so a setMessage(null) on another thread
                // between the null check and the call cannot cause a NullPointerException. With no
                // handler set, the click is dropped.
                if ((messageActionData) != (null)) {
                    messageActionData.onClick(22);
                }
                break;
            }
            // Fired from cardSecond.
            case 2: {
                // localize variables for thread safety
                TypeClickHandler messageActionData = message;
                if ((messageActionData) != (null)) {
                    messageActionData.onClick(0);
                }
                break;
            }
            // Fired from infoRow and sends the same code as cardSecond.
            case 3: {
                // localize variables for thread safety
                TypeClickHandler messageActionData = message;
                if ((messageActionData) != (null)) {
                    messageActionData.onClick(0);
                }
                break;
            }
            // Fired from signRow and sends the same code as vipImage (id 1).
            case 4: {
                // localize variables for thread safety
                TypeClickHandler messageActionData = message;
                if ((messageActionData) != (null)) {
                    messageActionData.onClick(22);
                }
                break;
            }
            // Fired from menuGame.
            case 5: {
                // localize variables for thread safety
                TypeClickHandler messageActionData = message;
                if ((messageActionData) != (null)) {
                    messageActionData.onClick(12);
                }
                break;
            }
            // Fired from menuDownload.
            case 6: {
                // localize variables for thread safety
                TypeClickHandler messageActionData = message;
                if ((messageActionData) != (null)) {
                    messageActionData.onClick(17);
                }
                break;
            }
            // Fired from menuCoupon and sends the same code as menuDownload.
            case 7: {
                // localize variables for thread safety
                TypeClickHandler messageActionData = message;
                if ((messageActionData) != (null)) {
                    messageActionData.onClick(17);
                }
                break;
            }
            // Fired from loginLayout.
            case 8: {
                // localize variables for thread safety
                TypeClickHandler messageActionData = message;
                if ((messageActionData) != (null)) {
                    messageActionData.onClick(19);
                }
                break;
            }
            // Fired from settingsLayout.
            case 9: {
                // localize variables for thread safety
                TypeClickHandler messageActionData = message;
                if ((messageActionData) != (null)) {
                    messageActionData.onClick(25);
                }
                break;
            }
            // Fired from walletLayout.
            case 10: {
                // localize variables for thread safety
                TypeClickHandler messageActionData = message;
                if ((messageActionData) != (null)) {
                    messageActionData.onClick(20);
                }
                break;
            }
            // Fired from helpLayout.
            case 11: {
                // localize variables for thread safety
                TypeClickHandler messageActionData = message;
                if ((messageActionData) != (null)) {
                    messageActionData.onClick(6);
                }
                break;
            }
            // Fired from clContent.
            case 12: {
                // localize variables for thread safety
                TypeClickHandler messageActionData = message;
                if ((messageActionData) != (null)) {
                    messageActionData.onClick(1001);
                }
                break;
            }
            // Fired from tvName and sends the same code as clContent.
            case 13: {
                // localize variables for thread safety
                TypeClickHandler messageActionData = message;
                if ((messageActionData) != (null)) {
                    messageActionData.onClick(1001);
                }
                break;
            }
            // Fired from shareIcon.
            case 14: {
                // localize variables for thread safety
                TypeClickHandler messageActionData = message;
                if ((messageActionData) != (null)) {
                    messageActionData.onClick(24);
                }
                break;
            }
            // Fired from ivSettings.
            case 15: {
                // localize variables for thread safety
                // message != null
                boolean messageNull = false;
                // message
                TypeClickHandler message1 = null;

                // Same single read of message as the other cases, kept in a separate local before
                // the null test.
                message1 = message;
                messageNull = (message1) != (null);
                if(messageNull) {
                    message1.onClick(11);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
