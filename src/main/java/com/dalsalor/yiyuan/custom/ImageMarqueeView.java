/*
 * Rotates a list of AdvertBean adverts through a ViewFlipper, one child view per advert. Callers
 * set the list with setAdvertData, then startWithDefaultAnim posts restartFlipping.
 * restartFlipping clears the children and adds a view for the first advert; with two or more
 * adverts it also loads the in/out animations and starts flipping. Each time the in-animation
 * ends, its listener advances itemPosition and builds the next advert's view, reusing the child
 * after the displayed one when it has the right type. Game adverts with details get the inflated
 * game layout from buildBigView, all others an ImageView from buildSmallView, and both send
 * exposure events through EventTracker.
 */
package com.dalsalor.yiyuan.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.AnimRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.advert.AdvertBean;
import com.dalsalor.yiyuan.databinding.LayoutHomeAdvertFloatBinding;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.welvezo.youxiaofugdtyz01.R;

import java.util.ArrayList;

import base.common.module.main.download.tracker.support.GameImpressionsKt;
import qsch.qtech.sq.analytics.EventTracker;

/**
 * 图片滚动轮播
 */
public class ImageMarqueeView<T> extends ViewFlipper {
    /**
     * Milliseconds between flips; readAttributes replaces it with mvInterval when set and passes
     * it to setFlipInterval.
     */
    public int flipInterval = 3000;
    /**
     * True only when the layout sets mvAnimDuration; setupAnimations then applies animDuration to
     * both animations instead of the durations in the animation resources.
     */
    public boolean useCustomDuration = false;
    public int animDuration = 1000;
    public int animType = 0;
    @AnimRes
    public int inAnimRes = R.anim.anim_bottom_in;
    @AnimRes public int outAnimRes = R.anim.anim_top_out;

    /**
     * Index into advertList of the advert whose view was built last; restartFlipping sets it to 0
     * and each finished in-animation moves it one step, wrapping to 0 at the list end.
     */
    public int itemPosition = 0;
    public ArrayList<AdvertBean> advertList = new ArrayList<>();
    /**
     * Selects the small variant: advertImg and the small-style tracker events in buildSmallView,
     * the mini icon in buildBigView.
     */
    public boolean useSmallStyle = false;

    public ImageMarqueeView(Context context) {
        this(context, null);
    }

    public ImageMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    /**
     * Stores the list as given; it must be non-null and non-empty before restartFlipping runs,
     * which throws otherwise.
     */
    public void setAdvertData(ArrayList<AdvertBean> data, boolean useSmallStyle) {
        advertList = data;
        this.useSmallStyle = useSmallStyle;
    }

