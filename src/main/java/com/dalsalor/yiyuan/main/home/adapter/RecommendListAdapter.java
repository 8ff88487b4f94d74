/*
 * Feeds a home-page RecyclerView with recommendation cards, placed after optional header rows and
 * followed by one load-more footer row. setTopResult and setNewUserGift set the header state.
 * updateRecommendList flattens server cards into items: type 2 cards go through
 * CardGameListMapper, and each type 9 card is followed by its sub-game entries. getItemCount
 * rebuilds itemTypes, the list of header view types, on every call, and getItemViewType and
 * onBindViewHolder subtract its size to turn an adapter position into an index in items. Integer
 * view types pick the holder in onCreateViewHolder, video rows reuse players cached in videoViews,
 * and the attach and detach hooks start and stop timers, scrolling and playback.
 */
package com.dalsalor.yiyuan.main.home.adapter;

import base.common.module.main.download.tracker.support.ViewTrackNodeKt;
import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.details.GameImageCardListBean;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.bean.details.RecommendListResult;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.dalsalor.yiyuan.bean.growing.GrowingData;
import com.dalsalor.yiyuan.bean.main.NewUserGiftBean;
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView;
import com.dalsalor.yiyuan.custom.swipeview.SwipeShellHolder;
import com.dalsalor.yiyuan.databinding.ItemClassifyNavCardLayoutBinding;
import com.dalsalor.yiyuan.databinding.ItemGuessYouLikeBinding;
import com.dalsalor.yiyuan.databinding.ItemNewGameCardBinding;
import com.dalsalor.yiyuan.databinding.ItemNewGameSubCardBinding;
import com.dalsalor.yiyuan.databinding.ItemNewGameVideoSubCardBinding;
import com.dalsalor.yiyuan.databinding.ItemNewUserGiftBinding;
import com.dalsalor.yiyuan.databinding.ItemOfficialChoiceCardBinding;
import com.dalsalor.yiyuan.databinding.ItemOneGameAllImageBinding;
import com.dalsalor.yiyuan.databinding.ItemOneGameAllVideoBinding;
import com.dalsalor.yiyuan.databinding.ItemRankCardBinding;
import com.dalsalor.yiyuan.databinding.ItemRecommendActiveCardBinding;
import com.dalsalor.yiyuan.databinding.ItemRecommendGameListContentBinding;
import com.dalsalor.yiyuan.databinding.ItemRecommendGameListTitleBinding;
import com.dalsalor.yiyuan.databinding.ItemRecommendSingleGameBinding;
import com.dalsalor.yiyuan.databinding.ItemRecommendSingleGameVideoBinding;
import com.dalsalor.yiyuan.databinding.ItemSlideCardBinding;
import com.dalsalor.yiyuan.databinding.ItemSwimMoreGameOpenTimeBinding;
import com.dalsalor.yiyuan.databinding.NewCardSwipeShellBinding;
import com.dalsalor.yiyuan.helper.BannerLoopHelper;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.ActiveCardViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.BottomViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.ClassifyNavCardViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.FocusViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.FootViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.GuessYouLikeViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.HalfActiveVideoViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.HalfActiveViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.HeadBannerViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.HeadTopicViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.NewGameCardViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.NewGameFuLiViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.NewGameInfoViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.NewGameVideoInfoViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.NewUserGiftViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.OfficialChoiceViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.RankCardViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.RecommendGameListContentViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.RecommendGameListTitleViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.SingleGameFullVideoViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.SingleGameImageViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.SingleGameVideoViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.SingleGameViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.SlideCardViewHolder;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.SwimMoreGameViewHolder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.welvezo.youxiaofugdtyz01.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import qsch.qtech.qtech.for_.tch.recommend.CardGameListMapper;
import core.lib.app.feature.home.card.CardReportCallback;
import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.qtech.user.StringUtils2;
import qsch.qtech.sq.analytics.EventTracker;
import qsch.qtech.sq.analytics.JumpKit;
import qsch.qtech.sq.analytics.SafeListAccess;
import app.core.common.module.event.ui.GranularRoundedCornersTransform;
import qsch.qtech.qtech.user.DensityUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class RecommendListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Log tag for the adapter's lifecycle and binding logs.
     */
    public String TAG = RecommendListAdapter.class.getSimpleName();
    /**
     * Used as the inflater context, the jump context for focus and detail clicks, and the
     * lifecycle owner of every cached player.
     */
    public FragmentActivity activity;
    /**
     * Handed to HeadBannerViewHolder on each banner bind, so a new value set through setHeaderView
     * shows only when the banner row is next bound.
     */
    public View headView;
    /**
     * Drives every header row. While it is null, getItemCount adds no header types at all.
     */
    public RecomTopResult topResult;
    /**
     * Footer load state, passed with hasMore to FootViewHolder.bindStatus. setMoreStatus changes
     * it and rebinds only the footer row.
     */
    public int moreStatus = 0;

    /**
     * Holds RecommendResultBean cards mixed with RecommendResultBean.CardGameListBean entries.
     * resolveItemType tells them apart by class and by card type.
     */
    public List<Object> items = new ArrayList<>();
    /**
     * Read only when the footer row binds. Nothing in this class assigns it, so callers set it
     * directly.
     */
    public boolean hasMore = false;
    /**
     * Once set, it stays true for the adapter's lifetime, so topic auto-scroll starts only on the
     * first attach of a topic row.
     */
    public boolean topicAttached = false;
    /**
     * Header view types in display order. It is valid only as of the last getItemCount call, which
     * clears and refills it.
     */
    public List<Integer> itemTypes = new ArrayList<>();
    /**
     * Keyed by index in items, not by adapter position, so a header row that comes or goes above
     * the cards leaves each card its own player.
     */
    public HashMap<Integer, DkPlayerView> videoViews = new HashMap<>();
    /**
     * Glide request options with the disk cache strategy set to ALL, built once in the
     * constructor.
     */
    public RequestOptions cacheOptions;
    /**
     * Rounds all four corners by the same 8dp radius. Only ActiveCardViewHolder receives these
     * options.
     */
    public RequestOptions transformOptions;
    /**
     * Rebuilt by setTopResult for banner types other than 1, after the previous instance is
     * released.
     */
    public RecomHeadBannerAdapter headBannerAdapter;
    /**
     * Rebuilt by setTopResult only when the banner type is 1. A later result of the other type
     * leaves this instance in place.
     */
    public NewLessHeadBannerAdapter lessHeadBannerAdapter;
    /**
     * Replaced on every setTopResult that carries a non-empty banner list.
     */
    public BannerIndicatorAdapter bannerIndicatorAdapter;
    /**
     * Built from the single key game when one is present. Otherwise the previous instance stays,
     * but the focus row is then not counted.
     */
    public RecommendFocusAdapter focusAdapter;

    /**
     * Captured when the banner row binds, so scrollBannerToStart can reach it. It stays null until
     * that first bind.
     */
    public HeadBannerViewHolder headBannerHolder;


    /**
     * getItemCount reads the current value, so the banner row is counted only while it holds true.
     * setTopResult updates it with postValue, which delivers the value on the main thread later.
     */
    public MutableLiveData<Boolean> bannerVisible = new MutableLiveData<>();

    /**
     * A non-null bean adds header type 15. getItemCount checks the gift only inside its topResult
     * != null block, so the gift row also needs a top result.
     */
    public void setNewUserGift(NewUserGiftBean newUserGiftNewBean, Function1<NewUserGiftBean, Object> callback) {
        this.newUserGiftNewBean = newUserGiftNewBean;
        this.giftCallback = callback;
        notifyDataSetChanged();
    }

    /**
     * Bound into NewUserGiftViewHolder together with giftCallback.
     */
    public NewUserGiftBean newUserGiftNewBean;

    public Function1<NewUserGiftBean, Object> giftCallback;

    /**
     * Shared click reporter handed to most card holders. It forwards each card click to
     * EventTracker.trackCardClick with a fixed trailing argument of 2.
     */
    public CardReportCallback trackListener = new CardReportCallback() {
        @Override
        public void reportCardClick(int cardType, int cardId, String cardName, String cardNumber, String cardTrackUrl, int linkType, String jumpurl, String keyId) {
            EventTracker.trackCardClick(cardType, cardId, cardName, cardNumber, cardTrackUrl, linkType, jumpurl, keyId, 2);
        }

        @Override
        public int getType() {
            // Fixed type value reported to holders that query this callback.
            return 1;
        }
    };

    /**
     * Builds the Glide options once, with the corner radius converted from 8dp to pixels for this
     * activity. It stores the banner loop helper and the banner callback for HeadBannerViewHolder,
     * and the guess listener for GuessYouLikeViewHolder.
     */
    public RecommendListAdapter(FragmentActivity activity, BannerLoopHelper loopHelper, Function0<Unit> callback,
            GuessYouLikeViewHolder.OnGuessItemListener onGuessItemListener) {
        this.activity = activity;
        cacheOptions = new RequestOptions();
        cacheOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        int cardRadius = DensityUtils.dp2px(activity, 8);
        transformOptions = RequestOptions.bitmapTransform(new GranularRoundedCornersTransform(cardRadius, cardRadius, cardRadius, cardRadius));
        this.loopHelper = loopHelper;
        this.callback = callback;
        this.guessCallback = onGuessItemListener;
    }

    public BannerLoopHelper loopHelper;
    public Function0<Unit> callback;
    public GuessYouLikeViewHolder.OnGuessItemListener guessCallback;

    /**
     * Fires only when the bean and its single-game data are both present. The game id is turned
     * into a String by concatenation, and two fields are sent as empty strings.
     */
    public final void reportSingleGameClick(RecommendResultBean bean) {
        if (bean != null && bean.getSingleGameVo() != null) {
            EventTracker.trackSingleGameClick(bean.getKeyId(), bean.getTitle(), "", "",
                    2, bean.getSingleGameVo().getGameId() + "", bean.getSingleGameVo().getGameName());
        }
    }

    /**
     * Rebuilds header state and then refreshes the whole list, because header rows may have
     * appeared or disappeared and shifted every card position.
     */
    public void setTopResult(RecomTopResult topResult) {
        this.topResult = topResult;
        // The banner shows only for a non-empty banner list. Type 1 uses lessHeadBannerAdapter and
        // becomes view type 52, and any other type uses headBannerAdapter and becomes view type 5.
        if (topResult != null && topResult.getBannerList() != null && topResult.getBannerList().size() > 0) {
            if (topResult.getBannerType() == 1) {
                // Releases the old banner adapter before replacing it, so two adapters for the
                // same slot are never left running.
                if (this.lessHeadBannerAdapter != null) {
                    this.lessHeadBannerAdapter.release();
                }
                lessHeadBannerAdapter = new NewLessHeadBannerAdapter(activity, topResult.getBannerList(), this);
            } else {
                if (this.headBannerAdapter != null) {
                    this.headBannerAdapter.release();
                }
                headBannerAdapter = new RecomHeadBannerAdapter(activity, topResult, this);
            }
            bannerIndicatorAdapter = new BannerIndicatorAdapter(topResult, activity);
            bannerVisible.postValue(true);
        } else {
            bannerVisible.postValue(false);
        }


        // The focus adapter is given a one-element list that holds only the key game.
        boolean isKeyGameVoExist = topResult != null && topResult.getKeygameVo() != null;
        if (isKeyGameVoExist) {
            List topIcons = new ArrayList<>();
            topIcons.add(topResult.getKeygameVo());
            // A focus click first records the tracking event, then builds tab-aware track data
            // from the clicked view and opens GameInfoActivity for that game.
            focusAdapter = new RecommendFocusAdapter(activity, topIcons, this, (view, position, bean) -> {

                EventTracker.trackFocusGameClick(bean.getGameId(), bean.getGameName(), bean.getLinkType(), bean.getJumpurl(), bean.getJumpurl());


                TrackData trackData = buildGameTrackData(view,
                        bean.getGameName());
                GameInfoActivity.jump(activity, bean.getGameId(),
                        GrowingData.Companion.createImportGameData(bean.getGameId() + "", bean.getGameName()), trackData);
            });
        }


        // Needed because getItemCount derives the header rows from topResult and bannerVisible on
        // each call.
        notifyDataSetChanged();

    }

    /**
     * isReplace clears cards and cached players before appending. Players are keyed by index in
     * items, so stale ones would otherwise show on new rows. Nothing happens when result is
     * null.
     */
    public void updateRecommendList(RecommendListResult result, boolean isReplace) {
        // 替换数据集 或 追加数据集
        if (result != null) {
            if (isReplace) {
                items.clear();
                videoViews.clear();
                notifyDataSetChanged();
            }

            // Counts the header rows and the footer as well as the cards, which is why the
            // inserted range below begins one row before this count.
            final int oldSize = getItemCount();
            for (RecommendResultBean bean : result.getDataPage().getResult()) {
                if (!isValidCard(bean)) continue; // 过滤无效卡片
                // Type 2 cards are expanded by CardGameListMapper into several entries.
                // resolveItemType later shows entries with card type 2 as a title row (2000) or a
                // content row (2001), depending on whether their draw info has media.
                if (bean.getType() == 2) {
                    items.addAll(CardGameListMapper.buildCardGames(bean));
                } else {
                    // A type 9 card keeps its own row, and its sub-games follow it as separate
                    // rows.
                    items.add(bean);
                    // Each child is tagged with its parent's key id, title and type. The first and
                    // last flags then choose its view type. Example: three children with video
                    // give 1001, 1002 and 1003, and a single child with video gives 92.
                    if (bean.getType() == 9) {
                        int cardGameSize = bean.getCardGameList().size();
                        for (int a = 0; a < cardGameSize; a++) {
                            RecommendResultBean.CardGameListBean cgb = bean.getCardGameList().get(a);
                            cgb.setCardId(bean.getKeyId());
                            cgb.setCardName(bean.getTitle());
                            cgb.setCardType(bean.getType());
                            if (a == cardGameSize - 1) cgb.setLastCard(true);
                            else cgb.setLastCard(false);
                            cgb.setFirstCard(a == 0);
                            // Only the first child is marked, and only when the parent card has
                            // both a title and a new-game image.
                            if (a == 0 && StringUtils2.isNotEmpty(bean.getTitle()) && StringUtils2.isNotEmpty(
                                    bean.getNewGameImg())) cgb.setEmptyTitle(true);
                            items.add(cgb);
                        }
                    }
                }
            }
            // Inserted at the old footer position, so the footer moves down behind the appended
            // rows. Example: old count 8 with 3 new rows gives a start of 7 and a count of 3.
            notifyItemRangeInserted(oldSize - 1, getItemCount() - oldSize);
        }
    }

    /**
     * Types 22, 13 and 24 are dropped when their own list is null or empty, so no empty rank,
     * slide or classify card is shown. Every other type passes.
     */
    public final boolean isValidCard(RecommendResultBean bean) {
        switch (bean.getType()) {
            case 22:
                return bean.getCardChartsList() != null && !bean.getCardChartsList().isEmpty();
            case 13:
                return bean.getSlideCardList() != null && !bean.getSlideCardList().isEmpty();
            case 24:
                return bean.getCardTagClassifyList() != null && !bean.getCardTagClassifyList().isEmpty();
            default:
                return true;
        }
    }

    /**
     * Returns the live backing list. Changes made through it bypass the adapter's notify calls.
     */
    public List<Object> getItems() {
        return items;
    }

    /**
     * Stores the view without notifying. It reaches the banner row only on that row's next bind.
     */
    public void setHeaderView(View headView) {
        this.headView = headView;
    }

    /**
     * Looks up the first tab's name and id from track values attached around the clicked view. The
     * card's title, key id and type fill the rest, and the index is always 0.
     */
    public TrackData buildCardTrackData(View view, RecommendResultBean carsBean) {
        String firstTabTitle = (String) ViewTrackNodeKt.findTrackValue(view,
                "load_source_1_name");
        String firstTabId = (String) ViewTrackNodeKt.findTrackValue(view,
                "load_source_1_id");

        TrackData trackData = TrackData.newListTrackBuilder().build();
        trackData.withName(carsBean.getTitle());
        trackData.withId(String.valueOf(carsBean.getKeyId()));
        trackData.withIndex(0);
        trackData.withType(String.valueOf(carsBean.getType()));
        trackData.withTabTitle(firstTabTitle);
        trackData.withTabId(firstTabId);
        return trackData;
    }


    /**
     * Works only after a banner row has been bound. Otherwise it just logs that scrolling is not
     * possible now.
     */
    public void scrollBannerToStart() {
        if (headBannerHolder != null) {
            headBannerHolder.updateAdapterPage(0);
        } else {
            Logger2.log(TAG, "当前状态下不能滚动");
        }
    }

    @Override
    public int getItemCount() {
        // Side effect: the header list is rebuilt here, and getItemViewType and onBindViewHolder
        // rely on it for their position offset.
        itemTypes.clear();
        if (topResult != null) {
            if (bannerVisible.getValue() != null && bannerVisible.getValue()) {
                // Header order is fixed: banner (52 or 5), topic (6), new-user gift (15), then
                // focus game (7).
                if (topResult.getBannerType() == 1) {
                    itemTypes.add(52);
                } else {
                    itemTypes.add(5);
                }
            }

            if (topResult.getSubjectList() != null && topResult.getSubjectList().size() > 0) {
                itemTypes.add(6);
            }

            if (newUserGiftNewBean != null) {
                itemTypes.add(15);
            }


            if (topResult.getKeygameVo() != null) {
                itemTypes.add(7);
            }
        }
        // 头部项 + 末尾的加载更多 + 卡片
        return itemTypes.size() + 1 + items.size();
    }

    @Override
    public int getItemViewType(int initPosition) {
        // Called first so that itemTypes matches the current state before it is used as the header
        // offset.
        int size = getItemCount();
        List<Integer> initTypes = getItemTypes();

        int initSize = initTypes.size();
        Log.d("getItemViewType_", " initPosition:" + initPosition + ",size:" + initSize + ",itemCount:" + size);
        // Positions at or beyond the count map to 0, the footer type.
        if (initPosition >= size) {
            return 0;
        }
        // 头部项
        if (initSize > 0 && initPosition < initSize) {
            return initTypes.get(initPosition);
        }
        // Converts the position to an index in items. The footer position maps to items.size(),
        // which resolveItemType also returns as 0. Example: 2 headers and 10 cards put the footer
        // at position 12, and 12 - 2 = 10 gives 0.
        int position = initPosition - initSize;
        return resolveItemType(position);
    }

    /**
     * Maps an index in items to a view type. Any index outside items returns 0, the footer type.
     */
    public final int resolveItemType(int position) {
        if (position >= 0 && position < items.size()) {
            if (items.get(position) instanceof RecommendResultBean.CardGameListBean
                    && ((RecommendResultBean.CardGameListBean) items.get(position)).getCardType() == 9) {

                RecommendResultBean.CardGameListBean cardGameListBean = (RecommendResultBean.CardGameListBean) items.get(
                        position);

                // A type 9 child without a video gets the plain sub-card type 91. Children with a
                // video are split by their first and last flags.
                if (cardGameListBean.getVideo().isEmpty()) return 91;
                else {
                    boolean lastCard = cardGameListBean.isLastCard();
                    boolean firstCard = cardGameListBean.isFirstCard();
                    if (lastCard && firstCard) {
                        return 92;
                    } else if (firstCard) {
                        return 1001;
                    } else if (lastCard) {
                        return 1003;
                    } else {
                        return 1002;
                    }
                }
            } else if (items.get(position) instanceof RecommendResultBean.CardGameListBean
                    && ((RecommendResultBean.CardGameListBean) items.get(position)).getCardType() == 2) {

                // Entries with card type 2 come from CardGameListMapper. They become the title row
                // (2000) when their draw info has media, and the content row (2001) otherwise.
                if (((RecommendResultBean.CardGameListBean) items.get(
                        position)).getDrawInfo().getHasMedia())
                    return 2000;

                else return 2001;
            } else {
                // This branch casts the entry to RecommendResultBean, so it expects a whole card
                // here rather than a sub-game entry.
                if (((RecommendResultBean) items.get(position)).getType() == 7) {
                    // A type 7 card becomes 1 (image) without a video path and -1 (video) with
                    // one.
                    if (TextUtils.isEmpty(((RecommendResultBean) items.get(position)).getVideoPath())) {
                        return 1;
                    }
                    return -1;
                } else if (((RecommendResultBean) items.get(position)).getType() == 9) {
                    return 9;
                } else if (((RecommendResultBean) items.get(position)).getType() == 8) {
                    return 8;
                } else if (((RecommendResultBean) items.get(position)).getType() == 10) {
                    return 10;
                } else if (((RecommendResultBean) items.get(position)).getType() == 13) {
                    //滑动卡片
                    return 13;
                } else if (((RecommendResultBean) items.get(position)).getType() == 14) {
                    return 14;
                } else if (((RecommendResultBean) items.get(position)).getType() == 18) {
                    // 多游戏轮播大图 和 多游戏轮播视频 合并到该卡片类型
                    return resolveImageCardType(position);
                } else if (((RecommendResultBean) items.get(position)).getType() == 20) {
                    // 官方精选
                    return 20;
                } else if (((RecommendResultBean) items.get(position)).getType() == 21) {
                    return 21;
                } else if (((RecommendResultBean) items.get(position)).getType() == 22) {
                    // 榜单卡片
                    return 22;
                } else if (((RecommendResultBean) items.get(position)).getType() == 23) {
                    // 畅爽玩 开服卡片
                    return 23;
                } else if (((RecommendResultBean) items.get(position)).getType() == 24) {
                    // 分类导航卡片
                    return 24;
                } else if (((RecommendResultBean) items.get(position)).getType() == 25) {
                    // 猜你喜欢卡片
                    return 25;
                } else {
                    // Every other card type falls back to the half-active layout: 3 without a
                    // video path, -3 with one.
                    if (TextUtils.isEmpty(((RecommendResultBean) items.get(position)).getVideoPath())) {
                        return 3;
                    }
                    return -3;
                }
            }
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type returned by getItemViewType and resolveItemType is paired here with its
        // holder. Some pairs share a holder class with different layouts or flags.
        if (viewType == 1) {
            ItemRecommendSingleGameBinding binding = ItemRecommendSingleGameBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new SingleGameViewHolder(binding);
        } else if (viewType == -1) {
            ItemRecommendSingleGameVideoBinding binding = ItemRecommendSingleGameVideoBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new SingleGameVideoViewHolder(binding);
        } else if (viewType == 2000) {
            ItemRecommendGameListTitleBinding binding = ItemRecommendGameListTitleBinding.inflate(
                    LayoutInflater.from(activity), parent, false);
            return new RecommendGameListTitleViewHolder(
                    binding,
                    trackListener
            );
        } else if (viewType == 2001) {
            ItemRecommendGameListContentBinding binding = ItemRecommendGameListContentBinding.inflate(
                    LayoutInflater.from(activity), parent, false);
            return new RecommendGameListContentViewHolder(binding,
                    trackListener
            );
        } else if (viewType == 3) {
            View itemView = LayoutInflater.from(activity).inflate(R.layout.item_recommend_half_active, parent, false);
            return new HalfActiveViewHolder(itemView);
        } else if (viewType == -3) {

            View itemView = LayoutInflater.from(activity).inflate(R.layout.item_recommend_half_active_video, parent, false);
            return new HalfActiveVideoViewHolder(itemView);
        } else if (viewType == 0) {
            View footView = LayoutInflater.from(activity).inflate(R.layout.load_more, parent, false);
            return new FootViewHolder(footView);
        } else if (viewType == 5 || viewType == 52) {
            View headerView = LayoutInflater.from(activity).inflate(R.layout.item_recommend_header, parent, false);
            View itemView;
            if (viewType == 52) {
                itemView = LayoutInflater.from(activity).inflate(R.layout.recommend_new_banner_item, parent, false);
            } else {
                itemView = headerView;
            }
            return new HeadBannerViewHolder(itemView, loopHelper);
        } else if (viewType == 6) {
            View topicView = LayoutInflater.from(activity).inflate(R.layout.item_topic_list, parent, false);
            return new HeadTopicViewHolder(topicView);
        } else if (viewType == 7) {
            View topFocusView = LayoutInflater.from(activity).inflate(R.layout.item_recommend_focus_game, parent, false);
            return new FocusViewHolder(topFocusView);
        } else if (viewType == 8) {
            View innerGiftWrapView = LayoutInflater.from(activity).inflate(R.layout.item_home_xyfl, parent, false);
            // Types 8 and 10 share NewGameFuLiViewHolder. The boolean flag and the layout tell
            // them apart.
            return new NewGameFuLiViewHolder(innerGiftWrapView, false);
        } else if (viewType == 9) {
            ItemNewGameCardBinding binding = ItemNewGameCardBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new NewGameCardViewHolder(binding);
        } else if (viewType == 91) {
            ItemNewGameSubCardBinding binding = ItemNewGameSubCardBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new NewGameInfoViewHolder(binding);
        } else if (viewType == 92 || viewType == 1003 || viewType == 1002 || viewType == 1001) {
            ItemNewGameVideoSubCardBinding binding = ItemNewGameVideoSubCardBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new NewGameVideoInfoViewHolder(binding);
        } else if (viewType == 10) {
            View NewGameVideoView = LayoutInflater.from(activity).inflate(R.layout.item_home_report, parent, false);
            return new NewGameFuLiViewHolder(NewGameVideoView, true);
        } else if (viewType == 13) {
            ItemSlideCardBinding binding = ItemSlideCardBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new SlideCardViewHolder(binding, 0);
        } else if (viewType == 15) {
            ItemNewUserGiftBinding binding = ItemNewUserGiftBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new NewUserGiftViewHolder(binding);
        } else if (viewType == 14) {
            ItemRecommendActiveCardBinding binding = ItemRecommendActiveCardBinding.inflate(LayoutInflater.from(activity), parent,
                    false);
            return new ActiveCardViewHolder(
                    binding
            );
        } else if (viewType == 18) {
            ItemOneGameAllImageBinding binding = ItemOneGameAllImageBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new SingleGameImageViewHolder(binding);
        } else if (viewType == 19) {
            ItemOneGameAllVideoBinding binding = ItemOneGameAllVideoBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new SingleGameFullVideoViewHolder(binding);
        } else if (viewType == 20) {
            ItemOfficialChoiceCardBinding binding = ItemOfficialChoiceCardBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new OfficialChoiceViewHolder(binding);
        } else if (viewType == 22) {
            ItemRankCardBinding binding = ItemRankCardBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new RankCardViewHolder(binding);
        } else if (viewType == 21) {
            NewCardSwipeShellBinding binding = NewCardSwipeShellBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new SwipeShellHolder(binding);
        } else if (viewType == 23) {
            ItemSwimMoreGameOpenTimeBinding binding = ItemSwimMoreGameOpenTimeBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new SwimMoreGameViewHolder(binding);
        } else if (viewType == 24) {
            ItemClassifyNavCardLayoutBinding binding = ItemClassifyNavCardLayoutBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new ClassifyNavCardViewHolder(binding);
        } else if (viewType == 25) {
            ItemGuessYouLikeBinding binding = ItemGuessYouLikeBinding.inflate(LayoutInflater.from(activity), parent, false);
            // The guess listener given to the constructor is passed into each guess card.
            return new GuessYouLikeViewHolder(binding, guessCallback);
        }
        return null;
    }


    @Override
    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int initPosition) {
        Log.d(TAG, "onBindViewHolder: holder->" + holder.getClass() + "  initPosition->" + initPosition);
        // Uses the header count left by the last getItemCount call. Header rows get a negative
        // index here, but their branches never read items.
        int position = initPosition - getItemTypes().size();
        if (holder == null) {
            return;
        }

        // Holders not in this list get a whole-row click listener. The listed ones handle clicks
        // themselves or have no card behind them.
        if (!(holder instanceof FootViewHolder)
                && !(holder instanceof RecommendGameListTitleViewHolder)
                && !(holder instanceof RecommendGameListContentViewHolder)
                && !(holder instanceof FocusViewHolder)
                && !(holder instanceof HeadBannerViewHolder)
                && !(holder instanceof HeadTopicViewHolder)
                && !(holder instanceof BottomViewHolder)
                && !(holder instanceof SingleGameViewHolder)
                && !(holder instanceof SingleGameVideoViewHolder)
                && !(holder instanceof NewGameFuLiViewHolder)
                && !(holder instanceof SlideCardViewHolder)
                && !(holder instanceof NewUserGiftViewHolder)
                && !(holder instanceof NewGameInfoViewHolder)
                && !(holder instanceof NewGameVideoInfoViewHolder)
                && !(holder instanceof SwipeShellHolder)
                && !(holder instanceof RankCardViewHolder)
                && !(holder instanceof ClassifyNavCardViewHolder)
        ) {
            // The listener captures the items index from bind time. It reports tracking first,
            // then jumps only when the entry is a whole card.
            holder.itemView.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                trackCardExposure(holder, position);

                // Returns quietly when SafeListAccess finds no entry at this index.
                if (SafeListAccess.itemAt(items, position).isEmpty()) {
                    return;
                }

                // 卡片的item点击
                if (items.get(position) instanceof RecommendResultBean) {
                    RecommendResultBean bean = (RecommendResultBean) items.get(position);
                    TrackData trackData = buildCardTrackData(v, bean);
                    // The jump target is chosen from the card's link type, URL and subject type,
                    // together with card-level growth and tab track data.
                    JumpKit.dispatchLinkType(v.getContext(),
                            bean.getLinkType(),
                            bean.getJumpurl(),
                            bean.getSubjectType(),
                            GrowingData.Companion.createCardData(bean.getKeyId() + "", bean.getTitle(), bean.getType()),
                            trackData);
                }
            });
        }


        if (holder instanceof NewGameInfoViewHolder) {
            // The card name and id were copied from the parent card in updateRecommendList.
            RecommendResultBean.CardGameListBean bean = (RecommendResultBean.CardGameListBean) items.get(position);

            ((NewGameInfoViewHolder) holder).bindData(
                    bean,
                    bean.getCardName(),
                    bean.getCardId(),
                    trackListener
            );
        } else if (holder instanceof NewGameVideoInfoViewHolder) {
            RecommendResultBean.CardGameListBean bean = (RecommendResultBean.CardGameListBean) items.get(position);

            // The player is looked up by the row's index in items, so the same player comes back
            // on a rebind of that row.
            DkPlayerView dkPlayerView = getOrCreateVideoView(position,
                    bean.getVideoPicture(),
                    bean.getVideo());

            ((NewGameVideoInfoViewHolder) holder).setData(
                    bean,
                    bean.getCardName(),
                    bean.getCardId(),
                    dkPlayerView,
                    trackListener
            );
        } else if (holder instanceof SingleGameViewHolder) {

            // Skips binding when there is no entry at this index or the card has no single-game
            // data.
            if (SafeListAccess.itemAt(items, position).isEmpty()
                    || ((RecommendResultBean) items.get(position)).getSingleGameVo() == null
            ) return;

            SingleGameViewHolder gameViewHolder = (SingleGameViewHolder) holder;
            gameViewHolder.bindData((RecommendResultBean) items.get(position), trackListener);
            // The callback reads items again when the click happens, so it reports whichever card
            // sits at this index at that time.
            gameViewHolder.setOnJumpCallback(() -> {
                reportSingleGameClick((RecommendResultBean) items.get(position));
                return null;
            });
        } else if (holder instanceof SingleGameVideoViewHolder) {

            if (SafeListAccess.itemAt(items, position).isEmpty() ||
                    ((RecommendResultBean) items.get(position)).getSingleGameVo() == null
            ) return;

            // The player uses the card picture as its thumbnail and the card video path as its
            // source. Both are applied only when the player is first created.
            RecommendResultBean recommendResultBean = (RecommendResultBean) items.get(position);
            DkPlayerView dkPlayerView = getOrCreateVideoView(position,
                    recommendResultBean.getPic(),
                    recommendResultBean.getVideoPath());
            SingleGameVideoViewHolder gameViewHolder = (SingleGameVideoViewHolder) holder;
            gameViewHolder.setSingleGameVideoVHData(recommendResultBean, dkPlayerView, trackListener);

            gameViewHolder.setOnJumpCallback(() -> {
                reportSingleGameClick(recommendResultBean);
                return null;
            });
        } else if (holder instanceof RecommendGameListTitleViewHolder) {
            RecommendResultBean.CardGameListBean bean = (RecommendResultBean.CardGameListBean) items.get(position);
            RecommendGameListTitleViewHolder viewHolder = (RecommendGameListTitleViewHolder) holder;
            viewHolder.bind(bean);
        } else if (holder instanceof RecommendGameListContentViewHolder) {
            RecommendResultBean.CardGameListBean bean = (RecommendResultBean.CardGameListBean) items.get(position);
            RecommendGameListContentViewHolder viewHolder = (RecommendGameListContentViewHolder) holder;
            viewHolder.bind(bean);
        } else if (holder instanceof HalfActiveViewHolder) {
            if (SafeListAccess.itemAt(items, position).isEmpty()) return;
            // 卡片数据
            HalfActiveViewHolder viewHolder = (HalfActiveViewHolder) holder;
            viewHolder.bind((RecommendResultBean) items.get(position));
        } else if (holder instanceof HalfActiveVideoViewHolder) {
            if (SafeListAccess.itemAt(items, position).isEmpty()) return;
            // 卡片数据
            HalfActiveVideoViewHolder viewHolder = (HalfActiveVideoViewHolder) holder;
            viewHolder.bind((RecommendResultBean) items.get(position));
        } else if (holder instanceof HeadBannerViewHolder) {

            // Kept for scrollBannerToStart. Both banner adapters are passed in, and either one may
            // be null.
            headBannerHolder = (HeadBannerViewHolder) holder;
            headBannerHolder.setHeadBannerVHData(headView, headBannerAdapter,
                    lessHeadBannerAdapter,
                    bannerIndicatorAdapter, topResult, callback);
        } else if (holder instanceof HeadTopicViewHolder) {

            HeadTopicViewHolder topicViewHolder = (HeadTopicViewHolder) holder;
            topicViewHolder.setTopicData(topResult);
        } else if (holder instanceof FocusViewHolder) {
            FocusViewHolder topFocusViewHolder = (FocusViewHolder) holder;
            topFocusViewHolder.bindData(topResult, focusAdapter);
        } else if (holder instanceof FootViewHolder) {

            FootViewHolder viewHolder = (FootViewHolder) holder;
            // The footer is rebound through setMoreStatus, which notifies only the last position.
            viewHolder.bindStatus(moreStatus, hasMore);
        } else if (holder instanceof NewGameFuLiViewHolder) {
            // Skips binding when there is no entry at this index or the card has no game list.
            if (SafeListAccess.itemAt(items, position).isEmpty()
                    || ((RecommendResultBean) items.get(position)).getCardGameList() == null
            ) return;
            NewGameFuLiViewHolder viewHolder = (NewGameFuLiViewHolder) holder;
            // The items index is passed on, not the adapter position.
            viewHolder.bind(position, (RecommendResultBean) items.get(position), trackListener);
        } else if (holder instanceof NewGameCardViewHolder) {

            NewGameCardViewHolder newGameCardViewHolder = (NewGameCardViewHolder) holder;
            newGameCardViewHolder.bind((RecommendResultBean) items.get(position));

        } else if (holder instanceof SlideCardViewHolder) {

            SlideCardViewHolder newGameCardViewHolder = (SlideCardViewHolder) holder;
            newGameCardViewHolder.bindSlideCards((RecommendResultBean) items.get(position), trackListener);

        } else if (holder instanceof NewUserGiftViewHolder) {
            NewUserGiftViewHolder newUserGiftViewHolder = (NewUserGiftViewHolder) holder;
            // Uses the gift state stored by setNewUserGift rather than anything in items.
            newUserGiftViewHolder.bind(newUserGiftNewBean, giftCallback);
        } else if (holder instanceof ActiveCardViewHolder) {
            if (SafeListAccess.itemAt(items, position).isEmpty()) return;
            ActiveCardViewHolder activeCardViewHolder = (ActiveCardViewHolder) holder;
            activeCardViewHolder.bindData((RecommendResultBean) items.get(position), transformOptions);
        } else if (holder instanceof SingleGameImageViewHolder) {
            // 单卡图片
            SingleGameImageViewHolder singleGameImageViewHolder = (SingleGameImageViewHolder) holder;
            singleGameImageViewHolder.bind((RecommendResultBean) items.get(position), trackListener);
        } else if (holder instanceof SingleGameFullVideoViewHolder) {
            // 单卡视频
            SingleGameFullVideoViewHolder singleGameFullVideoViewHolder = (SingleGameFullVideoViewHolder) holder;
            singleGameFullVideoViewHolder.bind((RecommendResultBean) items.get(position), trackListener);
        } else if (holder instanceof RankCardViewHolder) {
            RankCardViewHolder rankCardViewHolder = (RankCardViewHolder) holder;
            rankCardViewHolder.bind((RecommendResultBean) items.get(position), trackListener);
        } else if (holder instanceof OfficialChoiceViewHolder) {
            // 官方精选卡片
            RecommendResultBean bean = (RecommendResultBean) items.get(position);
            // Uses the same per-index player cache as the other video rows. The thumbnail and path
            // are set only on first creation.
            DkPlayerView dkPlayerView = getOrCreateVideoView(position,
                    bean.getPic(),
                    bean.getVideoPath());
            OfficialChoiceViewHolder officialChoiceViewHolder = (OfficialChoiceViewHolder) holder;
            officialChoiceViewHolder.setData((RecommendResultBean) items.get(position), dkPlayerView, trackListener);
        } else if (holder instanceof SwipeShellHolder) {
            SwipeShellHolder swipeViewHolder = (SwipeShellHolder) holder;
            swipeViewHolder.bindData(activity, (RecommendResultBean) items.get(position), trackListener);
        } else if (holder instanceof SwimMoreGameViewHolder) {

            SwimMoreGameViewHolder swimMoreGameViewHolder = (SwimMoreGameViewHolder) holder;
            swimMoreGameViewHolder.bindData((RecommendResultBean) items.get(position), trackListener);

        } else if (holder instanceof ClassifyNavCardViewHolder) {
            ClassifyNavCardViewHolder classifyNavCardViewHolder = (ClassifyNavCardViewHolder) holder;
            classifyNavCardViewHolder.bindData((RecommendResultBean) items.get(position), trackListener);
        } else if (holder instanceof GuessYouLikeViewHolder) {
            GuessYouLikeViewHolder guessYouLikeViewHolder = (GuessYouLikeViewHolder) holder;
            // Unlike the other branches, this passes the adapter position, not the items index.
            guessYouLikeViewHolder.bindGuessItem(initPosition, (RecommendResultBean) items.get(position));
        }


    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        Log.d(TAG, "onViewAttachedToWindow: " + holder.getClass());
        if (holder instanceof HeadTopicViewHolder) {
            // Auto-scroll starts only once. Later attaches of a recycled or new topic row do not
            // restart it.
            if (!topicAttached) {
                topicAttached = true;
                HeadTopicViewHolder topicViewHolder = (HeadTopicViewHolder) holder;
                topicViewHolder.startAutoScroll();
            }
        }
        if (holder instanceof NewUserGiftViewHolder) {
            NewUserGiftViewHolder viewHolder = (NewUserGiftViewHolder) holder;
            // The gift timer runs only while the row is on screen and is cancelled again on
            // detach.
            viewHolder.startTimer();
        }

        if (holder instanceof SingleGameFullVideoViewHolder) {
            SingleGameFullVideoViewHolder viewHolder = (SingleGameFullVideoViewHolder) holder;
            // Full-video single cards start playing when their row attaches and stop when it
            // detaches.
            viewHolder.startPlay();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        Log.d(TAG, "onViewDetachedFromWindow: " + holder.getClass());
        if (holder instanceof NewUserGiftViewHolder) {
            NewUserGiftViewHolder viewHolder = (NewUserGiftViewHolder) holder;
            viewHolder.cancelTimer();
        } else if (holder instanceof SingleGameFullVideoViewHolder) {
            SingleGameFullVideoViewHolder viewHolder = (SingleGameFullVideoViewHolder) holder;
            viewHolder.stopPlay();
        }


        // Every cached player has the id dkVideo, set in getOrCreateVideoView, so this finds the
        // player in any video row and toggles it when the row leaves the screen.
        View view = holder.itemView.findViewById(R.id.dkVideo);
        if (view instanceof DkPlayerView) {
            DkPlayerView dkPlayerView = (DkPlayerView) view;
            dkPlayerView.togglePlayPause();
        }

    }


    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Only logs. Cached players stay in videoViews after their row is recycled.
        Log.d(TAG, "onViewRecycled: " + holder);
    }

    /**
     * Returns the live list from the last getItemCount call, not a fresh computation.
     */
    public List<Integer> getItemTypes() {
        return itemTypes;
    }

    @Nullable
    public final DkPlayerView getOrCreateVideoView(int position,
            String pic,
            String url
    ) {
        // The first request for an index creates a player. Later requests return the cached one
        // unchanged, even if pic or url differ, until updateRecommendList replaces the data.
        DkPlayerView dkPlayerView = videoViews.containsKey(position) ? videoViews.get(position) : new DkPlayerView(activity);
        if (!videoViews.containsKey(position)) {
            // Setting the id is what lets onViewDetachedFromWindow find the player by
            // R.id.dkVideo.
            dkPlayerView.setId(R.id.dkVideo);
            videoViews.put(position, dkPlayerView);
            dkPlayerView.setThumbView(pic);
            dkPlayerView.setUpAndPlay(url, false);
            // Ties the player to the activity lifecycle, so it follows the activity's lifecycle
            // events.
            dkPlayerView.setLifecycleOwner(activity);
        }
        return dkPlayerView;
    }

    public void setMoreStatus(int moreStatus) {
        // An unchanged status skips the rebind.
        if (moreStatus == this.moreStatus) {
            return;
        }
        Log.d(TAG, "changeMoreStatus: " + moreStatus);
        this.moreStatus = moreStatus;
        // The footer is always the last row. Example: 2 headers and 10 cards give a count of 13,
        // so row 12 is rebound.
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Type 18 cards with a non-empty list whose first entry has card type 1 become 19, the
     * full-video holder. A null or empty list, or any other first type, gives 18.
     */
    public final int resolveImageCardType(int position) {
        // 多游戏轮播大图 和 多游戏轮播视频 合并到该卡片类型
        List<GameImageCardListBean> gameImageCardList = ((RecommendResultBean) items.get(position)).getGameImageCardList();
        if (gameImageCardList != null && gameImageCardList.size() > 0) {
            if (gameImageCardList.get(0).getCardType() == 1) {
                return 19;
            }
        }
        return 18;
    }

    /**
     * Checks only headBannerAdapter and returns false when it is null. setTopResult builds
     * lessHeadBannerAdapter, not this one, when the banner type is 1.
     */
    public boolean isHeadBannerTypeOne() {
        if (headBannerAdapter != null) {
            int type =headBannerAdapter.getBannerType();
            return type == 1;
        }
        return false;
    }

    public MutableLiveData<Boolean> getBannerVisible() {
        return bannerVisible;
    }

    public void jumpToDetail(int linkType, String jumpurl, int subjectType, GrowingData growingData, TrackData trackData) {
        // Dispatches with the activity as the context, where the row click listener uses the
        // clicked view's context.
        JumpKit.dispatchLinkType(activity, linkType, jumpurl, subjectType, growingData,
                trackData);
    }

    /**
     * Called from the row click listener in onBindViewHolder, before the jump. Only half-active,
     * half-active video, new-game card and active card holders report anything.
     */
    public final void trackCardExposure(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HalfActiveViewHolder
                || holder instanceof HalfActiveVideoViewHolder
                || holder instanceof NewGameCardViewHolder
                || holder instanceof ActiveCardViewHolder) {

            // Does nothing when SafeListAccess finds no entry at this index.
            if (SafeListAccess.itemAt(items, position).isPresent()) {
                RecommendResultBean cardsBean = (RecommendResultBean) items.get(
                        position);

                // Active and half-active cards each also send their own event. Half-active video
                // and new-game cards send only the generic report below.
                if (holder instanceof ActiveCardViewHolder) {
                    EventTracker.trackActiveCardClick(cardsBean.getKeyId(),
                            cardsBean.getTitle(),
                            cardsBean.getJumpurl(),
                            cardsBean.getJumpurl(),
                            cardsBean.getLinkType(),
                            cardsBean.getJumpurl());
                } else if (holder instanceof HalfActiveViewHolder) {

                    EventTracker.trackHalfActiveCardClick(cardsBean.getKeyId(),
                            cardsBean.getTitle(),
                            cardsBean.getKeyId(),
                            cardsBean.getJumpurl(),
                            cardsBean.getLinkType());
                }

                // The generic report passes the key id again as the card number string, and an
                // empty key id.
                trackListener.reportCardClick(cardsBean.getType(),
                        cardsBean.getKeyId(),
                        cardsBean.getTitle(),
                        cardsBean.getKeyId() + "",
                        cardsBean.getJumpurl(),
                        cardsBean.getLinkType(),
                        cardsBean.getJumpurl(),
                        "");
            }
        }
    }

    /**
     * Reads the same first-tab track values as buildCardTrackData but fills in only the game name,
     * with no id, index or type.
     */
    public TrackData buildGameTrackData(View view, String gameName) {
        String firstTabTitle = (String) ViewTrackNodeKt.findTrackValue(view,
                "load_source_1_name");
        String firstTabId = (String) ViewTrackNodeKt.findTrackValue(view,
                "load_source_1_id");

        TrackData trackData = TrackData.newListTrackBuilder().build();
        trackData.withName(gameName);
        trackData.withTabTitle(firstTabTitle);
        trackData.withTabId(firstTabId);
        return trackData;
    }
}
