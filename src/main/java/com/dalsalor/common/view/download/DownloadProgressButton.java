/*
 * Shows a download button built from an inflated layout holding a progress bar, a status text and
 * an optional icon, styled by an integer state. refresh() sends every redraw down one path: a
 * CustomStyleListener if set, else a DownButtonStyle that may claim the state, else style-code
 * mode (styleMode equal to styleModeOn) or background mode. In style-code mode the per-state int
 * fields hold small codes that getProgressDrawable and getStateColor turn into a drawable and a
 * text color. setState, setStateAndText and setCurrentText redraw at once. setText and setProgress
 * only store values, which appear on the next refresh, and onDraw runs one on each draw.
 */
package com.dalsalor.common.view.download;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welvezo.youxiaofugdtyz01.R;

import app.core.game.download.view.style.DownButtonStyle;
import app.core.ui.widget.download.button.DownloadStateView;

/**
 * 下载按钮，状态以整数编码（0-14），各状态的文字/背景样式可通过属性配置。
 */
public class DownloadProgressButton extends RelativeLayout implements DownloadStateView {
    /**
     * Current progress, passed straight to ProgressBar.setProgress in states 1 and 7. setProgress
     * truncates float input into it without redrawing.
     */
    public int progress = 0;
    public int maxProgress = 100;
    /**
     * Stored and returned by its getter and setter only; the bar values set in this class are 0,
     * 100 or progress.
     */
    public int minProgress;
    public CharSequence text = "下载";
    public float textSize = 40;
    public int textColor;
    /**
     * Replaced by setTextStyle during construction; it reaches the text only in resetView.
     */
    public Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);
    /**
     * Integer state code; this class gives cases 0 to 14 their own styling. Codes without a case
     * fall to each switch's default branch.
     */
    public int state;
    public ProgressBar progressBar;
    public TextView statusText;
    /**
     * Style-code mode runs when styleMode equals styleModeOn. styleMode comes from attribute index
     * 12, so any value other than 1 selects background mode.
     */
    public int styleMode = 0, styleModeOn = 1;
    /**
     * When set, this takes over refresh() completely, so neither downButtonStyle nor the built-in
     * modes run.
     */
    public CustomStyleListener customStyleListener;
    /**
     * Checked first in updateButton; if its apply returns true, the built-in styling is skipped
     * for that update.
     */
    public DownButtonStyle downButtonStyle;

    // 图标视图
    public ImageView iconView;
    /**
     * Read from attribute index 29. It gates updateIcon and the "暂停"/"继续" text prefixes in
     * style-code mode.
     */
    public boolean showIcon = false;


    /**
     * Stores the label and redraws at once, unlike setText, which waits for the next refresh.
     */
    @Override
    public void setCurrentText(CharSequence text) {
        this.text = text;
        refresh();
    }

    public CharSequence getCurrentText() {
        return text;
    }


    /**
     * Receives the live views and current values so it can style them itself. Once installed it
     * replaces every built-in style path in refresh().
     */
    public interface CustomStyleListener {
        void applyStyle(int state, int progress, ProgressBar progressbar, TextView statusText, CharSequence text);
    }

    public DownloadProgressButton(Context context) {
        this(context, null);
    }


    /**
     * The second argument is a style code, not a color: it is passed to getProgressDrawable. For
     * example, code 4 gives the bg_d7f5f4_r100 drawable.
     */
    public final void updateProgress(int progress, int color) {
        progressBar.setProgressDrawable(getProgressDrawable(color));
        progressBar.setProgress(progress);
    }


    /**
     * Maps style codes 1 to 6 to drawables. Code 0 and any unknown code fall back to
     * bg_download_main_color. A new drawable is fetched on every call.
     */
    public final Drawable getProgressDrawable(int state) {
        switch (state) {
            case 1:
                return getResources().getDrawable(R.drawable.new_download_backgorond);
            case 2:
                return getResources().getDrawable(R.drawable.bg_fffff1e6_r100);
            case 3:
                return getResources().getDrawable(R.drawable.bg_stroke_ff7700_r100);
            case 4:
                return getResources().getDrawable(R.drawable.bg_d7f5f4_r100);
            case 5:
                return getResources().getDrawable(R.drawable.bg_e9e9ed_r100);
            case 6:
                return getResources().getDrawable(R.drawable.bg_ececf0_r100);
            default:
                return getResources().getDrawable(R.drawable.bg_download_main_color);
        }
    }

    /**
     * Same style codes as getProgressDrawable, but for text color. Codes 2 and 3 share appColor
     * from another package's R class, and any code not listed gives white.
     */
    public final int getStateColor(int state) {
        switch (state) {
            case 2:
            case 3:
                return ContextCompat.getColor(getContext(), com.norteria.webgame.R.color.appColor);
            case 4:
                return ContextCompat.getColor(getContext(), R.color.color_FF08C2BC);
            case 5:
                return ContextCompat.getColor(getContext(), R.color.color_FF8A8A99);
            case 6:
                return ContextCompat.getColor(getContext(), R.color.color_FFC8C8CC);
            default:
                return ContextCompat.getColor(getContext(), R.color.white);
        }
    }


    public DownloadProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters. The children must be bound before readAttributes, because text style 4
     * sets fake bold on statusText's paint. resetView then applies the attribute values to the
     * text.
     */
    public DownloadProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_download_button, this, true);
        progressBar = findViewById(R.id.download_progress_bar);
        statusText = findViewById(R.id.download_status_text);
        iconView = findViewById(R.id.iv_download_icon);
        readAttributes(context, attrs);
        resetView();
    }

    /**
     * Reads attributes by fixed styleable index, using each field's current value as the default.
     * The per-state code fields are read with getInt, so they expect plain integers.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, com.dalsalor.yiyuan.R.styleable.DownloadProgressButton);
        int textStyle;
        try {

            textSize = ta.getDimension(10, textSize);
            // Defaults to 1, which setTextStyle maps to bold.
            textStyle = ta.getInt(11, 1);// 0常规 1粗体 2斜体 3粗斜体 4加粗
            textColor = ta.getColor(7, 0xffffffff);

            styleMode = ta.getInt(12, styleMode);
            showIcon = ta.getBoolean(29, showIcon);

            this.normalTextColor = ta.getInt(20, this.normalTextColor);
            this.state1TextColor = ta.getInt(14, this.state1TextColor);
            this.state2TextColor = ta.getInt(16, this.state2TextColor);
            this.state3TextColor = ta.getInt(17, this.state3TextColor);
            this.finalColor = ta.getInt(13, this.finalColor);
            this.state5TextColor = ta.getInt(15, this.state5TextColor);
            this.state6TextColor = ta.getInt(28, this.state6TextColor);
            this.state7TextColor = ta.getInt(23, this.state7TextColor);
            this.state8TextColor = ta.getInt(24, this.state8TextColor);
            this.state9TextColor = ta.getInt(21, this.state9TextColor);
            this.state10TextColor = ta.getInt(22, this.state10TextColor);
            this.throwColor = ta.getInt(26, this.throwColor);
            this.whileColor = ta.getInt(19, this.whileColor);
            this.state13TextColor = ta.getInt(25, this.state13TextColor);
            this.state14TextColor = ta.getInt(18, this.state14TextColor);
            this.importColor = ta.getInt(27, this.importColor);
            this.nativeColor = ta.getInt(0, this.nativeColor);
        } finally {
            // Recycling in finally releases the TypedArray even if a read throws. setTextStyle
            // runs after the try block, so it uses the value already read.
            ta.recycle();
        }
        setTextStyle(textStyle);
    }


    /**
     * Codes 0 to 4 pick a typeface, and any other value leaves typeface unchanged. Only code 4
     * also turns on fake bold on the paint, on top of the bold face.
     */
    public final void setTextStyle(int textStyle) {
        if (textStyle == 0) {// 正常
            typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        } else if (textStyle == 1) {// 加粗
            typeface = Typeface.defaultFromStyle(Typeface.BOLD);
        } else if (textStyle == 2) {// 斜体
            typeface = Typeface.defaultFromStyle(Typeface.ITALIC);
        } else if (textStyle == 3) {// 粗斜体
            typeface = Typeface.defaultFromStyle(Typeface.BOLD_ITALIC);
        } else if (textStyle == 4) {// 加粗并伪粗体
            typeface = Typeface.defaultFromStyle(Typeface.BOLD);
            if (statusText != null) {
                statusText.getPaint().setFakeBoldText(true);
            }
        }
    }


    /**
     * Applies the attribute color, size and typeface to the status text and resets the state to 0.
     * The size goes to the Paint as raw pixels from getDimension, not through
     * TextView.setTextSize.
     */
    public final void resetView() {
        statusText.setTextColor(textColor);
        statusText.getPaint().setTextSize(textSize);
        statusText.setTypeface(typeface);
        state = 0;
        invalidate();
    }

    /**
     * Sets text and state together and always refreshes, even when the state is unchanged.
     */
    public void setStateAndText(int state, CharSequence text) {
        this.text = text;
        this.state = state;
        refresh();
    }

    /**
     * Per-state style codes for style-code mode. Each code picks both the progress drawable and
     * the text color. For example, state 5 defaults to code 2, giving the bg_fffff1e6_r100 bar and
     * appColor text.
     */
    public int normalTextColor = 0,
            state2TextColor = 0,
            state3TextColor = 0,
            state8TextColor = 0,
            state13TextColor = 0;
    public int state1TextColor = 1,
            state7TextColor = 1,
            state14TextColor = 1;
    public int finalColor = 6,
            state10TextColor = 6,
            throwColor = 6,
            whileColor = 6;
    public int importColor = 6;
    public int nativeColor = 6;
    public int state5TextColor = 2, state6TextColor = 2, state9TextColor = 4;

    /**
     * Style-code mode bar: states 1 and 7 show the real progress, and states 2 and 3 show a full
     * bar. The other listed states show an empty bar. State 4, 10, 11 or 12 falls to default, a
     * full bar with code 6, so state10TextColor affects only the text.
     */
    public final void applyStateStyle() {
        switch (state) {
            case 0:
                updateProgress(0, normalTextColor);
                break;
            case 1:
                updateProgress(progress, state1TextColor);
                break;
            case 2:
                updateProgress(100, state2TextColor);
                break;
            case 3:
                updateProgress(100, state3TextColor);
                break;
            case 5:
                updateProgress(0, state5TextColor);
                break;
            case 6:
                updateProgress(0, state6TextColor);
                break;
            case 7:
                updateProgress(progress, state7TextColor);
                break;
            case 8:
                updateProgress(0, state8TextColor);
                break;
            case 9:
                updateProgress(0, state9TextColor);
                break;
            case 13:
                updateProgress(0, state13TextColor);
                break;
            case 14:
                updateProgress(0, state14TextColor);
                break;
            default:
                updateProgress(100, 6);
                break;
        }
    }

    /**
     * Must run after updateIcon and applyStateStyle. It reads the icon's visibility, and in state
     * 7 it reads the bar progress those calls just set.
     */
    public final void updateStatusTextByState() {
        switch (state) {
            case 0:
                setStatusText(text, normalTextColor);
                break;
            case 1:
                if (showIcon && iconView != null && iconView.getVisibility() == VISIBLE) {
                    // For example, with text "下载" this shows "暂停 下载".
                    setStatusText("暂停 " + text, state1TextColor);
                } else {
                    setStatusText(text, state1TextColor);
                }
                break;
            case 2:
                setStatusText(text, state2TextColor);
                break;
            case 3:
                setStatusText(text, state3TextColor);
                break;
            case 5:
                setStatusText(text, state5TextColor);
                break;
            case 6:
                setStatusText(text, state6TextColor);
                break;
            case 7:
                if (showIcon && iconView != null && iconView.getVisibility() == VISIBLE) {
                    // Shows the bar's progress rather than the text, so progress 42 reads "继续
                    // 42%".
                    setStatusText("继续 " + (progressBar != null ? progressBar.getProgress() + "%" : ""), state7TextColor);
                } else {
                    setStatusText(text, state7TextColor);
                }
                break;
            case 8:
                setStatusText(text, state8TextColor);
                break;
            case 9:
                setStatusText(text, state9TextColor);
                break;
            case 10:
                setStatusText(text, state10TextColor);
                break;
            case 13:
                setStatusText(text, state13TextColor);
                break;
            default:
                // States 4, 11, 12 and 14 land here, so state14TextColor is used only for the bar,
                // not the text.
                setStatusText(text, 6);
                break;
        }
    }

    /**
     * States 5, 6, 13 and 14 count as failed.
     */
    public boolean isFailedState() {
        return state == 5 || state == 13 || state == 6 || state == 14;
    }

    /**
     * States 2, 3 and 8 count as finished.
     */
    public boolean isFinishedState() {
        return state == 2 || state == 8 || state == 3;
    }

    /**
     * The int is a style code resolved by getStateColor, not a color value.
     */
    public final void setStatusText(CharSequence s, int i) {
        statusText.setText(s);
        statusText.setTextColor(getStateColor(i));
    }

    /**
     * The start/stop icon appears in state 1, the download icon in states 0 and 7, and the icon is
     * hidden otherwise or when showIcon is false.
     */
    public final void updateIcon() {
        if (iconView == null) {
            return;
        }

        if (showIcon) {
            if (state == 1) {
                iconView.setImageResource(R.drawable.download_start_stop_icon);
                iconView.setVisibility(VISIBLE);
            } else if (state == 0 || state == 7) {
                iconView.setImageResource(R.drawable.bt_download_icon);
                iconView.setVisibility(VISIBLE);
            } else {
                // 其它状态隐藏图标
                iconView.setVisibility(GONE);
            }
        } else {
            iconView.setVisibility(GONE);
        }

    }

    /**
     * Called from refresh when no CustomStyleListener is set, and directly by setStateAndRefresh.
     */
    public final void updateButton() {
        if (downButtonStyle != null && downButtonStyle.apply(state, progressBar, progress, statusText, text)) {
            return;
        }
        if (styleMode == styleModeOn) {// 图标 + 样式编号模式
            updateIcon();
            applyStateStyle();
            updateStatusTextByState();
        } else {
            // 背景模式
            updateBackground();
            // Background mode uses fixed resource colors instead of the per-state codes and hides
            // the icon whatever showIcon says.
            applyStateText();
            if (iconView != null) {
                iconView.setVisibility(GONE);
            }
        }
    }

    /**
     * Background-mode bar for each state. Any state not listed, such as 4, 11 or 12, leaves the
     * bar's drawable and progress as they were.
     */
    public final void updateBackground() {
        Log.d("DownloadProgressButton", " drawBackground mState:" + state);
        switch (state) {
            case 0:
            case 9:
            case 14:
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.download_backgorond));
                progressBar.setProgress(0);
                break;
            case 1:
            case 7:
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.download_backgorond));
                progressBar.setProgress(progress);
                break;
            case 2:
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.shape_stroke_gradient180));
                progressBar.setProgress(100);
                break;
            case 3:
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.shape_stroke_gradient180));
                progressBar.setProgress(100);
                break;
            case 5:
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.bg_round_2_red11));
                progressBar.setProgress(0);
                break;
            case 6:
            case 13:
                progressBar.setProgress(0);
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.bg_round_2_red111));
                break;
            case 8:
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.download_finish_backgorond3));
                progressBar.setProgress(0);
                break;
            case 10:
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.download_ordered_backgorond));
                progressBar.setProgress(100);
                break;
            default:
                break;
        }
    }

    /**
     * Background-mode text and color. States not listed, including 14, leave both the text and its
     * color unchanged.
     */
    public final void applyStateText() {
        switch (state) {
            case 0:
            case 9:
                statusText.setText(text);
                statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_black1));
                break;
            case 1:
            case 7:
            case 10:
                statusText.setText(text);
                statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_download_text_downing));
                break;
            case 2:
                statusText.setText(text);
                statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.btn_content_color));
                break;
            case 3:
            case 8:
                statusText.setText(text);
                statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.btn_content_color));
                break;
            case 5:
                statusText.setText(text);
                statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_download_error));
                break;
            case 6:
            case 13:
                statusText.setText(text);
                statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_download_text_waiting));
                break;
            default:
                break;
        }
    }

    /**
     * Runs on every onDraw as well as from the setters, so the view always shows the current
     * fields. invalidate() asks for a redraw after the styles change.
     */
    public final void refresh() {
        if (customStyleListener == null) {
            updateButton();
        } else {
            customStyleListener.applyStyle(state, progress, progressBar, statusText, text);
        }
        invalidate(); // 确保在样式更改后刷新视图
    }

    /**
     * Sets a drawable and a parsed color string directly. The next refresh, on the next draw,
     * replaces them with the state-based styling.
     */
    public void setDrawableAndColor(int drawableId, String colorString) {
        progressBar.setProgressDrawable(getResources().getDrawable(drawableId));
        statusText.setTextColor(Color.parseColor(colorString));
        invalidate();
    }

    public void setDrawableAndColorRes(int drawableId, int colorId) {
        progressBar.setProgressDrawable(getResources().getDrawable(drawableId));
        statusText.setTextColor(ContextCompat.getColor(getContext(), colorId));
        invalidate();
    }

    /**
     * Applies the given drawable and color, then sets text and progress per state. States 5, 6 and
     * 13 swap in their own red drawables. In state 1 with progress 42 the text reads "正在下载:42%".
     * Like the other direct setters, the next refresh can override this.
     */
    public void applyState(int drawableId, int colorId, int state) {
        this.state = state;
        progressBar.setProgressDrawable(getResources().getDrawable(drawableId));
        statusText.setTextColor(ContextCompat.getColor(getContext(), colorId));

        switch (this.state) {
            case 0:
            case 9:
            case 14:
                statusText.setText(text);
                progressBar.setProgress(0);
                break;
            case 1: {
                String statusString = "正在下载:" + progress + "%";
                statusText.setText(statusString);
                progressBar.setProgress(progress);
                break;
            }
            case 2:
            case 10:
                statusText.setText(text);
                progressBar.setProgress(100);
                break;
            case 3:
                statusText.setText(text);
                progressBar.setProgress(100);
                break;
            case 5:
                statusText.setText(text);
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.bg_round_2_red11));
                progressBar.setProgress(0);
                break;
            case 6:
            case 13:
                statusText.setText(text);
                progressBar.setProgress(0);
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.bg_round_2_red111));
                break;
            case 7:
                statusText.setText("暂停");
                progressBar.setProgress(progress);
                break;
            case 8:
                statusText.setText(text);
                progressBar.setProgress(0);
                break;
            default:
                break;
        }
        invalidate();
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * Stores the color only; it reaches the text on the next resetView, since the refresh paths
     * set colors themselves.
     */
    public void setTextColor(int color) {
        this.textColor = color;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public void setProgress(float progress) {
        // The cast truncates, so 42.9 becomes 42. There is no redraw here; the value appears on
        // the next refresh.
        this.progress = (int) progress;
    }


    public int getMaxProgress() {
        return maxProgress;
    }

    public int getMinProgress() {
        return minProgress;
    }

    public int getState() {
        return state;
    }

    /**
     * Unlike setState, this always redraws and skips the CustomStyleListener.
     */
    public void setStateAndRefresh(int state) {
        this.state = state;
        updateButton();
        invalidate();
    }


    /**
     * Refreshes only when the state changes, so repeated calls with the same state do nothing.
     */
    @Override
    public void setState(int state) {
        if (this.state != state) {
            this.state = state;
            refresh();
        }

    }

    /**
     * 获取TextView
     **/

    public TextView getTV() {
        return statusText;
    }


    public void setOnCustomStyle(CustomStyleListener customStyleListener) {
        this.customStyleListener = customStyleListener;
    }

    public void setOnDownButtonStyle(DownButtonStyle downButtonStyle) {
        this.downButtonStyle = downButtonStyle;

    }

    /**
     * Stores the label without redrawing; setCurrentText redraws at once.
     */
    public void setText(CharSequence text) {
        this.text = text;
    }

    public void setMinProgress(int minProgress) {
        this.minProgress = minProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        refresh();

    }
}
