/*
 * Binds one topic search result row to five values: a rank flag, a selected flag, a topic bean, a
 * count flag and a click handler. Each setter stores its value, marks one bit in mDirtyFlags under
 * the object lock and requests a rebind. executeBindings later copies and clears those bits and
 * updates only the views tied to bits that were set. The topic bean supplies three counts shown as
 * text, a creation time, and the author's icon and nickname. Four views send clicks through
 * ClickDelegate objects back into _internalCallbackOnClick, which passes an index from 0 to 3 to
 * the current handler.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

/**
 * Implements ClickDelegate.ClickCallback so the four ClickDelegate listeners built in the
 * constructor can report clicks back to _internalCallbackOnClick.
 */
public class ItemTopicSearchViewBindingImpl extends ItemTopicSearchViewBinding implements support.core.ui.listener.click.ClickDelegate.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry only a resource id get fixed slots 13 to 18 in the bindings array,
        // after the tagged slots 0 to 12, which is why mapBindings is asked for 19 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_hint, 13);
        sViewsWithIds.put(R.id.content_text, 14);
        sViewsWithIds.put(R.id.item_iv_agree, 15);
        sViewsWithIds.put(R.id.item_topic_like_count, 16);
        sViewsWithIds.put(R.id.item_iv_collect, 17);
        sViewsWithIds.put(R.id.item_topic_collect_count, 18);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView3 is the LinearLayout in slot 3, and executeBindings drives its visibility from
     * the selected flag.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Built in the constructor and attached on a full rebind: mCallback0 goes to coverImage,
     * mCallback1 to arrowImage, mCallback2 to the root layout and mCallback3 to hotImage.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback0;

    /**
     * mapBindings walks the inflated tree once and returns the 19-slot array that the
     * three-argument constructor unpacks.
     */
    public ItemTopicSearchViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ItemTopicSearchViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are positional arguments to the superclass constructor, so changing their
        // order changes which field receives which view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (com.dalsalor.common.view.RoundImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            
            );
        // Clearing each tag removes the marker mapBindings used to place the view in its slot, so
        // that marker is not left on the live view.
        this.coverImage.setTag(null);
        this.arrowImage.setTag(null);
        this.hotImage.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        this.rankText.setTag(null);
        this.nameText.setTag(null);
        this.tagText.setTag(null);
        this.labelText.setTag(null);
        this.avatar.setTag(null);
        this.timeText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new support.core.ui.listener.click.ClickDelegate(this, 3);
        mCallback2 = new support.core.ui.listener.click.ClickDelegate(this, 1);
        mCallback3 = new support.core.ui.listener.click.ClickDelegate(this, 4);
        mCallback0 = new support.core.ui.listener.click.ClickDelegate(this, 2);
        // The first rebind is only scheduled here, so the views stay unfilled until
        // executeBindings runs with the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending variable bits, which loses nothing
                // because 0x20 is part of every mask executeBindings tests.
                mDirtyFlags = 0x20L;
        }
        // requestRebind schedules executeBindings for later instead of running it now, so several
        // setter calls in a row are applied in one pass.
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
        if (138 == variableId) {
            setShowRank((boolean) variable);
        }
        else if (153 == variableId) {
            setSelected((boolean) variable);
        }
        else if (20 == variableId) {
            setSearchTopic((com.dalsalor.yiyuan.bean.search.TopicSearchBean) variable);
        }
        else if (172 == variableId) {
            setShowCount((boolean) variable);
        }
        else if (16 == variableId) {
            setClickListener((app.core.base.ui.handler.click.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All five setters keep the same order: store the value, set their own bit under the lock,
     * notify observers of their variable id, then request a rebind.
     */
    @Override
    public void setShowRank(boolean ShowRank) {
        this.mShowRank = ShowRank;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }
    @Override
    public void setSearchTopic(@Nullable com.dalsalor.yiyuan.bean.search.TopicSearchBean SearchTopic) {
        this.mSearchTopic = SearchTopic;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setShowCount(boolean ShowCount) {
        this.mShowCount = ShowCount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }
    /**
     * Its bit 0x10 appears in none of the masks executeBindings tests, so this call alone changes
     * no view and only keeps hasPendingBindings true until the next pass.
     */
    @Override
    public void setClickListener(@Nullable app.core.base.ui.handler.click.ClickHandler ClickHandler) {
        this.mClickListener = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter that runs during this pass sets
        // its bit again and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean showRank = mShowRank;
        boolean selected = mSelected;
        com.dalsalor.yiyuan.bean.search.TopicSearchBean searchTopic = mSearchTopic;
        boolean showCount = mShowCount;
        // Each mask pairs one variable bit with the full-rebind bit 0x20. For example, after only
        // setSelected the flags are 0x2, so dirtyFlagsBit1 is 0x2 and the other three are 0, and
        // only mboundView3's visibility is reapplied.
        long dirtyFlagsBit5 = dirtyFlags & 0x21L;
        long dirtyFlagsBit1 = dirtyFlags & 0x22L;
        long dirtyFlagsBit2 = dirtyFlags & 0x24L;
        long dirtyFlagsBit3 = dirtyFlags & 0x28L;

        java.lang.String searchTopicCollectTotalJavaLangStringSearchTopicGetCollectTotal = null;
        com.dalsalor.yiyuan.bean.search.TopicAuthorBean searchTopicGetAuthorSearchTopicAuthor = null;
        java.lang.String searchTopicGetCreateTimeSearchTopic = null;
        long searchTopicGetLikeCountSearchTopicLikeCount = 0;
        java.lang.String searchTopicGetReplayCountJavaLangStringSearchTopicReplayCount = null;
        int searchTopicReplayCount = 0;
        java.lang.String searchTopicGetLikeCountJavaLangStringSearchTopicLikeCount = null;
        int searchTopicCollectTotal = 0;
        java.lang.String searchTopicAuthorUserIcon = null;
        java.lang.String searchTopicAuthorNickName = null;

        if ((dirtyFlagsBit2) != 0) {



                // With a null searchTopic the defaults stay, so the three count texts become "0"
                // and the time, icon url and nickname become null.
                if (searchTopic != null) {
                    // read searchTopic.replayCount
                    searchTopicReplayCount = searchTopic.getReplayCount();
                    // read searchTopic.collectTotal
                    searchTopicCollectTotal = searchTopic.getCollectTotal();
                    // read searchTopic.author
                    searchTopicGetAuthorSearchTopicAuthor = searchTopic.getAuthor();
                    // read searchTopic.likeCount
                    searchTopicGetLikeCountSearchTopicLikeCount = searchTopic.getLikeCount();
                    // read searchTopic.createTime
                    searchTopicGetCreateTimeSearchTopic = searchTopic.getCreateTime();
                }


                // read String.valueOf(searchTopic.replayCount)
                searchTopicGetReplayCountJavaLangStringSearchTopicReplayCount = java.lang.String.valueOf(searchTopicReplayCount);
                // read String.valueOf(searchTopic.collectTotal)
                searchTopicCollectTotalJavaLangStringSearchTopicGetCollectTotal = java.lang.String.valueOf(searchTopicCollectTotal);
                // read String.valueOf(searchTopic.likeCount)
                searchTopicGetLikeCountJavaLangStringSearchTopicLikeCount = java.lang.String.valueOf(searchTopicGetLikeCountSearchTopicLikeCount);


                // Author values are read only when an author is present; otherwise loadImage gets
                // a null url and timeText gets null text.
                if (searchTopicGetAuthorSearchTopicAuthor != null) {
                    // read searchTopic.author.userIcon
                    searchTopicAuthorUserIcon = searchTopicGetAuthorSearchTopicAuthor.getUserIcon();
                    // read searchTopic.author.nickName
                    searchTopicAuthorNickName = searchTopicGetAuthorSearchTopicAuthor.getNickName();
                }
        }
        // Listeners are attached only on a full rebind. setClickHandler needs no rebind of them
        // because each callback reads mClickListener at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            // By the ids given in the constructor, coverImage uses sourceId 2, arrowImage 3,
            // hotImage 4 and the root layout 1.
            this.coverImage.setOnClickListener(mCallback0);
            this.arrowImage.setOnClickListener(mCallback1);
            this.hotImage.setOnClickListener(mCallback3);
            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlagsBit2) != 0) {

            // Each view takes the value named here, whatever the view's own name suggests:
            // titleText shows collectTotal, countText replayCount, nameText likeCount, labelText
            // createTime and timeText the author's nickname.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, searchTopicCollectTotalJavaLangStringSearchTopicGetCollectTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, searchTopicGetReplayCountJavaLangStringSearchTopicReplayCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, searchTopicGetLikeCountJavaLangStringSearchTopicLikeCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, searchTopicGetCreateTimeSearchTopic);
            // loadImage is called with null as its third argument on every topic rebind.
            app.common.base.binding.ImageBindings.loadImage(this.avatar, searchTopicAuthorUserIcon, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, searchTopicAuthorNickName);
        }
        if ((dirtyFlagsBit5) != 0) {

            // rankText, tagText and mboundView3 are shown or hidden by setVisible with showRank,
            // showCount and selected, and each call runs only when its own bit or 0x20 is set.
            app.core.logic.web.VisibilityBindingAdapter.setVisible(this.rankText, showRank);
        }
        if ((dirtyFlagsBit3) != 0) {

            app.core.logic.web.VisibilityBindingAdapter.setVisible(this.tagText, showCount);
        }
        if ((dirtyFlagsBit1) != 0) {

            app.core.logic.web.VisibilityBindingAdapter.setVisible(this.mboundView3, selected);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Maps sourceId to the index given to ClickHandler.onClick: 1 gives 0, 4 gives 1, 3 gives
        // 2 and 2 gives 3. An id outside 1 to 4, or a null handler, does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                app.core.base.ui.handler.click.ClickHandler clickHandler = mClickListener;



                // The handler is read once into a local, so a concurrent setClickListener(null)
                // cannot null it between the check and the call.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(0);
                }
                break;
            }
            // The arrowImage delegate was built with id 3, and this case forwards index 2.
            case 3: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                app.core.base.ui.handler.click.ClickHandler clickHandler = mClickListener;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(2);
                }
                break;
            }
            // The hotImage delegate was built with id 4, and this case forwards index 1.
            case 4: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                app.core.base.ui.handler.click.ClickHandler clickHandler = mClickListener;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(1);
                }
                break;
            }
            // The coverImage delegate was built with id 2, and this case forwards index 3.
            case 2: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                app.core.base.ui.handler.click.ClickHandler clickHandler = mClickListener;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(3);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showRank
        flag 1 (0x2L): selected
        flag 2 (0x4L): searchTopic
        flag 3 (0x8L): showCount
        flag 4 (0x10L): clickHandler
        flag 5 (0x20L): null
    flag mapping end*/
}