    public AdvertBean getItemBean() {
        try {
            if (advertList != null) {
                // The displayed child index is mapped onto the list by remainder, e.g. child 4
                // with 3 adverts gives index 1. An empty list makes the remainder throw
                // ArithmeticException, which the catch turns into a null result.
                int index = getDisplayedChild() % advertList.size();
                if (index < 0)
                    index = 0;
                if (index >= advertList.size()) {
                    index = advertList.size() - 1;
                }
                if (index >= 0 && index < advertList.size()) {
                    return advertList.get(index);
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public ArrayList<AdvertBean> getUrlList() {
        return advertList;
    }

    public OnItemClickListener2 itemClickListener;

    public void startWithDefaultAnim() {
        // Goes through post, so the restart runs later on the UI thread rather than inside this
        // call.
        restartFlippingWithAnim(inAnimRes, outAnimRes);
    }

    /**
     * mvAnimDuration overrides the animation duration only when it is actually present. mvAnimType
     * selects the animation pair, 0 to 3. Any other value keeps the bottom-in/top-out defaults
     * from the field initialisers.
     */
    public final void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray value = context.obtainStyledAttributes(attrs, com.dalsalor.yiyuan.R.styleable.ImageMarqueeViewStyle, defStyle, 0);
        flipInterval = value.getInteger(com.dalsalor.yiyuan.R.styleable.ImageMarqueeViewStyle_mvInterval, flipInterval);
        // Records presence rather than the value, so a layout that leaves the attribute out keeps
        // the animation resources' own durations.
        useCustomDuration = value.hasValue(com.dalsalor.yiyuan.R.styleable.ImageMarqueeViewStyle_mvAnimDuration);
        animDuration = value.getInteger(com.dalsalor.yiyuan.R.styleable.ImageMarqueeViewStyle_mvAnimDuration, animDuration);
        value.getInt(com.dalsalor.yiyuan.R.styleable.ImageMarqueeViewStyle_mvDirection, 0);
        if (value.hasValue(com.dalsalor.yiyuan.R.styleable.ImageMarqueeViewStyle_mvAnimType)) {
            animType = value.getInt(com.dalsalor.yiyuan.R.styleable.ImageMarqueeViewStyle_mvAnimType, animType);
            switch (animType) {
                case 0:
                    inAnimRes = R.anim.anim_bottom_in;
                    outAnimRes = R.anim.anim_top_out;
                    break;
                case 1:
                    inAnimRes = R.anim.anim_top_in;
                    outAnimRes = R.anim.anim_bottom_out;
                    break;
                case 2:
                    inAnimRes = R.anim.anim_right_in;
                    outAnimRes = R.anim.anim_left_out;
                    break;
                case 3:
                    inAnimRes = R.anim.anim_left_in;
                    outAnimRes = R.anim.anim_right_out;
                    break;
                default:
                    break;
            }
        } else {
            inAnimRes = R.anim.anim_bottom_in;
            outAnimRes = R.anim.anim_top_out;
        }
        value.recycle();
        setFlipInterval(flipInterval);
    }

    /**
     * Clearing the flags lets buildSmallView send each advert's exposure event again the next time
     * its view is built.
     */
    public void resetReported() {
        try {
            if (advertList != null && advertList.size() > 0) {
                for (int i = 0; i < advertList.size(); i++) {
                    advertList.get(i).setReported(false);
                }
            }
        } catch (Exception e) {
            Log.e("ImageMarqueeView", "e错误 = " + e.toString());
        }

    }

    /**
     * Dereferences getAdvertGameDetail, so it is meant for game adverts that have details, as
     * buildBigView requires. The four calls differ by style (small or regular) and by click versus
     * exposure.
     */
    public final void reportGameEvent(AdvertBean advert, boolean isClick) {
        if (useSmallStyle) {
            if (isClick)
                EventTracker.smallFloatGameClick(advert.getAdvertGameDetail().getGameId(), advert.getAdvertGameDetail().getGameNamePrefix());
            else
                EventTracker.smallFloatGameExposure(advert.getAdvertGameDetail().getGameId(), advert.getAdvertGameDetail().getGameNamePrefix());
        } else {
            if (isClick)
                EventTracker.floatGameClick(advert.getAdvertGameDetail().getGameId(), advert.getAdvertGameDetail().getGameNamePrefix());
            else
                EventTracker.floatGameExposure(advert.getAdvertGameDetail().getGameId(), advert.getAdvertGameDetail().getGameNamePrefix());
        }
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener2 {
        void onItemClick(AdvertBean advert);
    }

    public final ImageView buildSmallView(final AdvertBean advertBean) {
        // The next slot is (displayed + 1) mod list size; e.g. child 2 of 3 gives slot 0. If that
        // child is an ImageView it is refilled, otherwise a new one is created; the modulo throws
        // for an empty list.
        View reuse = getChildAt((getDisplayedChild() + 1) % advertList.size());
        ImageView advertView = reuse instanceof ImageView ? (ImageView) reuse : null;
        if (advertView == null) {
            advertView = new ImageView(getContext());
            advertView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            advertView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (null != itemClickListener) {
                        itemClickListener.onItemClick(advertBean);
                    }
                }
            });
        }
        // Impression tracking always gets title and id; for linkType 2 adverts it also gets the
        // link, title and OS, otherwise those three stay null.
        TrackData data = buildTrackData(advertBean);

        String url = null;
        String gameName = null;
        String gameOs = null;
        if (advertBean.getLinkType() == 2) {
            url = advertBean.getLinkUrl();
            gameName = advertBean.getAdvertTitle();
            gameOs = advertBean.getGameOs();
        }
        GameImpressionsKt.trackGameImpression(advertView, data, null, url, gameName,
                gameOs);

        // Images load only for non-game adverts whose homeShowImg is a String; the small style
        // shows advertImg, the regular style homeShowImg.
        if (advertBean.getHomeShowImg() instanceof String && advertBean.getAdvertGame() != 1) {
            if (useSmallStyle) {
                Glide.with(getContext())
                        .load(advertBean.getAdvertImg())
                        .into(advertView);
            } else {
                Glide.with(getContext())
                        .load(advertBean.getHomeShowImg())
                        .into(advertView);
            }

        }

        // The reported flag limits the exposure event to the first build of each non-game advert
        // until resetReported clears it.
        if (!advertBean.getReported() && advertBean.getAdvertGame() != 1) {
            advertBean.setReported(true);

            if (useSmallStyle) {
                EventTracker.smallAdvertExposure(advertBean.getId(), advertBean.getAdvertTitle());
            } else {
                EventTracker.advertExposure(advertBean.getId(), advertBean.getAdvertTitle());
            }
        }
        return advertView;

    }

    public final TrackData buildTrackData(AdvertBean advertBean) {
        TrackData data = TrackData.newListTrackBuilder().build();
        data.withName(advertBean.getAdvertTitle());
        data.withId(advertBean.getId() + "");
        return data;
    }

    /**
     * Set while an in-animation runs; onAnimationStart cancels a new start that finds it still
     * set, and onAnimationEnd clears it after the next view is added.
     */
    public boolean animating = false;

    public final void restartFlipping(@AnimRes int inId, @AnimRes int outId) {
        // Dropping every child and any running animation lets a restart begin again from the first
        // advert, even while flipping is already active.
        removeAllViews();
        clearAnimation();
        if (advertList == null || advertList.isEmpty()) {
            throw new RuntimeException("The messages cannot be empty!");
        }
        itemPosition = 0;
        AdvertBean first = advertList.get(itemPosition);
        // The game layout needs getAdvertGameDetail, so a game advert without details falls back
        // to the image view.
        if (first.getAdvertGame() == 1 && first.getAdvertGameDetail() != null) {
            View bigView = buildBigView(first);
            addView(bigView);
        } else {
            addView(buildSmallView(first));
        }
        // With a single advert there is nothing to flip to, so no animations are loaded and
        // flipping does not start.
        if (advertList.size() > 1) {
            setupAnimations(inId, outId);
            startFlipping();
        }

        // The listener is attached only when an in-animation has been set on the flipper.
        if (getInAnimation() != null) {
            getInAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (animating) {
                        animation.cancel();
                    }
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Wraps around the list, e.g. with 3 adverts position 2 becomes 3 and then 0,
                    // so the first advert's view is built next.
                    itemPosition++;
                    if (itemPosition >= advertList.size()) {
                        itemPosition = 0;
                    }
                    View view;
                    final AdvertBean advertBean = advertList.get(itemPosition);
                    if (advertBean.getAdvertGame() == 1 && advertBean.getAdvertGameDetail() != null) {
                        view = buildBigView(advertBean);
                    } else {
                        view = buildSmallView(advertBean);
                    }
                    // A reused child is already in the flipper, so only newly created views are
                    // appended.
                    if (view.getParent() == null) {
                        addView(view);
                    }
                    animating = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    public void restartFlippingWithAnim(@AnimRes int inId, @AnimRes int outId) {
        postRestartFlipping(inId, outId);
    }

    public final void postRestartFlipping(@AnimRes int inId, @AnimRes int outId) {
        post(new Runnable() {
            @Override
            public void run() {
                restartFlipping(inId, outId);
            }
        });
    }

    public final void setupAnimations(@AnimRes int inId, @AnimRes int outId) {
        Animation animIn = AnimationUtils.loadAnimation(getContext(), inId);
        if (useCustomDuration) {
            animIn.setDuration(animDuration);
        }
        setInAnimation(animIn);

        Animation animOut = AnimationUtils.loadAnimation(getContext(), outId);
        if (useCustomDuration) {
            animOut.setDuration(animDuration);
        }
        setOutAnimation(animOut);
    }

    public final View buildBigView(final AdvertBean advertBean) {
        // Same next-slot rule as buildSmallView; a ConstraintLayout child there is refilled,
        // otherwise the game layout is inflated without a parent and the caller adds it.
        View reuse = getChildAt((getDisplayedChild() + 1) % advertList.size());
        ConstraintLayout view = reuse instanceof ConstraintLayout ? (ConstraintLayout) reuse : null;
        if (view == null) {
            LayoutHomeAdvertFloatBinding viewBinding = LayoutHomeAdvertFloatBinding.inflate(LayoutInflater.from(getContext()));
            view = viewBinding.getRoot();
        }

        TextView floatGameNameText = view.findViewById(R.id.tv_home_float_game_name);
        ConstraintLayout bigAdvertView = view.findViewById(R.id.home_game_big_advert_float);
        RoundImageView bigAdvertImgView = view.findViewById(R.id.iv_big_float_game_icon);
        RoundImageView miniAdvertImgView = view.findViewById(R.id.iv_small_game_icon);
        // Small style hides the large block and shows only the mini icon; the regular style does
        // the reverse. Both icons still receive the game icon below.
        if(useSmallStyle){
            bigAdvertView.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(bigAdvertView, GONE);
            miniAdvertImgView.setVisibility(VISIBLE);
        }else{
            bigAdvertView.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(bigAdvertView, VISIBLE);
            miniAdvertImgView.setVisibility(GONE);
        }

        floatGameNameText.setText(advertBean.getAdvertGameDetail().getGameNamePrefix());
        Glide.with(getContext())
                .load(advertBean.getAdvertGameDetail().getGameIcon())
                .into(bigAdvertImgView);

        Glide.with(getContext())
                .load(advertBean.getAdvertGameDetail().getGameIcon())
                .into(miniAdvertImgView);

        view.setOnClickListener(new View.OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(advertBean);
                    // The click event is sent only when a listener is set, after that listener has
                    // run.
                    reportGameEvent(advertBean, true);
                }

            }
        });

        // No reported flag is checked here, so an exposure event goes out each time this view is
        // built.
        reportGameEvent(advertBean, false);

        return view;
    }
}
