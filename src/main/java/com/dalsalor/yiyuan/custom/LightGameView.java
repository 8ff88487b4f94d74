/*
 * Shows a single play-or-reserve button for an H5 or mini game and keeps its label, colours and
 * click action in line with the game's status, reserve and reserveStatus values. updateState picks
 * the text and style and sets initialized; bindGame, which does nothing until that has happened,
 * installs a click handler that either opens the game or asks SubscribeVM to reserve it. A changed
 * reserve count from SubscribeVM is stored, passed to the dialog listener and broadcast through
 * ClassifyEvent as an H5SubscribeBean. h5SubscribeObserver receives those broadcasts and reapplies
 * updateState when the game id matches, so every view showing that game follows the same state.
 */
package com.dalsalor.yiyuan.custom;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.bean.game.H5SubscribeBean;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.game.viewmodel.SubscribeVM;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.H5GameInfo;
import app.core.common.callback.CountListener;
import app.base.core.minigame.MiniGameManager;
import qsch.qtech.qtech.user.AppManager;
import qsch.qtech.qtech.user.DownloadStatusUtils;
import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.qtech.user.SessionUtils;
import qsch.qtech.qtech.case_.webgame.WebGameJumper;
import qsch.qtech.sq.analytics.Constants2;
import qsch.qtech.sq.analytics.EventTracker;

public class LightGameView extends RelativeLayout {

    public SubscribeVM subscribeVM = null;
    public int status = 1;
    public int reserveStatus = 2;
    /**
     * A value of 2 means not yet reserved: updateState then shows reserveTitle with the play
     * style, and the click handler only reserves while it is 2.
     */
    public int reserve = 2;

    /**
     * Cleared by initView and set by updateState; bindGame returns without a click handler while
     * it is false.
     */
    public boolean initialized = false;

    public H5GameInfo h5GameInfo = null;
    public String h5Url = "";

    public CountListener subscribeDialogListener = null;

    public TrackData trackData = null;
    public String source = "";

    public TextView playingTextView = null;

    public boolean showIcon = true;

    /**
     * Style 2 selects the alternate play colours in applyPlayStyle; any other value uses the
     * default ones.
     */
    public int style = 0;

    /**
     * A size above 0 overrides the layout's text size in initView; 0 keeps the layout value.
     */
    public float textSize = 0;
    public int textStyle = 0;

    /**
     * Shown in reserve mode while reserve is 2; setReserveTitle replaces it.
     */
    public String reserveTitle = "预约";


    public LightGameView(Context context) {
        // Without attributes, initView runs with the field defaults for icon, style and text.
        super(context);
        initView();
    }

