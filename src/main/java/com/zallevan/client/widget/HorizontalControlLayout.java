/*
 * A floating, draggable control that sits at the left edge and shows a latency readout, a
 * quality-profile picker and a side menu it can open or fold. hideHandler moves it: message 0
 * slides it fully into view, and message 1, queued three seconds later by scheduleHide, tucks it
 * 20dp past the left edge. expanded and collapsed hold the shared state: expanded decides whether
 * touches can drag the control, and collapsed is true while the menu is open, which stops the
 * auto-tuck. A click either brings a tucked control back or toggles the menu through hide() and
 * unhide(), which animate the menu's width between zero and a width measured the first time it
 * opens. setProfile turns a JSON rtt string into a colour tier, and the profile list sends the
 * chosen index to CloudAppClient.
 */
package com.zallevan.client.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.api.IRequestListener;
import com.zallevan.client.utils.Utils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.sq.sdk.zennorio.R;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import app.common.util.Logs;
import cloud.braretro.client.helper.DragTouchListener;

public class HorizontalControlLayout extends FrameLayout {
    /**
     * Set true after message 0 slides the control in and false after message 1 tucks it; the touch
     * listener hands events to dragging only while this is true.
     */
    public AtomicBoolean expanded = new AtomicBoolean(false);

    /**
     * True while the menu is open: hide() sets it and unhide() clears it, and scheduleHide does
     * nothing while it is set.
     */
    public AtomicBoolean collapsed = new AtomicBoolean(false);
    // what 0 slides the control fully into view, what 1 slides it partly off the left edge
    public Handler hideHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // An x of 0 puts the control's left edge on its parent's left edge.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(controlView, "x", 0);
                    animator.setDuration(300).start();
                    expanded.set(true);
                    // Each slide-in queues its own tuck, so the control pulls back three seconds
                    // later unless something removes the message first.
                    scheduleHide();
                    break;
                case 1:
                    // A negative x leaves part of the control off screen; the click listener reads
                    // any x below 0 as tucked.
                    ObjectAnimator am = ObjectAnimator.ofFloat(controlView, "x", -Utils.dp2px(getContext(), 20));
                    am.setDuration(300).start();
                    expanded.set(false);
                    break;
                default:
                    break;
            }
        }
    };
    public TextView rttView;
    public TextView profileView;
    public ImageView menuIcon;
    public PopupWindow profilePopup;
    public View controlView;
    public View selectedProfileView;

    public HorizontalControlLayout(Context context) {
        this(context, null);
    }

    public HorizontalControlLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalControlLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public ViewGroup menuContainer;

    /**
     * -1 means not yet measured; hide() fills it from the laid-out width on the first opening, and
     * unhide() shrinks the menu from this width back to zero.
     */
    public int menuWidth = -1;

    public boolean isCollapsed() {
        return collapsed.get();
    }

    public void clickControl() {
        controlView.callOnClick();
    }

    /**
     * Latency tiers chosen by getRttFromLatency from a value in milliseconds.
     */
    public enum RTT {
        NICE, SLOW, BAD
    }

    /**
     * Any value other than NICE or SLOW, including null, gets the third colour.
     */
    public final int getRttColor(RTT rtt){
        if(RTT.NICE == rtt){
            return Color.parseColor("#2691FF");
        }else if(RTT.SLOW == rtt){
            return Color.parseColor("#F09536");
        }else{
            return Color.parseColor("#F50000");
        }
    }
    /**
     * The last tier applied. It starts null, so the first reading always sets the colour, and
     * setProfile skips re-tinting while the tier stays the same.
     */
    public RTT currentRtt;
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing every queued message stops a pending slide from animating a view that is no
        // longer attached.
        if (hideHandler != null) {
            hideHandler.removeCallbacksAndMessages(null);
            hideHandler = null;
        }
    }

    /**
     * A single listener is shared by the four profile rows, and it maps each row's id to a profile
     * index.
     */
    public View.OnClickListener profileClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // The old row is cleared only when a different row is tapped, so tapping the same row
            // again keeps it selected.
            if (selectedProfileView != null && v != selectedProfileView) {
                selectedProfileView.setSelected(false);
            }
            selectedProfileView = v;
            selectedProfileView.setSelected(true);
            profileView.setText(((TextView) v).getText().toString());
            // Ids map to indices 0 to 3; any other id still changes the label and the selection
            // but sends no profile.
            if (v.getId() == R.id.profile_auto) {
                CloudAppClient.setProfile(0);
            } else if (v.getId() == R.id.profile_speed) {
                CloudAppClient.setProfile(1);
            } else if (v.getId() == R.id.profile_normal) {
                CloudAppClient.setProfile(2);
            } else if (v.getId() == R.id.profile_high) {
                CloudAppClient.setProfile(3);
            }
            // The list closes as soon as a choice is made.
            if (profilePopup != null) {
                if (profilePopup.isShowing()) {
                    profilePopup.dismiss();
                }
            }
        }
    };

    public final void showProfileList() {
        // The popup is built on the first call and reused after that, so the auto row is selected
        // by default only once and later choices stay marked when the list reopens.
        if (profilePopup == null) {
            View menuView = View.inflate(getContext(), R.layout.layout_profile_list, null);
            TextView autoItem = menuView.findViewById(R.id.profile_auto);
            TextView speedItem = menuView.findViewById(R.id.profile_speed);
            TextView normal = menuView.findViewById(R.id.profile_normal);
            TextView high = menuView.findViewById(R.id.profile_high);
            profilePopup = new PopupWindow(menuView, LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // A background drawable with outside-touchable set lets a touch outside the popup
            // close it, and focusable lets the popup take key input such as back.
            profilePopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
            profilePopup.setOutsideTouchable(true);
            profilePopup.setTouchable(true);
            profilePopup.setFocusable(true);
            autoItem.setOnClickListener(profileClickListener);
            speedItem.setOnClickListener(profileClickListener);
            normal.setOnClickListener(profileClickListener);
            high.setOnClickListener(profileClickListener);
            autoItem.setSelected(true);
            selectedProfileView = autoItem;
        }
        // centre the 80dp wide list below the profile label
        int xOff = -(Utils.dp2px(getContext(), 80) - profileView.getWidth()) / 2;
        profilePopup.showAsDropDown(profileView, xOff, 0);
        // Reports the same drop-down call to the GrowingIO agent.
        VdsAgent.showAsDropDown(profilePopup, profileView, xOff, 0);
    }

    /**
     * Queues a tuck three seconds ahead, but does nothing while the menu is open so an open menu
     * stays in view.
     */
    public final void scheduleHide() {
        if (collapsed.get()) {
            return;
        }
        hideHandler.sendEmptyMessageDelayed(1, 3000);
    }

    /**
     * Reads the rtt field, for example "45ms", converts it to milliseconds, shows the raw text and
     * colours it by tier.
     */
    public void setProfile(String profile) {
        try {
            JSONObject jsonObject = new JSONObject(profile);
            String sRtt = jsonObject.optString("rtt");
            long rttMS = 0L;
            // "ms" is tested first because it also contains "s". "45ms" gives 45 and NICE; "2s"
            // gives 2000 and BAD; a string with neither unit leaves 0, which counts as NICE.
            if(sRtt.contains("ms")){
                rttMS = Long.valueOf(sRtt.replace("ms",""));
            }else if(sRtt.contains("s")){
                rttMS = Long.valueOf(sRtt.replace("s","")) * 1000;
            }
            Log.i("HorizontalControlLayout","=====rttMS====="+rttMS);
            rttView.setText(sRtt);
            RTT rtt = getRttFromLatency(rttMS);
            // The text was already updated above, and only the colour work is skipped when the
            // tier has not changed.
            if(rtt == currentRtt){
                return;
            }

            currentRtt = rtt;
            int rttColor = getRttColor(rtt);
            rttView.setTextColor(rttColor);
            // From API 23 on, one call tints every compound drawable; the older path tints only
            // index 1, the top drawable, through DrawableCompat.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                rttView.setCompoundDrawableTintList(ColorStateList.valueOf(rttColor));
            }else {
                DrawableCompat.setTintList(rttView.getCompoundDrawables()[1], ColorStateList.valueOf(rttColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Clears any pending slide or tuck, slides the control in at once, and queues a fresh tuck.
     */
    public final void expand() {
        hideHandler.removeCallbacksAndMessages(null);
        hideHandler.sendEmptyMessage(0);
        scheduleHide();
    }

    /**
     * Folds the open menu: over 500 ms its width shrinks from menuWidth to 0 and its alpha drops
     * to 0.2, then it is set to GONE. The icon fades out, switches to the menu image and fades
     * back in.
     */
    public final void unhide() {
        if (!collapsed.get()) {
            return;
        }
        // Posting runs the animation later on the view's message queue, while the flag changes
        // below take effect right away.
        menuContainer.post(new Runnable() {
            @Override
            public void run() {
                Log.i("HorizontalControlLayout", "width  is " + menuWidth);
                AnimatorSet wrapSet = new AnimatorSet();
                ObjectAnimator alphaAmt = ObjectAnimator.ofFloat(menuContainer, "alpha", 1f, 0.2f);
                ValueAnimator animator =
                        ValueAnimator.ofInt(menuWidth, 0);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        ViewGroup.LayoutParams layoutParams =
                                menuContainer.getLayoutParams();
                        layoutParams.width = (int) animation.getAnimatedValue();
                        menuContainer.setLayoutParams(layoutParams);
                    }
                });
                wrapSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        menuContainer.setVisibility(GONE);
                        VdsAgent.onSetViewVisibility(menuContainer,GONE);
                    }
                });
                wrapSet.play(alphaAmt).with(animator);
                // setDuration on an AnimatorSet applies to every child, so the fade and the width
                // change both take 500 ms.
                wrapSet.setDuration(500);
                wrapSet.start();
                AnimatorSet iconSet = new AnimatorSet();
                ObjectAnimator hide = ObjectAnimator.ofFloat(menuIcon, "alpha", 1f, 0f);
                hide.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        menuIcon.setImageResource(R.drawable.float_menu_control);
                    }
                });
                ObjectAnimator show = ObjectAnimator.ofFloat(menuIcon, "alpha", 0f, 1f);
                // The image changes in the fade-out's end listener, so it swaps while invisible;
                // each half lasts 300 ms, 600 ms in all.
                iconSet.play(hide).before(show);
                iconSet.setDuration(300);
                iconSet.start();

            }
        });
        // The flag must be cleared before expand(), or the scheduleHide call inside it would
        // return early and no tuck would be queued.
        collapsed.set(false);
        expand();
    }

    /**
     * Opens the menu and works only while it is closed. INVISIBLE keeps the menu's layout space,
     * so the posted code can read its real width before the width animation starts at 0.
     */
    public final void hide() {
        if (collapsed.get()) {
            return;
        }
        menuContainer.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(menuContainer,View.INVISIBLE);
        AnimatorSet iconSet = new AnimatorSet();
        ObjectAnimator hide = ObjectAnimator.ofFloat(menuIcon, "alpha", 1f, 0f);
        hide.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                menuIcon.setImageResource(R.drawable.ic_float_close);
            }
        });

        ObjectAnimator show = ObjectAnimator.ofFloat(menuIcon, "alpha", 0f, 1f);
        iconSet.play(hide).before(show);
        iconSet.setDuration(300);
        iconSet.start();

        menuContainer.post(new Runnable() {
            @Override
            public void run() {
                // measure the full menu width once, on the first opening
                if (menuWidth <= 0) {
                    // After the first measurement this value is reused, even if the menu's content
                    // changes later.
                    menuWidth = menuContainer.getWidth();
                }
                Log.i("HorizontalControlLayout", "width  is " + menuWidth);
                AnimatorSet wrapSet = new AnimatorSet();
                ObjectAnimator alphaAmt = ObjectAnimator.ofFloat(menuContainer, "alpha", 0.2f, 1f);
                ValueAnimator animator =
                        ValueAnimator.ofInt(0, menuWidth);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        ViewGroup.LayoutParams layoutParams =
                                menuContainer.getLayoutParams();
                        layoutParams.width = (int) animation.getAnimatedValue();
                        menuContainer.setLayoutParams(layoutParams);
                    }
                });

                wrapSet.play(alphaAmt).with(animator);
                wrapSet.setDuration(500);
                wrapSet.start();
                menuContainer.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(menuContainer,VISIBLE);
            }
        });
        // Clearing every queued message keeps the control on screen while the menu is open, and
        // scheduleHide stays off until unhide().
        collapsed.set(true);
        hideHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Boundaries: 99 is NICE, 100 and 200 are SLOW, 201 is BAD, and a negative value is NICE.
     */
    public final RTT getRttFromLatency(long latency) {
        if (latency < 100) {
            return RTT.NICE;
        } else if (latency >= 100 && latency <= 200) {
            return RTT.SLOW;
        } else {
            return RTT.BAD;
        }
    }

    public final void initView(Context context) {
        // With this layout given as root, View.inflate attaches the layout and returns the root,
        // so controlView is this widget itself, and the x animations and dragging move the whole
        // control.
        controlView = View.inflate(context, R.layout.view_horizontain_control, this);
        menuContainer = controlView.findViewById(R.id.float_menu_container);
        menuIcon = controlView.findViewById(R.id.float_menu);
        TextView quit = controlView.findViewById(R.id.float_quit);
        rttView = controlView.findViewById(R.id.float_rtt);
        profileView = controlView.findViewById(R.id.float_profile);
        TextView share = controlView.findViewById(R.id.float_share);
        View capture = controlView.findViewById(R.id.float_capture);
        profileView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showProfileList();
            }
        });
        controlView.setOnTouchListener(new DragTouchListener(true) {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false while tucked lets the touch reach the view's own handling, so
                // the click listener below runs instead of a drag.
                if (expanded.get() == false) {
                    return false;
                }
                return super.onTouch(v, event);
            }

            @Override
            public void onTap(View host) {
                expand();
            }

            @Override
            public void onDragEnd(View host, float stopX, float stopY) {
                super.onDragEnd(host, stopX, stopY);
                // After a drag only the pending tuck is dropped, so the control stays where it was
                // dropped, fully in view.
                hideHandler.removeMessages(1);
            }
        });

        controlView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                float left = controlView.getX();
                Log.d("HorizontalControlLayout", "LEFT === " + left);
                // A tucked control is only brought back into view, and the menu state is left
                // alone.
                if (left < 0) {
                    hideHandler.sendEmptyMessage(0);
                    return;
                }
                // collapsed is true while the menu is open, so this opens a closed menu and folds
                // an open one.
                if (!collapsed.get()) {
                    hide();
                } else {
                    unhide();
                }
            }
        });

        capture.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Log.e("HorizontalControlLayout", "==== Capture === ");
                // Two steps: request a capture, then on success poll for the screenshot URL; both
                // results are only logged.
                CloudAppClient.requestCaptureScreenshot(null, new IRequestListener() {
                    @Override
                    public void onError(String error) {
                        Logs.info("HorizontalControlLayout", "requestCaptureScreenshot failed " + error);
                    }

                    @Override
                    public void onSuccess(String data) {
                        Logs.info("HorizontalControlLayout", "requestCaptureScreenshot success  " + data);
                        CloudAppClient.pollingGetCaptureScreenshotUrl(new IRequestListener() {
                            @Override
                            public void onError(String error) {
                                Logs.info("HorizontalControlLayout", "pollingGetCaptureScreenshotUrl failed  " + error);
                            }

                            @Override
                            public void onSuccess(String data) {
                                Logs.info("HorizontalControlLayout", "pollingGetCaptureScreenshotUrl success  " + data);
                            }
                        });
                    }
                });
            }
        });
    }
}
