/*
 * Binds one game row: it turns a content bean into text, image, tag and visibility settings on the
 * row's views, and it sends row clicks to a listener. Setters record which input changed in
 * mDirtyFlags (0x1 click handler, 0x2 content bean, 0x4 full refresh from invalidateAll) and
 * request a rebind. executeBindings later takes and clears those flags under the object lock and
 * updates only the views that depend on them. Clicks do not go through rebinding: the
 * ClickDelegate calls _internalCallbackOnClick, which reads the current handler and bean at the
 * moment of the click.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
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
import com.dalsalor.yiyuan.custom.H5GameTextView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.welvezo.youxiaofugdtyz01.R;

import java.util.List;

import app.base.core.api.listener.SdkIntListener;
import app.core.logic.web.VisibilityBindingAdapter;
import support.core.ui.listener.click.ClickDelegate;
import app.common.base.binding.GameSuffixBindings;
import app.common.base.binding.ImageBindings;
import app.common.base.binding.TagBindings;

public class ItemGameTopicBindingImpl extends ItemGameTopicBinding implements ClickDelegate.ClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps ids of views that have no binding tag to their slot in the bindings array; mapBindings
   * fills 16 slots, indices 0 to 15, and the three-argument constructor casts each slot to its
   * view type.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.linearLayout, 11);
    sViewsWithIds.put(R.id.tv_tag, 12);
    sViewsWithIds.put(R.id.fl_group, 13);
    sViewsWithIds.put(R.id.btn_download, 14);
    sViewsWithIds.put(R.id.topic_game_entry_game, 15);
  }

  // views
  @NonNull
  public final Space bottomSpace;

  /**
   * One delegate per binding; it is attached to itemLayout only on a full refresh, since it never
   * changes after construction.
   */
  @Nullable
  public final View.OnClickListener itemClickCallback;

  public ItemGameTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Finds every view once here, so later binding passes never search the view tree.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  public ItemGameTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (OrderLayout) bindings[9]
        , (DownloadButton) bindings[14]
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[3]
        , (FrameLayout) bindings[13]
        , (RoundImageView) bindings[2]
        , (LinearLayout) bindings[11]
        , (H5GameTextView) bindings[15]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (AlwaysMarqueeTextView) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[12]
        , (View) bindings[6]
        );
    // Clears the tags that mapBindings used to find these views, so the views keep no leftover
    // binding markers.
    this.itemLayout.setTag(null);
    this.itemTopicTop.setTag(null);
    // Kept only in this class because the parent constructor takes no parameter for this Space.
    this.bottomSpace = (Space) bindings[10];
    this.bottomSpace.setTag(null);
    this.openServerIcon.setTag(null);
    this.orderLayout.setTag(null);
    this.gameNamePrefixText.setTag(null);
    this.topicGameNameSuffix.setTag(null);
    this.topicGameOpeningServiceTime.setTag(null);
    this.scoreText.setTag(null);
    this.topicGameTopPicture.setTag(null);
    this.view.setTag(null);
    setRootTag(root);
    // listeners
    itemClickCallback = new ClickDelegate(this, 1);
    // Must come after every field above is set, because it schedules executeBindings, which reads
    // them; it also replaces the all-ones initial flags with 0x4.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs the flags, because 0x4 alone matches both the 0x6 and 0x4 masks in
      // executeBindings and so forces every block to run.
      mDirtyFlags = 0x4L;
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
    // Id 92 selects the click handler and 20 the content bean; any other id returns false, so the
    // caller knows this binding does not own that variable. A value of the wrong type throws
    // ClassCastException at the cast.
    if (92 == variableId) {
      setClickHandler((SdkIntListener) variable);
    }
    else if (20 == variableId) {
      setContentBean((GameTopicBean.DataBeanX.ContentListBean.DataBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable SdkIntListener ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      // Sets bit 0x1 only, which matches neither the 0x6 nor the 0x4 mask, so a new handler alone
      // redraws nothing; this is enough because the handler is read at click time.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(92);
    super.requestRebind();
  }
  @Override
  public void setContentBean(@Nullable GameTopicBean.DataBeanX.ContentListBean.DataBean ContentBean) {
    this.mContentBean = ContentBean;
    synchronized(this) {
      // Bit 0x2 matches mask 0x6, so a new bean redraws every bean-driven view on the next pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so field-change callbacks never request a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset under the lock, so a setter called during binding sets fresh bits and
    // triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX.ContentListBean.DataBean contentBean = mContentBean;
    List gameTopicBannerTagListName = null;
    java.lang.String contentBeanGameIcon = null;
    java.lang.String contentBeanGameNameSuffix = null;
    float contentBeanScore = 0f;
    int contentBeanOpenServerFirst = 0;
    boolean contentBeanOpenServerFirstEqualsOne = false;
    java.lang.String contentBeanGameNamePrefix = null;
    java.lang.String contentBeanOpenServerTimeStr = null;
    boolean contentBeanShowBg = false;
    boolean contentBeanShowBottomSpace = false;
    boolean contentBeanScoreGreaterThanZero = false;

    if ((dirtyFlags & 0x6L) != 0) {
        // With a null bean every local keeps its default: no tag list, null texts and image, and a
        // hidden open-server icon, score, divider and bottom space.
        if (contentBean != null) {
            // read contentBean.gameIcon
            contentBeanGameIcon = contentBean.getGameIcon();
            // read contentBean.gameNameSuffix
            contentBeanGameNameSuffix = contentBean.getGameNameSuffix();
            // read contentBean.score
            contentBeanScore = contentBean.getScore();
            // read contentBean.openServerFirst
            contentBeanOpenServerFirst = contentBean.getOpenServerFirst();
            // read contentBean.gameNamePrefix
            contentBeanGameNamePrefix = contentBean.getGameNamePrefix();
            // read contentBean.openServerTimeStr
            contentBeanOpenServerTimeStr = contentBean.getOpenServerTimeStr();
            // read contentBean.showBg
            contentBeanShowBg = contentBean.isShowBg();
            // read contentBean.showBottomSpace
            contentBeanShowBottomSpace = contentBean.isShowBottomSpace();
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // contentBeanShowBg can only be true if the bean was non-null, so the tag-list read
            // that follows never dereferences a null bean; when it is false, the tag list stays
            // null.
            if(contentBeanShowBg) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


        // read contentBean.showBg ? contentBean.getGameTagList() : null
        gameTopicBannerTagListName = ((contentBeanShowBg) ? (contentBean.getGameTagList()) : (null));
        // read contentBean.score > 0
        contentBeanScoreGreaterThanZero = contentBeanScore > 0F;
        // read contentBean.openServerFirst == 1
        contentBeanOpenServerFirstEqualsOne = contentBeanOpenServerFirst == 1;
    }

    if ((dirtyFlags & 0x4L) != 0) {
        // Runs only on a full refresh (bit 0x4), because the same delegate stays valid for the
        // whole life of the binding.
        this.itemLayout.setOnClickListener(itemClickCallback);
    }

    if ((dirtyFlags & 0x6L) != 0) {
        // The tag list reaches the layout only when the bean's showBg is true; 0 and false are
        // fixed extra arguments for every row.
        TagBindings.bindTagInfo(this.orderLayout, gameTopicBannerTagListName, 0, false);
        // Only an openServerFirst of exactly 1 shows the icon; 0, 2 or any other value hides it.
        VisibilityBindingAdapter.setVisible(this.openServerIcon, contentBeanOpenServerFirstEqualsOne);
        ImageBindings.loadImage(this.topicGameTopPicture, contentBeanGameIcon, null);
        VisibilityBindingAdapter.setVisible(this.bottomSpace, contentBeanShowBottomSpace);
        TextViewBindingAdapter.setText(this.gameNamePrefixText, contentBeanGameNamePrefix);
        GameSuffixBindings.hideGameSuffix(this.topicGameNameSuffix, contentBeanGameNameSuffix);
        TextViewBindingAdapter.setText(this.topicGameOpeningServiceTime, contentBeanOpenServerTimeStr);
        // Example: a score of 4.5 shows both scoreText and the divider view; a score of 0 or below
        // hides both. Visibility is set before the score value.
        VisibilityBindingAdapter.setVisible(this.scoreText, contentBeanScoreGreaterThanZero);
        VisibilityBindingAdapter.setScore(this.scoreText, contentBeanScore);
        VisibilityBindingAdapter.setVisible(this.view, contentBeanScoreGreaterThanZero);
    }
  }

  // Forwards an item click to the click handler with the game's id.
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
    // Copies both fields first, so a setter running at the same moment cannot change them between
    // the null check and the call; a click while either one is null is ignored.
    SdkIntListener clickHandler = mClickHandler;
    GameTopicBean.DataBeanX.ContentListBean.DataBean contentBean = mContentBean;
    if (clickHandler != null && contentBean != null) {
      clickHandler.onChanged(contentBean.getGameId());
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
