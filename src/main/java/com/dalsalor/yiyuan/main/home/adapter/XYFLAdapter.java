/*
 * A ViewPager adapter that builds one page per game entry in cardGames, showing its tags, up to
 * two vouchers and an open-server label. Tapping a page reports the click, either through
 * clickCallback or directly to EventTracker, and then opens the game detail screen with tracking
 * data from buildTrackData. Each claim button first requires login, then reports the tap and calls
 * receiveVoucher. receiveVoucher posts the claim and, on success, greys out that voucher slot and
 * lowers its shown remaining count. After a page is added to the container, an impression is
 * tracked for it using the same tracking data.
 */
package com.dalsalor.yiyuan.main.home.adapter;

import base.common.module.main.download.tracker.support.ViewTrackNodeKt;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.dalsalor.yiyuan.bean.growing.GrowingData;
import com.dalsalor.yiyuan.databinding.ItemXyflBinding;
import com.dalsalor.yiyuan.main.category.fragment.ChoiceGameFragment;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity;
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment;
import com.welvezo.youxiaofugdtyz01.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import core.lib.app.feature.home.card.CardReportCallback;
import base.common.module.main.download.tracker.support.GameImpressionsKt;
import base.common.module.main.download.tracker.support.TrackMaps;
import qsch.qtech.qtech.user.SessionUtils;
import qsch.qtech.sq.analytics.EventTracker;
import qsch.qtech.sq.analytics.ToastUtils2;

public class XYFLAdapter extends PagerAdapter {

    /**
     * Holds the latest claim subscription under its endpoint path. Only the key
     * "voucher/getvoucher/new" is used, so a new claim on any page disposes a still-pending claim
     * from any other page.
     */
    public HashMap<String,Disposable> requests=new HashMap<>();
    public Context context;
    public List<RecommendResultBean.CardGameListBean> cardGames;
    /**
     * Overwritten by the constructor; it is sent as the card id in click reports and in
     * GrowingData, and written as a string id into recommend-page track data.
     */
    public int cardId = -1;
    public String sourcePage = "";
    /**
     * Passed to GrowingData on page clicks and written as the track data type string on the
     * recommend page, e.g. 3 becomes "3".
     */
    public int cardPosition = 0;
    /**
     * When null, page clicks are reported straight to EventTracker; otherwise the callback
     * receives the report instead.
     */
    public CardReportCallback clickCallback;

    public XYFLAdapter(Context context, List<RecommendResultBean.CardGameListBean> cardGames, int cardID, String sourcePage, int cardPosition, CardReportCallback clickCallback) {
        this.context = context;
        this.cardGames = cardGames;
        this.cardId = cardID;
        this.sourcePage = sourcePage;
        this.clickCallback = clickCallback;
        this.cardPosition = cardPosition;
    }

