/*
 * Implements the share-to-group dialog binding. A static include table and id table tell
 * mapBindings where each of the 17 views and included layouts goes, and the constructor passes
 * those slots on to the parent. Each setter stores its value, sets a dirty bit, fires a property
 * change and asks for a rebind. executeBindings then reads and clears the bits and updates only
 * the views whose inputs changed before running the two included bindings. Dirty bits are 0x1
 * divider, 0x2 game-info item, 0x4 text, 0x8 icon URL, 0x10 game info and 0x20 full invalidation.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;
import app.common.base.binding.ImageBindings;

public class DialogShapeToGroupBindingImpl extends DialogShapeToGroupBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots in total; each setIncludes entry names the slot of the parent view that
        // holds the include, the slot its binding goes to and its layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The divider layout sits inside the view at slot 1 and its binding is stored at slot 7.
        sIncludes.setIncludes(1, 
            new String[] {"layout_div_f4f4f5"},
            new int[] {7},
            new int[] {R.layout.layout_div_f4f4f5});
        // The game-info item sits inside the view at slot 4 and its binding is stored at slot 6.
        sIncludes.setIncludes(4, 
            new String[] {"item_share_nim_game_info"},
            new int[] {6},
            new int[] {R.layout.item_share_nim_game_info});
        // Views located by id rather than by tag, placed at slots 8 to 16; slots 0 to 7 hold
        // tagged views and the two includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_type, 8);
        sViewsWithIds.put(R.id.v_space, 9);
        sViewsWithIds.put(R.id.tv_content_title, 10);
        sViewsWithIds.put(R.id.game_name_suffix, 11);
        sViewsWithIds.put(R.id.rl_vote_title, 12);
        sViewsWithIds.put(R.id.tv_label, 13);
        sViewsWithIds.put(R.id.tv_content, 14);
        sViewsWithIds.put(R.id.tv_cancel, 15);
        sViewsWithIds.put(R.id.tv_ok, 16);
    }
    @NonNull
    public final ConstraintLayout layoutTop;
    @NonNull
    public final ConstraintLayout layoutMiddle;
    @NonNull
    public final ConstraintLayout layoutBottom;

    public DialogShapeToGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length passed here must match the slot count used in the include table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public DialogShapeToGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two cases handled in onFieldChange. Slot 4
        // becomes rootLayout and slot 2 the icon, with the rest matching the parent's parameter
        // order.
        super(bindingComponent, root, 2,
                (ConstraintLayout) bindings[4],
                (ItemShareNimGameInfoBinding) bindings[6],
                (LayoutDivF4f4f5Binding) bindings[7],
                (TextView) bindings[11],
                (LinearLayout) bindings[12],
                (RoundImageView) bindings[2],
                (TextView) bindings[15],
                (TextView) bindings[14],
                (TextView) bindings[10],
                (TextView) bindings[13],
                (TextView) bindings[3],
                (TextView) bindings[16],
                (TextView) bindings[8],
                (View) bindings[9]
        );
        // Clears the tags mapBindings used to find these views, so stale binding tags are not left
        // on them.
        this.rootLayout.setTag(null);
        this.layoutTop = (ConstraintLayout) bindings[0];
        this.layoutTop.setTag(null);
        this.layoutMiddle = (ConstraintLayout) bindings[1];
        this.layoutMiddle.setTag(null);
        this.layoutBottom = (ConstraintLayout) bindings[5];
        this.layoutBottom.setTag(null);
        this.gameIcon.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit 0x20, which every mask in executeBindings
                // includes, so the next pass refreshes all bound views.
                mDirtyFlags = 0x20L;
        }
        // The included bindings are invalidated too, so their next pass also rebinds everything.
        itemShareInfo.invalidateAll();
        layoutDivider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either included binding also counts, even when this binding's own
        // flags are clear.
        if (itemShareInfo.hasPendingBindings()) {
            return true;
        }
        if (layoutDivider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The numeric ids are the same ones each setter passes to notifyPropertyChanged; an
        // unmatched id returns false so callers know the variable is not part of this layout.
        if (184 == variableId) {
            setText((String) variable);
        }
        else if (56 == variableId) {
            setIconUrl((String) variable);
        }
        else if (36 == variableId) {
            setGameInfo((GameInfoResult.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            // OR-ing keeps bits already pending from other setters; a value set twice before a
            // bind sets the same bit twice and only the last value is used.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }

    @Override
    public void setGameInfo(@Nullable GameInfoResult.DataBean GameInfo) {
        this.mGameInfo = GameInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setIconUrl(@Nullable String IconUrl) {
        this.mIconUrl = IconUrl;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the divider binding and slot 1 the game-info item binding; any other slot is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onLayoutDividerChanged((LayoutDivF4f4f5Binding) object, fieldId);
            case 1 :
                return onItemShareChanged((ItemShareNimGameInfoBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onLayoutDividerChanged(LayoutDivF4f4f5Binding LayoutDivider, int fieldId) {
        // Only a whole-binding change, field id 0, marks the divider dirty; other field ids are
        // reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onItemShareChanged(ItemShareNimGameInfoBinding ItemShare, int fieldId) {
        // Same rule as for the divider, marking bit 0x2 instead.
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
        // The flags are copied and reset under the lock, so a setter called during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;
        java.lang.String iconUrl = mIconUrl;
        GameInfoResult.DataBean gameInfo = mGameInfo;
        boolean gameInfoMissing = false;

        // Mask 0x30 covers a game-info change or full invalidation. After only setText the flags
        // are 0x4, so 0x4 and 0x30 give zero and this branch and the icon branch are skipped,
        // while 0x4 and 0x24 are non-zero so the subtitle is updated.
        if ((dirtyFlags & 0x30L) != 0) {
            gameInfoMissing = gameInfo == null;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.itemShareInfo.setGameInfo(gameInfo);
            // The bottom section is passed true exactly when gameInfo is null.
            VisibilityBindingAdapter.setVisible(this.layoutBottom, gameInfoMissing);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Runs when the icon URL changed (0x8) or everything was invalidated (0x20); the URL
            // may be null.
            ImageBindings.loadImage(this.gameIcon, iconUrl, null);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, text);
        }
        // The included bindings run after this binding's own views have been updated, including
        // the game info just handed to the item binding.
        executeBindingsOn(itemShareInfo);
        executeBindingsOn(layoutDivider);
    }
    // Pending-change bits; -1 marks everything dirty until the first bind
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // Passing the owner down lets the included bindings observe lifecycle-aware data with the
        // same owner as this binding.
        super.setLifecycleOwner(owner);
        itemShareInfo.setLifecycleOwner(owner);
        layoutDivider.setLifecycleOwner(owner);
    }
}
