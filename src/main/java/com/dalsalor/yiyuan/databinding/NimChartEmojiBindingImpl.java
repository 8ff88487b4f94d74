/*
 * Binds the emoji layout and drives one piece of state: whether emojiPanel is shown, taken from
 * the view model's hasUnreadMention observable. Both setViewModel and changes to that observable
 * set a dirty bit and request a rebind. executeBindings then snapshots and clears the bits,
 * re-reads the observable, re-registers a listener on it in slot 0, and passes the boolean to the
 * visibility adapter. That listener routes later observable changes back into onFieldChange, so
 * each update flows through the same path.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;

public class NimChartEmojiBindingImpl extends NimChartEmojiBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 2 to 13 of the bindings array; slot 0 is the root and slot 1 is
        // the pager view, and neither has an id entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vp_emoji, 2);
        sViewsWithIds.put(R.id.view_split, 3);
        sViewsWithIds.put(R.id.ll_tab, 4);
        sViewsWithIds.put(R.id.jump_to_network_emoji, 5);
        sViewsWithIds.put(R.id.iv_network_heat, 6);
        sViewsWithIds.put(R.id.bg_emoji_view, 7);
        sViewsWithIds.put(R.id.jump_sub_emoji, 8);
        sViewsWithIds.put(R.id.iv_system_emoji_icon, 9);
        sViewsWithIds.put(R.id.jump_collection_emoji, 10);
        sViewsWithIds.put(R.id.iv_collect_emoji_icon, 11);
        sViewsWithIds.put(R.id.ll_control_icon_root, 12);
        sViewsWithIds.put(R.id.emoji_control_icon, 13);
    }

    // 0x1: hasUnreadMention changed, 0x2: view model changed
    public long mDirtyFlags = -1L;

    public NimChartEmojiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public NimChartEmojiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the hasUnreadMention observable. The array
        // indices must line up with the id table; for example, slot 7 is bg_emoji_view and becomes
        // bgEmojiView.
        super(bindingComponent, root, 1, (android.view.View) bindings[7]
                , (android.widget.ImageView) bindings[13], (android.widget.ImageView) bindings[11],
                (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[9],
                (android.widget.LinearLayout) bindings[10],
                (android.widget.LinearLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[4]
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[3]
                , (androidx.viewpager.widget.ViewPager) bindings[2]
        );
        // Both bound views have their tags cleared after mapping; setRootTag then links this
        // binding to root, and invalidateAll queues the first pass.
        this.emojiRoot.setTag(null);
        this.emojiPanel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside the 0x7 mask in executeBindings, so the pass after invalidateAll
            // recomputes visibility.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (201 == variableId) {
            setViewModel((com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel ViewModel) {
        // The field is written before the dirty bit is set so the next executeBindings reads the
        // new model; notifyPropertyChanged(201) informs property listeners, and requestRebind
        // queues executeBindings.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEmojiViewModelHasUnreadMention((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeEmojiViewModelHasUnreadMention(androidx.databinding.ObservableField<java.lang.Boolean> EmojiViewModelHasUnreadMention, int fieldId) {
        // Field id 0 sets the 0x1 bit and returns true, which lets the base class schedule a
        // rebind; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means changes that arrive while bindings run
        // set fresh bits and lead to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean emojiPanelVisable = false;
        androidx.databinding.ObservableField<java.lang.Boolean> emojiViewModelHasUnreadMention = null;
        java.lang.Boolean emojiViewModelHasUnreadMentionGet = null;
        com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

            // With a null view model the observable stays null, updateRegistration(0, null) drops
            // any earlier listener, and safeUnbox turns the null value into false.
            if (viewModel != null) {
                emojiViewModelHasUnreadMention = viewModel.getHasUnreadMention();
            }
            updateRegistration(0, emojiViewModelHasUnreadMention);


            if (emojiViewModelHasUnreadMention != null) {
                emojiViewModelHasUnreadMentionGet = emojiViewModelHasUnreadMention.get();
            }


            // Example: the flags are 0x1 after the observable changes to TRUE; 0x1 & 0x7 is
            // non-zero, so get() returns TRUE, safeUnbox gives true, and true is passed to the
            // adapter for emojiPanel.
            emojiPanelVisable = androidx.databinding.ViewDataBinding.safeUnbox(emojiViewModelHasUnreadMentionGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            VisibilityBindingAdapter.setVisible(this.emojiPanel, emojiPanelVisable);
        }
    }
}
