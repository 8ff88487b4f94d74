/*
 * Maps the red-envelope details layout into binding slots, tracks changes in a dirty bitmask and
 * applies two alpha values to header views. Setters and include change callbacks OR bits into
 * mDirtyFlags under the object lock and request a rebind. executeBindings later takes and clears
 * the mask in one step, pushes header alpha to ivHead and content alpha to ivHeadBg, view1 and
 * view2, and then runs the three includes. invalidateAll, hasPendingBindings and setLifecycleOwner
 * each cover the three includes as well as this binding.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

/**
 * 我的红包-红包记录-详情
 */
public class ActivityRedEnvelopeDetailsBindingImpl extends ActivityRedEnvelopeDetailsBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The slot count of 20 matches the bindings array size that mapBindings fills; the three
    // layouts included inside slot 1 (llContent) take slots 6, 7 and 8.
    sIncludes = new ViewDataBinding.IncludedLayouts(20);
    sIncludes.setIncludes(1, 
            new String[] {"include_red_envelope_score", "include_red_envelope_coin", "include_red_envelope_voucher"},
            new int[] {6, 7, 8},
            new int[] {R.layout.include_red_envelope_score,
                    R.layout.include_red_envelope_coin,
                    R.layout.include_red_envelope_voucher});
    // Maps view ids to slots 9 to 19 for views located by id; slots 0 to 5 hold the root,
    // llContent, view2, view1, ivHeadBg and ivHead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar_header, 9);
    sViewsWithIds.put(R.id.tl2, 10);
    sViewsWithIds.put(R.id.space, 11);
    sViewsWithIds.put(R.id.iv_head_bg, 12);
    sViewsWithIds.put(R.id.iv_img_logo, 13);
    sViewsWithIds.put(R.id.tv_source, 14);
    sViewsWithIds.put(R.id.tv_source_end, 15);
    sViewsWithIds.put(R.id.tv_name, 16);
    sViewsWithIds.put(R.id.tv_receive_info, 17);
    sViewsWithIds.put(R.id.recyclerview, 18);
    sViewsWithIds.put(com.luck.picture.lib.R.id.loading, 19);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /* flag mapping
      flag 0 (0x1L): scoreInclude
      flag 1 (0x2L): coinInclude
      flag 2 (0x4L): voucherInclude
      flag 3 (0x8L): contentAlpha
      flag 4 (0x10L): headerAlpha
      flag 5 (0x20L): invalidate all
    flag mapping end*/
  public long mDirtyFlags = -1L;
  
  public ActivityRedEnvelopeDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and fills a 20-element array using the include and
    // id tables above; the second constructor then reads each field from that array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  public ActivityRedEnvelopeDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the local field count, one per include, matching cases 0 to 2 in onFieldChange.
    super(bindingComponent, root, 3
      , (com.google.android.material.appbar.AppBarLayout) bindings[9]
      , (com.dalsalor.yiyuan.databinding.IncludeRedEnvelopeCoinBinding) bindings[7]
      , (com.dalsalor.yiyuan.databinding.IncludeRedEnvelopeScoreBinding) bindings[6]
      , (com.dalsalor.yiyuan.databinding.IncludeRedEnvelopeVoucherBinding) bindings[8]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.ImageView) bindings[12]
      , (com.dalsalor.common.view.RoundImageView) bindings[13]
      , (android.widget.LinearLayout) bindings[1]
      , (com.dalsalor.yiyuan.custom.LoadinIMG) bindings[19]
      , (androidx.recyclerview.widget.RecyclerView) bindings[18]
      , (android.widget.Space) bindings[11]
      , (androidx.appcompat.widget.Toolbar) bindings[10]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[15]
      , (android.view.View) bindings[3]
      , (android.view.View) bindings[2]
      );
    // Clears the tags that located these views during mapping, now that the views are held in
    // fields.
    this.ivHead.setTag(null);
    this.ivHeadBg.setTag(null);
    this.llContent.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.view1.setTag(null);
    this.view2.setTag(null);
    // setRootTag stores this binding on the root view so DataBindingUtil can find it from the view
    // later.
    setRootTag(root);
    // mDirtyFlags starts at -1; invalidateAll replaces it with just the invalidate-all bit and
    // schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Assignment, not OR: earlier bits are dropped because 0x20 alone already passes both
            // masks tested in executeBindings.
            mDirtyFlags = 0x20L;
    }
    // Includes are marked dirty too, so the executeBindingsOn calls at the end of executeBindings
    // refresh them.
    scoreInclude.invalidateAll();
    coinInclude.invalidateAll();
    voucherInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
          // Its own flags are checked under the lock first; the includes are then asked in turn,
          // and the first one with pending work ends the check.
          if (mDirtyFlags != 0) {
            return true;
          }
    }
    if (scoreInclude.hasPendingBindings()) {
        return true;
    }
    if (coinInclude.hasPendingBindings()) {
        return true;
    }
    if (voucherInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 2 and 3 are the same property ids these setters pass to notifyPropertyChanged. Any other
    // id returns false and changes nothing, and a value that is not a Float throws
    // ClassCastException at the cast.
    if (2 == variableId) {
      setContentAlpha((Float) variable);
    }
    else if (3 == variableId) {
      setHeaderAlpha((Float) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setContentAlpha(@Nullable Float ContentAlpha) {
    // The field is written before the bit is set, and executeBindings reads mContentAlpha after
    // taking the mask, so the pass sees the new value.
    this.mContentAlpha = ContentAlpha;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    // Notifies observers of property 2, then schedules the rebind that actually applies the alpha.
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setHeaderAlpha(@Nullable Float HeaderAlpha) {
    // Follows the same steps as setContentAlpha, but with bit 0x10 and property id 3.
    this.mHeaderAlpha = HeaderAlpha;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Each include gets the same owner, so their observations follow the same lifecycle as this
    // binding.
    super.setLifecycleOwner(lifecycleOwner);
    scoreInclude.setLifecycleOwner(lifecycleOwner);
    coinInclude.setLifecycleOwner(lifecycleOwner);
    voucherInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns true, which requests a rebind, only when the matching include reports field id 0;
    // any other local or field id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeScore((com.dalsalor.yiyuan.databinding.IncludeRedEnvelopeScoreBinding) object, fieldId);
      case 1 :
        return onChangeCoin((com.dalsalor.yiyuan.databinding.IncludeRedEnvelopeCoinBinding) object, fieldId);
      case 2 :
        return onChangeVoucher((com.dalsalor.yiyuan.databinding.IncludeRedEnvelopeVoucherBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeScore(com.dalsalor.yiyuan.databinding.IncludeRedEnvelopeScoreBinding ScoreInclude, int fieldId) {
    // Only field id 0 sets bit 0x1; other field ids return false and leave the mask unchanged.
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeCoin(com.dalsalor.yiyuan.databinding.IncludeRedEnvelopeCoinBinding CoinInclude, int fieldId) {
    // Same rule as onChangeScore, setting bit 0x2.
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeVoucher(com.dalsalor.yiyuan.databinding.IncludeRedEnvelopeVoucherBinding VoucherInclude, int fieldId) {
    // Same rule as onChangeScore, setting bit 0x4.
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the mask in one locked step means a setter that runs during this pass
    // sets fresh bits and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The values are read after the mask is taken, so each pass applies the latest stored alpha.
    java.lang.Float contentAlpha = mContentAlpha;
    java.lang.Float headerAlpha = mHeaderAlpha;
    float HeaderAlphaJavaLangFloat1 = 0f;
    float safeUnboxHeaderAlphaJavaLangFloat0 = 0f;
    // 0x28 is contentAlpha (0x8) or invalidate-all (0x20), and safeUnbox turns a null Float into
    // 0f; despite its name, this local receives the content alpha. After setContentAlpha(0.5f) the
    // mask is 0x8, which passes this test and fails 0x30, so only ivHeadBg, view1 and view2
    // change.
    if ((dirtyFlags & 0x28L) != 0) {
        // read safeUnbox(ContentAlpha)
        safeUnboxHeaderAlphaJavaLangFloat0 = androidx.databinding.ViewDataBinding.safeUnbox(contentAlpha);
    }
    // 0x30 is headerAlpha (0x10) or invalidate-all; with the mask at 0x20 after invalidateAll,
    // both branches run, and a null value gives alpha 0f.
    if ((dirtyFlags & 0x30L) != 0) {
        // read safeUnbox(HeaderAlpha)
        HeaderAlphaJavaLangFloat1 = androidx.databinding.ViewDataBinding.safeUnbox(headerAlpha);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        // api target 11
      if (getBuildSdkInt() >= 11) {

          this.ivHead.setAlpha(HeaderAlphaJavaLangFloat1);
      }
    }
    if ((dirtyFlags & 0x28L) != 0) {
        // api target 11
      if (getBuildSdkInt() >= 11) {

          this.ivHeadBg.setAlpha(safeUnboxHeaderAlphaJavaLangFloat0);
          this.view1.setAlpha(safeUnboxHeaderAlphaJavaLangFloat0);
          this.view2.setAlpha(safeUnboxHeaderAlphaJavaLangFloat0);
      }
    }
    // The includes are executed after this binding's own views on every pass, whether or not a bit
    // was set here.
    executeBindingsOn(scoreInclude);
    executeBindingsOn(coinInclude);
    executeBindingsOn(voucherInclude);
  }
}
