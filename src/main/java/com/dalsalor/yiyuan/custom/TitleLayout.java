package com.dalsalor.yiyuan.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean;
import com.dalsalor.yiyuan.bean.web.WebLeftTitleStyle;
import com.dalsalor.yiyuan.databinding.ViewTitleLayoutBinding;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity;

/**
 * The title bar of the app's screens: a back button, the title, and on the right a button
 * (an icon or a text) and a second icon. Clicks go to the OnTitleListener; without one, back
 * finishes the activity.
 */
public class TitleLayout extends FrameLayout {

    public interface OnTitleListener {
        void onClickBack();

        default void onClickRight1() {
        }

        default void onClickRight2() {
        }
    }

    private final ViewTitleLayoutBinding layoutTitleBinding;
    @Nullable
    private OnTitleListener onTitleListener;
    @Nullable
    private View.OnClickListener backListener;
    private int rightTextColor;

    public TitleLayout(@NonNull Context context) {
        this(context, null);
    }

    public TitleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        layoutTitleBinding = ViewTitleLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        rightTextColor = layoutTitleBinding.rightText.getCurrentTextColor();
        setup();
    }

    /** Joins the back and right views to the listener. */
    public void setup() {
        layoutTitleBinding.backButton.setOnClickListener(v -> {
            if (backListener != null) {
                backListener.onClick(v);
            } else if (onTitleListener != null) {
                onTitleListener.onClickBack();
            } else if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        layoutTitleBinding.rightView.setOnClickListener(v -> {
            if (onTitleListener != null) {
                onTitleListener.onClickRight1();
            }
        });
        layoutTitleBinding.right2Image.setOnClickListener(v -> {
            if (onTitleListener != null) {
                onTitleListener.onClickRight2();
            }
        });
    }

    public ViewTitleLayoutBinding getLayoutTitleBinding() {
        return layoutTitleBinding;
    }

    public void setOnTitleListener(@Nullable OnTitleListener listener) {
        onTitleListener = listener;
    }

    /** Back runs this instead of the listener's onClickBack. */
    public void setBackListener(@Nullable View.OnClickListener listener) {
        backListener = listener;
    }

    public void setTitleText(String title) {
        layoutTitleBinding.titleText.setText(title);
    }

    public String getTitleText() {
        return layoutTitleBinding.titleText.getText().toString();
    }

    /** The right button shows the icon when iconRes is not 0, else the text; both empty hides it. */
    public void setRightButton(int iconRes, String text) {
        if (iconRes != 0) {
            layoutTitleBinding.rightImage.setImageResource(iconRes);
            layoutTitleBinding.rightImage.setVisibility(View.VISIBLE);
            layoutTitleBinding.rightText.setVisibility(View.GONE);
        } else {
            layoutTitleBinding.rightText.setText(text);
            layoutTitleBinding.rightText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            layoutTitleBinding.rightImage.setVisibility(View.GONE);
        }
        boolean shown = iconRes != 0 || !TextUtils.isEmpty(text);
        layoutTitleBinding.rightView.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /** The right button shows the image at this url. */
    public void setRight1ImageStyle(String url) {
        layoutTitleBinding.rightText.setVisibility(View.GONE);
        layoutTitleBinding.rightImage.setVisibility(View.VISIBLE);
        layoutTitleBinding.rightView.setVisibility(View.VISIBLE);
        Glide.with(layoutTitleBinding.rightImage).load(url).into(layoutTitleBinding.rightImage);
    }

    public void setRightTextColor(int color) {
        rightTextColor = color;
        layoutTitleBinding.rightText.setTextColor(color);
    }

    public int getRightTextColor() {
        return rightTextColor;
    }

    public void setRightTitleBgColor(int color) {
        layoutTitleBinding.rightView.setBackgroundColor(color);
    }

    /** The title and the label beside it as the web page asks; status 1 shows the label. */
    public void setTittleStyle(WebLeftTitleStyle style) {
        if (!TextUtils.isEmpty(style.getTitle())) {
            setTitleText(style.getTitle());
        }
        if (style.getStatus() == 1 && !TextUtils.isEmpty(style.getTypeStr())) {
            layoutTitleBinding.titleLabel.setText(style.getTypeStr());
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(4 * getResources().getDisplayMetrics().density);
            try {
                background.setColor(Color.parseColor(style.getBgColor()));
            } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
                background.setColor(Color.GRAY);
            }
            layoutTitleBinding.titleLabel.setBackground(background);
            layoutTitleBinding.titleLabel.setVisibility(View.VISIBLE);
        } else {
            layoutTitleBinding.titleLabel.setVisibility(View.GONE);
        }
    }

    /** The right button shows the game's icon and opens the game's page. */
    public void setDownloadGame(SingleSpreadGameBean game, TrackData track) {
        setRight1ImageStyle(game.getGameIcon());
        layoutTitleBinding.rightView.setOnClickListener(v ->
                GameInfoActivity.jump(getContext(), game.getGameId(), track));
    }

    /** Moves the content below the status bar, for screens drawn under it. */
    public void applyTopInset() {
        setPadding(getPaddingLeft(), getPaddingTop() + BTApp.getStatusBarHeight(getContext()),
                getPaddingRight(), getPaddingBottom());
    }
}
