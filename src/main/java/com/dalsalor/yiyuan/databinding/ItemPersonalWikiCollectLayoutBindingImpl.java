/*
 * Binds a PersonalWikiCollectBean to the wiki collect item views. setWikiCollectBean stores the
 * bean, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * takes and clears the bits and reads the bean's site, time, share tips, image, title and two
 * hidden flags once. It then sets the visibility of the image card and point view, loads the cover
 * image and fills four text views. No included bindings or observed fields exist, so onFieldChange
 * never marks anything.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvezo.youxiaofugdtyz01.R;

import app.common.base.binding.ImageBindings;
import app.core.logic.web.VisibilityBindingAdapter;

public class ItemPersonalWikiCollectLayoutBindingImpl extends ItemPersonalWikiCollectLayoutBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These views are reached by resource id in slots 8 to 11: the root ConstraintLayout, the
    // content LinearLayout, the tag RecyclerView and the divider.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.cl_wiki_collect_root, 8);
    sViewsWithIds.put(R.id.ll_wiki_content_root, 9);
    sViewsWithIds.put(R.id.rv_tag, 10);
    sViewsWithIds.put(R.id.view_divides, 11);
  }
  // bit 0: wiki collect bean changed, bit 1: invalidate all
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;
  @NonNull
  public final androidx.cardview.widget.CardView imageCard;
  @NonNull
  public final android.widget.ImageView coverImage;
  @NonNull
  public final android.widget.TextView shareTipsText;
  @NonNull
  public final android.view.View pointView;
  @NonNull
  public final android.widget.TextView siteText;
  @NonNull
  public final android.widget.TextView timeText;

  public ItemPersonalWikiCollectLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 12 slots: 0 to 7 are found by binding tag, and 8 to 11 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public ItemPersonalWikiCollectLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means the bean is never observed for field changes; it is only
    // replaced through setWikiCollectBean.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
      , (android.widget.LinearLayout) bindings[9]
      , (androidx.recyclerview.widget.RecyclerView) bindings[10]
      , (android.widget.TextView) bindings[1]
      , (android.view.View) bindings[11]
      );
    // These views have no field in the abstract class and are kept here. Each tag-found view has
    // its tag cleared after lookup, and id-mapped views are left alone.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.imageCard = (androidx.cardview.widget.CardView) bindings[2];
    this.imageCard.setTag(null);
    this.coverImage = (android.widget.ImageView) bindings[3];
    this.coverImage.setTag(null);
    this.shareTipsText = (android.widget.TextView) bindings[4];
    this.shareTipsText.setTag(null);
    this.pointView = (android.view.View) bindings[5];
    this.pointView.setTag(null);
    this.siteText = (android.widget.TextView) bindings[6];
    this.siteText.setTag(null);
    this.timeText = (android.widget.TextView) bindings[7];
    this.timeText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment is enough, because 0x2 alone passes the 0x3 test in executeBindings.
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
    // Only this variable id is accepted; any other id returns false.
    if (203 == variableId) {
        setWikiCollectBean((com.dalsalor.yiyuan.bean.personal.PersonalWikiCollectBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setWikiCollectBean(@Nullable com.dalsalor.yiyuan.bean.personal.PersonalWikiCollectBean WikiCollectBean) {
    // The field is written before the locked section; the lock guards only mDirtyFlags.
    this.mWikiCollectBean = WikiCollectBean;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(203);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset under the lock, so a bean set during binding schedules another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String wikiCollectBeanSite = null;
    boolean wikiCollectBeanPointHidden = false;
    boolean wikiCollectBeanImgHidden = false;
    java.lang.String wikiCollectBeanTimeShow = null;
    java.lang.String wikiCollectBeanShareTips = null;
    java.lang.String wikiCollectBeanImg = null;
    java.lang.String wikiCollectBeanTitle = null;
    com.dalsalor.yiyuan.bean.personal.PersonalWikiCollectBean wikiCollectBean = mWikiCollectBean;
    boolean viewInvisibleWikiCollectBeanPointHidden = false;

    // Mask 0x3 is non-zero for a new bean (0x1) or for invalidate-all (0x2), so both paths refresh
    // every view.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null bean leaves both hidden flags false and all strings null.
        if (wikiCollectBean != null) {
            // read wikiCollectBean.site
            wikiCollectBeanSite = wikiCollectBean.getSite();
            // read wikiCollectBean.pointHidden()
            wikiCollectBeanPointHidden = wikiCollectBean.pointHidden();
            // read wikiCollectBean.imgHidden()
            wikiCollectBeanImgHidden = wikiCollectBean.imgHidden();
            // read wikiCollectBean.timeShow
            wikiCollectBeanTimeShow = wikiCollectBean.getTimeShow();
            // read wikiCollectBean.shareTips
            wikiCollectBeanShareTips = wikiCollectBean.getShareTips();
            // read wikiCollectBean.img
            wikiCollectBeanImg = wikiCollectBean.getImg();
            // read wikiCollectBean.title
            wikiCollectBeanTitle = wikiCollectBean.getTitle();
        }
        // read !(wikiCollectBean.pointHidden())
        viewInvisibleWikiCollectBeanPointHidden = !(wikiCollectBeanPointHidden);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Both hidden flags are inverted before setVisible. With a null bean they stay false, so
        // the image card and the point view both receive true, while every text is set to null.
        VisibilityBindingAdapter.setVisible(this.imageCard, !(wikiCollectBeanImgHidden));
        ImageBindings.loadImage(this.coverImage, wikiCollectBeanImg, null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareTipsText, wikiCollectBeanShareTips);
        VisibilityBindingAdapter.setVisible(this.pointView, viewInvisibleWikiCollectBeanPointHidden);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.siteText, wikiCollectBeanSite);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, wikiCollectBeanTimeShow);
        // The title goes to the text view declared in the abstract class; the other texts use
        // views held only in this class.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, wikiCollectBeanTitle);
    }
  }
}
