/*
 * Implements the account-safety binding: it maps the inflated layout into nine slots, fills three
 * text views from the user record and routes four row clicks to the click handler. Setters record
 * which inputs changed as bits in dirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under a lock and updates only the views those bits cover. Clicks are resolved
 * at click time through the current handler. Because of that, replacing the handler needs no
 * rebind, only storing the new reference.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

import support.core.ui.listener.click.ClickDelegate;
import app.core.base.ui.handler.click.ClickHandler;

public class ActivityAccountSafeBindingImpl extends ActivityAccountSafeBinding implements ClickDelegate.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only titleLayout is located by id, in slot 8; slots 0–7 are the views mapBindings finds
        // through their binding tags, so the array passed in must have nine entries.
        sViewsWithIds.put(R.id.titleLayout, 8);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    @Nullable
    public final android.view.View.OnClickListener mCallback22;
    @Nullable
    public final android.view.View.OnClickListener mCallback20;
    @Nullable
    public final android.view.View.OnClickListener mCallback23;
    @Nullable
    public final android.view.View.OnClickListener mCallback21;
    // pending rebind bits: 0x1 user data, 0x2 click handler, 0x4 click listeners
    public long dirtyFlags = -1L;

    public ActivityAccountSafeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityAccountSafeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                           View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalsalor.yiyuan.custom.TitleLayout) bindings[8]
            );
        // Each setTag(null) clears the tag the binding library used to locate that view, so the
        // tag does not remain on it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Each delegate gets this object and a source id from 1 to 4, the same ids
        // _internalCallbackOnClick switches on. The field name suffixes do not follow those ids;
        // for example, mCallback20 carries id 3.
        this.mCallback22 = new ClickDelegate(this, 1);
        this.mCallback20 = new ClickDelegate(this, 3);
        this.mCallback23 = new ClickDelegate(this, 4);
        this.mCallback21 = new ClickDelegate(this, 2);
        // This runs last so the first rebind sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone triggers a full first pass. It matches the 0x5 mask for the texts and
                // the 0x4 mask for the listeners, so both blocks in executeBindings run.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read is made under the same lock the setters use, so it sees the latest bits.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than these two returns false and changes nothing. The same two ids are
        // passed to notifyPropertyChanged by the matching setters.
        if (199 == variableId) {
            setUserData((com.dalsalor.yiyuan.bean.userinfo.UserData) variable);
        }
        else if (110 == variableId) {
            setClickHandler((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserData(@Nullable com.dalsalor.yiyuan.bean.userinfo.UserData UserData) {
        this.mUserData = UserData;
        synchronized(this) {
            // Bit 0x1 falls within the 0x5 mask, so the next pass refreshes only the three text
            // views.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 matches neither the 0x5 nor the 0x4 mask, so executeBindings does no view
            // work for it. The click paths read mClickHandler fresh on each click instead.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed fields exist and no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared in one locked step, so a setter running during the pass
        // sets bits for the next pass rather than losing them.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxUserDataUsername = null;
        java.lang.String userDataAuthStatus = null;
        java.lang.String userDataPhoneState = null;
        // The variable is read once, so all three texts come from the same object even if the
        // setter runs mid-pass.
        com.dalsalor.yiyuan.bean.userinfo.UserData userData = mUserData;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null user record, all three strings stay null, and the text views are set
                // to null text.
                if (userData != null) {
                    // read UserData.showPhoneState()
                    userDataPhoneState = userData.showPhoneState();
                    // read UserData.showAuthStatus()
                    userDataAuthStatus = userData.showAuthStatus();
                    // read UserData.username
                    androidxDatabindingViewDataBindingSafeUnboxUserDataUsername = userData.getUsername();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxUserDataUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userDataPhoneState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, userDataAuthStatus);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Trace of the mapping: mboundView2 gets id 1 and calls onClick(0), mboundView4 gets
            // id 2 and calls onClick(1), mboundView5 gets id 3 and calls onClick(2), and
            // mboundView7 gets id 4 and calls onClick(3).
            this.mboundView2.setOnClickListener(mCallback22);
            this.mboundView4.setOnClickListener(mCallback21);
            this.mboundView5.setOnClickListener(mCallback20);
            this.mboundView7.setOnClickListener(mCallback23);
        }
    }

    // listener ids 1..4 map to click handler positions 0..3
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The handler is copied to a local before the null check, so a concurrent
                // setClickHandler cannot null it between the check and the call. With no handler
                // set, the click is ignored.
                ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onClick(0);
                }
                break;
            }
            case 2: {
                ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onClick(1);
                }
                break;
            }
            case 3: {
                ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onClick(2);
                }
                break;
            }
            case 4: {
                ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onClick(3);
                }
                break;
            }
        }
    }
}
