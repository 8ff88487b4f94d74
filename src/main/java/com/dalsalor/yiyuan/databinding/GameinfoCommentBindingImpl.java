/*
 * Turns one comment data object, an expanded flag and a click listener into view state for the
 * game comment section. Each setter stores its value, ORs a dirty bit into mDirtyFlags under the
 * instance lock and requests a rebind. executeBindings later snapshots and clears those bits and
 * updates only the views whose inputs changed. A full rebind (bit 8, set by invalidateAll from the
 * constructor) also attaches seven ClickDelegate listeners, created with source ids 1 to 7.
 * _internalCallbackOnClick maps those ids to tab values from -1 to 5 and passes them to whichever
 * listener is current.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.EmptyView;
import com.dalsalor.yiyuan.bean.details.GameCommentBean;
import com.dalsalor.yiyuan.bean.details.StarVos;
import com.welvezo.youxiaofugdtyz01.R;

import java.util.ArrayList;
import java.util.List;

import app.core.logic.web.VisibilityBindingAdapter;
import support.core.ui.listener.click.ClickDelegate;

/**
 * Implements ClickDelegate.ClickCallback so the ClickDelegate instances built in the constructor
 * can report clicks back to this binding by numeric source id.
 */
public class GameinfoCommentBindingImpl extends GameinfoCommentBinding implements ClickDelegate.ClickCallback {

