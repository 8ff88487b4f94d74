/*
 * Binds a layout to a MyGroupViewModel and a title string using data binding's dirty-flag scheme.
 * Setters and the observed emptyState field set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits and updates only the views whose inputs
 * changed. The emptyState boolean drives visibility of mboundView3, tvInputName and recyclerView,
 * and the title string goes to ImageBindings.loadImage for backButton. A click on mboundView3 goes
 * through ClickDelegate back to _internalCallbackOnClick, which forwards it to the view model.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;
import support.core.ui.listener.click.ClickDelegate;
import app.common.base.binding.ImageBindings;

public class ActMyGroupBindingImpl extends ActMyGroupBinding implements ClickDelegate.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions map each resource id to its slot in the
     * bindings array, here slots 5 to 7, so mapBindings can place them by id.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_layout, 5);
        sViewsWithIds.put(R.id.tv_tip, 6);
        sViewsWithIds.put(R.id.card_iv, 7);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    /**
     * Created in the constructor with source id 1; it calls back into _internalCallbackOnClick and
     * is attached to mboundView3 on a full rebind.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback6;

    /**
     * Collects the layout's views into an 8-slot array, indices 0 to 7, and hands it to the main
     * constructor.
     */
    public ActMyGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActMyGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives one observable field slot, used for emptyState, plus the views
        // at indices 7, 4, 1, 5, 2 and 6; indices 0 and 3 are kept here as mboundView0 and
        // mboundView3.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.dalsalor.yiyuan.custom.TitleLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Bound views get their tags reset to null before setRootTag attaches this binding to the
        // root.
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        this.tvInputName.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll so the first pass, which runs with bit 0x8 set, has a
        // listener to attach.
        mCallback6 = new ClickDelegate(this, 1);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x8 alone; 0x8 lies inside both masks 0xb and 0xc, so one
     * pass recomputes every view and the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit still waits for executeBindings, which zeroes them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the value and sets bit 0x1, which falls under mask 0xb, so the next pass recomputes
     * the emptyState-driven visibility.
     */
    @Override
    public void setPic(@Nullable String pic) {
        this.mPic = pic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    /**
     * Id 201 is routed to setViewModel and id 30 to setTitle; any other id returns false, and a
     * value of the wrong type fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (201 == variableId) {
            setViewModel((com.dalsalor.yiyuan.main.user.viewmodel.MyGroupViewModel) variable);
        }
        else if (30 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass re-read emptyState from the new view model, and
     * notifyPropertyChanged(201) tells this binding's observers that the view model changed.
     */
    @Override
    public void setViewModel(@Nullable com.dalsalor.yiyuan.main.user.viewmodel.MyGroupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls only under mask 0xc, so a new title reloads backButton but leaves visibility
     * untouched.
     */
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Called when a field registered through updateRegistration changes; slot 0 is the emptyState
     * field, and every other slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelEmptyState((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a whole-value change, marks bit 0x1. Returning true lets the base class
     * schedule a rebind; returning false leaves the change unhandled.
     */
    public final boolean onViewModelEmptyState(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and zeroed under the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelEmptyStateGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyStateGet = false;
        com.dalsalor.yiyuan.main.user.viewmodel.MyGroupViewModel viewModel = mViewModel;
        java.lang.String title = mTitle;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEmptyState = null;
        boolean viewModelEmptyStateGetRecyclerViewAndroidBooleanTrueViewModelEmptyStateGet = false;

        // Mask 0xb covers the full-rebind, view model and emptyState bits.
        if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getEmptyState()
                    viewModelEmptyState = viewModel.getEmptyState();
                }
                // Observes the current emptyState field in slot 0. With a null view model this
                // passes null, which drops any earlier registration so an old model's field no
                // longer triggers rebinds.
                updateRegistration(0, viewModelEmptyState);

                // safeUnbox turns a missing view model, a null field or a null value into false.
                // For example, emptyState holding true gives true to mboundView3 and tvInputName
                // and false to recyclerView, while null gives the reverse.
                if (viewModelEmptyState != null) {
                    // read viewModel.getEmptyState().get()
                    viewModelEmptyStateGet = viewModelEmptyState.get();
                }

                // read ViewModel.emptyState.get()
                androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyStateGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyStateGet);
                // read !ViewModel.emptyState.get()
                viewModelEmptyStateGetRecyclerViewAndroidBooleanTrueViewModelEmptyStateGet = !androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyStateGet;
        }
        // Mask 0xc covers the full-rebind and title bits; the title, possibly null, is passed as
        // the image source for backButton with a null third argument.
        if ((dirtyFlags & 0xcL) != 0) {
            ImageBindings.loadImage(this.backButton, title, null);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            VisibilityBindingAdapter.setVisible(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyStateGet);
            VisibilityBindingAdapter.setVisible(this.recyclerView, viewModelEmptyStateGetRecyclerViewAndroidBooleanTrueViewModelEmptyStateGet);
            VisibilityBindingAdapter.setVisible(this.tvInputName, androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyStateGet);
        }
        // The listener is attached only on a full rebind, since mCallback6 is final and never
        // replaced.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView3.setOnClickListener(mCallback6);
        }
    }
    /**
     * sourceId is not checked because mCallback6 is the only callback here. The view model is read
     * at click time, so a click while it is null does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        com.dalsalor.yiyuan.main.user.viewmodel.MyGroupViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.openSubjectPage(callbackArg_0);
        }
    }
    // Dirty bits: 0x1 emptyState field, 0x2 viewModel, 0x4 title, 0x8 full rebind.
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