    public LightGameView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public LightGameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * Registers the shared subscribe observer again when the view is attached after a detach.
     * Adding the same observer again while it is still registered has no effect.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ClassifyEvent.Companion.getInstance().getH5SubscribeLiveData().observeForever(h5SubscribeObserver);
    }

    /**
     * Unregisters the shared subscribe observer added with observeForever in initView and
     * onAttachedToWindow. Without this, the observer would keep updating a detached view.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ClassifyEvent.Companion.getInstance().getH5SubscribeLiveData().removeObserver(h5SubscribeObserver);
    }

    public void updateState(int status, int reserve, int reserveStatus, TrackData trackData, String source) {
        this.status = status;
        this.reserve = reserve;
        this.reserveStatus = reserveStatus;
        initialized = true;
        this.trackData = trackData;
        this.source = source;

        // In reserve mode three checks run in order: zero mode and the third route both show a
        // fixed label with the disabled style, otherwise reserve decides between reserveTitle and
        // the reserved label. Outside reserve mode the button offers direct play with the play
        // style.
        if (canReserve(status, reserveStatus)) {
            if (Constants2.isZeroMode(status)) {
                if (playingTextView != null)
                    playingTextView.setText("下架");
                applyDisabledStyle();
            } else if (Constants2.isThirdRoute(status, reserveStatus)) {
                if (playingTextView != null)
                    playingTextView.setText(DownloadStatusUtils.getDownloadStatus(17).getDes());
                applyDisabledStyle();
            } else {
                if (reserve == 2) {
                    if (playingTextView != null)
                        playingTextView.setText(reserveTitle);
                    applyPlayStyle();
                } else {
                    if (playingTextView != null)
                        playingTextView.setText("已预约");
                    applyDisabledStyle();
                }
            }
        } else {
            if (playingTextView != null)
                playingTextView.setText("直接玩");
            applyPlayStyle();
        }

    }

    public final void reportClick(int isH5, String appId) {
        try {
            // Both trackData and h5GameInfo must be set, so nothing is sent before updateState and
            // bindGame have run.
            if (trackData == null || h5GameInfo == null) {
                return;
            }
            // isH5 1 marks a mini game, reported with its app id; any other value is an H5 game,
            // reported with its URL.
            if (isH5 == 1) {
                EventTracker.miniGamePlayClick(h5GameInfo.getGameId(), h5GameInfo.getGameName(), source, appId);
            } else {
                EventTracker.h5GamePlayClick(h5GameInfo.getGameId(), h5GameInfo.getGameName(), source, h5Url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void applyDisabledStyle() {
        if (playingTextView != null)
            playingTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFC8C8CC));
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_ececf0_r100));
    }

    public void setReserveTitle(String text) {
        // Null or empty text restores the built-in default title instead of leaving the label
        // blank.
        if (TextUtils.isEmpty(text))
            reserveTitle = "预约首发";
        else
            reserveTitle = text;
    }

    public void setSubscribeDialogListener(CountListener listener) {
        subscribeDialogListener = listener;
    }

    public final boolean canReserve(int status, int reserveStatus) {
        return Constants2.isSpecialRoute(status, reserveStatus);
    }

    public final void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray array = context.obtainStyledAttributes(attributeSet, com.dalsalor.yiyuan.R.styleable.light_game_style);
        try {
            showIcon = array.getBoolean(com.dalsalor.yiyuan.R.styleable.light_game_style_showGameIcon, true);
            style = array.getInt(com.dalsalor.yiyuan.R.styleable.light_game_style_gameStyle, style);
            textSize = array.getDimension(com.dalsalor.yiyuan.R.styleable.light_game_style_textPxSize, textSize);
            textStyle = array.getInt(com.dalsalor.yiyuan.R.styleable.light_game_style_textWeight, 0);
        } finally {
            // The finally block recycles the array and still builds the view if reading throws;
            // initView runs after reading so the attributes shape it.
            array.recycle();
            initView();
        }
    }


    public final void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_new_light_game_playing, this, true);
        playingTextView = view.findViewById(R.id.tv_playing_game);

        if (textSize > 0) {
            playingTextView.getPaint().setTextSize(textSize);
        }
        // Case 1 sets bold; case 2 sets bold and fake bold, then continues into default, which
        // sets the normal typeface while fake bold stays on the paint.
        switch (textStyle) {
            case 1:
                playingTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 2:
                playingTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                playingTextView.getPaint().setFakeBoldText(true);
                // falls through
            default:
                playingTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
        }


        // A fresh inflate starts uninitialised, so updateState must run again before bindGame
        // attaches a click handler.
        initialized = false;
        subscribeVM = new SubscribeVM();
        // Each new count becomes reserve and goes to the dialog listener; once a game is bound it
        // is also broadcast with the current status and reserveStatus, which reaches this view
        // again through h5SubscribeObserver.
        subscribeVM.getReserveCount().observeForever(integer -> {
            reserve = integer;
            if (subscribeDialogListener != null)
                subscribeDialogListener.onCount(integer);
            if (h5GameInfo != null)
                ClassifyEvent.Companion.getInstance().setH5SubScribeState(new H5SubscribeBean(h5GameInfo.getGameId(), status, integer, reserveStatus));

        });
        ClassifyEvent.Companion.getInstance().getH5SubscribeLiveData().observeForever(h5SubscribeObserver);
        ImageView iconImageView = view.findViewById(R.id.iv_play_game_icon);

        if (showIcon)
            iconImageView.setVisibility(VISIBLE);
        else
            iconImageView.setVisibility(GONE);
    }

    public void bindGame(Activity activity, GameInfoResult.DataBean dataBean, TrackData trackData, String source) {
        if (dataBean == null) {
            return;
        }

        // updateState runs first so initialized is already true when the other bindGame overload
        // checks it.
        updateState(dataBean.getStatus(), dataBean.getReserve(), dataBean.getReserveStatus(), trackData, source);
        // miniGame 1 maps to isH5 1, opening a mini game; any other value opens the H5 page.
        bindGame(activity, new H5GameInfo(
                        dataBean.getGameId(),
                        dataBean.getGameName(),
                        dataBean.getGameIcon()),
                dataBean.getMiniGame().intValue() == 1 ? 1 : 0,
                dataBean.getH5url(),
                dataBean.getMiniGameAppid(),
                dataBean.getGameScreens()
        );
    }

    public final void applyPlayStyle() {
        // Style 2 uses the app colour on a light background; every other style uses white text on
        // a solid background.
        if (style == 2) {
            if (playingTextView != null)
                playingTextView.setTextColor(ContextCompat.getColor(getContext(), com.norteria.webgame.R.color.appColor));
            setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_fffff1e6_r100));
        } else {
            if (playingTextView != null)
                playingTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_ff7700_solid_r100));
        }
    }


    /**
     * @param activity   为空时使用栈顶Activity
     * @param h5GameInfo 该游戏信息
     * @param isH5       为1时按小游戏打开，否则打开H5页面
     * @param h5Url      h5游戏地址
     */
    public void bindGame(Activity activity, H5GameInfo h5GameInfo, int isH5, String h5Url, String miniGameAppId, int gameScreens) {

        // Game info and URL are stored even when the check below returns early, so reportClick and
        // h5SubscribeObserver can use them.
        this.h5GameInfo = h5GameInfo;
        this.h5Url = h5Url;

        if (!initialized) {
            Logger2.log("自定义TextView", "请先初始化view");
            return;
        }

        // The handler reads status, reserve and reserveStatus at click time, so later updateState
        // calls change what a click does.
        setOnClickListener(v -> {
            Activity a = activity;
            VdsAgent.lambdaOnClick(v);
            // A null activity falls back to the top activity from AppManager when clicked.
            if (a == null)
                a = AppManager.getTopActivity();

            // Without a login, a play-mode click is still reported but nothing opens; a
            // reserve-mode click does nothing.
            if (!SessionUtils.ensureLogin(a)) {
                if (!canReserve(status, reserveStatus))
                    reportClick(isH5, miniGameAppId);
                return;
            }

            // Play mode opens the game and reports the click; reserve mode only requests a
            // reservation on the secondary route while reserve is 2, and the new count then
            // arrives through the reserveCount observer.
            if (!canReserve(status, reserveStatus)) {
                if (isH5 == 1) {
                    MiniGameManager.getInstance().openGameWithCallback(a, h5GameInfo.getGameId(), this.h5GameInfo, miniGameAppId);
                } else {
                    WebGameJumper.getInstance().start(a, h5Url, this.h5GameInfo, gameScreens);
                }
                //跳转到游戏就上报事件
                reportClick(isH5, miniGameAppId);
            } else {
                if (Constants2.isSecondaryRoute(status, reserveStatus) && this.h5GameInfo != null && subscribeVM != null && reserve == 2) {
                    subscribeVM.reserve(this.h5GameInfo.getGameId());
                }
            }
        });
    }

    public final Observer<H5SubscribeBean> h5SubscribeObserver = h5SubscribeBean -> {
        // Only broadcasts for the bound game's id apply; trackData and source keep their current
        // values.
        if (h5GameInfo != null && h5GameInfo.getGameId() == h5SubscribeBean.getGameId()) {
            updateState(h5SubscribeBean.getStatus(), h5SubscribeBean.getReserve(), h5SubscribeBean.getReserveStatus(), trackData, source);
        }
    };

}
