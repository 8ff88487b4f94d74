/*
 * Binds the views of the join-rebate detail layout and keeps two visibility flags and seven click
 * listeners in step with them. The constructor maps 54 view slots out of the inflated layout and
 * passes slots 1 to 48 to the parent binding. It keeps the root and slots 49 to 53 itself, then
 * creates the listeners and schedules a full first pass. Setters store a value, set a dirty bit
 * under the object lock and request a rebind. executeBindings later takes and clears those bits
 * and updates only the views whose bits are set. Each listener is a ClickDelegate built with this
 * binding and a fixed id, and _internalCallbackOnClick turns that id into a code for the current
 * TypeClickHandler.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvezo.youxiaofugdtyz01.R;

import app.base.ui.view.click.handler.TypeClickHandler;
import app.core.logic.web.VisibilityBindingAdapter;
import support.core.ui.listener.click.ClickDelegate;

public class ActivityJoinRebateInfoBindingImpl extends ActivityJoinRebateInfoBinding implements ClickDelegate.ClickCallback {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots run from 1 to 53, and slot 0
        // is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.status_icon, 2);
        sViewsWithIds.put(R.id.status_text, 3);
        sViewsWithIds.put(R.id.action_button, 4);
        sViewsWithIds.put(R.id.apply_again_button, 5);
        sViewsWithIds.put(R.id.rebate_status_recycler, 6);
        sViewsWithIds.put(R.id.gift_code_layout, 7);
        sViewsWithIds.put(R.id.code_msg_text, 8);
        sViewsWithIds.put(R.id.gift_code_view, 9);
        sViewsWithIds.put(R.id.gift_code_recycler, 10);
        sViewsWithIds.put(R.id.copy_code_text, 11);
        sViewsWithIds.put(R.id.copy_code_button, 12);
        sViewsWithIds.put(R.id.error_layout, 13);
        sViewsWithIds.put(R.id.error_msg_text, 14);
        sViewsWithIds.put(R.id.select_award_layout, 15);
        sViewsWithIds.put(R.id.choice_count_text, 16);
        sViewsWithIds.put(R.id.choice_num_text, 17);
        sViewsWithIds.put(R.id.selected_count_text, 18);
        sViewsWithIds.put(R.id.award_list_container, 19);
        sViewsWithIds.put(R.id.award_recycler, 20);
        sViewsWithIds.put(R.id.confirm_button, 21);
        sViewsWithIds.put(R.id.game_icon_view, 22);
        sViewsWithIds.put(R.id.game_name_text, 23);
        sViewsWithIds.put(R.id.order_id_text, 24);
        sViewsWithIds.put(R.id.title_text, 25);
        sViewsWithIds.put(R.id.send_type_text, 26);
        sViewsWithIds.put(R.id.send_time_text, 27);
        sViewsWithIds.put(R.id.commit_time_text, 28);
        sViewsWithIds.put(R.id.activity_time_text, 29);
        sViewsWithIds.put(R.id.activity_time_second_text, 30);
        sViewsWithIds.put(R.id.amount_text, 31);
        sViewsWithIds.put(R.id.join_rebate_container, 32);
        sViewsWithIds.put(R.id.join_rebate_recycler, 33);
        sViewsWithIds.put(R.id.gift_container, 34);
        sViewsWithIds.put(R.id.recharge_text, 35);
        sViewsWithIds.put(R.id.award_text, 36);
        sViewsWithIds.put(R.id.username_text, 37);
        sViewsWithIds.put(R.id.nick_name_text, 38);
        sViewsWithIds.put(R.id.server_text, 39);
        sViewsWithIds.put(R.id.role_text, 40);
        sViewsWithIds.put(R.id.open_server_layout, 41);
        sViewsWithIds.put(R.id.open_server_text, 42);
        sViewsWithIds.put(R.id.player_msg_label, 43);
        sViewsWithIds.put(R.id.player_msg_text, 44);
        sViewsWithIds.put(R.id.screenshot_container, 45);
        sViewsWithIds.put(R.id.screenshot_recycler, 46);
        sViewsWithIds.put(R.id.desc_container, 47);
        sViewsWithIds.put(R.id.expand_container, 48);
        sViewsWithIds.put(R.id.copy_order_text, 49);
        sViewsWithIds.put(R.id.service_text, 50);
        sViewsWithIds.put(R.id.expand_text, 51);
        sViewsWithIds.put(R.id.gift_code_more_view, 52);
        sViewsWithIds.put(R.id.copy_hint_text, 53);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView copyOrderText;
    @NonNull
    public final android.widget.TextView serviceText;
    @NonNull
    public final android.widget.TextView expandText;
    @NonNull
    public final android.widget.ImageView giftCodeMoreView;
    @NonNull
    public final android.widget.TextView copyHintText;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback0;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;

    public ActivityJoinRebateInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 54 is the slot count: the root at 0 plus the 53 mapped ids. It must stay one more than
        // the highest slot in sViewsWithIds, or the casts below index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    public ActivityJoinRebateInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says this binding observes no fields. Slots 1 to 48 follow in the parent
        // constructor's parameter order, so each cast has to match the view type at that slot.
        super(bindingComponent, root, 0
            , (com.dalsalor.yiyuan.custom.TitleLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.LinearLayout) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[48]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping has read it; setRootTag then attaches this binding to
        // the root.
        this.mboundView0.setTag(null);
        // Slots 49 to 53 are held only here because executeBindings needs them for listeners and
        // visibility.
        this.copyOrderText = (android.widget.TextView) bindings[49];
        this.serviceText = (android.widget.TextView) bindings[50];
        this.expandText = (android.widget.TextView) bindings[51];
        this.giftCodeMoreView = (android.widget.ImageView) bindings[52];
        this.copyHintText = (android.widget.TextView) bindings[53];
        setRootTag(root);
        // listeners
        mCallback0 = new ClickDelegate(this, 1);
        mCallback1 = new ClickDelegate(this, 2);
        mCallback3 = new ClickDelegate(this, 4);
        mCallback4 = new ClickDelegate(this, 5);
        mCallback5 = new ClickDelegate(this, 6);
        mCallback6 = new ClickDelegate(this, 7);
        mCallback7 = new ClickDelegate(this, 8);
        // Marks everything dirty, so the first binding pass attaches all listeners and applies
        // both visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already makes each of the three
                // blocks in executeBindings run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the lock so it never reads a half-written flag word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids not listed here return false, telling the caller this binding does not take
        // that variable. Each value is unboxed from Boolean, so passing null for 91 or 26 throws
        // NullPointerException.
        if (91 == variableId) {
            setListExpanded((java.lang.Boolean) variable);
        }
        else if (26 == variableId) {
            setCopyVisible((java.lang.Boolean) variable);
        }
        else if (110 == variableId) {
            setOnActionListener((TypeClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListExpanded(boolean ListExpanded) {
        // The field is written before the lock. executeBindings copies it after taking the flags,
        // so a late write is at worst picked up by the rebind requested below.
        this.mListExpanded = ListExpanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable routes to this setter.
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setCopyVisible(boolean CopyVisible) {
        this.mCopyVisible = CopyVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 selects only the copy hint block in executeBindings; the expand icon and
        // listeners are left as they are.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setOnActionListener(@Nullable TypeClickHandler OnActionListener) {
        // The listener is read when a click arrives, so no view needs rebinding.
        this.mOnActionListener = OnActionListener;
        notifyPropertyChanged(110);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared in one locked step. A setter that runs during
            // binding then sets a fresh bit and requests another pass, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean listExpanded = mListExpanded;
        boolean copyVisible = mCopyVisible;

        // Each mask is the field's own bit plus the full-refresh bit 0x8. For example, after only
        // setCopyVisible the flags are 0x2: 0x2 & 0x9 is 0, so this block is skipped, while 0x2 &
        // 0xa is 0x2, so the copy hint is updated.
        if ((dirtyFlags & 0x9L) != 0) {
            VisibilityBindingAdapter.setVisible(this.giftCodeMoreView, listExpanded);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            VisibilityBindingAdapter.setVisible(this.copyHintText, copyVisible);
        }
        // Listeners are attached only on a full refresh, because the ClickDelegate objects are
        // final and never change after construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionButton.setOnClickListener(mCallback0);
            this.copyOrderText.setOnClickListener(mCallback1);
            this.serviceText.setOnClickListener(mCallback3);
            this.applyAgainButton.setOnClickListener(mCallback4);
            this.expandText.setOnClickListener(mCallback5);
            this.copyCodeButton.setOnClickListener(mCallback6);
            this.confirmButton.setOnClickListener(mCallback7);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the click code plus one.
        TypeClickHandler onActionListener = mOnActionListener;
        // A click is dropped while no handler is set, and any id outside 1 to 8 is ignored. For
        // example, serviceText carries id 4 and reaches the handler as onClick(3).
        if (onActionListener != null && sourceId >= 1 && sourceId <= 8) {
            onActionListener.onClick(sourceId - 1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listExpanded
        flag 1 (0x2L): copyVisible
        flag 2 (0x3L): null
        flag 3 (0x4L): null
    flag mapping end*/
    //end
}
