/*
 * Binds a community post item's variables to its own text views and to three included layouts
 * through Android data binding. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later copies and clears those bits and writes only the views
 * whose mask matches. Changes inside the included bindings set their own bits through
 * onFieldChange. invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each
 * also act on all three children. After the field initializer, every read and write of mDirtyFlags
 * happens inside synchronized(this).
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;
import app.common.base.binding.GameSuffixBindings;

public class ItemCommunityNimBindingImpl extends com.dalsalor.yiyuan.databinding.ItemCommunityNimBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are eleven binding slots. Each setIncludes call gives the slot of the parent view
        // (0 for the root, 1 for the inner LinearLayout) and the slots where the included bindings
        // are stored (9, then 7 and 8).
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_emoji_reply"},
            new int[] {9},
            new int[] {R.layout.layout_bottom_emoji_reply});
        sIncludes.setIncludes(1, 
            new String[] {"layout_community_content", "layout_vote_content"},
            new int[] {7, 8},
            new int[] {R.layout.layout_community_content,
                R.layout.layout_vote_content});
        // view_div has no binding tag, so mapBindings finds it by id and stores it in slot 10,
        // which the constructor passes as the last view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_div, 10);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x400.
     * Every mask in executeBindings contains 0x400, so the first pass writes every view.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final Space bottomSpace;

    public ItemCommunityNimBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an 11-entry array by slot. The casts in
        // the next constructor rely on those slot numbers matching the include table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemCommunityNimBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, the three included bindings, which
        // onFieldChange addresses as ids 0 to 2.
        super(bindingComponent, root, 3
            , (com.dalsalor.yiyuan.databinding.LayoutBottomEmojiReplyBinding) bindings[9]
            , (com.dalsalor.yiyuan.databinding.LayoutCommunityContentBinding) bindings[7]
            , (com.dalsalor.yiyuan.databinding.LayoutVoteContentBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[10]
            );
        // Clears the tags that mapBindings used to locate the views, then tags the root so the
        // binding can be found from it.
        this.divider.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.bottomSpace = (Space) bindings[6];
        this.bottomSpace.setTag(null);
        this.tvContent.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. 0x400 alone is enough because each view mask in executeBindings
        // includes it.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // The included bindings keep their own flags, so each is invalidated separately before
        // this binding's rebind is requested.
        communityContent.invalidateAll();
        voteContent.invalidateAll();
        emojiReply.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has dirty bits or any included binding does. The children
            // are checked after the lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (communityContent.hasPendingBindings()) {
            return true;
        }
        if (voteContent.hasPendingBindings()) {
            return true;
        }
        if (emojiReply.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type fails its cast with ClassCastException. For id 74, a null
        // Boolean is unboxed into setExpanded's primitive parameter and throws
        // NullPointerException.
        if (74 == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (89 == variableId) {
            setIsLeft((Boolean) variable);
        }
        else if (59 == variableId) {
            setHighlighted((Boolean) variable);
        }
        else if (100 == variableId) {
            setLeftHorn((String) variable);
        }
        else if (45 == variableId) {
            setGroupPrefix((String) variable);
        }
        else if (46 == variableId) {
            setGroupSuffix((String) variable);
        }
        else if (189 == variableId) {
            setShowContent((Boolean) variable);
        }
        else {
            // Unknown ids are reported as not handled instead of throwing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    public void setIsLeft(@Nullable Boolean IsLeft) {
        this.mIsLeft = IsLeft;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    public void setHighlighted(@Nullable Boolean Highlighted) {
        // not used, ignore
    }
    @Override
    public void setLeftHorn(@Nullable String LeftHorn) {
        this.mLeftHorn = LeftHorn;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    @Override
    public void setGroupPrefix(@Nullable String GroupPrefix) {
        this.mGroupPrefix = GroupPrefix;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setGroupSuffix(@Nullable String GroupSuffix) {
        this.mGroupSuffix = GroupSuffix;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setShowContent(@Nullable Boolean ShowContent) {
        this.mShowContent = ShowContent;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the emoji reply, 1 the vote content and 2 the community content.
        // Returning true asks the data binding runtime to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEmojiReply((com.dalsalor.yiyuan.databinding.LayoutBottomEmojiReplyBinding) object, fieldId);
            case 1 :
                return onChangeVoteContent((com.dalsalor.yiyuan.databinding.LayoutVoteContentBinding) object, fieldId);
            case 2 :
                return onChangeCommunityContent((com.dalsalor.yiyuan.databinding.LayoutCommunityContentBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeEmojiReply(com.dalsalor.yiyuan.databinding.LayoutBottomEmojiReplyBinding EmojiReply, int fieldId) {
        // Only fieldId 0 sets this child's bit 0x1. Any other field id returns false and leaves
        // the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCommunityContent(com.dalsalor.yiyuan.databinding.LayoutCommunityContentBinding CommunityContent, int fieldId) {
        // Same pattern as onChangeEmojiReply, but with bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVoteContent(com.dalsalor.yiyuan.databinding.LayoutVoteContentBinding VoteContent, int fieldId) {
        // Same pattern, but with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copy and clear under the lock, so a setter that runs during this pass sets new bits and
        // causes another rebind rather than being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean expanded = mExpanded;
        boolean visibleValue = false;
        java.lang.Boolean selected = mIsLeft;
        java.lang.String title = mLeftHorn;
        java.lang.String subtitle = mGroupPrefix;
        java.lang.String content = mGroupSuffix;
        java.lang.Boolean visible = mShowContent;
        // Each mask is one property bit plus 0x400. Example: after only setGroupSuffix the copy is
        // 0x80. 0x80 & 0x480 is nonzero, so tvContent is written, while 0x80 & 0x500 is zero, so
        // visibility is not touched.
        if ((dirtyFlags & 0x500L) != 0) {
            // safeUnbox turns a null mShowContent into false, which is then passed to setVisible
            // for both views.
            visibleValue = ViewDataBinding.safeUnbox(visible);
        }
        // expanded and selected are handed to the included bindings, which apply them when
        // executeBindingsOn runs them below.
        if ((dirtyFlags & 0x408L) != 0) {
            emojiReply.setShowEmoji(expanded);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            communityContent.setSelected(selected);
        }

        // contentLayout and bottomSpace always receive the same visibility value.
        if ((dirtyFlags & 0x500L) != 0) {
            VisibilityBindingAdapter.setVisible(this.contentLayout, visibleValue);
            VisibilityBindingAdapter.setVisible(this.bottomSpace, visibleValue);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            GameSuffixBindings.hideGameSuffix(this.tvContent, content);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            TextViewBindingAdapter.setText(this.tvSubtitle, subtitle);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        // The children run on every pass, and their own flags decide what they update. Bits 0x1,
        // 0x2 and 0x4 match no mask here. They only keep hasPendingBindings true until this pass
        // clears them.
        executeBindingsOn(communityContent);
        executeBindingsOn(voteContent);
        executeBindingsOn(emojiReply);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same lifecycle owner as the parent.
        super.setLifecycleOwner(lifecycleOwner);
        communityContent.setLifecycleOwner(lifecycleOwner);
        voteContent.setLifecycleOwner(lifecycleOwner);
        emojiReply.setLifecycleOwner(lifecycleOwner);
    }
    /* flag mapping
        flag 0 (0x1L): emojiReply
        flag 1 (0x2L): voteContent
        flag 2 (0x4L): communityContent
        flag 3 (0x8L): expanded
        flag 4 (0x10L): selected
        flag 5 (0x20L): title
        flag 6 (0x40L): subtitle
        flag 7 (0x80L): content
        flag 8 (0x100L): visible
        flag 10 (0x400L): null
    flag mapping end*/
}
