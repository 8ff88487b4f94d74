/*
 * Shows a four-column emoji grid in one of two modes read from XML attributes: mode 1 lists
 * collected emojis through a collection adapter, and any other value lists network emojis. Long
 * presses reported back by the adapters turn on a touch-active state. In that state finger
 * movement is taken away from normal scrolling, and the cell under the finger is shown enlarged in
 * a magnifier popup placed above it. A DOWN, UP or CANCEL passing through dispatch ends that state
 * and hands interception back to the parent. Tapping a collected emoji sends it as a custom
 * message in the current team session, throttled to one send per 500 ms.
 */
package com.dalsalor.yiyuan.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.R;
import com.dalsalor.yiyuan.bean.chart.attachment.EmojiImgAttachment;
import com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean;
import com.dalsalor.yiyuan.bean.chart.emoji.NetworkEmojiBean;
import com.dalsalor.yiyuan.main.chat.adapter.CollectionEmojiAdapter;
import com.dalsalor.yiyuan.main.chat.adapter.NetWorkEmojiAdapter;
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil;
import com.dalsalor.yiyuan.main.chat.view.MagnifyingGlassEmoji;
import com.dalsalor.yiyuan.manager.NimManager;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import app.core.common.callback.EmojiActionListener;
import app.core.common.callback.EmojiUpdateListener;
import app.base.common.callback.MagnifyingEmojiListener;
import base.core.utils.nim.session.SessionTypesKt;
import qsch.qtech.qtech.user.DensityUtils;
import qsch.qtech.qtech.user.StringUtils2;
import qsch.qtech.sq.analytics.EventTracker;
import qsch.qtech.sq.analytics.ToastKit;

public class EmojiRecyclerView extends RecyclerView implements EmojiActionListener {

    /**
     * Time in milliseconds of the last accepted collected-emoji send; onCollectEmojiSend compares
     * against it to drop repeats within 500 ms.
     */
    public long lastClickTime;

    @Nullable
    public EmojiUpdateListener networkEmojiClickListener = null;

    /**
     * Only one of the two adapters is created, chosen by mode in initAdapters; the other stays
     * null.
     */
    public NetWorkEmojiAdapter networkAdapter = null;

    public CollectionEmojiAdapter collectionAdapter = null;

    /**
     * Placeholder "add" entry built only in collection mode; setCollectionEmojiData puts it at
     * index 0, which is why collected-emoji long presses on position 0 are ignored.
     */
    public CollectEmojiBean addEmojiBean = null;

    /**
     * Backing lists handed to the adapters at construction; they are cleared and refilled in place
     * so the adapters keep seeing the same list objects.
     */
    public final ArrayList<NetworkEmojiBean> networkEmojis = new ArrayList<>();
    public final ArrayList<CollectEmojiBean> collectionEmojis = new ArrayList<>();

    /**
     * 模式，默认为网络模式
     */
    public int mode = 0;

    /**
     * 第一行显示放大镜时向下偏移的距离
     */
    public float yOffset = 0;

    @Nullable
    public MagnifyingGlassEmoji magnifier = null;

    /**
     * 当前被按压的位置
     */
    public int pressedPosition = -1;

    /**
     * True from a long press until the next DOWN, UP or CANCEL; it gates both magnifier updates
     * and move interception.
     */
    public boolean isTouchActive = false;

