/*
 * Extends MessVelocityRecyclerView with load-more detection on top of a LinearLayoutManager. The
 * constructor registers a one-shot global-layout listener. On the first layout that listener posts
 * message 0 to the handler, and the handler runs setupScrollListener to attach a scroll listener.
 * That listener forwards scroll events to the optional ScrollListener and, depending on mode, sets
 * loading and calls LoadListener.onLoad. loading then blocks further calls until finishLoading
 * resets it. onTouchEvent records the horizontal drag direction in movedRight and movingRight, and
 * mode 0 requires both before it loads.
 */
package com.dalsalor.yiyuan.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dalsalor.yiyuan.main.home.view.MessVelocityRecyclerView;

/**
 * 加载更多的RecyclerView
 */
public class LoadRecyclerView extends MessVelocityRecyclerView {
    /**
     * 提前加载的精度具体到item的第一项
     **/
    public int accuracy = 4;

    /**
     * 当前加载状态，true表示正在加载，防止重复加载
     **/
    public boolean loading;
    /**
     * Optional receiver of every scroll-state change and scroll delta, forwarded before the
     * load-more checks; null means nothing is forwarded.
     */
    public ScrollListener scrollListener = null;

    /**
     * 加载更多的监听接口
     **/
    public LoadListener loadListener;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    setupScrollListener();
                    break;
            }
        }
    };

    public LoadRecyclerView(Context context) {
        this(context, null);
    }

    public LoadRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Field initializers, including handler and layoutListener, run after super returns and before
     * this body, so layoutListener is already non-null when it is registered below.
     */
    public LoadRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 设置默认的布局管理器
        setLayoutManager(new LinearLayoutManager(context));

        ViewTreeObserver vto = getViewTreeObserver();
        vto.addOnGlobalLayoutListener(layoutListener);

    }


    /**
     * 模式 0:滚动不可见最后条目就加载更多 1:滚动到尾部提前几个条目就加载更多
     **/
    public int mode = 0;

    /**
     * Its first callback queues setup and removes itself, so setupScrollListener is queued once
     * per registration and later layouts don't add more scroll listeners.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            handler.sendEmptyMessage(0);
            // 注销监听器
            removeLayoutListener(LoadRecyclerView.this, this);
        }
    };

    /**
     * 开启滚动监听以便实现加载更多功能
     */
    private void setupScrollListener() {
        // The layout manager is read when setup runs, so one set after construction is the one
        // checked; any manager that isn't a LinearLayoutManager makes setup throw.
        RecyclerView.LayoutManager lm = this.getLayoutManager();
        if (!(lm instanceof LinearLayoutManager)) {
            throw new IllegalStateException("LoadRecyclerView 的布局管理器只能为 LinearLayoutManager");
        }
        // 取消闪烁效果(解决数据刷新后闪烁的问题)
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) this.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }

        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) lm;

        this.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(recyclerView, newState);
                }
                if (LoadRecyclerView.this.mode != 0) {
                    return;
                }

                // 当前状态为停止滑动状态SCROLL_STATE_IDLE时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Bottom test example: 10 items with last visible position 9 gives 10 <= 10,
                    // so the end counts as shown; fewer than 2 items never loads, and all five
                    // conditions below must pass before loading is set.
                    int totalItemCount = linearLayoutManager.getItemCount();
                    // 判断是否滚动到底部
                    boolean slidToBottom = (totalItemCount <= (linearLayoutManager.findLastVisibleItemPosition() + 1));
                    // 需要处于可以滑动的状态
                    boolean slidTotal = totalItemCount >= 2;
                    //向右轻滑才加载
                    if (loading || (!slidToBottom) || !slidTotal || !movingRight || !movedRight) {
                        return;
                    } else {
                        // loading is set before onLoad, so a scroll event that arrives during the
                        // callback sees it and skips a second load.
                        loading = true;
                        if (loadListener != null) {
                            loadListener.onLoad();
                        }
                    }
                }
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (scrollListener != null) {
                    scrollListener.onScrolled2(recyclerView, dx, dy);
                }
                if (LoadRecyclerView.this.mode != 1) {
                    return;
                }
                // 当前RecyclerView的所有子项个数
                int totalItemCount = linearLayoutManager.getItemCount();
                // 获取显示的最后一个的item的position
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                // Example with accuracy 4 and 20 items: last visible positions 16 and above
                // trigger while scrolling down (dy > 0); an upward or zero dy never loads, and
                // loading stays true until finishLoading.
                if (lastVisibleItem >= totalItemCount - accuracy && dy > 0) {
                    if (loading) {
                        return;
                    } else {
                        loading = true;
                        if (loadListener != null) {
                            loadListener.onLoad();
                        }
                    }
                }
            }
        });
    }

    /**
     * 完成加载,重置状态
     */
    public void finishLoading() {
        // Must be called once the loaded data is in, or every later trigger in both modes returns
        // early.
        loading = false;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }


    /**
     * 加载的监听接口
     */
    public interface LoadListener {
        void onLoad();
    }

    public float touchDownX;
    public float lastTouchX = 0;

    public boolean movingRight = false;//判断是否向右快速移动
    public boolean movedRight = false;//判断是否向右移动

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = e.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // movedRight follows the sign of the total drag since ACTION_DOWN; an equal X
                // leaves it unchanged.
                float slideX = e.getX() - touchDownX;
                if (slideX < 0) {
                    movedRight = false;
                }

                if (slideX > 0) {
                    movedRight = true;
                }
                // A lastTouchX of 0 counts as no earlier sample; otherwise movingRight follows the
                // sign of the latest step only, so a drag that ends moving left clears it even if
                // the total drag is rightward.
                if (lastTouchX != 0) {
                    float moveX = e.getX() - lastTouchX;
                    if (moveX > 0) {
                        movingRight = true;
                    }
                    if (moveX < 0) {
                        movingRight = false;

                    }

                }
                lastTouchX = e.getX();
                break;
            case MotionEvent.ACTION_UP:

                break;

            case MotionEvent.ACTION_CANCEL:


                break;
            default:
                break;
        }
        // Touches still go to the parent class, so the flags only observe gestures and don't
        // consume them.
        return super.onTouchEvent(e);
    }

    public void setOnLoadListener(LoadListener listener) {
        this.loadListener = listener;
    }

    public void setCustomScrollListener(ScrollListener scrollListener) {

        this.scrollListener = scrollListener;
    }


    public interface ScrollListener {
        void onScrollStateChanged(RecyclerView recyclerView, int newState);

        void onScrolled2(RecyclerView recyclerView, int dx, int dy);
    }


    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * 移除布局监听器
     *
     * @param v                 要移除监听器的View
     * @param victim            要移除的监听器
     */
    @SuppressWarnings("deprecation")
    public final void removeLayoutListener(View v, ViewTreeObserver.OnGlobalLayoutListener victim) {
        ViewTreeObserver vto = v.getViewTreeObserver();
        // Returns early on a dead observer, since removing from one throws IllegalStateException;
        // API 16 and up use the newer method name, older releases the deprecated one.
        if (!vto.isAlive()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            vto.removeOnGlobalLayoutListener(victim);
        } else {
            vto.removeGlobalOnLayoutListener(victim);
        }
    }
}
