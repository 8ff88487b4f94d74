/*
 * Binds a chat-room title layout to a ChartRoomViewModel and three boolean flags, and drives two
 * included sub-bindings. Setters and observable-field callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later snapshots and clears those bits, reads only the
 * view-model fields whose bits are set, re-registers listeners on them, and writes only the
 * affected views. Bits 0x1 to 0x10 track observed fields and includes; 0x40, 0x80 and 0x100 track
 * the highlighted, view model and expanded setters; 0x200 is a full invalidate.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;
import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;

public class NimChartTitleBindingImpl extends NimChartTitleBinding  {

    /**
     * The two included layouts hang off root slot 0 and are placed in binding slots 5 and 6 of the
     * 13-slot array that mapBindings fills.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[] {"red_envelope_top_notification", "common_red_envelope_layout"},
                new int[] {5, 6}, new int[] {R.layout.red_envelope_top_notification, R.layout.common_red_envelope_layout});
        // Views that have ids but no binding expressions map straight to slots 7 to 12; slots 1 to
        // 4 are the views that carry binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 7);
        sViewsWithIds.put(R.id.backicon, 8);
        sViewsWithIds.put(R.id.title_titleTv, 9);
        sViewsWithIds.put(R.id.ll_active, 10);
        sViewsWithIds.put(R.id.tv_active_member, 11);
        sViewsWithIds.put(R.id.fl_notice, 12);
    }

    public NimChartTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and returns the views and include bindings
        // by slot; the second constructor casts them into the superclass fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public NimChartTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable slots, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (com.dalsalor.yiyuan.databinding.CommonRedEnvelopeLayoutBinding) bindings[6]
            , (com.dalsalor.yiyuan.databinding.RedEnvelopeTopNotificationBinding) bindings[5]
            , (android.widget.TextView) bindings[11]
            );
        // The tags used to locate views during mapping are cleared. setRootTag then ties this
        // binding to the root view, and invalidateAll queues the first full bind.
        this.clTopic.setTag(null);
        this.closeIcon.setTag(null);
        this.emojiIcon.setTag(null);
        this.contentText.setTag(null);
        this.topicRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask tested in executeBindings, so the next pass rewrites
                // all bound views.
                mDirtyFlags = 0x200L;
        }
        // Included bindings keep their own dirty state, so they are invalidated separately.
        layoutTopNotification.invalidateAll();
        layoutRedEnvelope.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTopNotification.hasPendingBindings()) {
            return true;
        }
        if (layoutRedEnvelope.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so the includes observe with the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutTopNotification.setLifecycleOwner(lifecycleOwner);
        layoutRedEnvelope.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids match the ones each setter passes to notifyPropertyChanged. An unknown id returns
        // false, telling the caller the variable does not belong to this layout. A boolean
        // variable passed as null throws NullPointerException on unboxing.
        boolean variableSet = true;
        if (103 == variableId) {
            setDividerVisible((boolean) variable);
        }
        else if (160 == variableId) {
            setHighlighted((boolean) variable);
        }
        else if (201 == variableId) {
            setViewModel((com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel) variable);
        }
        else if (65 == variableId) {
            setExpanded((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDividerVisible(boolean DividerVisible) {
    }
    public void setHighlighted(boolean Highlighted) {
        // Each setter stores the value and ORs in its own bit (0x40 here) so that only the views
        // depending on it are rewritten. It then notifies listeners under the property id and
        // schedules a rebind. Repeated calls before the rebind just set the same bit again.
        this.mHighlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    /**
     * 0x80 is in every view-model-derived mask (0x282, 0x284, 0x290), so a new view model re-reads
     * and re-registers all three observable fields.
     */
    public void setViewModel(@Nullable com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }
    /**
     * Example: with mDirtyFlags at 0x100 after this call, executeBindings skips the 0x296 block
     * and updates only closeIcon and topicRecycler.
     */
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEnvelopeLayout((com.dalsalor.yiyuan.databinding.CommonRedEnvelopeLayoutBinding) object, fieldId);
            case 1 :
                return onChangeVm1((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeVm2((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeTopNotification((com.dalsalor.yiyuan.databinding.RedEnvelopeTopNotificationBinding) object, fieldId);
            case 4 :
                return onChangeVm4((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeEnvelopeLayout(com.dalsalor.yiyuan.databinding.CommonRedEnvelopeLayoutBinding EnvelopeLayout, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks the binding dirty; any other
        // property id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds the 0x282 mask for the content icon and colour.
     */
    public final boolean onChangeVm1(ObservableField<Boolean> Vm1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds the 0x284 mask for the title text.
     */
    public final boolean onChangeVm2(ObservableField<String> Vm2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTopNotification(com.dalsalor.yiyuan.databinding.RedEnvelopeTopNotificationBinding TopNotification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds the 0x290 mask for content visibility.
     */
    public final boolean onChangeVm4(ObservableField<Boolean> Vm4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are snapshotted and cleared under the lock, so bits that setters add during
        // this pass stay set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so the whole pass works from one set of values.
        boolean highlighted = mHighlighted;
        ChartRoomViewModel viewModel = mViewModel;
        boolean expanded = mExpanded;
        Drawable expandDrawable = null;
        Drawable contentDrawable;
        int contentTextColor;
        String title;
        boolean chatEnabled;
        // 0x296 is the union of the visible, title and chat-enabled masks. If none of those bits
        // is set, the derived values keep their defaults and the matching views are not written.
        if ((dirtyFlags & 0x296L) != 0) {
            long visibleFlags = dirtyFlags & 0x282L;
            if (visibleFlags != 0) {
                ObservableField<Boolean> vmVisible;
                if (viewModel != null) {
                    vmVisible = viewModel.getVisible();
                } else {
                    vmVisible = null;
                }
                // Re-registering slot 1 moves the listener onto the current view model's field,
                // and a null field drops the old listener. safeUnbox turns a null value into
                // false.
                updateRegistration(1, vmVisible);
                boolean visible = ViewDataBinding.safeUnbox(vmVisible != null ? vmVisible.get() : null);
                if (visibleFlags != 0) {
                    if (visible) {
                        // Bits 0x400 to 0x20000 record which branch was taken in this pass only;
                        // they are never written back to mDirtyFlags.
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                    }
                }
                // Example: visible true gives icon_nim_uppoint with appColor, and false gives
                // nim_ic_up with txt_yellow2.
                contentDrawable = AppCompatResources.getDrawable(contentText.getContext(),
                        visible ? R.drawable.icon_nim_uppoint : R.drawable.nim_ic_up);
                contentTextColor = ViewDataBinding.getColorFromResource(contentText,
                        visible ? com.norteria.webgame.R.color.appColor : R.color.txt_yellow2);
            } else {
                contentDrawable = null;
                contentTextColor = 0;
            }
            // A null view model or a null field gives a null title.
            if ((dirtyFlags & 0x284L) != 0) {
                ObservableField<String> vmTitle;
                if (viewModel != null) {
                    vmTitle = viewModel.getTitle();
                } else {
                    vmTitle = null;
                }
                updateRegistration(2, vmTitle);
                if (vmTitle != null) {
                    title = vmTitle.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            long chatFlags = dirtyFlags & 0x290L;
            if (chatFlags != 0) {
                ObservableField<Boolean> vmChatEnabled;
                if (viewModel != null) {
                    vmChatEnabled = viewModel.getChatEnabled();
                } else {
                    vmChatEnabled = null;
                }
                updateRegistration(4, vmChatEnabled);
                chatEnabled = ViewDataBinding.safeUnbox(vmChatEnabled != null ? vmChatEnabled.get() : null);
                if (chatFlags != 0) {
                    if (chatEnabled) {
                        // 0x2000 marks chat as enabled for this pass, and the contentVisible check
                        // below reads it.
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                chatEnabled = false;
            }
        } else {
            contentDrawable = null;
            title = null;
            contentTextColor = 0;
            chatEnabled = false;
        }
        // 0x300 covers the expanded setter and full invalidate. Outside it expandDrawable stays
        // null, but then it is not applied either.
        long expandedFlags = dirtyFlags & 0x300L;
        if (expandedFlags != 0) {
            if (expandedFlags != 0) {
                dirtyFlags |= expanded ? 0x20000L : 0x10000L;
            }
            expandDrawable = AppCompatResources.getDrawable(closeIcon.getContext(),
                    expanded ? R.drawable.icon_nim_expaned : R.drawable.icon_nim_closed);
        }
        // the content text is only shown when chat is enabled and the view model reports visible content
        boolean contentVisible = (dirtyFlags & 0x2000L) != 0 && viewModel != null ? viewModel.isContentVisible() : false;
        long contentVisibleFlags = dirtyFlags & 0x290L;
        // isContentVisible is read directly, not observed. A change to it shows only in a pass
        // that has the view model, chat-enabled or invalidate bit set, and with the 0x290 mask
        // clean the result is false and unused.
        boolean contentTextVisible = contentVisibleFlags != 0 ? (chatEnabled ? contentVisible : false) : false;
        if ((dirtyFlags & 0x300L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.closeIcon, expandDrawable);
            // topicRecycler visibility follows expanded, together with the matching open or closed
            // icon.
            VisibilityBindingAdapter.setVisible(this.topicRecycler, expanded);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            VisibilityBindingAdapter.setVisible(this.emojiIcon, highlighted);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            // The drawable and colour are written together, so both reflect the same visible
            // value.
            TextViewBindingAdapter.setDrawableStart(this.contentText, contentDrawable);
            this.contentText.setTextColor(contentTextColor);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, title);
        }
        if (contentVisibleFlags != 0) {
            VisibilityBindingAdapter.setVisible(this.contentText, contentTextVisible);
        }
        // Included bindings are flushed last in the same pass, after this layout's own views.
        executeBindingsOn(layoutTopNotification);
        executeBindingsOn(layoutRedEnvelope);
    }
    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;
}
