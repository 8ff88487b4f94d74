/*
 * Binds a chat-room screen layout to a ChartRoomViewModel and passes lifecycle, invalidation and
 * rebinding on to three included layout bindings. Setting the view model, or a change in its
 * observed title or title-visibility field, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes a snapshot of those bits, clears them, and uses bit masks to update
 * only what is affected: the text and visibility of the TextView in slot 2, and the view model of
 * the recommend-message binding. Every read and write of mDirtyFlags happens while synchronized on
 * this binding.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;
import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;

public class ActNimChartRoomV2BindingImpl extends ActNimChartRoomV2Binding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot table has 14 entries for mapBindings. Slot 0, the root, includes the login
        // layout into slot 5. Slot 1 includes the input bar and recommend-message layouts into
        // slots 3 and 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"include_nim_login"},
            new int[] {5},
            new int[] {R.layout.include_nim_login});
        sIncludes.setIncludes(1, 
            new String[] {"nim_chart_input_bar", "layout_game_recommend_msg"},
            new int[] {3, 4},
            new int[] {R.layout.nim_chart_input_bar,
                R.layout.layout_game_recommend_msg});
        // Views found by resource id go into slots 6 to 13. Slots 0 to 2 are the tagged views kept
        // in the mboundView fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_chart_room_bg, 6);
        sViewsWithIds.put(R.id.space_title_bar_stub, 7);
        sViewsWithIds.put(R.id.messageListEdge, 8);
        sViewsWithIds.put(R.id.messageListView, 9);
        sViewsWithIds.put(R.id.panel_chart_kit, 10);
        sViewsWithIds.put(R.id.panel_chart_emoji, 11);
        sViewsWithIds.put(R.id.container_top, 12);
        sViewsWithIds.put(R.id.container_question, 13);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.dalsalor.yiyuan.custom.ConstraintContentContainer mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * Maps the inflated view tree into a 14-slot array, then hands that array to the
     * three-argument constructor.
     */
    public ActNimChartRoomV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActNimChartRoomV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed local fields, ids 0 to 4, that onFieldChange dispatches
        // on. The slot indices cast here must agree with sIncludes and sViewsWithIds.
        super(bindingComponent, root, 5
            , (com.dalsalor.yiyuan.databinding.IncludeNimLoginBinding) bindings[5]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (com.dalsalor.yiyuan.databinding.LayoutGameRecommendMsgBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dalsalor.yiyuan.custom.ConstraintContentContainer) bindings[1]
            , (com.dalsalor.yiyuan.custom.EdgeTransparentLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.dalsalor.yiyuan.databinding.NimChartInputBarBinding) bindings[3]
            , (com.effective.android.panel.view.panel.PanelView) bindings[11]
            , (com.effective.android.panel.view.panel.PanelView) bindings[10]
            , (androidx.legacy.widget.Space) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked each bound view during mapping; setRootTag then tags the root
        // so this binding can be looked up from it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dalsalor.yiyuan.custom.ConstraintContentContainer) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask executeBindings uses (0x6c, 0x64, 0x68, 0x60), so one pass
                // after this reruns all three updates. It also replaces the all-ones starting
                // value.
                mDirtyFlags = 0x40L;
        }
        // Included bindings keep their own dirty state, so each is invalidated as well.
        inputBarBinding.invalidateAll();
        recommendMsgBinding.invalidateAll();
        loginBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding has any dirty bit, or, checked outside the lock, if any
        // included binding still has work.
        if (inputBarBinding.hasPendingBindings()) {
            return true;
        }
        if (recommendMsgBinding.hasPendingBindings()) {
            return true;
        }
        if (loginBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // 201 is the variable id handled by setViewModel. Any other id returns false, which tells
        // the caller the variable is not part of this layout. A value of another type fails the
        // cast.
        if (201 == variableId) {
            setViewModel((ChartRoomViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChartRoomViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x20 is in all three masks of executeBindings. So replacing the view model re-reads
            // title and titleVisible and re-registers listeners on the new fields.
            mDirtyFlags |= 0x20L;
        }
        // Listeners on this binding are told about property 201 before the rebind is scheduled.
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included binding gets the same owner, so they all observe under one lifecycle.
        inputBarBinding.setLifecycleOwner(lifecycleOwner);
        recommendMsgBinding.setLifecycleOwner(lifecycleOwner);
        loginBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable at local field id 0 to 4 changes. Each handler sets
        // one dirty bit and returns true to ask for a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLogin((com.dalsalor.yiyuan.databinding.IncludeNimLoginBinding) object, fieldId);
            case 1 :
                return onChangeRecommendMsg((com.dalsalor.yiyuan.databinding.LayoutGameRecommendMsgBinding) object, fieldId);
            case 2 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeInputBar((com.dalsalor.yiyuan.databinding.NimChartInputBarBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observed object changed
    public final boolean onChangeLogin(com.dalsalor.yiyuan.databinding.IncludeNimLoginBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 matches none of the masks in executeBindings. It only keeps
                    // hasPendingBindings true until the next pass, where the login binding is
                    // rebound through executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRecommendMsg(com.dalsalor.yiyuan.databinding.LayoutGameRecommendMsgBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Like 0x1, bit 0x2 drives no update of its own here; the recommend binding is
                    // run by executeBindingsOn.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is only in mask 0x64, so a title change re-reads and sets the text
                    // without touching visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFlag(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 is only in mask 0x68, so a change to the visibility field updates
                    // visibility alone.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInputBar(com.dalsalor.yiyuan.databinding.NimChartInputBarBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 matches no mask either; the input bar binding is run at the end of
                    // executeBindings.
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
            // The bits are copied and cleared under the lock. A change that arrives while bindings
            // run sets fresh bits and is handled by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel viewModel = this.viewModel;
        boolean viewModelFlagGetValue = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFlag = null;
        java.lang.Boolean viewModelFlagGet = null;

        // 0x6c covers the null, viewModel, titleVisible and title bits. If none is set, nothing is
        // read from the view model.
        if ((dirtyFlags & 0x6cL) != 0) {
            // Example: a title change gives dirtyFlags 0x4. 0x4 & 0x64 is nonzero, so this block
            // runs; 0x4 & 0x68 is zero, so the visibility block is skipped.
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Registers a listener on the title field under local id 2 so that its changes
                // reach onChangeTitle. With a null view model it passes null, which drops any
                // earlier registration.
                updateRegistration(2, viewModelTitle);


                // If the view model or its title field is null, the text stays null and the view
                // is given null.
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleVisible
                        viewModelFlag = viewModel.getTitleVisible();
                    }
                    // Local id 3 ties the visibility field to onChangeFlag.
                    updateRegistration(3, viewModelFlag);


                    // safeUnbox turns a missing field or a null value into false, so the view gets
                    // false whenever either is null.
                    if (viewModelFlag != null) {
                        // read viewModel.titleVisible.get()
                        viewModelFlagGet = viewModelFlag.get();
                    }


                    // read safeUnbox(viewModel.titleVisible.get())
                    viewModelFlagGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFlagGet);
            }
        }
        // Only bit 0x40 or 0x20 hands the recommend binding the current view model, which may be
        // null.
        if ((dirtyFlags & 0x60L) != 0) {

            this.recommendMsgBinding.setViewModel(viewModel);
        }
        // Each update below is guarded by the same mask that guarded its read above, so it uses
        // the value just read.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            VisibilityBindingAdapter.setVisible(this.mboundView2, viewModelFlagGetValue);
        }
        // The included bindings run after this layout's own updates, in input bar, recommend,
        // login order.
        executeBindingsOn(inputBarBinding);
        executeBindingsOn(recommendMsgBinding);
        executeBindingsOn(loginBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): login
        flag 1 (0x2L): recommendMsg
        flag 2 (0x4L): title
        flag 3 (0x8L): titleVisible
        flag 4 (0x10L): inputBar
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