    public EmojiRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public EmojiRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes must be read before initAdapters, which readAttributes calls, so that mode
        // picks the right adapter.
        readAttributes(context, attrs);
    }

    /**
     * 更新emoji列表数据
     *
     * @param emojis DataList
     */
    public void updateNetworkEmojis(List<NetworkEmojiBean> emojis, int arrayPosition, boolean isFullRefresh) {
        networkEmojis.clear();
        networkEmojis.addAll(emojis);
        //处理逻辑
        if (networkAdapter != null) {
            try {
                // Example: with 20 items, arrayPosition 5 refreshes one cell, while -1 or 20 fall
                // back to a full refresh.
                if (isFullRefresh || arrayPosition < 0 || arrayPosition >= networkEmojis.size()) {
                    //如果刷新全部数据/position数组越界，刷新recyclerView整体
                    networkAdapter.notifyDataSetChanged();
                } else {
                    //否则局部刷新
                    networkAdapter.notifyItemChanged(arrayPosition);
                }
            } catch (Exception e) {
                //局部刷新出错时全局刷新一次
                e.printStackTrace();
                networkAdapter.notifyDataSetChanged();
            }
        }
    }

    public float downX = 0;
    public float downY = 0;

    /**
     * 分发触摸事件时检测按下/抬起/取消，重置放大镜状态
     *
     * @param event the touch event
     * @return 父类的分发结果
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //检测到这些事件就关闭放大镜，重置状态
        int action = event.getAction();
        // Only DOWN dismisses the magnifier in onTouchEnd; UP and CANCEL just clear the
        // touch-active state, so a shown magnifier is left for the next DOWN to close.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            onTouchEnd(event.getAction());
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * onTouch结束的处理
     */
    public final void onTouchEnd(int event) {
        //按下时收回之前的放大镜；恢复父窗体事件拦截，启用嵌套滑动
        if (magnifier != null && event == MotionEvent.ACTION_DOWN) {
            magnifier.dismiss();
            pressedPosition = -1;
        }
        // Runs for every DOWN, UP and CANCEL, undoing the parent lock and the nested-scroll
        // disable set by onLongPress.
        getParent().requestDisallowInterceptTouchEvent(false);
        setNestedScrollingEnabled(true);
        isTouchActive = false;
    }

    public final void bindMagnifierEmoji(MagnifyingGlassEmoji emoji, int position) {
        if (emoji == null) {
            return;
        }
        // In mode 1 the collected list is used when the index is in range; otherwise the network
        // list is tried, and an index out of range for both leaves the emoji id unchanged.
        if (mode == 1 && !collectionEmojis.isEmpty() && position < collectionEmojis.size()) {
            emoji.setEmojiId(collectionEmojis.get(position).getEmojiId());

        } else if (!networkEmojis.isEmpty() && position < networkEmojis.size()) {
            emoji.setEmojiId(networkEmojis.get(position).getId());
        }
    }

    /**
     * 检测view是否显示在RecyclerView的可见区域内
     *
     * @param view 要检测的view
     */
    public final boolean isViewOnScreen(View view) {
        // Any exception from the location lookups counts as visible, so the magnifier still opens.
        try {
            int[] screenLocation = new int[2];
            int[] recyclerViewLocation = new int[2];

            view.getLocationOnScreen(screenLocation);
            getLocationOnScreen(recyclerViewLocation);

            // 计算View顶部在屏幕中的Y坐标
            int viewTopY = screenLocation[1];
            // 计算在emoji内展示放大镜所需边距
            int offset = DensityUtils.dp2px(getContext(), 16);
            // 计算View底部在屏幕中的Y坐标
            int viewBottomY = viewTopY + view.getMeasuredHeight() - offset;
            // 如果 "emoji" View的底部小于或等于其所在RecyclerView的顶部坐标，则判定为未显示
            int recyclerViewTopY = recyclerViewLocation[1];
            // The bottom is pulled up by 16 dp, so a cell counts as visible only when more than
            // that margin shows below the list top; e.g. at density 3, a cell with top 100 px and
            // height 80 px gets an adjusted bottom of 100+80-48=132, which against a list top of
            // 140 gives false.
            return viewBottomY > recyclerViewTopY;
        } catch (Exception e) {
            // 出错时视为可见
            return true;
        }
    }

    public final void showMagnifier(int position, View item) {
        // The pressedPosition check keeps a move within the same cell from rebuilding the popup;
        // isTouchActive limits updates to the span after a long press.
        if (magnifier != null && pressedPosition != position && isTouchActive) {
            //更新dialog的内容
            String url = getEmojiUrl(position);
            bindMagnifierEmoji(magnifier, position);
            //只有当按下位置被更新或者emoji不为空白时才启动更新
            if (pressedPosition != position && !TextUtils.isEmpty(url)) {
                // position % 4 gives the column in the four-span grid set up in initAdapters.
                magnifier.setContent(url, getCollectId2(position), 4, position % 4);
                //显示dialog
                magnifier.dismiss();//每次先关闭上一次的

                //计算显示放大镜的位置
                int[] xy = computeMagnifierPosition(position % 4, position, item, magnifier.getContentView().getRootView());

                //显示放大镜
                magnifier.showAtLocation(item, Gravity.TOP | Gravity.START, xy[0], xy[1]);
                // Analytics agent call mirroring the popup show with the same anchor and offsets.
                VdsAgent.showAtLocation(magnifier, item, Gravity.TOP | Gravity.START, xy[0], xy[1]);
                // Set only once the popup is shown; a cell with an empty URL leaves
                // pressedPosition unchanged.
                pressedPosition = position;
            }
        }
    }

    public final void initAdapters(Context context) {
        if (mode == 1) {
            collectionAdapter = new CollectionEmojiAdapter(context, collectionEmojis);
            collectionAdapter.setListener(this);
            //初始化滑动列表
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
            setLayoutManager(gridLayoutManager);
            setAdapter(collectionAdapter);

            //管理个人表情项
            addEmojiBean = new CollectEmojiBean();
            // The empty URL together with the "addEmoji" name is what onCollectEmojiSend checks to
            // open photo selection instead of sending.
            addEmojiBean.setCollectId(-1);
            addEmojiBean.setEmojiId(-1);
            addEmojiBean.setUrl("");
            addEmojiBean.setName("addEmoji");
        } else {
            networkAdapter = new NetWorkEmojiAdapter(context, networkEmojis);
            networkAdapter.setListener(this);
            //初始化滑动列表
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
            setLayoutManager(gridLayoutManager);
            setAdapter(networkAdapter);
        }
        //新建放大镜表情view
        magnifier = new MagnifyingGlassEmoji(context, mode);

        addOnItemTouchListener(new OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                int action = e.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    downX = e.getX();
                    downY = e.getY();
                } else if (action == MotionEvent.ACTION_MOVE) {
                    // Before a long press isTouchActive is false and the grid scrolls normally;
                    // after it, movement of more than 10 px from the DOWN point on either axis
                    // makes this listener claim the gesture, so moves reach onTouchEvent below
                    // instead of scrolling.
                    if (isTouchActive && (Math.abs(e.getX() - downX) > 10 || Math.abs(e.getY() - downY) > 10)) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_MOVE && isTouchActive) {
                    // Moves are routed here only after interception above; each one may move the
                    // magnifier to the cell now under the finger.
                    handleTouchMove(e);
                }
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                // do nothing
            }
        });
    }

    /**
     * Called from the adapter callbacks below; isTouchActive is set first because showMagnifier
     * does nothing while it is false.
     */
    public void onLongPress(int position, View item) {
        //长按时禁用嵌套滑动，并阻止父窗体拦截事件
        isTouchActive = true;
        setNestedScrollingEnabled(false);
        showMagnifier(position, item);
        // Keeps ancestors from taking the drag while the magnifier follows the finger; released in
        // onTouchEnd.
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    public final void readAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.emojiAttrs);
        try {
            mode = arr.getInt(R.styleable.emojiAttrs_emojiMode, mode);
            yOffset = arr.getDimension(R.styleable.emojiAttrs_emojiYOffset, yOffset);
        } finally {
            arr.recycle();
            // Inside finally, so adapters and the magnifier are built even if reading attributes
            // throws, using whatever mode was set so far.
            initAdapters(context);
        }
    }

    /**
     * 计算放大镜的位置
     */
    public final int[] computeMagnifierPosition(int posX, int position, View emojiView, View contentView) {
        int[] xy = new int[2];
        int[] location = new int[2];
        emojiView.getLocationOnScreen(location);//获取当前emoji在屏幕的位置

        //计算对话框相对位置
        contentView.measure(0, 0);
        int popHeight = contentView.getMeasuredHeight();
        int popWidth = contentView.getMeasuredWidth();

        //下面算的是“距离屏幕最左侧的距离”
        //如果在第一列，既把放大镜靠左对齐
        if (posX == 0) {
            xy[0] = location[0];
        } else {
            //去除 “放大镜宽度” 和 “emoji宽度” 的差值
            int difference = emojiView.getMeasuredWidth() - popWidth;
            // Example: an emoji 80 px wide and a popup 120 px wide give difference -40; columns 1
            // and 2 shift left by 20 to centre, column 3 shifts by 40 so the right edges line up,
            // and column 0 keeps the emoji's left edge.
            int half = difference / 2;
            //如果在第四列，既把放大镜靠右对齐
            //否则居中
            if (posX == 3) {
                xy[0] = location[0] + difference;
            } else {
                xy[0] = location[0] + half;
            }
        }

        //下面算的是“距离屏幕顶部的距离”
        xy[1] = location[1] - popHeight;  //顶对齐，emoji往上
        //yOffset大于0且在第一行时，向下偏移yOffset
        if (yOffset > 0 && position < 4) {
            // The popup bottom sits on the emoji top; the first row (positions 0-3) is pushed down
            // by yOffset. Example: emoji top 500 and popup height 150 give 350, and a yOffset of
            // 30 makes it 380.
            xy[1] = (int) (xy[1] + yOffset);
        }

        return xy;
    }

    /**
     * 表情更新监听
     */
    public void setNetworkEmojiClickListener(@Nullable EmojiUpdateListener listener) {
        networkEmojiClickListener = listener;
    }

    /**
     * 选中表情的回调，转发给外部监听
     */
    @Override
    public void onNetworkEmojiSelected(int arrayPosition, @NonNull NetworkEmojiBean emoji) {
        // Forwards the adapter's selection unchanged to the listener set through
        // setNetworkEmojiClickListener.
        networkEmojiClickListener.onEmojiUpdate(arrayPosition, emoji);
    }

    @Override
    public void onCollectEmojiClick(@NonNull CollectEmojiBean emoji, int arrayPosition, @Nullable View emojiItem) {
        // Index 0 is the "add" entry when the collection is non-empty, so it never opens a
        // magnifier; a null item view or a cell scrolled mostly off the top is also ignored.
        if (emojiItem != null && arrayPosition != 0) {
            if (!isViewOnScreen(emojiItem)) {
                return;
            }
            onLongPress(arrayPosition, emojiItem);
        }
    }

    @Override
    public void onNetworkEmojiClick(@NonNull NetworkEmojiBean emoji, int arrayPosition, @Nullable View emojiItem) {
        if (emojiItem != null) {
            if (!isViewOnScreen(emojiItem)) {
                return;
            }
            onLongPress(arrayPosition, emojiItem);
        }
    }

    /**
     * 获取emoji的链接
     */
    public final String getEmojiUrl(int position) {
        // Uses the same mode and range checks as bindMagnifierEmoji; returns "" when the index is
        // out of range for both lists, which showMagnifier treats as nothing to show.
        if (mode == 1 && !collectionEmojis.isEmpty() && position < collectionEmojis.size()) {
            EventTracker.trackCollectEmojiClick(NimManager.Companion.getInstance().getRoomId(),
                    NimManager.Companion.getInstance().getRoomName(), collectionEmojis.get(position).getEmojiId());
            return collectionEmojis.get(position).getUrl();

        } else if (!networkEmojis.isEmpty() && position < networkEmojis.size()) {
            EventTracker.trackNetworkEmojiClick(NimManager.Companion.getInstance().getRoomId(),
                    NimManager.Companion.getInstance().getRoomName(), networkEmojis.get(position).getTabId(),
                    networkEmojis.get(position).getId());
            return networkEmojis.get(position).getUrl();
        }
        return "";
    }

    /**
     * Returns the collect id in mode 1 but the plain emoji id for network emojis, and -1 when the
     * index is out of range.
     */
    public final int getCollectId2(int position) {
        if (mode == 1 && !collectionEmojis.isEmpty() && position < collectionEmojis.size()) {
            return collectionEmojis.get(position).getCollectId();

        } else if (!networkEmojis.isEmpty() && position < networkEmojis.size()) {
            return networkEmojis.get(position).getId();
        }
        return -1;
    }

    @Override
    public void onCollectEmojiSend(@NonNull CollectEmojiBean emoji) {
        // lastClickTime is updated only for accepted taps; e.g. a tap accepted at t=0 causes one
        // at 400 ms to be refused and one at 600 ms to be accepted.
        if (System.currentTimeMillis() - lastClickTime > 500) {
            lastClickTime = System.currentTimeMillis();
            // Recognises the placeholder built in initAdapters and posts an EventBus event tagged
            // "open_photo_select_emoji" instead of sending.
            if (TextUtils.isEmpty(emoji.getUrl()) && "addEmoji".equals(emoji.getName())) {
                EventBus.getDefault().post("", "open_photo_select_emoji");
            } else {
                sendEmojiMessage(emoji);
            }
        } else {
            ToastKit.showToastAsync("操作太频繁了");
        }
    }

    public void setCollectionEmojiData(List<CollectEmojiBean> mEmojis) {
        collectionEmojis.clear();
        // The placeholder is prepended only when the incoming list is non-empty; null or empty
        // input leaves the collection fully empty, with no add entry.
        if (mEmojis != null && mEmojis.size() > 0 && addEmojiBean != null) {
            collectionEmojis.add(addEmojiBean);
        }
        if (mEmojis != null) {
            collectionEmojis.addAll(mEmojis);
        }
        if (collectionAdapter != null) {
            collectionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The magnifier is created during construction, so this takes effect whenever it is called
     * afterwards.
     */
    public void setCollectGlassItemClickListener(MagnifyingEmojiListener listener) {
        if (magnifier != null) {
            magnifier.setCallback(listener);
        }
    }

    public final void handleTouchMove(MotionEvent event) {
        View target = findChildViewUnder(event.getX(), event.getY());
        if (target != null && isViewOnScreen(target)) {
            // NO_POSITION comes back for a child with no adapter position; such a hit is skipped.
            int position = getChildAdapterPosition(target);
            if (position != NO_POSITION) {
                showMagnifier(position, target);
            }
        }
    }

    public final void sendEmojiMessage(CollectEmojiBean emoji) {
        String mTeamId = NimManager.Companion.getInstance().getTeamId();
        // Without a team id nothing is built or sent and no tracking is recorded.
        if (!StringUtils2.isNotEmpty(mTeamId)) {
            return;
        }
        final IMMessage message = MessageBuilder.createCustomMessage(
                mTeamId,
                SessionTypesKt.getSessionType(NimManager.Companion.getInstance().getSessionType()),
                "[表情包]",
                new EmojiImgAttachment(emoji)
        );

        NimManager.Companion.getInstance().sendMessage(getContext(), message, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // On success the sent message is pushed to local observers and tracking records
                // result 1; both failure paths below show a toast and record 0.
                ReceiverUtil.Companion.getInstance().notifyObservers(message);
                EventTracker.trackEmojiSend(NimManager.Companion.getInstance().getRoomId(),
                        NimManager.Companion.getInstance().getRoomName(), 1, emoji.getEmojiId());
            }

            @Override
            public void onFailed(int code) {
                ToastKit.showToastAsync("发送失败：" + code);
                EventTracker.trackEmojiSend(NimManager.Companion.getInstance().getRoomId(),
                        NimManager.Companion.getInstance().getRoomName(), 0, emoji.getEmojiId());
            }

            @Override
            public void onException(Throwable exception) {
                ToastKit.showToastAsync("发送失败：" + exception.getMessage());
                EventTracker.trackEmojiSend(NimManager.Companion.getInstance().getRoomId(),
                        NimManager.Companion.getInstance().getRoomName(), 0, emoji.getEmojiId());
            }
        });
    }

}