    @Override
    public int getCount() {
        return cardGames.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes ViewPager treat every existing page as stale on
        // notifyDataSetChanged, so all pages are destroyed and rebuilt from cardGames instead of
        // being kept.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page root view itself as the key object, so an identity
        // check is enough.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key object is the root view returned by instantiateItem, so this cast holds for
        // every page this adapter created.
        container.removeView((View) object);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int pos = position;
        RecommendResultBean.CardGameListBean cardGameListBean = cardGames.get(pos);
        // Inflated without a parent; the root is attached to the container only after all bindings
        // are set.
        ItemXyflBinding binding = ItemXyflBinding.inflate(LayoutInflater.from(context));
        binding.setData(cardGameListBean);

        binding.cardLayout.setOnClickListener(v -> {
            if (clickCallback == null) {
                // Both report paths pass the same constant 2; the callback path also receives the
                // game id as a string and two empty strings.
                EventTracker.reportCardGameClick(cardId, sourcePage, cardGameListBean.getGameId(), cardGameListBean.getGameName(), 2);
            } else {
                clickCallback.reportCardClick(cardGameListBean.getCardType(), cardId, sourcePage, "", "", 2, cardGameListBean.getGameId() + "", cardGameListBean.getGameName());
            }
            // Track data is resolved from the tapped view and can be null when the page sits under
            // neither of the fragments that buildTrackData recognises; it is passed to jump either
            // way.
            TrackData trackData = buildTrackData(v, position);
            GameInfoActivity.jump(context, cardGameListBean.getGameId(), GrowingData.Companion.createCardData(cardId + "", sourcePage, cardPosition), trackData);

        });
        // A null or empty tag list leaves tagText as inflated. One tag is shown alone. With two or
        // more, only the first two are joined, e.g. ["RPG","Idle","X"] becomes "RPG | Idle".
        if (cardGameListBean.getTagList() != null) {
            switch (cardGameListBean.getTagList().size()) {
                case 0:
                    break;
                case 1:
                    binding.tagText.setText(cardGameListBean.getTagList().get(0));
                    break;
                default:
                    binding.tagText.setText(cardGameListBean.getTagList().get(0) + " | " + cardGameListBean.getTagList().get(1));
                    break;
            }
        }
        //** 可领**//
        if (cardGameListBean.getVoucherList().size() == 0) {
            binding.voucherLayout.setVisibility(View.INVISIBLE);
            binding.secondVoucherLayout.setVisibility(View.INVISIBLE);
        } else if (cardGameListBean.getVoucherList().size() == 1) {
            binding.voucherLayout.setVisibility(View.VISIBLE);
            binding.secondVoucherLayout.setVisibility(View.INVISIBLE);
            // Status 2 enables the buttons and uses the _ff7878 colour. Status 1 disables them in
            // c333333. Any other status also disables them in c333333 and replaces the claim
            // button background with iv_none_voucher.
            if (cardGameListBean.getVoucherList().get(0).getCurrentStatus() == 2) {
                binding.voucherButton.setEnabled(true);
                binding.claimButton.setEnabled(true);
                binding.titleText1.setTextColor(ContextCompat.getColor(context, R.color._ff7878));
                binding.minusText1.setTextColor(ContextCompat.getColor(context, R.color._ff7878));
            } else if (cardGameListBean.getVoucherList().get(0).getCurrentStatus() == 1) {
                binding.voucherButton.setEnabled(false);
                binding.claimButton.setEnabled(false);
                binding.titleText1.setTextColor(ContextCompat.getColor(context, R.color.c333333));
                binding.minusText1.setTextColor(ContextCompat.getColor(context, R.color.c333333));
            } else {
                binding.voucherButton.setEnabled(false);
                binding.claimButton.setEnabled(false);
                binding.titleText1.setTextColor(ContextCompat.getColor(context, R.color.c333333));
                binding.claimButton.setBackground(ContextCompat.getDrawable(context, R.drawable.iv_none_voucher));
                binding.minusText1.setTextColor(ContextCompat.getColor(context, R.color.c333333));
            }
            // The remaining count gets the "剩余" prefix, e.g. a surplus of 5 shows "剩余5".
            binding.surplusText1.setText("剩余" + cardGameListBean.getVoucherList().get(0).getSurplus());
            binding.minusText1.setText(cardGameListBean.getVoucherList().get(0).getMinusMoney() + "");
            // Type 1 shows a spend threshold, e.g. an arriveMoney of 100 shows "满100可用"; any other
            // type shows "任意金额可用".
            if (cardGameListBean.getVoucherList().get(0).getType() == 1) {
                binding.arriveText1.setText("满" + cardGameListBean.getVoucherList().get(0).getArriveMoney() + "可用");
            } else {
                binding.arriveText1.setText("任意金额可用");
            }
        } else {
            binding.voucherLayout.setVisibility(View.VISIBLE);
            binding.secondVoucherLayout.setVisibility(View.VISIBLE);
            // The first slot follows the same three-way status rule as in the single-voucher
            // branch.
            if (cardGameListBean.getVoucherList().get(0).getCurrentStatus() == 2) {
                binding.voucherButton.setEnabled(true);
                binding.claimButton.setEnabled(true);
                binding.titleText1.setTextColor(ContextCompat.getColor(context, R.color._ff7878));
                binding.minusText1.setTextColor(ContextCompat.getColor(context, R.color._ff7878));
            } else if (cardGameListBean.getVoucherList().get(0).getCurrentStatus() == 1) {
                binding.voucherButton.setEnabled(false);
                binding.claimButton.setEnabled(false);
                binding.titleText1.setTextColor(ContextCompat.getColor(context, R.color.c333333));
                binding.minusText1.setTextColor(ContextCompat.getColor(context, R.color.c333333));
            } else {
                binding.voucherButton.setEnabled(false);
                binding.claimButton.setEnabled(false);
                binding.titleText1.setTextColor(ContextCompat.getColor(context, R.color.c333333));
                binding.claimButton.setBackground(ContextCompat.getDrawable(context, R.drawable.iv_none_voucher));
                binding.minusText1.setTextColor(ContextCompat.getColor(context, R.color.c333333));
            }
            // The second slot applies the same status rule to its own buttons and text views.
            if (cardGameListBean.getVoucherList().get(1).getCurrentStatus() == 2) {
                binding.voucherButton2.setEnabled(true);
                binding.claimButton2.setEnabled(true);
                binding.titleText2.setTextColor(ContextCompat.getColor(context, R.color._ff7878));
                binding.minusText2.setTextColor(ContextCompat.getColor(context, R.color._ff7878));
            } else if (cardGameListBean.getVoucherList().get(1).getCurrentStatus() == 1) {
                binding.voucherButton2.setEnabled(false);
                binding.claimButton2.setEnabled(false);
                binding.titleText2.setTextColor(ContextCompat.getColor(context, R.color.c333333));
                binding.minusText2.setTextColor(ContextCompat.getColor(context, R.color.c333333));
            } else {
                binding.voucherButton2.setEnabled(false);
                binding.claimButton2.setEnabled(false);
                binding.claimButton2.setBackground(ContextCompat.getDrawable(context, R.drawable.iv_none_voucher));
                binding.titleText2.setTextColor(ContextCompat.getColor(context, R.color.c333333));
                binding.minusText2.setTextColor(ContextCompat.getColor(context, R.color.c333333));
            }

            binding.minusText1.setText(cardGameListBean.getVoucherList().get(0).getMinusMoney() + "");
            binding.surplusText1.setText("剩余" + cardGameListBean.getVoucherList().get(0).getSurplus());

            binding.surplusText2.setText("剩余" + cardGameListBean.getVoucherList().get(1).getSurplus());
            if (cardGameListBean.getVoucherList().get(0).getType() == 1) {
                binding.arriveText1.setText("满" + cardGameListBean.getVoucherList().get(0).getArriveMoney() + "可用");
            } else {
                binding.arriveText1.setText("任意金额可用");
            }

            binding.minusText2.setText(cardGameListBean.getVoucherList().get(1).getMinusMoney() + "");
            if (cardGameListBean.getVoucherList().get(1).getType() == 1) {
                binding.arriveText2.setText("满" + cardGameListBean.getVoucherList().get(1).getArriveMoney() + "可用");
            } else {
                binding.arriveText2.setText("任意金额可用");
            }
        }

        // The claim listeners are set whatever the voucher count, and they read the voucher at
        // index 0 or 1 only when tapped. If ensureLogin returns false, nothing is reported or
        // requested.
        binding.claimButton.setOnClickListener(v -> {
            if (!SessionUtils.ensureLogin(context)){
                return;
            }
            EventTracker.reportVoucherClick(cardGameListBean.getGameId(), cardGameListBean.getGameName(), cardGameListBean.getVoucherList().get(0).getId());
            receiveVoucher(cardGameListBean.getVoucherList().get(0).getId(), binding.claimButton, binding.voucherButton, binding.minusText1, binding.titleText1, binding.surplusText1, cardGameListBean.getVoucherList().get(0).getSurplus());
        });
        binding.claimButton2.setOnClickListener(v -> {
            if (!SessionUtils.ensureLogin(context)){
                return;
            }
            EventTracker.reportVoucherClick(cardGameListBean.getGameId(), cardGameListBean.getGameName(), cardGameListBean.getVoucherList().get(1).getId());
            receiveVoucher(cardGameListBean.getVoucherList().get(1).getId(), binding.claimButton2, binding.voucherButton2, binding.minusText2, binding.titleText2, binding.surplusText2, cardGameListBean.getVoucherList().get(1).getSurplus());
        });

        // Only an openServerFirst value of 1 shows the time string followed by "上线", e.g.
        // "10:00上线"; any other value clears the label.
        if (cardGameListBean.getOpenServerFirst() == 1) {
            binding.openServerText.setText(cardGameListBean.getOpenServerTimeStr() + "上线");
        } else {
            binding.openServerText.setText("");
        }


        container.addView(binding.getRoot());
        // post defers the lookup until after addView, so buildTrackData runs once the page is in
        // the container's hierarchy. When it returns null, no impression is recorded.
        binding.getRoot().post(() -> {
            TrackData trackData = buildTrackData(binding.getRoot(), position);
            if (trackData != null) {
                GameImpressionsKt.trackGameImpression(
                        binding.getRoot(), trackData, null, String.valueOf(cardGameListBean.getGameId()), cardGameListBean.getGameName(),
                        String.valueOf(cardGameListBean.getGameOs())
                );
            }
        });
        return binding.getRoot();
    }


