/*
 * Binds the community chart screen's views to five values: refreshing and expanded flags, a
 * subtitle string, a title string and a CommunityTopConfigBean. Each setter stores its value, sets
 * one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the object's lock and pushes only the affected values to views, so several setter calls
 * before a frame cost one pass. The constructor maps the layout into a 30-slot array and hands the
 * slots to the parent class in a fixed order. It then marks everything dirty so the first pass
 * fills every view.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

public class ActNimChartCommunityBindingImpl extends ActNimChartCommunityBinding {

    /**
     * No layouts are included, so mapBindings gets null and every slot holds a plain view.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views listed here are found by resource id and go into slots 13 to 29. Slots 0 to 12
        // hold the views found through their binding tags, which the constructor clears
        // afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.cl_top_bottom_info, 15);
        sViewsWithIds.put(R.id.tv_search, 16);
        sViewsWithIds.put(R.id.ll_circle_admin, 17);
        sViewsWithIds.put(R.id.rv_top_list, 18);
        sViewsWithIds.put(R.id.view_indicator, 19);
        sViewsWithIds.put(R.id.rv_ad, 20);
        sViewsWithIds.put(R.id.v_bottom_space, 21);
        sViewsWithIds.put(R.id.tl, 22);
        sViewsWithIds.put(R.id.tabLayout, 23);
        sViewsWithIds.put(R.id.fl_selected_type, 24);
        sViewsWithIds.put(R.id.tv_selected_type, 25);
        sViewsWithIds.put(R.id.vp, 26);
        sViewsWithIds.put(R.id.ll_bottom_nav, 27);
        sViewsWithIds.put(R.id.iv_article_refresh, 28);
        sViewsWithIds.put(R.id.iv_article_publish, 29);
    }
    // views
    @NonNull
    public final com.dalsalor.common.view.CatHorScrollConstraintLayout rootLayout;

    public ActNimChartCommunityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the slot count, one more than the highest index, 29, used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    public ActNimChartCommunityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up is the number of observable fields this binding watches, which is why
        // onFieldChange never has work to do. The casts must follow the parent constructor's
        // parameter order; swapping two slot indices would hand a view to the wrong field or throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[24]
            , (com.dalsalor.yiyuan.custom.NestedScrollableHost) bindings[10]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.dalsalor.common.view.RoundImageView) bindings[2]
            , (com.dalsalor.common.view.RoundImageView) bindings[3]
            , (com.dalsalor.common.view.RoundImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.google.android.material.tabs.TabLayout) bindings[23]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[22]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[19]
            , (androidx.viewpager2.widget.ViewPager2) bindings[26]
            );
        this.cardContainer.setTag(null);
        this.nestedScrollHost.setTag(null);
        this.bannerImage.setTag(null);
        // The root layout at slot 0 is the only view this class keeps itself rather than through
        // the parent.
        this.rootLayout = (com.dalsalor.common.view.CatHorScrollConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionIcon.setTag(null);
        this.backgroundView.setTag(null);
        this.logoView.setTag(null);
        this.divider.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        this.descText.setTag(null);
        this.titleText.setTag(null);
        this.viewIndicator.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 rather than OR-ing it replaces the all-ones initial value.
                // Because 0x20 appears in every mask tested by executeBindings, every view is
                // still rebound on the next pass.
                this.mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set; there are no included bindings to ask.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout. The boolean ids need a non-null Boolean, since the cast unboxes it.
        boolean variableSet = true;
        if (133 == variableId) {
            setRefreshing((boolean) variable);
        }
        else if (132 == variableId) {
            setExpanded((boolean) variable);
        }
        else if (52 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (20 == variableId) {
            setConfig((com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean) variable);
        }
        else if (53 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the value, set its bit, notify observers of its
     * variable id, then request a rebind. Here bit 0x1 makes executeBindings recompute
     * cardContainer's visibility.
     */
    @Override
    public void setRefreshing(boolean Refreshing) {
        this.mRefreshing = Refreshing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String titleName) {
        // The subtitle sets bit 0x4, which in executeBindings drives only the image load into
        // actionIcon.
        this.mSubtitle = titleName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setConfig(@Nullable com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean Config) {
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String title) {
        // Bit 0x10 drives only the image load into backgroundView.
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    /**
     * Unlike the other setters, this one sets no dirty bit and requests no rebind, so neither
     * invalidateAll nor executeBindings loads this image again.
     */
    @Override
    public void setAvatar(@Nullable java.lang.String avatar) {
        this.mAvatar = avatar;
        // Loaded at once: the first manager's avatar has no other binding expression.
        app.common.base.binding.ImageBindings.loadImage(this.avatarView, avatar, null);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to and nothing here
        // ever marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter running during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read once into locals so every view in one pass sees the same snapshot.
        boolean refreshing = this.mRefreshing;
        boolean expanded = this.mExpanded;
        java.lang.String titleName = this.mSubtitle;
        com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean config = this.mConfig;
        boolean refreshingAndExpanded = false;
        java.lang.String titleConfigBeanCommentTotal = null;
        java.lang.String configBeanTopTitleName = null;
        java.lang.String configBeanLogo = null;
        boolean configBeanShowSpaceCircle = false;
        java.lang.String configBeanGameNameSuffix = null;
        java.lang.String configBeanHotStr = null;
        java.lang.String title = this.mTitle;
        java.lang.String configBeanHeaderImg = null;

        // 0x28 is config or invalidate-all. With a null config every derived value keeps its
        // default, so the three texts are set to null, both images get null and divider is hidden.
        if ((dirtyFlags & 0x28L) != 0) {



                if (config != null) {
                    // read config.commentTotal
                    titleConfigBeanCommentTotal = config.getCommentTotal();
                    // read config.topTitleName
                    configBeanTopTitleName = config.getTopTitleName();
                    // read config.logo
                    configBeanLogo = config.getLogo();
                    // read config.showSpaceCircle
                    configBeanShowSpaceCircle = config.showSpaceCircle();
                    // read config.gameNameSuffix
                    configBeanGameNameSuffix = config.getGameNameSuffix();
                    // read config.hotStr
                    configBeanHotStr = config.getHotStr();
                    // read config.headerImg
                    configBeanHeaderImg = config.getHeaderImg();
                }
        }

        // Example: setExpanded(true) while refreshing is false gives flags 0x2. Since 0x2 & 0x23
        // is nonzero, refreshingAndExpanded becomes false and cardContainer is hidden, while the
        // 0x22 test below shows nestedScrollHost and viewIndicator.
        if ((dirtyFlags & 0x23L) != 0) {

                // visible only while both refreshing and expanded are set
                refreshingAndExpanded = refreshing & expanded;
        }
        if ((dirtyFlags & 0x23L) != 0) {

            app.core.logic.web.VisibilityBindingAdapter.setVisible(this.cardContainer, refreshingAndExpanded);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            app.core.logic.web.VisibilityBindingAdapter.setVisible(this.nestedScrollHost, expanded);
            app.core.logic.web.VisibilityBindingAdapter.setVisible(this.viewIndicator, expanded);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            app.common.base.binding.ImageBindings.loadImage(this.bannerImage, configBeanHeaderImg, null);
            app.common.base.binding.ImageBindings.loadImage(this.logoView, configBeanLogo, null);
            app.core.logic.web.VisibilityBindingAdapter.setVisible(this.divider, configBeanShowSpaceCircle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, configBeanTopTitleName);
            // The game-name suffix goes through its own adapter rather than a plain setText.
            app.common.base.binding.GameSuffixBindings.hideGameSuffix(this.subtitleText, configBeanGameNameSuffix);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, configBeanHotStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleConfigBeanCommentTotal);
        }
        // 0x24 is subtitle or invalidate-all; 0x30 below is title or invalidate-all.
        if ((dirtyFlags & 0x24L) != 0) {

            app.common.base.binding.ImageBindings.loadImage(this.actionIcon, titleName, null);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            app.common.base.binding.ImageBindings.loadImage(this.backgroundView, title, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): refreshing
        flag 1 (0x2L): expanded
        flag 2 (0x4L): titleName
        flag 3 (0x8L): config
        flag 4 (0x10L): title
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