    /**
     * Null because this layout has no included sub-layouts to map.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Binding slots 18 to 23 are filled by looking views up by resource id rather than by binding
     * tag; the static block sets up the mapping.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * The seven click listeners are final and created once, so re-attaching them on a later full
     * rebind reuses the same objects.
     */
    @Nullable
    public final View.OnClickListener mSelectAllTextClickListener;
    @Nullable
    public final View.OnClickListener mHintTextClickListener;
    @Nullable
    public final View.OnClickListener mBoundView1ClickListener;
    @Nullable
    public final View.OnClickListener mBoundView17ClickListener;
    @Nullable
    public final View.OnClickListener mTypeLayoutClickListener;
    @Nullable
    public final View.OnClickListener mFirstFilterTextClickListener;
    @Nullable
    public final View.OnClickListener mSecondFilterTextClickListener;
    /**
     * The root view, held at binding slot 0.
     */
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final ConstraintLayout mboundView1;
    /**
     * The empty-state view, visible only when the comment result list has no entries.
     */
    @NonNull
    public final EmptyView mboundView15;
    /**
     * A clickable image that sends tab value 5 to the listener.
     */
    @NonNull
    public final ImageView mboundView17;
    /**
     * Visible together with the comment content whenever there is at least one result.
     */
    @NonNull
    public final LinearLayout mboundView4;
    /**
     * mboundView5 to mboundView9 show the ratios of starVos[0] to starVos[4], in that order.
     */
    @NonNull
    public final ProgressBar mboundView5;
    @NonNull
    public final ProgressBar mboundView6;
    @NonNull
    public final ProgressBar mboundView7;
    @NonNull
    public final ProgressBar mboundView8;
    @NonNull
    public final ProgressBar mboundView9;
    // bit 0: commentData, bit 1: expanded, bit 2: tabClickListener, bit 3: initial binding
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragmentHeader, 18);
        sViewsWithIds.put(R.id.scroll_view, 19);
        sViewsWithIds.put(R.id.game_score_item, 20);
        sViewsWithIds.put(R.id.tv_select_type, 21);
        sViewsWithIds.put(R.id.rv_game_tab, 22);
        sViewsWithIds.put(R.id.mask, 23);
    }

    public GameinfoCommentBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                      @NonNull View root) {
        // mapBindings fills an array of 24 slots, indexes 0 to 23, so the array size must stay
        // above the highest index used (23 for mask).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24,
                sIncludes, sViewsWithIds));
    }

    public GameinfoCommentBindingImpl(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // Each slot index is matched to a constructor parameter by position. For example, slot 3
        // becomes hintText, and slots 12, 13 and 14 become the two filter texts and selectAllText.
        // Zero local fields are declared because nothing here observes child fields, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[11]
                , (androidx.fragment.app.FragmentContainerView) bindings[18]
                , (com.dalsalor.yiyuan.main.game.view.GameItemScoreLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[10]
                , (android.view.View) bindings[23]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (androidx.recyclerview.widget.RecyclerView) bindings[22]
                , (com.dalsalor.common.view.ObservableScrollView) bindings[19]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[3]
        );
        // Clears the tag each bound view carried for slot lookup, leaving the view's tag free once
        // the reference is stored.
        this.contentLayout.setTag(null);
        this.scoreCard.setTag(null);
        this.typeLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView15 = (com.dalsalor.common.view.EmptyView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.commentRecycler.setTag(null);
        this.selectAllText.setTag(null);
        this.firstFilterText.setTag(null);
        this.secondFilterText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // Each ClickDelegate gets a distinct id, and that id selects the matching case in
        // _internalCallbackOnClick. Changing one here without changing the switch would route a
        // click to the wrong tab value.
        mSelectAllTextClickListener = new ClickDelegate(this, 6);
        mHintTextClickListener = new ClickDelegate(this, 2);
        mBoundView1ClickListener = new ClickDelegate(this, 1);
        mBoundView17ClickListener = new ClickDelegate(this, 7);
        mTypeLayoutClickListener = new ClickDelegate(this, 3);
        mFirstFilterTextClickListener = new ClickDelegate(this, 4);
        mSecondFilterTextClickListener = new ClickDelegate(this, 5);
        // Forces the first pass to be a full rebind, so every view and listener is set even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. This discards the -1 initial value, which is safe because
            // bit 8 alone satisfies every mask tested in executeBindings (9, 10 and 8).
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any dirty bit remains, including one set by a setter
            // after the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The numeric variable ids match the ones passed to notifyPropertyChanged in each setter.
        // Any other id returns false, so the caller can tell the layout does not declare that
        // variable.
        if (201 == variableId) {
            setCommentData((GameCommentBean.Data) variable);
        } else if (175 == variableId) {
            setExpanded((boolean) variable);
        } else if (16 == variableId) {
            setTabClickListener((com.dalsalor.yiyuan.main.game.fragment.CommentFragment.CommentClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTabClickListener(@Nullable com.dalsalor.yiyuan.main.game.fragment.CommentFragment.CommentClickListener TabClickListener) {
        this.mTabClickListener = TabClickListener;
        synchronized (this) {
            // No branch in executeBindings tests bit 4. The listener is instead read fresh from
            // mTabClickListener on every click, so a new listener takes effect without a rebind.
            mDirtyFlags |= 4L;
        }
        // Notifies property-change callbacks registered on this binding, using the same id that
        // setVariable maps for the listener.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setCommentData(@Nullable GameCommentBean.Data CommentData) {
        this.mCommentData = CommentData;
        synchronized (this) {
            // Bit 1 falls in mask 9, so new comment data refreshes visibility and all five
            // progress bars on the next pass.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized (this) {
            // Bit 2 falls in mask 10, so a change in the expanded flag affects only the score
            // card's visibility.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable child fields are registered (zero local fields were
        // passed to the superclass).
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setter that runs during this
        // pass sets fresh bits, and those bits trigger another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<StarVos> commentDataStarVos = null;
        java.util.List<GameCommentBean.Data.DataPage.Result> commentDataDataPageResult = null;
        StarVos commentDataStarVosIndex0 = null;
        StarVos commentDataStarVosIndex1 = null;
        StarVos commentDataStarVosIndex2 = null;
        StarVos commentDataStarVosIndex3 = null;
        StarVos commentDataStarVosIndex4 = null;
        int commentDataDataPageResultSize = 0;
        int commentDataStarVosIndex0Ratio = 0;
        int commentDataStarVosIndex1Ratio = 0;
        int commentDataStarVosIndex2Ratio = 0;
        int commentDataStarVosIndex3Ratio = 0;
        int commentDataStarVosIndex4Ratio = 0;
        boolean commentDataDataPageResultSizeInt0 = false;
        boolean commentDataDataPageResultSizeInt01 = false;
        boolean commentDataStarVosIndex0RatioInt3 = false;
        boolean commentDataStarVosIndex1RatioInt3 = false;
        boolean commentDataStarVosIndex2RatioInt3 = false;
        boolean commentDataStarVosIndex3RatioInt3 = false;
        boolean commentDataStarVosIndex4RatioInt3 = false;
        Drawable commentDataStarVosIndex0RatioInt3Newsourceprogressnew_oval_source_progress = null;
        Drawable commentDataStarVosIndex1RatioInt3Newsourceprogressnew_oval_source_progress = null;
        Drawable commentDataStarVosIndex2RatioInt3Newsourceprogressnew_oval_source_progress = null;
        Drawable commentDataStarVosIndex3RatioInt3Newsourceprogressnew_oval_source_progress = null;
        Drawable commentDataStarVosIndex4RatioInt3Newsourceprogressnew_oval_source_progress = null;
        // Reads each field once so the whole pass works from a single value even if a setter
        // replaces it meanwhile.
        GameCommentBean.Data commentData = mCommentData;
        boolean expanded = mExpanded;

        // Runs when the comment data changed (bit 1) or on a full rebind (bit 8).
        if ((dirtyFlags & 9) != 0) {

            // With null data, the size and every ratio stay 0, so the empty view is shown and all
            // five bars show 0 with the oval drawable.
            if (commentData != null) {
                // read commentData.dataPage
                GameCommentBean.Data.DataPage commentDataDataPage = commentData.getDataPage();
                // read commentData.starVos
                commentDataStarVos = commentData.getStarVos();

                if (commentDataDataPage != null) {
                    // read commentData.dataPage.result
                    commentDataDataPageResult = commentDataDataPage.getResult();
                }
                // getFromList returns null for an index beyond the list's end. A list of only
                // three entries therefore leaves starVos[3] and starVos[4] at ratio 0.
                if (commentDataStarVos != null) {
                    // read commentData.starVos[2]
                    commentDataStarVosIndex2 = getFromList(commentDataStarVos, 2);
                    // read commentData.starVos[3]
                    commentDataStarVosIndex3 = getFromList(commentDataStarVos, 3);
                    // read commentData.starVos[0]
                    commentDataStarVosIndex0 = getFromList(commentDataStarVos, 0);
                    // read commentData.starVos[4]
                    commentDataStarVosIndex4 = getFromList(commentDataStarVos, 4);
                    // read commentData.starVos[1]
                    commentDataStarVosIndex1 = getFromList(commentDataStarVos, 1);
                }

                // A null dataPage or result list leaves the size at 0, which is treated the same
                // as an empty list.
                if (commentDataDataPageResult != null) {
                    // read commentData.dataPage.result.size()
                    commentDataDataPageResultSize = commentDataDataPageResult.size();
                }
                if (commentDataStarVosIndex2 != null) {
                    // read commentData.starVos[2].ratio
                    commentDataStarVosIndex2Ratio = commentDataStarVosIndex2.getRatio();
                }
                if (commentDataStarVosIndex3 != null) {
                    // read commentData.starVos[3].ratio
                    commentDataStarVosIndex3Ratio = commentDataStarVosIndex3.getRatio();
                }
                if (commentDataStarVosIndex0 != null) {
                    // read commentData.starVos[0].ratio
                    commentDataStarVosIndex0Ratio = commentDataStarVosIndex0.getRatio();
                }
                if (commentDataStarVosIndex4 != null) {
                    // read commentData.starVos[4].ratio
                    commentDataStarVosIndex4Ratio = commentDataStarVosIndex4.getRatio();
                }
                if (commentDataStarVosIndex1 != null) {
                    // read commentData.starVos[1].ratio
                    commentDataStarVosIndex1Ratio = commentDataStarVosIndex1.getRatio();
                }
            }

            // read commentData.dataPage.result.size() <= 0
            commentDataDataPageResultSizeInt0 = (commentDataDataPageResultSize) <= (0);
            // read commentData.dataPage.result.size() > 0
            commentDataDataPageResultSizeInt01 = (commentDataDataPageResultSize) > (0);
            // read commentData.starVos[2].ratio > 3
            commentDataStarVosIndex2RatioInt3 = (commentDataStarVosIndex2Ratio) > (3);
            // read commentData.starVos[3].ratio > 3
            commentDataStarVosIndex3RatioInt3 = (commentDataStarVosIndex3Ratio) > (3);
            // read commentData.starVos[0].ratio > 3
            commentDataStarVosIndex0RatioInt3 = (commentDataStarVosIndex0Ratio) > (3);
            // read commentData.starVos[4].ratio > 3
            commentDataStarVosIndex4RatioInt3 = (commentDataStarVosIndex4Ratio) > (3);
            // read commentData.starVos[1].ratio > 3
            commentDataStarVosIndex1RatioInt3 = (commentDataStarVosIndex1Ratio) > (3);
            if ((dirtyFlags & 9) != 0) {
                if (commentDataStarVosIndex2RatioInt3) {
                    dirtyFlags |= 8192;
                }
                else {
                    dirtyFlags |= 4096;
                }
            }
            if ((dirtyFlags & 9) != 0) {
                if (commentDataStarVosIndex3RatioInt3) {
                    dirtyFlags |= 32;
                }
                else {
                    dirtyFlags |= 16;
                }
            }
            if ((dirtyFlags & 9) != 0) {
                if (commentDataStarVosIndex0RatioInt3) {
                    dirtyFlags |= 512;
                }
                else {
                    dirtyFlags |= 256;
                }
            }
            if ((dirtyFlags & 9) != 0) {
                if (commentDataStarVosIndex4RatioInt3) {
                    dirtyFlags |= 128;
                }
                else {
                    dirtyFlags |= 64;
                }
            }
            if ((dirtyFlags & 9) != 0) {
                if (commentDataStarVosIndex1RatioInt3) {
                    dirtyFlags |= 2048;
                }
                else {
                    dirtyFlags |= 1024;
                }
            }

            // read commentData.starVos[2].ratio > 3 ? @drawable/new_source_progress : @drawable/new_oval_source_progress
            commentDataStarVosIndex2RatioInt3Newsourceprogressnew_oval_source_progress = ((commentDataStarVosIndex2RatioInt3) ? (AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.new_source_progress)) : (AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.new_oval_source_progress)));
            // read commentData.starVos[3].ratio > 3 ? @drawable/new_source_progress : @drawable/new_oval_source_progress
            commentDataStarVosIndex3RatioInt3Newsourceprogressnew_oval_source_progress = ((commentDataStarVosIndex3RatioInt3) ? (AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.new_source_progress)) : (AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.new_oval_source_progress)));
            // read commentData.starVos[0].ratio > 3 ? @drawable/new_source_progress : @drawable/new_oval_source_progress
            commentDataStarVosIndex0RatioInt3Newsourceprogressnew_oval_source_progress = ((commentDataStarVosIndex0RatioInt3) ? (AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.new_source_progress)) : (AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.new_oval_source_progress)));
            // read commentData.starVos[4].ratio > 3 ? @drawable/new_source_progress : @drawable/new_oval_source_progress
            commentDataStarVosIndex4RatioInt3Newsourceprogressnew_oval_source_progress = ((commentDataStarVosIndex4RatioInt3) ? (AppCompatResources.getDrawable(mboundView9.getContext(), R.drawable.new_source_progress)) : (AppCompatResources.getDrawable(mboundView9.getContext(), R.drawable.new_oval_source_progress)));
            // read commentData.starVos[1].ratio > 3 ? @drawable/new_source_progress : @drawable/new_oval_source_progress
            commentDataStarVosIndex1RatioInt3Newsourceprogressnew_oval_source_progress = ((commentDataStarVosIndex1RatioInt3) ? (AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.new_source_progress)) : (AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.new_oval_source_progress)));
        }
        // Uses the same mask as the computation block, so the values applied here were all derived
        // in this pass.
        if ((dirtyFlags & 9) != 0) {
            // For a size greater than 0 (e.g. 3 results), the content layout, type bar,
            // mboundView4, comment recycler and hint text become visible, and only the empty view
            // (next but one) is hidden. For a size of 0, the visibility of each of these is
            // reversed.
            VisibilityBindingAdapter.setVisible(this.contentLayout, commentDataDataPageResultSizeInt01);
            VisibilityBindingAdapter.setVisible(this.typeLayout, commentDataDataPageResultSizeInt01);
            VisibilityBindingAdapter.setVisible(this.mboundView15, commentDataDataPageResultSizeInt0);
            VisibilityBindingAdapter.setVisible(this.mboundView4, commentDataDataPageResultSizeInt01);
            // The raw ratio becomes the progress value. The drawable was chosen above by ratio >
            // 3: a ratio of 5 gives progress 5 with new_source_progress, while 3 or 0 gives
            // new_oval_source_progress. Each drawable is loaded with its own bar's context.
            this.mboundView5.setProgress(commentDataStarVosIndex0Ratio);
            this.mboundView5.setProgressDrawable(commentDataStarVosIndex0RatioInt3Newsourceprogressnew_oval_source_progress);
            this.mboundView6.setProgress(commentDataStarVosIndex1Ratio);
            this.mboundView6.setProgressDrawable(commentDataStarVosIndex1RatioInt3Newsourceprogressnew_oval_source_progress);
            this.mboundView7.setProgress(commentDataStarVosIndex2Ratio);
            this.mboundView7.setProgressDrawable(commentDataStarVosIndex2RatioInt3Newsourceprogressnew_oval_source_progress);
            this.mboundView8.setProgress(commentDataStarVosIndex3Ratio);
            this.mboundView8.setProgressDrawable(commentDataStarVosIndex3RatioInt3Newsourceprogressnew_oval_source_progress);
            this.mboundView9.setProgress(commentDataStarVosIndex4Ratio);
            this.mboundView9.setProgressDrawable(commentDataStarVosIndex4RatioInt3Newsourceprogressnew_oval_source_progress);
            VisibilityBindingAdapter.setVisible(this.commentRecycler, commentDataDataPageResultSizeInt01);
            VisibilityBindingAdapter.setVisible(this.hintText, commentDataDataPageResultSizeInt01);
        }
        // Runs when the expanded flag changed (bit 2) or on a full rebind.
        if ((dirtyFlags & 10) != 0) {
            // The score card is shown only while expanded is true.
            VisibilityBindingAdapter.setVisible(this.scoreCard, expanded);
        }
        // Listeners are attached only on a full rebind, because the listener objects never change
        // after construction.
        if ((dirtyFlags & 8) != 0) {
            this.typeLayout.setOnClickListener(mTypeLayoutClickListener);
            this.mboundView1.setOnClickListener(mBoundView1ClickListener);
            this.mboundView17.setOnClickListener(mBoundView17ClickListener);
            this.selectAllText.setOnClickListener(mSelectAllTextClickListener);
            this.firstFilterText.setOnClickListener(mFirstFilterTextClickListener);
            this.secondFilterText.setOnClickListener(mSecondFilterTextClickListener);
            this.hintText.setOnClickListener(mHintTextClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case maps a source id to a fixed tab value: mboundView1 gives -1, hintText 0,
        // typeLayout 1, firstFilterText 2, secondFilterText 3, selectAllText 4 and mboundView17 5.
        // The listener is read at click time, and a click arriving while it is null is dropped.
        switch (sourceId) {
            case 1: {
                com.dalsalor.yiyuan.main.game.fragment.CommentFragment.CommentClickListener tabClickListener = mTabClickListener;
                boolean tabClickListenerJavaLangObjectNull = (tabClickListener) != (null);
                if (tabClickListenerJavaLangObjectNull) {
                    // -1 is the only negative value sent, and it comes solely from a click on
                    // mboundView1.
                    tabClickListener.onClick(-1);
                }
                break;
            }
            case 2: {
                com.dalsalor.yiyuan.main.game.fragment.CommentFragment.CommentClickListener tabClickListener = mTabClickListener;
                boolean tabClickListenerJavaLangObjectNull = (tabClickListener) != (null);
                if (tabClickListenerJavaLangObjectNull) {
                    tabClickListener.onClick(0);
                }
                break;
            }
            case 3: {
                com.dalsalor.yiyuan.main.game.fragment.CommentFragment.CommentClickListener tabClickListener = mTabClickListener;
                boolean tabClickListenerJavaLangObjectNull = (tabClickListener) != (null);
                if (tabClickListenerJavaLangObjectNull) {
                    tabClickListener.onClick(1);
                }
                break;
            }
            case 4: {
                com.dalsalor.yiyuan.main.game.fragment.CommentFragment.CommentClickListener tabClickListener = mTabClickListener;
                boolean tabClickListenerJavaLangObjectNull = (tabClickListener) != (null);
                if (tabClickListenerJavaLangObjectNull) {
                    tabClickListener.onClick(2);
                }
                break;
            }
            case 5: {
                com.dalsalor.yiyuan.main.game.fragment.CommentFragment.CommentClickListener tabClickListener = mTabClickListener;
                boolean tabClickListenerJavaLangObjectNull = (tabClickListener) != (null);
                if (tabClickListenerJavaLangObjectNull) {
                    tabClickListener.onClick(3);
                }
                break;
            }
            case 6: {
                com.dalsalor.yiyuan.main.game.fragment.CommentFragment.CommentClickListener tabClickListener = mTabClickListener;
                boolean tabClickListenerJavaLangObjectNull = (tabClickListener) != (null);
                if (tabClickListenerJavaLangObjectNull) {
                    tabClickListener.onClick(4);
                }
                break;
            }
            case 7: {
                com.dalsalor.yiyuan.main.game.fragment.CommentFragment.CommentClickListener tabClickListener = mTabClickListener;
                boolean tabClickListenerJavaLangObjectNull = (tabClickListener) != (null);
                if (tabClickListenerJavaLangObjectNull) {
                    tabClickListener.onClick(5);
                }
                break;
            }
        }
    }
}
