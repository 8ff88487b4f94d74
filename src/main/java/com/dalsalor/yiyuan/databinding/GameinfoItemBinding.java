/*
 * Declares the abstract binding for a game list item. It holds final references to the item's
 * views and to the included sub-layout binding, plus the bindable data bean that the concrete
 * subclass turns into view state. The constructor receives the mapped views from the subclass,
 * stores them as fields and registers the included binding as contained. The static inflate
 * methods load the gameinfo_item layout through the default binding component and return the
 * concrete binding.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.custom.gameinfo.HorizontalScrollRecyclerView;
import com.dalsalor.yiyuan.main.game.view.GameItemScoreLayout;

public abstract class GameinfoItemBinding extends ViewDataBinding {

	/**
	 * The subclass shows rootLayout only when appointGameStatus() is true; frameLayout and
	 * openServerContainer take the opposite state.
	 */
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final FrameLayout frameLayout;

	/**
	 * Binding of the included sub-layout; it keeps its own dirty flags, and the subclass runs it
	 * after its own views.
	 */
	@NonNull
	public final GameinfoSublayoutBinding sublayoutBinding;

	@NonNull
	public final GameItemScoreLayout scoreLayout;

	@NonNull
	public final ImageView giftStartIcon;

	@NonNull
	public final ImageView gameIconImage;

	@NonNull
	public final ImageView contentBgImage;

	@NonNull
	public final ImageView introduceIcon;

	@NonNull
	public final ImageView signActIcon;

	@NonNull
	public final LinearLayout orderContainer;

	@NonNull
	public final LinearLayout openServerContainer;

	@NonNull
	public final HorizontalScrollRecyclerView gameTagRecycler;

	@NonNull
	public final RecyclerView listOrderRecycler;

	@NonNull
	public final TextView gameNameSuffixText;

	@NonNull
	public final AlwaysMarqueeTextView gameNamePrefixText;

	@NonNull
	public final TextView reserveRemindText;

	@NonNull
	public final TextView activityExplainText;

	@NonNull
	public final TextView giftNameText;

	@NonNull
	public final TextView introduceText;

	@NonNull
	public final AlwaysMarqueeTextView openServerTimeText;

	@NonNull
	public final TextView playerTotalText;

	@NonNull
	public final TextView reserveNumText;

	@NonNull
	public final RelativeLayout giftRelativeLayout;

	@NonNull
	public final View bottomSpaceView;

	/**
	 * Current item bean, and it may be null: the subclass then binds null text and false flags,
	 * which also makes the non-appointment views visible.
	 */
	@Bindable
	public GameInfoResult.DataBean mData;

	/**
	 * _localFieldCount is how many observable fields the subclass tracks; the subclass passes 1,
	 * for the included sub-layout.
	 */
	public GameinfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
		, ConstraintLayout rootLayout, LinearLayout clTop, FrameLayout frameLayout
		, GameinfoSublayoutBinding sublayoutBinding, GameItemScoreLayout scoreLayout, ImageView giftStartIcon
		, ImageView gameIconImage, ImageView contentBgImage, ImageView introduceIcon, ImageView signActIcon
		, LinearLayout orderContainer, LinearLayout llIntroduceRoot, LinearLayout openServerContainer
		, HorizontalScrollRecyclerView rvGameTag, RecyclerView listOrderRecycler, TextView gameNameSuffixText
		, AlwaysMarqueeTextView gameNamePrefixText, TextView reserveRemindText, TextView activityExplainText
		, TextView giftNameText, TextView introduceText, AlwaysMarqueeTextView openServerTimeText
		, TextView playerTotalText, TextView reserveNumText, CardView vCard, RelativeLayout giftRelativeLayout
		, View bottomSpaceView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.frameLayout = frameLayout;
		this.sublayoutBinding = sublayoutBinding;
		// Registering the included binding as contained ties it to this binding, so its rebind
		// requests are run through the parent.
		setContainedBinding(this.sublayoutBinding);
		this.scoreLayout = scoreLayout;
		this.giftStartIcon = giftStartIcon;
		this.gameIconImage = gameIconImage;
		this.contentBgImage = contentBgImage;
		this.introduceIcon = introduceIcon;
		this.signActIcon = signActIcon;
		this.orderContainer = orderContainer;
		this.openServerContainer = openServerContainer;
		// The parameter rvGameTag is stored under the field name gameTagRecycler.
		this.gameTagRecycler = rvGameTag;
		this.listOrderRecycler = listOrderRecycler;
		this.gameNameSuffixText = gameNameSuffixText;
		this.gameNamePrefixText = gameNamePrefixText;
		this.reserveRemindText = reserveRemindText;
		this.activityExplainText = activityExplainText;
		this.giftNameText = giftNameText;
		this.introduceText = introduceText;
		this.openServerTimeText = openServerTimeText;
		this.playerTotalText = playerTotalText;
		this.reserveNumText = reserveNumText;
		this.giftRelativeLayout = giftRelativeLayout;
		this.bottomSpaceView = bottomSpaceView;
	}

	/**
	 * The subclass stores the bean, marks it dirty and requests a rebind; the views update on the
	 * next binding pass, not inside this call.
	 */
	public abstract void setData(@Nullable GameInfoResult.DataBean Data);

  /**
   * Inflates gameinfo_item and attaches it to root only when attachToRoot is true; either way the
   * result is bound with the default component from DataBindingUtil.
   */
  @androidx.annotation.NonNull
  public static GameinfoItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.<GameinfoItemBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.gameinfo_item, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form with a null root and attachToRoot false, so the caller has to
   * add the root view itself.
   */
  @androidx.annotation.NonNull
  public static GameinfoItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return androidx.databinding.ViewDataBinding.<GameinfoItemBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.gameinfo_item, null,
        false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
