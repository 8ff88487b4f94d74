/*
 * Binds a LogoutViewModel's four observable fields to the logout result screen: title and content
 * strings fill two text views, a success string fills successText, and a Boolean status picks the
 * logo drawable and which of two views is visible. setViewModel, or a change in any observed
 * field, sets bits in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits and refreshes only the views whose bits are set. Each observed field is registered
 * under a local id from 0 to 3, and onFieldChange maps that id back to its bit, so the
 * registration indexes, the onFieldChange cases and the flag bits must stay in step.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;

public class FragmentLogoutResultBindingImpl extends FragmentLogoutResultBinding {

    /**
     * Both maps are null because nothing is included and no view is looked up by ID alone, so
     * mapBindings finds all seven views through their binding tags.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shown or hidden from the negated status, so it is always in the opposite state to
     * successView.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    /**
     * Shows viewModel.content.
     */
    @NonNull
    public final android.widget.TextView mboundView5;
    /**
     * Shows viewModel.title.
     */
    @NonNull
    public final android.widget.TextView mboundView6;

    /**
     * mapBindings walks the inflated tree into a seven-slot array, with slot 0 for the root and
     * six tagged views, and the array goes to the main constructor.
     */
    public FragmentLogoutResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentLogoutResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields this binding can register, matching local ids 0
        // to 3 in updateRegistration and onFieldChange. Slots 1 to 3 fill the superclass's three
        // view fields.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Each tag held the marker mapBindings used to find the view; once the view is found, the
        // tag is cleared.
        this.logoImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.successText.setTag(null);
        this.successView.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Dirties everything so the first pass fills every view even with no view model: all text
        // becomes null and status counts as false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the bit that covers everything. Every section mask in executeBindings
                // (0x31, 0x32, 0x34, 0x38) contains it, so this one bit refreshes all views.
                // Assigning instead of OR-ing drops older bits that it already covers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any invalidation until executeBindings zeroes the flags; the lock pairs
            // with the writes made by setViewModel and the change callbacks.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 201 is the id this class uses for the viewModel variable, the same id setViewModel
        // announces. Any other id returns false, meaning the variable does not belong to this
        // layout.
        if (201 == variableId) {
            setViewModel((com.dalsalor.yiyuan.main.user.logout.viewmodel.LogoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsalor.yiyuan.main.user.logout.viewmodel.LogoutViewModel ViewModel) {
        // The model is stored before the bit is set, so the rebind this triggers reads the new
        // model. Bit 0x10 is in every section mask, so a new model re-reads all four fields and
        // moves each registration to the new model's observables.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(201);
        // Schedules executeBindings instead of running it now, so several changes made before the
        // pass are merged into one refresh.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 title, 1 content, 2
        // logoutSuccessText, 3 status. Returning true asks the base class for a rebind; an unknown
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onMessageChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onSuccessTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onSuccessChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> viewModelTitle, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports from set(). Any other
        // fieldId is ignored and no rebind is requested; the three handlers below follow the same
        // rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMessageChanged(androidx.databinding.ObservableField<java.lang.String> viewModelContent, int fieldId) {
        // Bit 0x2 is tested only by the 0x32 section, so a content change rewrites mboundView5 and
        // nothing else.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSuccessTextChanged(androidx.databinding.ObservableField<java.lang.String> viewModelLogoutSuccessText, int fieldId) {
        // Bit 0x4 reaches only the 0x34 section and successText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSuccessChanged(androidx.databinding.ObservableField<java.lang.Boolean> viewModelStatus, int fieldId) {
        // Bit 0x8 reaches only the 0x38 section: the drawable and both visibilities.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change arriving while the views are
        // being updated sets fresh bits for the next pass instead of being cleared here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand whenever the model or a field is null: text becomes null and status
        // becomes false.
        java.lang.Boolean androidDatabindingViewDataBindingSafeUnboxViewModelStatusGet = false;
        java.lang.String viewModelTitleGet = null;
        android.graphics.drawable.Drawable androidxAppcompatContentResCompatResourcesGetDrawableLogoImageGetContextViewModelStatusGetBooleanTrueDrawableIcLogoutSuccessDrawableIcLogoutFail = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelStatus = null;
        java.lang.String viewModelLogoutSuccessTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
        java.lang.String viewModelContentGet = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelStatusGetInt1 = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelLogoutSuccessText = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxAndroidDatabindingViewDataBindingSafeUnboxViewModelStatusGet = false;
        com.dalsalor.yiyuan.main.user.logout.viewmodel.LogoutViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelStatusGet = false;

        // 0x3f is the OR of the six input bits, so any one of them means at least one section
        // below has work.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is title 0x1, viewModel 0x10 and everything 0x20. Example: only title.set()
            // runs, so the flags are 0x1 and only this read and the mboundView6 write take place.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // This runs even when the field is null, so a listener on a previous model's field
                // is removed. A non-null field gets a listener that reports back as local id 0.
                updateRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // 0x32 is content 0x2 plus the viewModel and everything bits.
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                }
                updateRegistration(1, viewModelContent);

                if (viewModelContent != null) {
                    // read viewModel.content.get()
                    viewModelContentGet = viewModelContent.get();
                }
            }
            // 0x34 is logoutSuccessText 0x4 plus the viewModel and everything bits.
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.logoutSuccessText
                    viewModelLogoutSuccessText = viewModel.getLogoutSuccessText();
                }
                updateRegistration(2, viewModelLogoutSuccessText);

                if (viewModelLogoutSuccessText != null) {
                    // read viewModel.logoutSuccessText.get()
                    viewModelLogoutSuccessTextGet = viewModelLogoutSuccessText.get();
                }
            }
            // Example: status holds null, so safeUnbox gives false. That selects ic_logout_fail,
            // sets mboundView4 visible as true and successView as false. A status of true gives
            // the reverse and ic_logout_success.
            if ((dirtyFlags & 0x38L) != 0) {


                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.getStatus();
                }
                updateRegistration(3, viewModelStatus);


                if (viewModelStatus != null) {
                    // read viewModel.status.get()
                    androidDatabindingViewDataBindingSafeUnboxViewModelStatusGet = viewModelStatus.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.status.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelStatusGet = androidx.databinding.ViewDataBinding.safeUnbox(androidDatabindingViewDataBindingSafeUnboxViewModelStatusGet);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.status.get())
                androidDatabindingViewDataBindingSafeUnboxViewModelStatusGetInt1 = !androidxDatabindingViewDataBindingSafeUnboxViewModelStatusGet;
                if((dirtyFlags & 0x38L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelStatusGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModel.status.get()))
                androidxDatabindingViewDataBindingSafeUnboxAndroidDatabindingViewDataBindingSafeUnboxViewModelStatusGet = androidx.databinding.ViewDataBinding.safeUnbox(androidDatabindingViewDataBindingSafeUnboxViewModelStatusGetInt1);
                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(logoImage.getContext(), androidx.databinding.ViewDataBinding.safeUnbox(viewModel.status.get()) ? R.drawable.ic_logout_success : R.drawable.ic_logout_fail)
                androidxAppcompatContentResCompatResourcesGetDrawableLogoImageGetContextViewModelStatusGetBooleanTrueDrawableIcLogoutSuccessDrawableIcLogoutFail = androidx.appcompat.content.res.AppCompatResources.getDrawable(logoImage.getContext(), androidxDatabindingViewDataBindingSafeUnboxViewModelStatusGet ? R.drawable.ic_logout_success : R.drawable.ic_logout_fail);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            // These are written only under 0x38, so the drawable is not reloaded when only text
            // changed. It is resolved against logoImage's own context.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.logoImage, androidxAppcompatContentResCompatResourcesGetDrawableLogoImageGetContextViewModelStatusGetBooleanTrueDrawableIcLogoutSuccessDrawableIcLogoutFail);
            VisibilityBindingAdapter.setVisible(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxAndroidDatabindingViewDataBindingSafeUnboxViewModelStatusGet);
            VisibilityBindingAdapter.setVisible(this.successView, androidxDatabindingViewDataBindingSafeUnboxViewModelStatusGet);
        }
        // Each write is gated by the same mask as the read that produced its value, so no view
        // receives a default value left over from a section that did not run.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelContentGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.successText, viewModelLogoutSuccessTextGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.content
        flag 2 (0x4L): viewModel.logoutSuccessText
        flag 3 (0x8L): viewModel.status
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.status.get() ? @drawable/ic_logout_success : @drawable/ic_logout_fail
        flag 7 (0x80L): viewModel.status.get() ? @drawable/ic_logout_success : @drawable/ic_logout_fail
    flag mapping end*/
}
