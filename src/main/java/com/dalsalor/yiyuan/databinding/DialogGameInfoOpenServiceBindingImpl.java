/*
 * Binds an OpenServerBean to the open-service dialog layout and drives one included bottom-title
 * layout. The views it updates are the dataText label, the view in slot 4, and the no-open remark
 * row with its text. Setting the bean or invalidating raises bits in mDirtyFlags and requests a
 * rebind. executeBindings later snapshots and clears those bits under the object lock, reads the
 * bean once, and pushes visibility and text to the views before running the included title
 * binding. Construction goes through mapBindings, which fills the 11-slot bindings array from the
 * static tables below.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;

public class DialogGameInfoOpenServiceBindingImpl extends DialogGameInfoOpenServiceBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the RelativeLayout, hosts the included item_title_dialog_bottom layout, whose
        // binding lands in slot 6 of the 11-slot bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"item_title_dialog_bottom"},
            new int[] {6},
            new int[] {R.layout.item_title_dialog_bottom});
        // Views found by id rather than by layout tag go into slots 7 to 10; they are passed to
        // the superclass but executeBindings writes no values to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 7);
        sViewsWithIds.put(R.id.empty, 8);
        sViewsWithIds.put(R.id.v_scroll_view, 9);
        sViewsWithIds.put(R.id.list, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;
    /**
     * Slot 4 TextView, shown while openDataIsEmpty() returns false or while no bean is set.
     */
    @NonNull
    public final android.widget.TextView mboundView4;

    public DialogGameInfoOpenServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates the slot lookup to mapBindings, which walks the root and fills an 11-slot
        // array from the layout tags, sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public DialogGameInfoOpenServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed slot, for the included titleBinding, which
        // is local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.dalsalor.yiyuan.databinding.ItemTitleDialogBottomBinding) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.dalsalor.common.view.ObservableScrollView) bindings[9]
            );
        // Clears the tags the layout used to mark these bound views, now that mapBindings has
        // located them.
        this.dataText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.noOpenRemarkLayout.setTag(null);
        this.noOpenRemarkText.setTag(null);
        setRootTag(root);
        // Runs last so every view field is assigned before the first rebind is requested; it also
        // replaces the all-ones initial value of mDirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; executeBindings tests 0x6, so this forces the bean
                // to be re-read even if setOpenServerBean was never called.
                mDirtyFlags = 0x4L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included title layout counts too, so a caller waiting on this
        // binding also waits for the child.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 is accepted; any other id returns false so the caller knows the
        // value was not applied here.
        if (20 == variableId) {
            setOpenServerBean((com.dalsalor.yiyuan.bean.details.OpenServerBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOpenServerBean(@Nullable com.dalsalor.yiyuan.bean.details.OpenServerBean OpenServerBean) {
        this.mOpenServerBean = OpenServerBean;
        synchronized(this) {
            // Set under the lock because executeBindings reads and zeroes the flags in one step; a
            // set arriving during a bind survives for the next pass.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers with the same id 20 that setVariable uses, then schedules a rebind
        // rather than binding immediately.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same lifecycle owner as this one.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBinding((com.dalsalor.yiyuan.databinding.ItemTitleDialogBottomBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleBinding(com.dalsalor.yiyuan.databinding.ItemTitleDialogBottomBinding TitleBinding, int fieldId) {
        // Only field id 0 marks the child dirty, with bit 0x1; executeBindings tests no mask
        // containing 0x1, and the child is rebound through executeBindingsOn on every pass anyway.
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
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so later setter calls set fresh bits
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String openServerBeanNoOpenRemark = null;
        com.dalsalor.yiyuan.bean.details.OpenServerBean openServerBean = mOpenServerBean;
        boolean openServerBeanOpenDataIsEmpty = false;
        boolean openServerBeanOpenDataIsEmptyNot = false;
        boolean openServerBeanDataListSizeGreaterThan0 = false;
        java.util.List<com.dalsalor.yiyuan.bean.details.OpenData> openServerBeanDataList = null;
        boolean openServerBeanNoOpenRemarkIsEmpty = false;
        boolean openServerBeanNoOpenRemarkIsEmptyNot = false;
        int openServerBeanDataListSize = 0;

        // Bit 0x2 (new bean) or 0x4 (full refresh) triggers the reads. With a null bean every
        // derived value keeps its default: list size 0, remark null, openDataIsEmpty false.
        if ((dirtyFlags & 0x6L) != 0) {

                if (openServerBean != null) {
                    // read openServerBean.openDataIsEmpty
                    openServerBeanOpenDataIsEmpty = openServerBean.openDataIsEmpty();
                    // read openServerBean.noOpenRemark
                    openServerBeanNoOpenRemark = openServerBean.getNoOpenRemark();
                    // read openServerBean.dataList
                    openServerBeanDataList = openServerBean.getDataList();
                }

                // read !openServerBean.openDataIsEmpty()
                openServerBeanOpenDataIsEmptyNot = !openServerBeanOpenDataIsEmpty;
                // read TextUtils.isEmpty(openServerBean.noOpenRemark)
                openServerBeanNoOpenRemarkIsEmpty = android.text.TextUtils.isEmpty(openServerBeanNoOpenRemark);
                // read openServerBean.dataList.size()
                openServerBeanDataListSize = openServerBeanDataList != null ? openServerBeanDataList.size() : 0;
                // read !TextUtils.isEmpty(openServerBean.noOpenRemark)
                openServerBeanNoOpenRemarkIsEmptyNot = !openServerBeanNoOpenRemarkIsEmpty;
                // read openServerBean.dataList.size() > 0
                openServerBeanDataListSizeGreaterThan0 = openServerBeanDataListSize > 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: a bean with three list entries, openDataIsEmpty() false and remark "" shows
            // dataText and mboundView4, and hides the remark row while setting its text to empty.
            // A null bean hides dataText and the remark row but still shows mboundView4, because
            // the negated default false becomes true.
            VisibilityBindingAdapter.setVisible(this.dataText, openServerBeanDataListSizeGreaterThan0);
            VisibilityBindingAdapter.setVisible(this.mboundView4, openServerBeanOpenDataIsEmptyNot);
            VisibilityBindingAdapter.setVisible(this.noOpenRemarkLayout, openServerBeanNoOpenRemarkIsEmptyNot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noOpenRemarkText, openServerBeanNoOpenRemark);
        }
        // The included title layout is bound after this layout's own views.
        executeBindingsOn(titleBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBinding
        flag 1 (0x2L): openServerBean
        flag 2 (0x4L): null
    flag mapping end*/
}
