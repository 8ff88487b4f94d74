/*
 * Binds a user-profile screen to a title-bar click listener, a user data object and two Boolean
 * switch states, using Android data binding. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and writes
 * only the affected values into the views. Eight row views get click delegates on the
 * full-invalidate pass, and their clicks go through _internalCallbackOnClick to whichever
 * title-bar listener is current, each with its own index. Setters, hasPendingBindings and the
 * binding pass all share mDirtyFlags and touch it only while holding this object's monitor.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;
import app.common.base.binding.ImageBindings;
import support.core.ui.listener.click.ClickDelegate;
import app.base.core.widget.title.click.TitleBarClickListener;

public class ActivityUserinfoBindingImpl extends ActivityUserinfoBinding implements ClickDelegate.ClickCallback {

    /**
     * The layout has no included sub-layouts, so mapBindings is given null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These are views that have an id but no binding expression, each mapped to its slot in the
     * bindings array. Slots 20 to 24 come after the twenty views at slots 0 to 19, which is why
     * mapBindings is asked for 25 slots.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 20);
        sViewsWithIds.put(R.id.tvGameTime, 21);
        sViewsWithIds.put(R.id.tvGameTimeHint, 22);
        sViewsWithIds.put(R.id.tvPlayGames, 23);
        sViewsWithIds.put(R.id.tvPlayingGameHint, 24);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN field holds the view at slot N of the bindings array. None of these slots
     * is listed in sViewsWithIds, so code reaches these views through this binding.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.LinearLayout mboundView11;
    @NonNull
    public final android.widget.LinearLayout mboundView12;
    @NonNull
    public final android.widget.TextView mboundView13;
    @NonNull
    public final android.widget.ImageView mboundView14;
    @NonNull
    public final android.widget.LinearLayout mboundView15;
    @NonNull
    public final android.widget.TextView mboundView16;
    @NonNull
    public final android.widget.ImageView mboundView17;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @NonNull
    public final com.dalsalor.common.view.RoundImageView mboundView4;
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.LinearLayout mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.LinearLayout mboundView9;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * The mCallback fields are declared nullable, but the binding constructor assigns each of them
     * once, so none is null after construction.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings walks the inflated view tree and fills a 25-slot array, using the layout's
     * binding tags plus sViewsWithIds. The three-argument constructor then takes the views out of
     * that array.
     */
    public ActivityUserinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast here must match the slot that mapBindings gave that view, or a ClassCastException
     * is thrown. Slots 18 to 24 go to the superclass constructor and the remaining slots go to the
     * mboundView fields.
     */
    public ActivityUserinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.kyleduo.switchbutton.SwitchButton) bindings[19]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[18]
            , (com.dalsalor.yiyuan.custom.TitleLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            );
        // setTag(null) clears the binding marker tag that mapBindings read to find this view.
        this.notifySwitch.setTag(null);
        this.pushSwitch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.dalsalor.common.view.RoundImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickDelegate(this, 1);
        // The number passed to each ClickDelegate equals the suffix of its field and is the
        // sourceId that _internalCallbackOnClick switches on.
        mCallback7 = new ClickDelegate(this, 7);
        mCallback5 = new ClickDelegate(this, 5);
        mCallback3 = new ClickDelegate(this, 3);
        mCallback2 = new ClickDelegate(this, 2);
        mCallback8 = new ClickDelegate(this, 8);
        mCallback6 = new ClickDelegate(this, 6);
        mCallback4 = new ClickDelegate(this, 4);
        // The field initializer left every bit of mDirtyFlags set. invalidateAll replaces that
        // with the single full-invalidate bit 0x20 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, because 0x20 alone already selects every block in
        // executeBindings: each mask tested there (0x22, 0x24, 0x30 and 0x20) contains it.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // It reads under the same lock that the setters and executeBindings use, so flags set
            // on another thread are seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the generated variable ids. Any other id leaves variableSet false, which
        // tells the caller that this layout has no such variable.
        if (110 == variableId) {
            setTitleBar((TitleBarClickListener) variable);
        }
        else if (42 == variableId) {
            setNotifyEnabled((java.lang.Boolean) variable);
        }
        else if (199 == variableId) {
            setUserData((com.dalsalor.yiyuan.bean.userinfo.UserData) variable);
        }
        else if (90 == variableId) {
            setPushChecked((java.lang.Boolean) variable);
        }
        else if (155 == variableId) {
            setPushEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleBar(@Nullable TitleBarClickListener TitleBar) {
        // setTitleBar, setNotifyEnabled, setUserData and setPushEnabled each store the value, OR
        // in their dirty bit under the lock, notify observers of the property id, then request a
        // rebind. The 0x1 bit set here is tested by no block in executeBindings; the listener is
        // instead read when a click happens.
        this.mTitleBar = TitleBar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setNotifyEnabled(@Nullable java.lang.Boolean NotifyEnabled) {
        this.mNotifyEnabled = NotifyEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setUserData(@Nullable com.dalsalor.yiyuan.bean.userinfo.UserData UserData) {
        this.mUserData = UserData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }
    @Override
    public void setPushChecked(boolean pushChecked) {

    }
    @Override
    public void setPushEnabled(@Nullable java.lang.Boolean pushEnabled) {
        this.mPushEnabled = pushEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding passes 0 as the local field count and registers no observable fields, so
        // this method has nothing to handle.
        switch (localFieldId) {
            default:
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A setter that runs at the same time
        // either lands in this snapshot or sets a bit that triggers a later pass, so no update is
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals so the whole pass works from one consistent set
        // of values.
        java.lang.Boolean notifyEnabled = mNotifyEnabled;
        com.dalsalor.yiyuan.bean.userinfo.UserData userData = mUserData;
        java.lang.Boolean pushEnabled = mPushEnabled;
        boolean unboxedNotifyEnabled = false;
        int sex = 0;
        java.lang.String sexName = null;
        boolean setBirthDay = false;
        java.lang.String showPhoneState = null;
        java.lang.String showAuthStatus = null;
        java.lang.String username = null;
        java.lang.String headImg = null;
        java.lang.String birthday = null;
        java.lang.String nickname = null;
        boolean sexIcon = false;
        boolean birthdayIcon = false;
        boolean pushEnabled1 = false;

        // 0x22 is notifyEnabled's bit 0x2 plus the full-invalidate bit 0x20. safeUnbox turns a
        // null Boolean into false.
        if ((dirtyFlags & 0x22L) != 0) {
            // read ViewDataBinding.safeUnbox(notifyEnabled)
            unboxedNotifyEnabled = ViewDataBinding.safeUnbox(notifyEnabled);
        }
        // 0x24 is userData's bit 0x4 plus 0x20. When userData is null, sex stays 0 and setBirthDay
        // stays false, so sexIcon and birthdayIcon both come out true and every text is null.
        if ((dirtyFlags & 0x24L) != 0) {
            if (userData != null) {
                // read userData fields
                sex = userData.getSex();
                sexName = userData.getSexName();
                setBirthDay = userData.isSetBirthDay();
                showPhoneState = userData.showPhoneState();
                showAuthStatus = userData.showAuthStatus();
                username = userData.getUsername();
                headImg = userData.getHeadImg();
                birthday = userData.getBirthday();
                nickname = userData.getNickname();
            }
            // read userData.sex == 0
            sexIcon = sex == 0;
            // read !userData.setBirthDay
            birthdayIcon = !setBirthDay;
        }
        // 0x30 is pushEnabled's bit 0x10 plus 0x20, and a null pushEnabled unboxes to false.
        if ((dirtyFlags & 0x30L) != 0) {
            // read ViewDataBinding.safeUnbox(pushEnabled)
            pushEnabled1 = ViewDataBinding.safeUnbox(pushEnabled);
        }

        // The listeners depend on no variable, so they are attached only on a full invalidate: the
        // constructor's first pass or a later invalidateAll call.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView11.setOnClickListener(mCallback6);
            this.mboundView12.setOnClickListener(mCallback7);
            this.mboundView15.setOnClickListener(mCallback8);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
            this.mboundView7.setOnClickListener(mCallback4);
            this.mboundView9.setOnClickListener(mCallback5);
        }
        // This uses the same mask as the read block, so these views are written only in a pass
        // where the locals were filled from userData or left at their defaults.
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, showAuthStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, birthday);
            VisibilityBindingAdapter.setVisible(this.mboundView14, birthdayIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, sexName);
            VisibilityBindingAdapter.setVisible(this.mboundView17, sexIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, username);
            // headImg is null when userData is null, and the third argument is always passed as
            // null.
            ImageBindings.loadImage(this.mboundView4, headImg, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, nickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, showPhoneState);
        }
        // pushEnabled drives notifySwitch here, and notifyEnabled drives pushSwitch below.
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.notifySwitch, pushEnabled1);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.pushSwitch, unboxedNotifyEnabled);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mTitleBar is read at click time, so a listener set after binding takes effect without a
        // rebind, and a null listener makes the click do nothing. The rows map to indexes as
        // follows: mboundView1 gives 0, view3 gives 1, view5 gives 2, view7 gives 3, view9 gives
        // 4, view11 gives 5, view12 gives 7 and view15 gives 8.
        switch(sourceId) {
            case 1: {
                // titleBar
                TitleBarClickListener titleBar1 = mTitleBar;
                // titleBar != null
                boolean titleBarJavaLangObjectNull = (titleBar1) != (null);
                if ((titleBarJavaLangObjectNull)) {
                    // titleBar.onClick
                    titleBar1.onClick(0);
                }
                break;
            }
            case 2: {
                // titleBar
                TitleBarClickListener titleBar1 = mTitleBar;
                // titleBar != null
                boolean titleBarJavaLangObjectNull = (titleBar1) != (null);
                if ((titleBarJavaLangObjectNull)) {
                    // titleBar.onClick
                    titleBar1.onClick(1);
                }
                break;
            }
            case 3: {
                // titleBar
                TitleBarClickListener titleBar1 = mTitleBar;
                // titleBar != null
                boolean titleBarJavaLangObjectNull = (titleBar1) != (null);
                if ((titleBarJavaLangObjectNull)) {
                    // titleBar.onClick
                    titleBar1.onClick(2);
                }
                break;
            }
            case 4: {
                // titleBar
                TitleBarClickListener titleBar1 = mTitleBar;
                // titleBar != null
                boolean titleBarJavaLangObjectNull = (titleBar1) != (null);
                if ((titleBarJavaLangObjectNull)) {
                    // titleBar.onClick
                    titleBar1.onClick(3);
                }
                break;
            }
            case 5: {
                // titleBar
                TitleBarClickListener titleBar1 = mTitleBar;
                // titleBar != null
                boolean titleBarJavaLangObjectNull = (titleBar1) != (null);
                if ((titleBarJavaLangObjectNull)) {
                    // titleBar.onClick
                    titleBar1.onClick(4);
                }
                break;
            }
            case 6: {
                // titleBar
                TitleBarClickListener titleBar1 = mTitleBar;
                // titleBar != null
                boolean titleBarJavaLangObjectNull = (titleBar1) != (null);
                if ((titleBarJavaLangObjectNull)) {
                    // titleBar.onClick
                    titleBar1.onClick(5);
                }
                break;
            }
            // Source ids 7 and 8 pass their own numbers, while source id 6 passes 5, so from id 7
            // on the index no longer equals sourceId minus one.
            case 7: {
                // titleBar
                TitleBarClickListener titleBar1 = mTitleBar;
                // titleBar != null
                boolean titleBarJavaLangObjectNull = (titleBar1) != (null);
                if ((titleBarJavaLangObjectNull)) {
                    // titleBar.onClick
                    titleBar1.onClick(7);
                }
                break;
            }
            case 8: {
                // titleBar
                TitleBarClickListener titleBar1 = mTitleBar;
                // titleBar != null
                boolean titleBarJavaLangObjectNull = (titleBar1) != (null);
                if ((titleBarJavaLangObjectNull)) {
                    // titleBar.onClick
                    titleBar1.onClick(8);
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): notifyEnabled
        flag 2 (0x4L): userData
        flag 4 (0x10L): pushEnabled
        flag 5 (0x20L): all (invalidateAll)
      flag mapping end*/
}
