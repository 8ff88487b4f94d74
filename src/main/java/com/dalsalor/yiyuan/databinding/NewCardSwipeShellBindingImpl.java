/*
 * Binds a recommend bean onto a card shell by setting the title text and showing or hiding the
 * cover image. setRecommend sets dirty bit 0 and invalidateAll sets bit 1. executeBindings takes
 * and clears the bits under the lock. When either is set, it reads title and pic, asks the bean
 * whether pic is empty, and applies both results. No fields are observed, so rebinds come from
 * these two setters.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;

public class NewCardSwipeShellBindingImpl extends NewCardSwipeShellBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Two layout ids take slots 3 and 4. The constructor reads slots 0 to 2 directly as the
        // root CardView, the cover and the title text.
        sViewsWithIds.put(R.id.ll_new_card_title_tv, 3);
        sViewsWithIds.put(R.id.swipe_image_rv, 4);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;

    public NewCardSwipeShellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public NewCardSwipeShellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed by position: slot 3 fills llNewCardTitleTv, which the base does not keep, slot 1
        // becomes cover and slot 4 becomes swipeList.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.dalsalor.yiyuan.custom.swipeview.NewSwipeRecycleView) bindings[4]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // mapBindings has already used the tags to find these views, so they are cleared.
        this.cover.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (201 == variableId) {
            // A null value is accepted and binds as no title with the cover shown, while a value
            // of another type throws ClassCastException.
            setRecommend((com.dalsalor.yiyuan.bean.details.RecommendResultBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecommend(@Nullable com.dalsalor.yiyuan.bean.details.RecommendResultBean recommend) {
        this.recommend = recommend;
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
        synchronized(this) {
            // The snapshot and the reset happen together under the lock, so a setRecommend during
            // binding sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.details.RecommendResultBean recommend = this.recommend;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxRecommendGetTitle = null;
        boolean recommendStringIsEmptyAndroidxDatabindingViewDataBindingSafeUnboxRecommendGetPic0 = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxRecommendGetPic = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (recommend != null) {
                    androidxDatabindingViewDataBindingSafeUnboxRecommendGetTitle = recommend.getTitle();
                    androidxDatabindingViewDataBindingSafeUnboxRecommendGetPic = recommend.getPic();
                }


                // With a null recommend this stays false, and the negation below makes the cover
                // visible. A non-null recommend whose stringIsEmpty reports pic as empty gives
                // true, which is negated to false and hides the cover.
                if (recommend != null) {
                    recommendStringIsEmptyAndroidxDatabindingViewDataBindingSafeUnboxRecommendGetPic0 = recommend.stringIsEmpty(androidxDatabindingViewDataBindingSafeUnboxRecommendGetPic);
                }
            // the cover is shown unless the picture is empty
            recommendStringIsEmptyAndroidxDatabindingViewDataBindingSafeUnboxRecommendGetPic0 = !recommendStringIsEmptyAndroidxDatabindingViewDataBindingSafeUnboxRecommendGetPic0;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxRecommendGetTitle);
            // Both values come from the same local snapshot of recommend, so title and cover
            // reflect the same bean.
            VisibilityBindingAdapter.setVisible(this.cover, recommendStringIsEmptyAndroidxDatabindingViewDataBindingSafeUnboxRecommendGetPic0);
        }
    }
    // dirty flag: bit 0 set when the variable changes, bit 1 on a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
