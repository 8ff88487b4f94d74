/*
 * Fills a group list row from three variables. item drives the avatar, team name, time, unread
 * count and three visibility toggles, while content and subtitle each set one text view. Each
 * setter stores its value, ORs in its dirty bit, notifies observers and requests a rebind.
 * executeBindings snapshots and clears the flags under the lock, then updates only views whose
 * mask meets the snapshot. The 0x8 bit from invalidateAll is in every mask, so a full invalidation
 * rewrites every view.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.chart.GroupItemBean;
import com.welvezo.youxiaofugdtyz01.R;

import app.common.base.binding.ImageBindings;
import app.core.logic.web.VisibilityBindingAdapter;

public class NimGroupItemBindingImpl extends NimGroupItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the two containers are found by id, at slots 10 and 11. The other slots are root 0,
        // avatar 1, team name 2, image 3, subtitle 4, content 5, time 6, unread 7, image 8 and
        // dndView 9, twelve in all.
        sViewsWithIds.put(R.id.container_group_name, 10);
        sViewsWithIds.put(R.id.ll_unread, 11);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView3;
    @NonNull
    public final android.widget.ImageView mboundView8;

    public NimGroupItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public NimGroupItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the abstract constructor, which lists contentText before
        // subtitleText, so slot 5 feeds contentText and slot 4 feeds subtitleText.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[9]
            );
        this.avatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.teamNameText.setTag(null);
        this.contentText.setTag(null);
        this.subtitleText.setTag(null);
        this.timeText.setTag(null);
        this.unreadText.setTag(null);
        this.dndView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8 so the first executeBindings rewrites every
        // bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids map to setters: 18 to content, 201 to item and 183 to subtitle. A value of the wrong
        // type throws ClassCastException, and any other id returns false without changing state.
        if (18 == variableId) {
            setContent((String) variable);
        }
        else if (201 == variableId) {
            setItem((com.dalsalor.yiyuan.bean.chart.GroupItemBean) variable);
        }
        else if (183 == variableId) {
            setSubtitle((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable GroupItemBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 selects every item-driven view in executeBindings, so one setItem refreshes
            // the avatar, texts and all visibility toggles together.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable CharSequence Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags inside the lock means a setter that runs during the pass
        // marks new bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String content = mContent;
        boolean item0ShowUnread = false;
        com.dalsalor.yiyuan.bean.chart.GroupItemBean item = mItem;
        java.lang.CharSequence subtitle = mSubtitle;
        boolean item0IsDND = false;
        boolean item0ShowTips = false;
        java.lang.String itemTeamIcon = null;
        java.lang.String item0RooName = null;
        java.lang.String item0GetTimeShow = null;
        java.lang.String item0GetUnread = null;
        com.dalsalor.yiyuan.nim.group.ImTeam itemTeam = null;

        // Mask 0xa is item or full invalidation. With a null item every local keeps its default,
        // so the texts are set to null, the avatar gets a null icon and each toggled view is
        // hidden.
        if ((dirtyFlags & 0xaL) != 0) {

                if (item != null) {
                    // read item.isDND()
                    item0IsDND = item.isDND();
                    // read item.getRooName()
                    item0RooName = item.getRooName();
                    // read item.showUnread()
                    item0ShowUnread = item.showUnread();
                    // read item.getShowTips()
                    item0ShowTips = item.getShowTips();
                    // read item.getTeam()
                    itemTeam = item.getTeam();
                    // read item.getUnread()
                    item0GetUnread = item.getUnread();
                    // read item.getTimeShow()
                    item0GetTimeShow = item.getTimeShow();
                }
            if ((dirtyFlags & 0xaL) != 0) {
                if (item0ShowUnread) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // A null team leaves itemTeamIcon null, and that null is passed on to
                // loadImageWithContext.
                if (itemTeam != null) {
                    // read item.getTeam().getIcon()
                    itemTeamIcon = itemTeam.getIcon();
                }
        }
        // Mask 0xc covers subtitle or full invalidation, so a change to item alone leaves the
        // subtitle text as it is.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ImageBindings.loadImageWithContext(this.avatar, itemTeamIcon);
            // The image at slot 3 follows getShowTips and the image at slot 8 follows isDND,
            // independent of showUnread.
            VisibilityBindingAdapter.setVisible(this.mboundView3, item0ShowTips);
            VisibilityBindingAdapter.setVisible(this.mboundView8, item0IsDND);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamNameText, item0RooName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, item0GetTimeShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unreadText, item0GetUnread);
            // The unread count shows only when showUnread is true and isDND is false, and dndView
            // takes its place when both are true. For example, showUnread true with isDND true
            // hides unreadText and shows dndView, while showUnread false hides both whatever isDND
            // is.
            VisibilityBindingAdapter.setVisible(this.unreadText, (item0ShowUnread) ? ((item0IsDND) ? false:true) : false);
            VisibilityBindingAdapter.setVisible(this.dndView, (item0ShowUnread) ? item0IsDND : false);
        }
        // Mask 0x9 pairs content with full invalidation, so content is rewritten only after
        // setContent or invalidateAll.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, content);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): item
        flag 2 (0x4L): subtitle
        flag 3 (0x8L): null
    flag mapping end*/
}
