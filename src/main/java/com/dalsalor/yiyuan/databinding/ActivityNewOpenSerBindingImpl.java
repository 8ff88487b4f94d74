/*
 * Binds an OpenServerBean to an activity layout through Android data binding. The constructor maps
 * the inflated tree into an eight-slot array, passes the typed views to the superclass, clears
 * their tags and schedules a full rebind. setOpenServer sets dirty bit 0x1 and invalidateAll sets
 * 0x2. executeBindings takes a snapshot of those bits, derives the visibility and remark text from
 * the bean, and writes them to four views. mDirtyFlags is shared between the setters and the
 * binding pass, and every access to it happens under synchronized(this).
 */
package com.dalsalor.yiyuan.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.bean.details.OpenData;
import com.dalsalor.yiyuan.bean.details.OpenServerBean;
import com.welvezo.youxiaofugdtyz01.R;

import java.util.List;

import app.core.logic.web.VisibilityBindingAdapter;

public class ActivityNewOpenSerBindingImpl extends ActivityNewOpenSerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // Slots 5, 6 and 7 of the bindings array receive these views by id; mapBindings fills
        // slots 0 to 4, and the constructor casts each index to its view type.
        VIEW_IDS.put(R.id.titleLayout, 5);
        VIEW_IDS.put(R.id.empty, 6);
        VIEW_IDS.put(R.id.list, 7);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ActivityNewOpenSerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indexes 0 to 7, the highest index the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }
    public ActivityNewOpenSerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, so onFieldChange has
        // nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (com.dalsalor.yiyuan.custom.TitleLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Removes the tags that marked these views during mapping.
        this.dataLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.remarkLabel.setTag(null);
        this.openDataTitle.setTag(null);
        this.remarkText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view even before a bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because executeBindings tests the mask 0x3, which
                // covers both this bit and the setter's bit.
                mDirtyFlags = 0x2L;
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
        // 20 is the id of the openServer variable; any other id returns false and changes nothing,
        // and a value of the wrong type fails at the cast.
        if (20 == variableId) {
            setOpenServer((com.dalsalor.yiyuan.bean.details.OpenServerBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOpenServer(@Nullable com.dalsalor.yiyuan.bean.details.OpenServerBean openServer) {
        this.mOpenServer = openServer;
        synchronized(this) {
            // The dirty bit is set under the same lock that executeBindings uses to take its
            // snapshot.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the lock, so a setter that runs during this pass
            // sets fresh bits for the next pass and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<OpenData> dataList = null;
        boolean openDataNotEmpty = false;
        boolean openDataIsEmpty = false;
        OpenServerBean openServer = mOpenServer;
        String noOpenRemark = null;
        int dataListSize = 0;
        boolean remarkEmpty = false;
        boolean remarkNotEmpty = false;
        boolean hasData = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean the defaults apply: openDataIsEmpty stays false, so the title
                // shows; the remark is null, so the label hides; the list size is 0, so the data
                // layout hides.
                if (openServer != null) {
                    openDataIsEmpty = openServer.openDataIsEmpty();
                    noOpenRemark = openServer.getNoOpenRemark();
                    dataList = openServer.getDataList();
                }

                openDataNotEmpty = !openDataIsEmpty;
                remarkEmpty = TextUtils.isEmpty(noOpenRemark);
                // For example, a list of 3 entries gives a dataListSize of 3, so hasData is true
                // and dataLayout is made visible.
                dataListSize = (dataList != null ? dataList.size() : 0);
                remarkNotEmpty = !remarkEmpty;
                hasData = dataListSize > 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            VisibilityBindingAdapter.setVisible(dataLayout, hasData);
            VisibilityBindingAdapter.setVisible(remarkLabel, remarkNotEmpty);
            VisibilityBindingAdapter.setVisible(openDataTitle, openDataNotEmpty);
            TextViewBindingAdapter.setText(remarkText, noOpenRemark);
        }
    }
    // dirty flags: 0x1 = open server bean changed, 0x2 = invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