    /**
     * 领取优惠券
     */
    public void receiveVoucher(int Voucherid, View claimButton, LinearLayout voucherButton, TextView minusText, TextView titleText, TextView surplusText, int surplus) {
        // The voucher id is the only parameter, and it is encoded by
        // BasePresenter.setPostParams_encode before sending.
        Map<String, Object> params = new HashMap<>();
        params.put("voucherId", Voucherid);
        // A previous claim that is still pending is disposed, so its result handler never runs.
        Disposable request0 = requests.get("voucher/getvoucher/new");
        if (request0 !=null&&!request0.isDisposed()){
            request0.dispose();
        }
        // subscribeOn(io) runs the network call off the main thread, and observeOn(mainThread)
        // lets the result handlers update the views and show toasts.
        Disposable request=BTApp.getInstances()
                .getHttpServer()
                .getVoucherNew(BasePresenter.setPostParams_encode(params))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(httpResult -> {
            // The cache entry is cleared on every delivered result, including a null result or a
            // non-zero code, but not on error.
            requests.put("voucher/getvoucher/new", null);
            if (httpResult==null){
                return;
            }
            if (httpResult.getCode() == 0) {
                // Lowers the count from the surplus captured when the button was tapped, e.g. 5
                // becomes "剩余4", and switches the slot to the disabled grey look.
                surplusText.setText("剩余" + (surplus - 1));
                claimButton.setEnabled(false);
                voucherButton.setEnabled(false);
                titleText.setTextColor(ContextCompat.getColor(context, R.color.c333333));
                minusText.setTextColor(ContextCompat.getColor(context, R.color.c333333));

                ToastUtils2.showToastWithContext(context, "领取成功");

            } else {
                // A non-zero code shows the server's own message and leaves the slot unchanged.
                ToastUtils2.showToastWithContext(context, httpResult.getMessage());
            }
        }, throwable -> {
            // Any failure shows a generic "系统错误" toast and leaves the cache entry set to this
            // request.
            ToastUtils2.showToastWithContext(context, "系统错误");
        });
        //缓存请求 用于再次请求前，取消当前请求
        requests.put("voucher/getvoucher/new",request);
    }


