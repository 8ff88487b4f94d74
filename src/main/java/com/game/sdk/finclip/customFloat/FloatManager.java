package com.game.sdk.finclip.customFloat;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.sdk.SDKAppService;
import com.game.sdk.bean.GameWelfareEntranceBean;
import com.game.sdk.bean.LoginUserBean;
import com.game.sdk.bean.MiniGameInfo;
import com.game.sdk.business.SdkLoginLogic;
import com.game.sdk.manager.FinAppProcessDataManager;
import com.game.sdk.utils.CrossProcessInvoke;
import com.game.sdk.utils.DimensionUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The mini game's floating ball: a small button over the game page that opens a menu (sub
 * accounts, the welfare entries the server allows, customer service) and shows the red-point
 * notice count.
 */
public class FloatManager {
    private static volatile FloatManager instance;

    private FrameLayout floatView;
    private TextView ballView;
    private LinearLayout menuView;
    private boolean hidden = false;
    private boolean subAccountEnabled = false;
    private boolean shortCutTipEnabled = false;
    private GameWelfareEntranceBean welfareStatus;

    public static FloatManager getInstance() {
        if (instance == null) {
            synchronized (FloatManager.class) {
                if (instance == null) {
                    instance = new FloatManager();
                }
            }
        }
        return instance;
    }

    /**
     * A new game page may show the ball again; true when no ball is on screen yet.
     */
    public boolean canAddFloatView() {
        hidden = false;
        return floatView == null || floatView.getParent() == null;
    }

    public void createFloatView(Activity activity) {
        removeFloatView();
        int size = DimensionUtil.dip2px(activity, 44);
        floatView = new FrameLayout(activity);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);

        ballView = new TextView(activity);
        ballView.setGravity(Gravity.CENTER);
        ballView.setTextColor(Color.WHITE);
        GradientDrawable ball = new GradientDrawable();
        ball.setShape(GradientDrawable.OVAL);
        ball.setColor(0xCCFF6A00);
        ballView.setBackground(ball);
        ballView.setOnClickListener(v -> toggleMenu());
        column.addView(ballView, new LinearLayout.LayoutParams(size, size));

        menuView = new LinearLayout(activity);
        menuView.setOrientation(LinearLayout.VERTICAL);
        menuView.setBackgroundColor(0xE6FFFFFF);
        menuView.setVisibility(View.GONE);
        column.addView(menuView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        floatView.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        refreshRedPoint();
    }

    /** Puts the ball on the game page (top left), once it was created. */
    public void show(Activity activity) {
        if (floatView == null || hidden || activity == null || activity.isFinishing()) {
            return;
        }
        if (floatView.getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            content.addView(floatView, lp);
        }
        floatView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        hidden = true;
        if (floatView != null) {
            floatView.setVisibility(View.GONE);
        }
    }

    public void removeFloatView() {
        if (floatView != null && floatView.getParent() instanceof ViewGroup) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
        }
        floatView = null;
        ballView = null;
        menuView = null;
    }

    /** The menu offers switching sub accounts once the user has logged in. */
    public void showSubAccount(boolean show) {
        subAccountEnabled = show;
        rebuildMenu();
    }

    /** The menu offers adding the game to the desktop. */
    public void initShortCutTip() {
        shortCutTipEnabled = true;
        rebuildMenu();
    }

    public boolean isShortCutTipEnabled() {
        return shortCutTipEnabled;
    }

    /** Which welfare entries (gift, rebate, voucher) the menu shows. */
    public void setGameWelfareStatus(GameWelfareEntranceBean status) {
        welfareStatus = status;
        rebuildMenu();
    }

    /** Shows SDKAppService.redNoticesCount on the ball (nothing when 0). */
    public void refreshRedPoint() {
        if (ballView == null) {
            return;
        }
        int count = SDKAppService.redNoticesCount;
        ballView.setText(count > 0 ? String.valueOf(count) : "");
        if (!TextUtils.isEmpty(SDKAppService.redPointText)) {
            ballView.setContentDescription(SDKAppService.redPointText);
        }
    }

    private void toggleMenu() {
        if (menuView == null) {
            return;
        }
        rebuildMenu();
        menuView.setVisibility(menuView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    private void rebuildMenu() {
        if (menuView == null) {
            return;
        }
        menuView.removeAllViews();
        if (subAccountEnabled) {
            addItem("切换小号", v -> {
                LoginUserBean user = FinAppProcessDataManager.INSTANCE.getLoginUser();
                if (user != null && user.gameUserList != null && !user.gameUserList.isEmpty()) {
                    SdkLoginLogic.getInstance().jumpSubAccountAct(v.getContext(), user, true);
                }
            });
        }
        if (welfareStatus != null) {
            if (welfareStatus.showGift()) {
                addItem("礼包", v -> openInHost("openGift"));
            }
            if (welfareStatus.showRebate()) {
                addItem("返利", v -> openInHost("openRebate"));
            }
            if (welfareStatus.showVoucher()) {
                addItem("代金券", v -> openInHost("openVoucher"));
            }
        }
        addItem("客服", v -> openInHost("openQiyukefu"));
    }

    private void addItem(String text, View.OnClickListener listener) {
        TextView item = new TextView(menuView.getContext());
        int pad = DimensionUtil.dip2px(menuView.getContext(), 10);
        item.setPadding(pad, pad / 2, pad, pad / 2);
        item.setText(text);
        item.setOnClickListener(v -> {
            menuView.setVisibility(View.GONE);
            listener.onClick(v);
        });
        menuView.addView(item);
    }

    /** Asks the host app to open one of its pages for the running game. */
    private void openInHost(String jumpName) {
        MiniGameInfo game = FinAppProcessDataManager.INSTANCE.getMiniGameInfo();
        JSONObject body = new JSONObject();
        try {
            body.put("jumpName", jumpName);
            body.put("gameId", game.getGameId());
            body.put("gameName", game.getGameName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CrossProcessInvoke.invokeMainProcessFun(jumpName, body.toString());
    }
}
