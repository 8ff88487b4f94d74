/*
 * A process-wide singleton that places a ReplyEmojiView next to an anchor view. show reuses or
 * creates the view, loads its data and closes any earlier display. It then asks computeLocation
 * for the vertical position and whether there is room above the anchor, and passes that choice to
 * the view before showing it. dismiss closes the view and drops it, so the next show builds a new
 * one.
 */
package qsch.qtech.qtech.user;

import android.view.Gravity;
import android.view.View;

import com.dalsalor.yiyuan.bean.chart.MoreOperationBean;
import com.dalsalor.yiyuan.bean.chart.emoji.PostReplyEmojiBean;
import com.dalsalor.yiyuan.main.chat.view.ReplyEmojiView;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.core.common.chat.room.listener.MessageActionListener;
import qsch.qtech.sq.analytics.Constants2;

public class ReplyEmojiPopup {
    public ReplyEmojiView emojiView = null;
    /**
     * Double-checked locking. volatile keeps other threads from seeing a partly built instance.
     */
    public static volatile ReplyEmojiPopup instance;
    public boolean showAbove = false;

    public static ReplyEmojiPopup getInstance(){
        if (instance == null) {
            synchronized (ReplyEmojiPopup.class) {
                if (instance == null) {
                    instance = new ReplyEmojiPopup();
                }
            }
        }
        return instance;
    }

    public void dismiss(){
        if(emojiView != null){
            emojiView.dismiss();
            emojiView = null;
        }

    }

    /**
     * Returns screen coordinates for the popup's top-left corner and records the above-or-below
     * choice in showAbove. The popup goes above when the anchor's top is more than yOffset plus
     * Constants2.MIN_TOP_SPACE below the screen top; for example, an anchor top of 900 with
     * yOffset 600 that passes this check gives y = 300. Otherwise y is the anchor top plus the
     * anchor height. In both cases x is the anchor's left edge minus 8 dp.
     */
    public final int[] computeLocation(View anchor, View contentView, int yOffset) {
        int[] xy = new int[2];
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        contentView.measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        final int screenHeight = contentView.getMeasuredHeight();
        final int screenWidth = contentView.getMeasuredWidth();
        final int anchorHeight = anchor.getMeasuredHeight();

        // 显示在上方还是下方
        this.showAbove = (location[1] > (yOffset + Constants2.MIN_TOP_SPACE));
        int yLocation;
        if (this.showAbove) {
            // 显示emoji view在上方
            yLocation = location[1] - yOffset;

            // 计算emoji view的 左上角x y坐标
            xy[0] = location[0] - DensityUtils.dp2px(contentView.getContext(), 8);
            xy[1] = yLocation;
        } else {
            // 显示emoji view在下方
            yLocation = location[1] + anchorHeight;
            // 计算emoji view的 左上角x y坐标
            xy[0] = location[0] - DensityUtils.dp2px(contentView.getContext(), 8);
            xy[1] = yLocation;
        }
        return xy;
    }

    public void show(MoreOperationBean moreOperationBean, PostReplyEmojiBean data, View anchor, boolean isSelf, MessageActionListener messageActionListener){
        if(emojiView == null){
            emojiView = new ReplyEmojiView(SessionUtils.getAppContext());
        }

        // 234 dp is passed as yOffset, so an above placement puts the popup's top 234 dp above the
        // anchor's top.
        int height = DensityUtils.dp2px(SessionUtils.getAppContext(), 234);
        emojiView.setData(moreOperationBean, data, messageActionListener);
        // 先关闭已显示的弹窗
        emojiView.dismiss();
        // Only the y value of the result is used. The x offset is a fixed 16 dp, or 54 dp when
        // isSelf is true.
        int[] xy = computeLocation(anchor, emojiView.getContentView().getRootView(), height);
        int xOffset = DensityUtils.dp2px(emojiView.getViewContext(), 16);
        if(isSelf){
            xOffset = DensityUtils.dp2px(emojiView.getViewContext(), 54);

        }
        // showAbove is read after computeLocation has set it, so this call relies on the location
        // having been computed first.
        emojiView.updateState(this.showAbove, isSelf, anchor);
        emojiView.showAtLocation(anchor, Gravity.NO_GRAVITY, xOffset, xy[1]);
        VdsAgent.showAtLocation(emojiView, anchor, Gravity.NO_GRAVITY, xOffset, xy[1]);

    }
}