    /**
     * Reads two tracking values attached to the view hierarchy and the class of the view's root.
     * The recommend page gets full list track data: card name, id, index, card position as type,
     * and the tab title and id. The choice page gets only the index. Any other root returns null,
     * so callers must handle null.
     */
    public final TrackData buildTrackData(View view, int index) {
        //根据view解析其来源
        String fromName = (String) ViewTrackNodeKt.findTrackValue(view, "load_source_1_name");
        // Both values are cast to String, so they must be strings or null.
        String fromId = (String) ViewTrackNodeKt.findTrackValue(view, "load_source_1_id");

        Class rootCls = TrackMaps.getRootViewClass(view);
        // Classes are compared by identity, so a subclass of either fragment falls through and
        // returns null.
        if (rootCls == RecommendFragment.class) {
            //如果是推荐页面
            TrackData data = TrackData.newListTrackBuilder().build();
            data.setName(sourcePage);
            data.setId("" + cardId);
            data.setIndex(index);
            data.setType("" + cardPosition);
            data.setTabTitle(fromName);
            data.setTabId(fromId);
            return data;
        } else if (rootCls == ChoiceGameFragment.class) {
            TrackData data = TrackData.newListTrackBuilder().build();
            data.setIndex(index);
            return data;
        }
        return null;
    }
}
