/*
 * Renders a game action button whose label and colours come from the status, reserve and
 * reserveStatus values given to updateState. updateState must run before bind, because bind stores
 * the game but installs no click handler until initialized is set. A click either opens the game
 * or, in a reservable state, asks the view model to reserve it. The view model's reserve count is
 * published through a shared LiveData keyed by game id, and every attached view showing that game
 * picks it up and redraws.
 */
package com.dalsalor.yiyuan.custom;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent;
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

public class H5GameTextView extends AppCompatTextView {
    public SubscribeVM subscribeVM = null;
    /**
     * Defaults used until the first updateState; a reserve of 2 is the value that shows the
     * reserve label and allows a reserve request.
     */
    public int status = 1;
    public int reserveStatus = 2;
    public int reserve = 2;
    public boolean initialized = false;
    public H5GameInfo gameInfo = null;
    public String source = "";
    public CountListener subscribeDialogListener = null;
    public String reserveText = "预约";
    public TrackData trackData = null;
    public String trackKey = "";

    public H5GameTextView(Context context) {
        super(context);
        initSubscribe();
    }

    public H5GameTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initSubscribe();
    }

    public H5GameTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSubscribe();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ClassifyEvent.Companion.getInstance().getH5SubscribeLiveData().observeForever(h5SubscribeObserver);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ClassifyEvent.Companion.getInstance().getH5SubscribeLiveData().removeObserver(h5SubscribeObserver);
    }

    /**
     * 绑定所需的字段
     *
     * @param activity 承载的activity
     * @param info     游戏数据
     * @param source   渠道
     */
    public void bind(Activity activity, H5GameInfo info, int type, String source, String tag, int orientation) {
        this.gameInfo = info;
        this.source = source;
        // Calling bind before updateState keeps gameInfo and source but leaves whatever click
        // listener was already set.
        if (!initialized) {
            Logger2.log("自定义TextView", "请先初始化view");
            return;
        }

        setOnClickListener(v -> {
            Activity top = activity;
            VdsAgent.lambdaOnClick(v);
            // Falls back to the top activity when none was passed.
            if (top == null) {
                top = AppManager.getTopActivity();
            }
            if (!SessionUtils.ensureLogin(top)) {
                if (!canReserve(status, reserveStatus)) {
                    reportClick(type, tag);
                }
                return;
            }
            if (!canReserve(status, reserveStatus)) {
                if (type == 1) {
                    //小游戏类型
                    MiniGameManager.getInstance().openGameWithCallback(top, info.getGameId(), gameInfo, tag);
                } else {
                    //普通类型
                    WebGameJumper.getInstance().start(top, source, gameInfo, orientation);
                }
                // Tracking runs after the game is started; reportClick returns without tracking
                // when trackData or gameInfo is missing.
                reportClick(type, tag);

            } else if (Constants2.isSecondaryRoute(status, reserveStatus)) {
                if (gameInfo != null && subscribeVM != null) {
                    // A request is sent only while reserve is still 2; the result comes back
                    // through the reserve count observer in initSubscribe, not here.
                    if (reserve == 2) {
                        subscribeVM.reserve(gameInfo.getGameId());
                    }
                }
            }
        });
    }

    public final void applyActiveStyle() {
        setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_appcolor_r100));
    }

    public final void applyInactiveStyle() {
        setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFC8C8CC));
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_ececf0_r100));
    }

    public void setReserveTitle(String text) {
        // An empty or null text falls back to "预约首发"; the new label only appears at the next
        // updateState with reserve 2.
        if (TextUtils.isEmpty(text)) {
            reserveText = "预约首发";
        } else {
            reserveText = text;
        }
    }

    public void setSubscribeDialogListener(@Nullable CountListener subscribeDialogListener) {
        this.subscribeDialogListener = subscribeDialogListener;
    }

    public final boolean canReserve(int status, int reserveStatus) {
        return Constants2.isSpecialRoute(status, reserveStatus);
    }

    public Observer<H5SubscribeBean> h5SubscribeObserver = h5SubscribeBean -> {
        // Game ids are compared so updates for other games are ignored; the view's own trackData
        // and trackKey are passed back so they survive the redraw.
        if (gameInfo != null && gameInfo.getGameId() == h5SubscribeBean.getGameId()) {
            updateState(h5SubscribeBean.getStatus(), h5SubscribeBean.getReserve(), h5SubscribeBean.getReserveStatus(), trackData, trackKey);
        }
    };

    /**
     * 更新状态
     */
    public void updateState(int status, int reserve, int reserveStatus, TrackData trackData, String trackKey) {
        this.status = status;
        this.reserve = reserve;
        this.reserveStatus = reserveStatus;
        // Marks the view ready, which bind requires before it installs its click handler.
        this.initialized = true;
        this.trackData = trackData;
        this.trackKey = trackKey;
        if (canReserve(status, reserveStatus)) {
            // Checks run in order, so the zero-mode label wins over the third-route one, and the
            // reserve label appears only when neither applies and reserve is 2.
            if (Constants2.isZeroMode(status)) {
                setText("下架");
                applyInactiveStyle();
            } else if (Constants2.isThirdRoute(status, reserveStatus)) {
                setText(DownloadStatusUtils.getDownloadStatus(17).getDes());
                applyInactiveStyle();

            } else if (reserve == 2) {
                setText(reserveText);
                applyActiveStyle();
            } else {
                setText("已预约");
                applyInactiveStyle();
            }
        } else {
            setText("直接玩");
            applyActiveStyle();
        }
    }

    public final void initSubscribe() {
        initialized = false;
        subscribeVM = new SubscribeVM();
        subscribeVM.getReserveCount().observeForever(integer -> {
            // Each reserve count is stored locally and passed to the dialog listener. It is then
            // broadcast with the current status and reserveStatus, so every attached view bound to
            // the same game, this one included, reruns updateState.
            reserve = integer;
            if (subscribeDialogListener != null) {
                subscribeDialogListener.onCount(integer);
            }
            if (gameInfo != null) {
                ClassifyEvent.Companion.getInstance().setH5SubScribeState(new H5SubscribeBean(gameInfo.getGameId(), status, integer, reserveStatus));
            }
        });
        // This is registered at construction. onDetachedFromWindow removes this observer and onAttachedToWindow registers it again.
        ClassifyEvent.Companion.getInstance().getH5SubscribeLiveData().observeForever(h5SubscribeObserver);
    }

    public final void reportClick(int type, String tag) {
        try {
            if (trackData == null || gameInfo == null) {
                return;
            }
            // Type 1 records a reserve click with the tag, and other types record a game click
            // with the source; any exception from tracking is printed and swallowed.
            if (type == 1) {
                EventTracker.trackReserveClick(gameInfo.getGameId(), gameInfo.getGameName(), trackKey, tag);
            } else {
                EventTracker.trackGameClick(gameInfo.getGameId(), gameInfo.getGameName(), trackKey, source);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
