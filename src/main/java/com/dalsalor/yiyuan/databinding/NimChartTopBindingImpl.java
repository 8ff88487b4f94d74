/*
 * Maps the chat top-bar layout's views into seven slots. It keeps two image views, a title text
 * and the chat bar container in step with a ChartRoomViewModel's visible, chat-enabled and title
 * observable fields. setViewModel and the field callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings snapshots the bits, reads and re-registers only the dirty fields, and
 * writes only the views that depend on them. Bits 0x1, 0x2 and 0x4 are the three fields, 0x10 is
 * the view model and 0x20 is a full invalidate.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;
import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;

public class NimChartTopBindingImpl extends NimChartTopBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; the two id-only views go to slots 5 and 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_question_container, 5);
        sViewsWithIds.put(R.id.layout_chat_activity, 6);
    }
    /**
     * These views carry binding expressions: mboundView1 comes from slot 2, mboundView2 from slot
     * 3 and mboundView3 from slot 4.
     */
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.ImageView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;

    public NimChartTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public NimChartTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots match the three observable fields registered in executeBindings.
        // Slot 0 is the root and slot 1 the chat bar container.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dalsalor.yiyuan.main.chat.view.ChatActivityBar) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[4];
        this.mboundView3.setTag(null);
        this.chatBarContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask tested in executeBindings, so this rewrites every bound
                // view.
                mDirtyFlags = 0x20L;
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
        // Ids match those passed to notifyPropertyChanged; any other id returns false.
        if (103 == variableId) {
            setDividerVisible((boolean) variable);
        }
        else if (201 == variableId) {
            setViewModel((com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDividerVisible(boolean DividerVisible) {
    }
    @Override
    public void setViewModel(@Nullable com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel ViewModel) {
        // 0x10 is in the visible, chat and title masks, so a new view model re-reads and
        // re-registers all three fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the visible field, slot 1 chat enabled and slot 2 the title, the same numbers
        // used by updateRegistration. Each handler counts only fieldId 0 as a change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmVisibleObservableBoolean((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVm1ChatEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVm2Title((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmVisibleObservableBoolean(androidx.databinding.ObservableField<java.lang.Boolean> VmVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVm1ChatEnabled(androidx.databinding.ObservableField<java.lang.Boolean> Vm1ChatEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVm2Title(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are snapshotted and cleared under the lock, so bits set during this pass
        // survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChartRoomViewModel viewModel = mViewModel;
        boolean vmVisibleGet = false;
        boolean notVisible;
        String vmTitleGet;
        boolean chatEnabled = false;
        // 0x37 covers all field bits plus the view-model and invalidate bits. If none is set,
        // every view update below is skipped too.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<Boolean> vmVisible;
                if (viewModel != null) {
                    vmVisible = viewModel.getVisible();
                } else {
                    vmVisible = null;
                }
                // Registering slot 0 on the current field, or on null, moves the listener off any
                // previous view model's field.
                updateRegistration(0, vmVisible);
                vmVisibleGet = ViewDataBinding.safeUnbox(vmVisible != null ? vmVisible.get() : null);
                // Example: visible true gives vmVisibleGet true and notVisible false, so
                // mboundView1 shows and mboundView2 hides. A null view model or value counts as
                // false and shows only mboundView2.
                notVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(!vmVisibleGet));
            } else {
                notVisible = false;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<Boolean> vmChatEnabled;
                if (viewModel != null) {
                    vmChatEnabled = viewModel.getChatEnabled();
                } else {
                    vmChatEnabled = null;
                }
                updateRegistration(1, vmChatEnabled);
                // chatEnabled stays false when its bits are clean, but in that case the container
                // is not written.
                chatEnabled = ViewDataBinding.safeUnbox(vmChatEnabled != null ? vmChatEnabled.get() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<String> vmTitle;
                if (viewModel != null) {
                    vmTitle = viewModel.getTitle();
                } else {
                    vmTitle = null;
                }
                // A null view model or a null field leaves the title null.
                updateRegistration(2, vmTitle);
                if (vmTitle != null) {
                    vmTitleGet = vmTitle.get();
                } else {
                    vmTitleGet = null;
                }
            } else {
                vmTitleGet = null;
            }
        } else {
            notVisible = false;
            vmTitleGet = null;
        }
        // Both image views are written together because one always shows the inverse of the other.
        if ((dirtyFlags & 0x31L) != 0) {
            VisibilityBindingAdapter.setVisible(this.mboundView1, vmVisibleGet);
            VisibilityBindingAdapter.setVisible(this.mboundView2, notVisible);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, vmTitleGet);
        }
        // The chat bar container is visible exactly when the chat-enabled field is true.
        if ((dirtyFlags & 0x32L) != 0) {
            VisibilityBindingAdapter.setVisible(this.chatBarContainer, chatEnabled);
        }
    }
    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;
}
