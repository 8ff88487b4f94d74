/*
 * Declares the typed binding for the gameinfo_item_score_game_label layout, which adds a
 * QualityGameLabel next to the score text. It exposes the root, the label and the text as fields
 * and holds one bindable DataBean. The subclass's setDataBean stores the bean and requests a
 * rebind, and inflate resolves the layout through ViewDataBinding.inflateInternal.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class GameinfoItemScoreGameLabelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Held for callers to configure; no binding expression writes to it, since the subclass binds
   * only scoreText.
   */
  @NonNull
  public final QualityGameLabel scoreLabel;

  @NonNull
  public final TextView scoreText;

  /**
   * Stored by the subclass's setDataBean; its gameScore feeds the score text and that text's
   * visibility.
   */
  @Bindable
  public GameInfoResult.DataBean dataBean;

  public GameinfoItemScoreGameLabelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, QualityGameLabel scoreLabel,
      TextView scoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.scoreLabel = scoreLabel;
    this.scoreText = scoreText;
  }

  /**
   * Null is allowed; the subclass then treats the score as 0f.
   */
  public abstract void setDataBean(@Nullable GameInfoResult.DataBean dataBean);

  @NonNull
  public static GameinfoItemScoreGameLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameinfoItemScoreGameLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GameinfoItemScoreGameLabelBinding>inflateInternal(inflater, R.layout.gameinfo_item_score_game_label, root, attachToRoot, component);
  }
}
