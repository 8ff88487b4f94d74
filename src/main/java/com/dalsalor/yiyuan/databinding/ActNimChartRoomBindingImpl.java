/*
 * Carries out the chat room binding: it keeps the viewModel variable, watches two observable
 * fields taken from it, and drives titleText's text and visibility from them. Three included
 * layouts become child bindings. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass through to all three, so the screen rebinds as one tree. Observable
 * changes arrive in onFieldChange by local id and set a dirty bit, and the next executeBindings
 * pass applies only the values those bits cover before running the children.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

public class ActNimChartRoomBindingImpl extends ActNimChartRoomBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 14 slots match the mapBindings call below. Slot 1 includes the input bar at slot 4
        // and the recommend-message layout at slot 5; slot 3 includes the bottom layout at slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1
                , new String[] {"nim_chart_input_bar", "layout_game_recommend_msg"}
                , new int[] {4, 5}
                , new int[] {R.layout.nim_chart_input_bar,
                        R.layout.layout_game_recommend_msg});
        sIncludes.setIncludes(3
                , new String[] {"nim_chart_bottom"}
                , new int[] {6}
                , new int[] {R.layout.nim_chart_bottom});
        // Views found by resource id go into slots 7 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_chart_room_bg, 7);
        sViewsWithIds.put(R.id.space_title_bar_stub, 8);
        sViewsWithIds.put(R.id.ll_content, 9);
        sViewsWithIds.put(R.id.messageListEdge, 10);
        sViewsWithIds.put(R.id.messageListView, 11);
        sViewsWithIds.put(R.id.container_top, 12);
        sViewsWithIds.put(R.id.container_question, 13);
    }

    public ActNimChartRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActNimChartRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed up reserves local field ids 0 to 4, the ids handled in onFieldChange. Slot
        // 0, the root, becomes topContainer; slot 1 becomes contentRoot and slot 3 becomes
        // questionContainer, the two views that hold the includes.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (com.dalsalor.yiyuan.databinding.LayoutGameRecommendMsgBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dalsalor.yiyuan.custom.EdgeTransparentLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (com.dalsalor.yiyuan.databinding.NimChartBottomBinding) bindings[6]
            , (com.dalsalor.yiyuan.databinding.NimChartInputBarBinding) bindings[4]
            , (androidx.legacy.widget.Space) bindings[8]
            );
        // The tags of the tagged views in slots 0 to 3 are cleared once mapping is done.
        this.questionContainer.setTag(null);
        this.topContainer.setTag(null);
        this.contentRoot.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0x40 marks everything, since 0x40 is part of every mask tested
                // in executeBindings.
                this.mDirtyFlags = 0x40L;
        }
        // The children are invalidated too, so one call refreshes the whole tree.
        inputBarBinding.invalidateAll();
        recommendMsgBinding.invalidateAll();
        bottomBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if this binding or any child has work, so a caller waiting on pending
        // bindings also waits for the includes.
        if (inputBarBinding.hasPendingBindings()) {
            return true;
        }
        if (recommendMsgBinding.hasPendingBindings()) {
            return true;
        }
        if (bottomBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 201 is accepted; any other id returns false without touching state.
        if (201 == variableId) {
            setViewModel((com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x20 is in each of the 0x6a, 0x62, 0x68 and 0x60 masks, so a new view model
            // reloads the title text, its visibility and the recommend-message child's view model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner, so its own observers follow the screen's lifecycle.
        inputBarBinding.setLifecycleOwner(lifecycleOwner);
        recommendMsgBinding.setLifecycleOwner(lifecycleOwner);
        bottomBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the local id used when the observable was registered; ids 1 and 3 are
        // registered in executeBindings, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRecommendMsgBinding((com.dalsalor.yiyuan.databinding.LayoutGameRecommendMsgBinding) object, fieldId);
            case 1 :
                return onChangeTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeBottomBinding((com.dalsalor.yiyuan.databinding.NimChartBottomBinding) object, fieldId);
            case 3 :
                return onChangeViewModelAnswerMode((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeInputBarBinding((com.dalsalor.yiyuan.databinding.NimChartInputBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeRecommendMsgBinding(com.dalsalor.yiyuan.databinding.LayoutGameRecommendMsgBinding RecommendMsgBinding, int fieldId) {
        // A fieldId of 0 means the whole object changed. Only then is the bit set and true
        // returned, which lets the base class schedule a rebind; other field ids are ignored. The
        // four handlers below follow the same rule for their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleText(androidx.databinding.ObservableField<java.lang.String> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBottomBinding(com.dalsalor.yiyuan.databinding.NimChartBottomBinding BottomBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAnswerMode(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAnswerMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInputBarBinding(com.dalsalor.yiyuan.databinding.NimChartInputBarBinding InputBarBinding, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a change that arrives during this
            // pass sets a new bit and gets its own pass.
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelUnreadHint = null;
        boolean viewModelAnswerModeGet = false;
        java.lang.String viewModelUnreadHintGet1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelAnswerMode = null;

        // 0x6a is invalidate-all, viewModel, answerMode or unreadHint, the union of the two inner
        // tests.
        if ((dirtyFlags & 0x6aL) != 0) {


            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unreadHint
                        viewModelUnreadHint = viewModel.getUnreadHint();
                    }
                    // updateRegistration drops the listener on whatever observable was previously
                    // at id 1 and listens to the new one, or to nothing when the view model or its
                    // field is null. This keeps a replaced view model from still updating this
                    // screen.
                    updateRegistration(1, viewModelUnreadHint);


                    if (viewModelUnreadHint != null) {
                        // read viewModel.unreadHint.get()
                        viewModelUnreadHintGet1 = viewModelUnreadHint.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.answerMode
                        viewModelAnswerMode = viewModel.getAnswerMode();
                    }
                    updateRegistration(3, viewModelAnswerMode);


                    // A null view model, a null field or a null value, which safeUnbox turns into
                    // false, all leave false, so titleText is hidden.
                    if (viewModelAnswerMode != null) {
                        // read viewModel.answerMode.get()
                        viewModelAnswerModeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAnswerMode.get());
                    }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.recommendMsgBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelUnreadHintGet1);
        }
        // Example: only answerMode changes, giving flags 0x8. That matches 0x6a and 0x68 but not
        // 0x62, so titleText's visibility is recomputed while its text is left alone.
        if ((dirtyFlags & 0x68L) != 0) {

            app.core.logic.web.VisibilityBindingAdapter.setVisible(this.titleText, viewModelAnswerModeGet);
        }
        // The children run last, each applying whatever it has pending, so the recommend-message
        // child sees the view model set just above in the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(inputBarBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(recommendMsgBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(bottomBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recommendMsgBinding
        flag 1 (0x2L): viewModel.unreadHint
        flag 2 (0x4L): bottomBinding
        flag 3 (0x8L): viewModel.answerMode
        flag 4 (0x10L): inputBarBinding
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
