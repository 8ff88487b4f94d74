/*
 * Fills the video topic item from a TopicVideoBean. setTopicVideo stores the bean, marks bit 0x1
 * under the lock and requests a rebind, while invalidateAll marks the full-rebind bit 0x2.
 * executeBindings copies and clears the bits. When either bit is set, it reads the cover url and
 * showBottomSpace from the bean, then sets the Space's visibility and the player view's cover.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

public class ItemVideoTopicBindingImpl extends ItemVideoTopicBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The CardView has only a resource id, so it takes slot 3 after the tagged slots 0 to 2,
        // and mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.cl_video, 3);
    }
    // views
    @NonNull
    public final android.widget.Space mboundView2;

    public ItemVideoTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemVideoTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView) bindings[1]
            );
        this.constraintLayout.setTag(null);
        // The Space in slot 2 has no field in the superclass, so this class holds it.
        this.mboundView2 = (android.widget.Space) bindings[2];
        this.mboundView2.setTag(null);
        this.playerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces a pending 0x1, which loses nothing because mask 0x3
                // covers both bits.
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
        // 201 is the only variable id this layout accepts. Any other id returns false, and a value
        // that is not a TopicVideoBean throws ClassCastException.
        if (201 == variableId) {
            setTopicVideo((com.dalsalor.yiyuan.bean.details.TopicVideoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopicVideo(@Nullable com.dalsalor.yiyuan.bean.details.TopicVideoBean TopicVideo) {
        this.mtopicVideo = TopicVideo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so a setTopicVideo call during
        // this pass schedules a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.dalsalor.yiyuan.bean.details.TopicVideoBean topicVideo = mtopicVideo;
        boolean topicVideoShowBottomSpace = false;
        java.lang.String topicVideoCover = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean the Space gets false and the player view gets a null cover.
                if (topicVideo != null) {
                    // read topicVideo.cover
                    topicVideoCover = topicVideo.getCover();
                    // read topicVideo.showBottomSpace
                    topicVideoShowBottomSpace = topicVideo.getShowBottomSpace();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            app.core.logic.web.VisibilityBindingAdapter.setVisible(this.mboundView2, topicVideoShowBottomSpace);
            // setVideoCover receives null as its second argument and the bean's cover url as its
            // third.
            app.core.logic.web.VisibilityBindingAdapter.setVideoCover(this.playerView, null, topicVideoCover);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topicVideo
        flag 1 (0x2L): null
    flag mapping end*/
}
