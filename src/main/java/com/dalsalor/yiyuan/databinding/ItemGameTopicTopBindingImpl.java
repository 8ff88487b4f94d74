/*
 * Binds one game entry at the top of a topic list. It fills the icon, name prefix and suffix,
 * open-server time, score and tag row from a `GameTopicBean...DataBean`, and forwards a click on
 * the whole row as that game's id. The two setters store a value, set a bit in `mDirtyFlags` and
 * request a rebind. `executeBindings` later takes and clears those bits under the lock, then
 * pushes only the affected values to the views. The click listener is built once in the
 * constructor and attached during the first binding pass that follows `invalidateAll`.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.welvezo.youxiaofugdtyz01.R;

import java.util.List;

import app.core.logic.web.VisibilityBindingAdapter;
import app.common.base.binding.TagBindings;
import app.common.base.binding.ImageBindings;
import app.common.base.binding.GameSuffixBindings;
import support.core.ui.listener.click.ClickDelegate;
import app.base.core.api.listener.SdkIntListener;

public class ItemGameTopicTopBindingImpl extends ItemGameTopicTopBinding implements ClickDelegate.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expression; `mapBindings` puts `ll_game_name` in slot 9
     * and `tv_tag` in slot 10, after the bound views in slots 0 to 8.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_game_name, 9);
        sViewsWithIds.put(R.id.tv_tag, 10);
    }

    @Nullable
    public final View.OnClickListener clickListener;
    /**
     * Bit 0x1 marks the click handler as changed, 0x2 the data bean, and 0x4 a full invalidate;
     * `executeBindings` also sets 0x8 and 0x10 on its local copy to record the `showBg` branch.
     * The constructor's `invalidateAll` replaces the initial -1 with 0x4.
     */
    public long mDirtyFlags = -1L;

    public ItemGameTopicTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array: slots 0 to 8 for bound views plus the two id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ItemGameTopicTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (OrderLayout) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (RoundImageView) bindings[1]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (AlwaysMarqueeTextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (View) bindings[5]
            );
        // The bound views' tags are cleared once the views are mapped, and the root is then tagged
        // with this binding through `setRootTag`.
        this.orderLayout.setTag(null);
        this.topLayout.setTag(null);
        this.coverImage.setTag(null);
        this.gameIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.marqueeText.setTag(null);
        this.scoreText.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to `_internalCallbackOnClick` when the row is clicked. The
        // listener is created here, before `invalidateAll`, so the first binding pass can attach
        // it.
        this.clickListener = new ClickDelegate(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Only the invalidate bit is set, but the data mask 0x6 used in `executeBindings`
            // includes it, so a full invalidate also re-pushes every bean-driven view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 92 and 20 are the variable ids for the click handler and the data bean. These are the
        // same ids passed to `notifyPropertyChanged` in the setters. Any other id leaves the
        // binding unchanged and returns false.
        if (92 == variableId) {
            setClickHandler((SdkIntListener) variable);
        }
        else if (20 == variableId) {
            setDataBean((GameTopicBean.DataBeanX.ContentListBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDataBean(@Nullable GameTopicBean.DataBeanX.ContentListBean.DataBean bean) {
        // The bean is stored in `mContentBean`, which both `executeBindings` and the click
        // callback read.
        this.mContentBean = bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * A handler change sets only bit 0x1, which no view update checks. The handler is read from
     * `mClickHandler` when a click happens, so a new handler takes effect without rebinding any
     * view.
     */
    public void setClickHandler(@Nullable SdkIntListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a setter that runs
            // during this pass marks its bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameTopicBean.DataBeanX.ContentListBean.DataBean dataBean = mContentBean;
        float dataBeanScore = 0f;
        // 0x6 is the data-bean bit 0x2 together with the invalidate bit 0x4.
        long dataBeanDirty = dirtyFlags & 0x6L;
        String dataBeanGameIcon;
        String dataBeanGameNameSuffix;
        boolean dataBeanShowBg;
        boolean openServerFirstVisible;
        boolean scoreVisible;
        String dataBeanGameNamePrefix;
        String dataBeanOpenServerTimeStr;

        if (dataBeanDirty != 0) {
            int dataBeanOpenServerFirst;
            // A null bean yields null strings, score 0 and `showBg` false. The views are then
            // cleared, the cover and score are hidden, and no tags are bound.
            if (dataBean != null) {
                dataBeanGameIcon = dataBean.getGameIcon();
                dataBeanGameNameSuffix = dataBean.getGameNameSuffix();
                dataBeanScore = dataBean.getScore();
                dataBeanOpenServerFirst = dataBean.getOpenServerFirst();
                dataBeanGameNamePrefix = dataBean.getGameNamePrefix();
                dataBeanOpenServerTimeStr = dataBean.getOpenServerTimeStr();
                dataBeanShowBg = dataBean.isShowBg();
            } else {
                dataBeanGameIcon = null;
                dataBeanGameNameSuffix = null;
                dataBeanOpenServerFirst = 0;
                dataBeanScore = 0f;
                dataBeanGameNamePrefix = null;
                dataBeanOpenServerTimeStr = null;
                dataBeanShowBg = false;
            }
            if (dataBeanDirty != 0) {
                // Only the 0x10 (background shown) bit is read afterwards, where it decides
                // whether the tag list is fetched from the bean.
                if (dataBeanShowBg) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Both the score text and the divider use this flag. A score of 0 or less hides both,
            // and a score such as 4.5 shows both.
            scoreVisible = dataBeanScore > 0f;
            // Only an `openServerFirst` value of exactly 1 shows `coverImage`; 0, 2 or any other
            // value hides it.
            openServerFirstVisible = dataBeanOpenServerFirst == 1;
        } else {
            dataBeanGameIcon = null;
            dataBeanGameNameSuffix = null;
            scoreVisible = false;
            openServerFirstVisible = false;
            dataBeanShowBg = false;
            dataBeanGameNamePrefix = null;
            dataBeanOpenServerTimeStr = null;
        }
        // the tag list is only bound while the background is shown
        List dataBeanGameTagList = (dirtyFlags & 0x10L) != 0 && dataBean != null ? dataBean.getGameTagList() : null;
        long tagDirty = dirtyFlags & 0x6L;
        // When nothing bean-related is dirty, or `showBg` is false, the list is forced to null, so
        // `bindTagInfo` receives null rather than a stale list.
        if (tagDirty == 0 || !dataBeanShowBg) {
            dataBeanGameTagList = null;
        }
        // Every view update sits behind the 0x6 mask, so all bean-derived views are refreshed
        // together whenever the bean changes or the binding is invalidated.
        if (tagDirty != 0) {
            TagBindings.bindTagInfo(this.orderLayout, dataBeanGameTagList, 0, false);
            VisibilityBindingAdapter.setVisible(this.coverImage, openServerFirstVisible);
            ImageBindings.loadImage(this.gameIcon, dataBeanGameIcon, null);
            TextViewBindingAdapter.setText(this.titleText, dataBeanGameNamePrefix);
            GameSuffixBindings.hideGameSuffix(this.subtitleText, dataBeanGameNameSuffix);
            TextViewBindingAdapter.setText(this.marqueeText, dataBeanOpenServerTimeStr);
            VisibilityBindingAdapter.setVisible(this.scoreText, scoreVisible);
            VisibilityBindingAdapter.setScore(this.scoreText, dataBeanScore);
            VisibilityBindingAdapter.setVisible(this.dividerView, scoreVisible);
        }
        // The listener object is final and never changes, so it is attached only on a full
        // invalidate, which is the first pass after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.topLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The handler and bean are read at click time. The game id is passed only when both are
        // set; otherwise the click does nothing.
        SdkIntListener clickHandler = mClickHandler;
        GameTopicBean.DataBeanX.ContentListBean.DataBean dataBean = mContentBean;
        if (clickHandler != null && dataBean != null) {
            clickHandler.onChanged(dataBean.getGameId());
        }
    }
}
