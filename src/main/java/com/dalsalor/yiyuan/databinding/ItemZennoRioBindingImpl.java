/*
 * Drives a game card from one ZennoRioResult. setGameResult stores the result, sets bit 0 of
 * mDirtyFlags and schedules a rebind. executeBindings later reads the icon and corner-mark URLs,
 * the texts, the corner-mark flag and the selected flag, then loads both images, sets the texts,
 * toggles the mark and picks the background. With sViewsWithIds null, mapBindings finds every view
 * by its binding tag.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalsalor.yiyuan.bean.cloud.ZennoRioResult;
import com.welvezo.youxiaofugdtyz01.R;

import app.common.base.binding.ImageBindings;
import app.core.logic.web.VisibilityBindingAdapter;

/**
 * Binds one ZennoRioResult to a card showing the icon, the corner mark, the name, the category
 * and a background that depends on the selected state.
 */
public class ItemZennoRioBindingImpl extends ItemZennoRioBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 2, held here rather than passed to the base constructor.
     */
    @NonNull
    public final ImageView markView;

    public ItemZennoRioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root in 0 plus the tagged views 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemZennoRioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional order must match the base constructor: icon, name, category text, container.
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Clears the tags mapBindings used to locate these views.
        this.ivGameIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.markView = (ImageView) bindings[2];
        this.markView.setTag(null);
        this.tvGameName.setTag(null);
        this.tvMonthlyCard.setTag(null);
        this.gameContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 lies inside the 0x3 mask tested in executeBindings, so a full invalidate
                // rebinds every view.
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
        // 36 is the id setGameResult reports through notifyPropertyChanged. Any other id returns
        // false.
        if (36 == variableId) {
            setGameResult((com.dalsalor.yiyuan.bean.cloud.ZennoRioResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameResult(@Nullable com.dalsalor.yiyuan.bean.cloud.ZennoRioResult GameResult) {
        this.mGameResult = GameResult;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copy and reset under the lock, so a setGameResult arriving during the bind keeps its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ZennoRioResult gameResult = mGameResult;
        boolean showCornerMark = false;
        // 0x3 covers gameResult and invalidate-all, the only inputs this binding has.
        long gameResultDirty = dirtyFlags & 0x3L;
        String gameExtIcon;
        String cornerMarkUrl;
        String categoryName;
        String gameName;
        Drawable background;
        if (gameResultDirty != 0) {
            int haveCornerMark;
            boolean selected;
            // A null result gives null URLs and texts, no corner mark and the normal background.
            if (gameResult != null) {
                gameExtIcon = gameResult.getGameExtIcon();
                cornerMarkUrl = gameResult.getCornerMarkUrl();
                haveCornerMark = gameResult.getHaveCornerMark();
                categoryName = gameResult.getCategoryName();
                selected = gameResult.getSelected();
                gameName = gameResult.getGameName();
            } else {
                gameName = null;
                gameExtIcon = null;
                cornerMarkUrl = null;
                categoryName = null;
                haveCornerMark = 0;
                selected = false;
            }
            if (gameResultDirty != 0) {
                dirtyFlags |= selected ? 0x8L : 0x4L;
            }
            // Only exactly 1 shows the mark. For example, 0 or 2 hides it, although the mark URL
            // is still passed to loadImage.
            if (haveCornerMark == 1) {
                showCornerMark = true;
            }
            // Selected gives money_card_pay_type_btn_selected, otherwise
            // cloud_game_type_btn_normal, resolved against the container's context.
            background = AppCompatResources.getDrawable(gameContainer.getContext(),
                    selected ? R.drawable.money_card_pay_type_btn_selected : R.drawable.cloud_game_type_btn_normal);
        } else {
            // Nothing is dirty. These values only satisfy Java's definite-assignment rule and are
            // never applied.
            gameName = null;
            gameExtIcon = null;
            cornerMarkUrl = null;
            background = null;
            categoryName = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindings.loadImage(this.ivGameIcon, gameExtIcon, null);
            ImageBindings.loadImage(this.markView, cornerMarkUrl, null);
            VisibilityBindingAdapter.setVisible(this.markView, showCornerMark);
            TextViewBindingAdapter.setText(this.tvGameName, gameName);
            // tvMonthlyCard shows the category name.
            TextViewBindingAdapter.setText(this.tvMonthlyCard, categoryName);
            ViewBindingAdapter.setBackground(this.gameContainer, background);
        }
    }
    // bit 0: gameResult, bit 1: invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
