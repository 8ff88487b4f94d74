/*
 * Shows one search result in the item_showp views and turns a row click into a game-id callback.
 * The setters set bits in mDirtyFlags (0x2 click handler, 0x4 search bean), and invalidateAll
 * assigns 0x8; each then requests a rebind. executeBindings copies and clears the bits, refreshes
 * the content views when 0x4 or 0x8 is set, and attaches the click listener only on 0x8. The
 * ClickDelegate made in the constructor calls _internalCallbackOnClick, which reads the handler
 * and bean at click time.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

import app.base.core.api.listener.SdkIntListener;
import app.core.logic.web.VisibilityBindingAdapter;
import support.core.ui.listener.click.ClickDelegate;
import app.common.base.binding.ImageBindings;

public class ItemShowpBindingImpl extends ItemShowpBinding implements ClickDelegate.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two ids fill indices 7 and 8 of the bindings array, which become subtitleText and
        // hotIcon. Neither view is touched by executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.num, 7);
        sViewsWithIds.put(R.id.num_iv, 8);
    }
    /**
     * The root layout from index 0, kept only so executeBindings can attach the click listener to
     * it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A single listener instance for the root. Its source id 1 is handed back to
     * _internalCallbackOnClick.
     */
    @Nullable
    public final View.OnClickListener mCallback28;

    public ItemShowpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: indices 0 to 6 come from the bound views and indices 7 and 8 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemShowpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Tags are reset for the views at indices 0 to 6 only; subtitleText and hotIcon are not
        // reset here.
        this.coverImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.numIcon.setTag(null);
        this.secondTagText.setTag(null);
        this.firstTagText.setTag(null);
        this.tagDivider.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // The listener is created before invalidateAll, so it already exists when the first pass
        // installs it.
        mCallback28 = new ClickDelegate(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 both installs the click listener and, through the 0xc mask,
                // refreshes the content views.
                mDirtyFlags = 0x8L;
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
        // Ids 92 and 20 map to the click handler and the search bean. Id 87 is also reported as
        // set.
        if (87 == variableId) {
            setShowHot((java.lang.Boolean) variable);
        }
        else if (92 == variableId) {
            setClickHandler((SdkIntListener) variable);
        }
        else if (20 == variableId) {
            setSearchBean((com.dalsalor.yiyuan.bean.search.SearchBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // Accepted but not used by any binding.
    public void setShowHot(@Nullable java.lang.Boolean ShowHot) {
    }
    @Override
    public void setSearchBean(@Nullable com.dalsalor.yiyuan.bean.search.SearchBean SearchBean) {
        this.mSearchBean = SearchBean;
        synchronized(this) {
            // Bit 0x4 is part of the 0xc mask, so the content views refresh on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable SdkIntListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 matches no mask in executeBindings, so the rebind it asks for updates no
            // view. The new handler simply takes effect on the next click.
            mDirtyFlags |= 0x2L;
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
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so setters running during the pass
        // schedule a fresh one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchBeanSecondTag = null;
        java.lang.String searchBeanGameIcon = null;
        boolean iOSIcon = false;
        java.lang.String searchBeanFirstTag = null;
        boolean androidXTextUtilsIsEmptySearchBeanSecondTag = false;
        java.lang.String searchBeanGameNamePrefix = null;
        com.dalsalor.yiyuan.bean.search.SearchBean SearchBean = mSearchBean;

        if ((dirtyFlags & 0xcL) != 0) {



                // With a null bean, the strings stay null and iOSIcon stays false.
                if (SearchBean != null) {
                    // read SearchBean.secondTag
                    searchBeanSecondTag = SearchBean.getSecondTag();
                    // read SearchBean.gameNamePrefix
                    searchBeanGameNamePrefix = SearchBean.getGameNamePrefix();
                    // read SearchBean.firstTag
                    searchBeanFirstTag = SearchBean.getFirstTag();
                    // read SearchBean.showHotIcon()
                    iOSIcon = SearchBean.showHotIcon();
                    // read SearchBean.gameIcon
                    searchBeanGameIcon = SearchBean.getGameIcon();
                }


                // read !TextUtils.isEmpty(SearchBean.secondTag)
                androidXTextUtilsIsEmptySearchBeanSecondTag = !android.text.TextUtils.isEmpty(searchBeanSecondTag);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                ImageBindings.loadImage(this.coverImage, searchBeanGameIcon, null);
                // Whether numIcon is visible follows showHotIcon(), which is held in the local
                // iOSIcon.
                VisibilityBindingAdapter.setVisible(this.numIcon, iOSIcon);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTagText, searchBeanSecondTag);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTagText, searchBeanFirstTag);
                // The divider is shown only when a second tag exists. For a secondTag of null or
                // "", TextUtils.isEmpty is true, so false is passed.
                VisibilityBindingAdapter.setVisible(this.tagDivider, androidXTextUtilsIsEmptySearchBeanSecondTag);
                // The title shows the game name prefix.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, searchBeanGameNamePrefix);
        }
        // Only a full invalidate, as run by the constructor, attaches the listener, so ordinary
        // data changes leave it alone.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback28);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // searchBean != null
        boolean searchBeanJavaLangObjectNull = false;
        // clickHandler
        SdkIntListener clickHandler = mClickHandler;
        // searchBean
        com.dalsalor.yiyuan.bean.search.SearchBean searchBean = mSearchBean;



        // Nothing happens unless both the handler and the bean are non-null at the moment of the
        // click.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {




            searchBeanJavaLangObjectNull = (searchBean) != (null);
            if (searchBeanJavaLangObjectNull) {


                // Only the bean's game id is passed on; sourceId and the clicked view are ignored.
                clickHandler.onChanged(searchBean.getGameId());
            }
        }
    }
    /* flag mapping
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): searchBean
        flag 3 (0x8L): null
    flag mapping end*/
}
