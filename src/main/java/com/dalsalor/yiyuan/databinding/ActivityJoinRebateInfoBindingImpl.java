package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.feature.home.card.CardClickListener;
import support.core.ui.listener.click.ClickDelegate;
import app.core.logic.web.VisibilityBindingAdapter;

/**
 * Generated binding for the join-rebate detail screen. It shows and hides panels from `loading`
 * and `expanded`, and sends clicks on nine text views to one CardClickListener as numeric codes.
 */
public class ActivityJoinRebateInfoBindingImpl extends ActivityJoinRebateInfoBinding implements ClickDelegate.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps plain view ids to their slot in the bindings array. These views carry no binding
     * expressions, so they take slots 13 to 71, after the 13 tagged views in slots 0 to 12.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no included layouts that need their own binding.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 13);
        sViewsWithIds.put(R.id.line0, 14);
        sViewsWithIds.put(R.id.line, 15);
        sViewsWithIds.put(R.id.ll_bottom, 16);
        sViewsWithIds.put(R.id.tv_status_tip, 17);
        sViewsWithIds.put(R.id.rv_status, 18);
        sViewsWithIds.put(R.id.iv_status, 19);
        sViewsWithIds.put(R.id.tv_status, 20);
        sViewsWithIds.put(R.id.tv_status2, 21);
        sViewsWithIds.put(R.id.ll_select_award, 22);
        sViewsWithIds.put(R.id.single_gear_title_ll, 23);
        sViewsWithIds.put(R.id.tv_select_num, 24);
        sViewsWithIds.put(R.id.tv_select, 25);
        sViewsWithIds.put(R.id.tv_select_most, 26);
        sViewsWithIds.put(R.id.rv_award, 27);
        sViewsWithIds.put(R.id.rl_code, 28);
        sViewsWithIds.put(R.id.code, 29);
        sViewsWithIds.put(R.id.rl_msg, 30);
        sViewsWithIds.put(R.id.tv_msg, 31);
        sViewsWithIds.put(R.id.tv_time, 32);
        sViewsWithIds.put(com.game.sdk.R.id.time, 33);
        sViewsWithIds.put(R.id.tv_price, 34);
        sViewsWithIds.put(R.id.ll_blank_content, 35);
        sViewsWithIds.put(R.id.tv_rebate_content, 36);
        sViewsWithIds.put(R.id.tv_recharge_money, 37);
        sViewsWithIds.put(R.id.ll_list, 38);
        sViewsWithIds.put(R.id.rv_list, 39);
        sViewsWithIds.put(R.id.iv_img, 40);
        sViewsWithIds.put(R.id.tv_title, 41);
        sViewsWithIds.put(R.id.tv_name, 42);
        sViewsWithIds.put(R.id.give_type, 43);
        sViewsWithIds.put(R.id.tv_give_type, 44);
        sViewsWithIds.put(R.id.give_time, 45);
        sViewsWithIds.put(R.id.tv_give_time, 46);
        sViewsWithIds.put(R.id.order, 47);
        sViewsWithIds.put(R.id.tv_order, 48);
        sViewsWithIds.put(R.id.commit_time, 49);
        sViewsWithIds.put(R.id.tv_commit_time, 50);
        sViewsWithIds.put(R.id.account, 51);
        sViewsWithIds.put(R.id.iv_close, 52);
        sViewsWithIds.put(R.id.tv_account, 53);
        sViewsWithIds.put(R.id.s_account, 54);
        sViewsWithIds.put(R.id.tv_s_account, 55);
        sViewsWithIds.put(R.id.ll_more, 56);
        sViewsWithIds.put(R.id.ll_close, 57);
        sViewsWithIds.put(R.id.area, 58);
        sViewsWithIds.put(R.id.tv_area, 59);
        sViewsWithIds.put(R.id.role, 60);
        sViewsWithIds.put(R.id.tv_role, 61);
        sViewsWithIds.put(R.id.ll_open_server, 62);
        sViewsWithIds.put(R.id.open_server_time, 63);
        sViewsWithIds.put(R.id.tv_open_server_time, 64);
        sViewsWithIds.put(R.id.join_time, 65);
        sViewsWithIds.put(R.id.tv_join_time, 66);
        sViewsWithIds.put(R.id.remark, 67);
        sViewsWithIds.put(R.id.tv_remark, 68);
        sViewsWithIds.put(R.id.ll_img, 69);
        sViewsWithIds.put(R.id.img, 70);
        sViewsWithIds.put(com.game.sdk.R.id.recyclerView, 71);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootView;
    @NonNull
    public final android.widget.TextView statusText;
    // click listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback9;

    // dirty flags: 0x1 listener, 0x2 loading, 0x4 expanded, 0x8 click listeners
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityJoinRebateInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 72 is the size of the bindings array: the highest slot, 71, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 72, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass receives views by slot, in the order its constructor declares. Reordering
     * these casts swaps which field holds which view.
     */
    public ActivityJoinRebateInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[70]
            , (android.widget.ImageView) bindings[52]
            , (com.dalsalor.common.view.RoundImageView) bindings[40]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[65]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[47]
            , (androidx.recyclerview.widget.RecyclerView) bindings[71]
            , (android.widget.TextView) bindings[67]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[60]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[54]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[33]
            , (com.dalsalor.yiyuan.custom.TitleLayout) bindings[13]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[41]
            , (android.view.View) bindings[8]
            );
        // Clears the tag that mapBindings used to find each bound view.
        this.accountText.setTag(null);
        this.areaText.setTag(null);
        this.commitTimeText.setTag(null);
        this.contentLayout.setTag(null);
        this.failureText.setTag(null);
        this.feedbackText.setTag(null);
        // Slot 0 is always the layout root, and slot 12 is the status text. Neither is handed to
        // the superclass.
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.statusText = (android.widget.TextView) bindings[12];
        this.statusText.setTag(null);
        this.expandedLayout.setTag(null);
        this.submitText.setTag(null);
        this.successText.setTag(null);
        this.team.setTag(null);
        this.time02.setTag(null);
        // Links the root view back to this binding so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback9 = new ClickDelegate(this, 1);
        // The number passed to ClickDelegate is the sourceId seen in _internalCallbackOnClick, not
        // the suffix of the field name. For example, mCallback1 carries 7.
        mCallback1 = new ClickDelegate(this, 7);
        mCallback5 = new ClickDelegate(this, 4);
        mCallback3 = new ClickDelegate(this, 2);
        mCallback7 = new ClickDelegate(this, 5);
        mCallback4 = new ClickDelegate(this, 8);
        mCallback2 = new ClickDelegate(this, 3);
        mCallback6 = new ClickDelegate(this, 9);
        mCallback8 = new ClickDelegate(this, 6);
        // Schedules the first bind, which attaches the click listeners and sets the initial
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone is enough to refresh everything. The masks 0xe and 0xc both include it,
            // and 0x8 also gates the listener setup. This replaces the all-ones initial value of
            // mDirtyFlags.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings takes and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 110, 153 and 78 are the generated ids for listener, loading and expanded. Any other id
        // leaves everything untouched and returns false.
        boolean variableSet = true;
        if (110 == variableId) {
            setListener((CardClickListener) variable);
        }
        else if (153 == variableId) {
            // A null value here is unboxed to boolean and throws NullPointerException. The same
            // applies to `expanded`.
            setLoading((java.lang.Boolean) variable);
        }
        else if (78 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x1, which no block in executeBindings checks. The listener is read when a
     * click happens, so replacing it needs no view update.
     */
    @Override
    public void setListener(@Nullable CardClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean Expanded) {
        this.expanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked (the local field count is 0), so outside changes never mark
     * this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock. A setter that runs during the bind marks
        // a new flag and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = this.loading;
        boolean expanded = this.expanded;
        boolean javaLangBooleanExpandedGetValueJavaLangBooleanFalse = false;
        boolean javaLangBooleanLoadingGetValueJavaLangBooleanFalseExpanded = false;
        boolean expandedLoading = false;

        // Bit 0x20 is a local flag meaning "loading is true". It gates computing !expanded only
        // for the case where that value is used.
        if ((dirtyFlags & 0xeL) != 0) {
            if (loading) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                javaLangBooleanExpandedGetValueJavaLangBooleanFalse = !expanded;
        }
        if ((dirtyFlags & 0x20L) != 0) {

                javaLangBooleanLoadingGetValueJavaLangBooleanFalseExpanded = !expanded;
        }
        if ((dirtyFlags & 0xeL) != 0) {

                // shown only while loading and not expanded
                expandedLoading = (loading) ? javaLangBooleanLoadingGetValueJavaLangBooleanFalseExpanded : false;
        }
        // Listeners are attached only on a full invalidate, because the callback objects never
        // change after construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.accountText.setOnClickListener(mCallback1);
            this.areaText.setOnClickListener(mCallback9);
            this.commitTimeText.setOnClickListener(mCallback3);
            this.failureText.setOnClickListener(mCallback2);
            this.statusText.setOnClickListener(mCallback6);
            this.submitText.setOnClickListener(mCallback7);
            this.successText.setOnClickListener(mCallback5);
            this.team.setOnClickListener(mCallback4);
            this.feedbackText.setOnClickListener(mCallback8);
        }
        // contentLayout and expandedLayout are always opposite. For expanded = true,
        // expandedLayout is shown and contentLayout is hidden.
        if ((dirtyFlags & 0xcL) != 0) {

            VisibilityBindingAdapter.setVisible(this.contentLayout, javaLangBooleanExpandedGetValueJavaLangBooleanFalse);
            VisibilityBindingAdapter.setVisible(this.expandedLayout, expanded);
        }
        // For loading = true and expanded = false, feedbackText and time02 are shown. If either
        // value changes, both are hidden.
        if ((dirtyFlags & 0xeL) != 0) {

            VisibilityBindingAdapter.setVisible(this.feedbackText, expandedLoading);
            VisibilityBindingAdapter.setVisible(this.time02, expandedLoading);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId to listener code: 1 (areaText) sends 3, 7 (accountText) 0, 4 (successText) 6, 2
        // (commitTimeText) 4, 5 (submitText) 6, 8 (team) 1, 3 (failureText) 7, 9 (statusText) 5, 6
        // (feedbackText) 8.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                CardClickListener listener = this.listener;
                boolean listenerNotNull = (listener) != (null);
                // A click that arrives before a listener is set, or after it is set to null, is
                // dropped.
                if (listenerNotNull) {


                    listener.onClick(3);
                }
                break;
            }
            case 7: {
                CardClickListener listener = this.listener;
                boolean listenerNotNull = (listener) != (null);
                if (listenerNotNull) {


                    listener.onClick(0);
                }
                break;
            }
            case 4: {
                CardClickListener listener = this.listener;
                boolean listenerNotNull = (listener) != (null);
                if (listenerNotNull) {


                    listener.onClick(6);
                }
                break;
            }
            case 2: {
                CardClickListener listener = this.listener;
                boolean listenerNotNull = (listener) != (null);
                if (listenerNotNull) {


                    listener.onClick(4);
                }
                break;
            }
            case 5: {
                CardClickListener listener = this.listener;
                boolean listenerNotNull = (listener) != (null);
                if (listenerNotNull) {


                    listener.onClick(6);
                }
                break;
            }
            case 8: {
                CardClickListener listener = this.listener;
                boolean listenerNotNull = (listener) != (null);
                if (listenerNotNull) {


                    listener.onClick(1);
                }
                break;
            }
            case 3: {
                CardClickListener listener = this.listener;
                boolean listenerNotNull = (listener) != (null);
                if (listenerNotNull) {


                    listener.onClick(7);
                }
                break;
            }
            case 9: {
                CardClickListener listener = this.listener;
                boolean listenerNotNull = (listener) != (null);
                if (listenerNotNull) {


                    listener.onClick(5);
                }
                break;
            }
            case 6: {
                CardClickListener listener = this.listener;
                boolean listenerNotNull = (listener) != (null);
                if (listenerNotNull) {


                    listener.onClick(8);
                }
                break;
            }
            default:
                break;
        }
    }
}
