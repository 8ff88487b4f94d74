/*
 * Binds the settings screen so that nine clickable views report to one SettingItem, while two
 * variables drive a card's enabled state and a status text. Each click goes through a
 * ClickDelegate built with a source id, which calls _internalCallbackOnClick; that method reads
 * the current item and passes it a zero-based position. Setters record changes as bits in
 * mDirtyFlags under this object's lock and request a rebind. executeBindings then takes and clears
 * the bits and applies only the parts they touch. The bits are 0x1 for enabled, 0x2 for selected,
 * 0x4 for item and 0x8 for a full rebind.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

import app.common.base.binding.TextBindings;
import support.core.ui.listener.click.ClickDelegate;
import app.core.base.ui.setting.handler.SettingItem;

public class ActivitySettingBindingImpl extends ActivitySettingBinding implements ClickDelegate.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id-only views, each of the 13 slots is found through its binding
        // tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout rowFirst;
    @NonNull
    public final android.widget.TextView tvFirstTitle;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.TextView tvSecondTitle;
    @NonNull
    public final android.widget.LinearLayout rowSecond;
    @NonNull
    public final android.widget.LinearLayout rowThird;
    @NonNull
    public final android.widget.TextView tvValue;
    @NonNull
    public final android.widget.LinearLayout rowFourth;
    @NonNull
    public final android.widget.LinearLayout rowFifth;
    @NonNull
    public final android.widget.LinearLayout rowSixth;
    @NonNull
    public final android.widget.LinearLayout rowSeventh;
    @NonNull
    public final android.widget.LinearLayout rowEighth;
    /**
     * Each callback carries the source id it was built with in the constructor; executeBindings
     * attaches it to its view.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed. Slot numbers do not follow field order: the rows sit in
        // slots 1 to 3 and 5 to 9, tvValue in slot 4, and the two titles and the card in slots 10
        // to 12.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rowFirst = (android.widget.LinearLayout) bindings[1];
        this.rowFirst.setTag(null);
        this.tvFirstTitle = (android.widget.TextView) bindings[10];
        this.tvFirstTitle.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[11];
        this.cardView.setTag(null);
        this.tvSecondTitle = (android.widget.TextView) bindings[12];
        this.tvSecondTitle.setTag(null);
        this.rowSecond = (android.widget.LinearLayout) bindings[2];
        this.rowSecond.setTag(null);
        this.rowThird = (android.widget.LinearLayout) bindings[3];
        this.rowThird.setTag(null);
        this.tvValue = (android.widget.TextView) bindings[4];
        this.tvValue.setTag(null);
        this.rowFourth = (android.widget.LinearLayout) bindings[5];
        this.rowFourth.setTag(null);
        this.rowFifth = (android.widget.LinearLayout) bindings[6];
        this.rowFifth.setTag(null);
        this.rowSixth = (android.widget.LinearLayout) bindings[7];
        this.rowSixth.setTag(null);
        this.rowSeventh = (android.widget.LinearLayout) bindings[8];
        this.rowSeventh.setTag(null);
        this.rowEighth = (android.widget.LinearLayout) bindings[9];
        this.rowEighth.setTag(null);
        setRootTag(root);
        // Source ids 1 to 8 end up on rowFirst through rowEighth and id 9 on tvSecondTitle. For
        // example, rowFirst reports position 0 and tvSecondTitle reports position 8.
        mCallback6 = new ClickDelegate(this, 6);
        mCallback7 = new ClickDelegate(this, 7);
        mCallback4 = new ClickDelegate(this, 4);
        mCallback5 = new ClickDelegate(this, 5);
        mCallback2 = new ClickDelegate(this, 2);
        mCallback3 = new ClickDelegate(this, 3);
        mCallback1 = new ClickDelegate(this, 1);
        mCallback8 = new ClickDelegate(this, 8);
        mCallback9 = new ClickDelegate(this, 9);
        // This sets bit 0x8, so the first executeBindings attaches the listeners and computes both
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 72, 112 and 110 map to enabled, selected and item. A null value for 112 throws
        // NullPointerException on unboxing, a value of the wrong type throws ClassCastException,
        // and any other id returns false.
        if (72 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (112 == variableId) {
            setSelected((boolean) variable);
        }
        else if (110 == variableId) {
            setItem((SettingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        // Each setter follows the same order: store the value, mark its bit under the lock, notify
        // observers with the same id, then request a rebind.
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable SettingItem Item) {
        // executeBindings does not draw the item, because its masks test only bits 0x1, 0x2 and
        // 0x8. The item is read when a click arrives, so a new item takes effect on the next
        // click.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed local fields, every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    // each click source id reports position (sourceId - 1) to the item
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The item is read once into a local, so the null check and the call see the same
        // reference. When no item is set, a click does nothing.
        switch(sourceId) {
            case 6: {
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                SettingItem item = mItem;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onClick(5);
                }
                break;
            }
            case 7: {
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                SettingItem item = mItem;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onClick(6);
                }
                break;
            }
            case 4: {
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                SettingItem item = mItem;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onClick(3);
                }
                break;
            }
            case 5: {
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                SettingItem item = mItem;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onClick(4);
                }
                break;
            }
            case 2: {
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                SettingItem item = mItem;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onClick(1);
                }
                break;
            }
            case 3: {
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                SettingItem item = mItem;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onClick(2);
                }
                break;
            }
            case 1: {
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                SettingItem item = mItem;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onClick(0);
                }
                break;
            }
            case 8: {
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                SettingItem item = mItem;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onClick(7);
                }
                break;
            }
            case 9: {
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                SettingItem item = mItem;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onClick(8);
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        // The flags are taken and cleared in one locked step, so a setter that runs during this
        // pass marks a fresh bit and triggers another rebind instead of being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = mEnabled;
        boolean selected = mSelected;
        boolean androidxDatabindingViewDataBindingSafeUnboxEnabled = false;
        java.lang.String tvValueAndroidStringValueSelectedTvValueAndroidStringGoOpenTvValueAndroidStringAlreadyOpen = null;
        // Mask 0x9 covers an enabled change (0x1) or a full rebind (0x8). safeUnbox turns a null
        // enabled into false before it reaches the card.
        if ((dirtyFlags & 0x9L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxEnabled = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
        }
        boolean tvValueAndroidStringValueSelected = false;
        int tvValueAndroidStringValueSelectedTvValueAndroidStringGoOpenTvValueAndroidStringAlreadyOpen1 = 0;

        // Mask 0xa covers a selected change (0x2) or a full rebind (0x8). For example, after
        // setSelected(true) alone the flags are 0x2: this block runs and picks
        // string_already_open, while the 0x9 and 0x8 blocks are skipped.
        if ((dirtyFlags & 0xaL) != 0) {

            tvValueAndroidStringValueSelected = selected;
            if((dirtyFlags & 0xaL) != 0) {
                if(tvValueAndroidStringValueSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            tvValueAndroidStringValueSelectedTvValueAndroidStringGoOpenTvValueAndroidStringAlreadyOpen1 = ((tvValueAndroidStringValueSelected) ? (R.string.string_already_open) : (R.string.string_go_open));
            // The chosen resource is resolved to text here, so the later block only has to set it
            // on tvValue.
            tvValueAndroidStringValueSelectedTvValueAndroidStringGoOpenTvValueAndroidStringAlreadyOpen = tvValue.getResources().getString(tvValueAndroidStringValueSelectedTvValueAndroidStringGoOpenTvValueAndroidStringAlreadyOpen1);
        }
        // Listeners and the title style depend on no variable, so only a full rebind (bit 0x8)
        // applies them.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rowFirst.setOnClickListener(mCallback1);
            TextBindings.setTextStyle(this.tvFirstTitle, 1);
            this.tvSecondTitle.setOnClickListener(mCallback9);
            this.rowSecond.setOnClickListener(mCallback2);
            this.rowThird.setOnClickListener(mCallback3);
            this.rowFourth.setOnClickListener(mCallback4);
            this.rowFifth.setOnClickListener(mCallback5);
            this.rowSixth.setOnClickListener(mCallback6);
            this.rowSeventh.setOnClickListener(mCallback7);
            this.rowEighth.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            app.core.logic.web.VisibilityBindingAdapter.setEnabledState(this.cardView, androidxDatabindingViewDataBindingSafeUnboxEnabled);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, tvValueAndroidStringValueSelectedTvValueAndroidStringGoOpenTvValueAndroidStringAlreadyOpen);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
