/*
 * Lays out a topic detail page as one flat list: an image header row, one row per content item
 * (web text, game or video), then, when comments are open, a message header, the comment rows and
 * a load-more footer. getTotalCount and getItemViewType derive every row from contentList,
 * comments and commentOpen, and the bind code maps positions back with the same offsets. Those
 * three fields must therefore change together with the matching notify call. setTopicBean loads
 * the content, while setComments and notifyContentChanged keep the comment range in step with
 * shownComments. Video players and download buttons reached during binding are cached for the
 * pause and reset helpers.
 */
package com.dalsalor.yiyuan.main.home.adapter;

import base.common.module.main.download.tracker.support.ViewTrackNodeKt;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.dalsalor.yiyuan.bean.details.TopicCommentBean;
import com.dalsalor.yiyuan.bean.details.TopicVideoBean;
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView;
import com.dalsalor.yiyuan.databinding.FullMessageLoadMoreBinding;
import com.dalsalor.yiyuan.databinding.ItemGameTopicBinding;
import com.dalsalor.yiyuan.databinding.ItemTopicImageBinding;
import com.dalsalor.yiyuan.databinding.ItemTopicMessageBinding;
import com.dalsalor.yiyuan.databinding.ItemVideoTopicBinding;
import com.dalsalor.yiyuan.databinding.ItemWebFullBinding;
import com.dalsalor.yiyuan.databinding.TopicFullMessageHeaderBinding;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.game.adapter.viewholder.FootFullViewHolder;
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameViewHolder;
import com.dalsalor.yiyuan.main.game.adapter.viewholder.MessageTopFullViewHolder;
import com.dalsalor.yiyuan.main.game.adapter.viewholder.MessageViewHolder;
import com.dalsalor.yiyuan.main.game.adapter.viewholder.VideoViewHolder;
import com.dalsalor.yiyuan.main.game.adapter.viewholder.WebViewHolder;
import com.dalsalor.yiyuan.utils.GsonUtils;
import com.bumptech.glide.Glide;
import com.welvezo.youxiaofugdtyz01.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

import org.jetbrains.annotations.Nullable;

import qsch.qtech.qtech.user.ColorUtils;
import qsch.qtech.qtech.user.DensityUtils;
import qsch.qtech.qtech.user.Logger2;

/**
 * 专题详情的fullAdapter
 */

public class TopicFullAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public Activity activity;
    /**
     * Also passed to web rows; when true, the image row's bottom colour is left untouched.
     */
    public boolean transparentBackground;//背景是否为透明色
    public GameViewHolder.GameClickListener gameListener;//游戏点击监听

    /**
     * Supplies the header picture and colour and is handed to every game row when it is created;
     * replaced by setTopicBean.
     */
    public GameTopicBean.DataBeanX topicBean;



    /**
     * Passed to the footer row's updateState; setFooterState changes it and rebinds the last row.
     */
    public int footerState = 0;

    /**
     * Each array holds one view type, and only its length is used as a row count, so the header,
     * footer and message header take one row each. prefixTypes doubles as the header count in
     * getTotalCount and as the content offset in binding.
     */
    public int[] headerTypes = new int[]{3};
    public int[] footerTypes = new int[]{5};
    public int[] messageHeaderTypes = new int[]{6};
    public int[] prefixTypes = new int[]{3};


    /**
     * Content rows start at position 1, so item i is shown at position i + 1.
     */
    public List<GameTopicBean.DataBeanX.ContentListBean> contentList = new ArrayList<>();
    public String backgroundColor;
    //缓存视频的View
    public SparseArray<DkPlayerView> playerViews;
    //游戏的下载按钮
    public SparseArray<DownloadButton> downloadButtons;
    /**
     * Forwarded unchanged to each game row's setData.
     */
    public Triple<String, String, Integer> topicInfo;

    /**
     * sourceName, pageTag and pageId are forwarded to game rows, and pageTag also to comment rows.
     * pageId and pageTag also go into the tracking data built in createTrackData.
     */
    public String sourceName;
    public String pageTag;
    public String pageId;
    public boolean footerLoading = false;//是否在加载数据
    public boolean commentOpen;//是否开启留言区
    public ArrayList<TopicCommentBean.DataPage.Result> comments;//留言板
    public int shownComments;//the comments the list was last told of
    public MessageViewHolder.ActionListener messageListener;//留言板点击监听


    /**
     * The adapter starts with no content and comments closed, so getTotalCount is 1 and only the
     * image header row exists until setTopicBean is called.
     */
    public TopicFullAdapter(Context context, Activity activity, boolean transparentBackground, GameViewHolder.GameClickListener gameListener) {
        this.context = context;
        this.activity = activity;
        this.transparentBackground = transparentBackground;
        this.gameListener = gameListener;
    }

    public void setTopicInfo(Triple<String, String, Integer> topicInfo) {
        this.topicInfo = topicInfo;
    }

    /**
     * count 是变化的条目个数
     */
    public void notifyContentChanged(int count, boolean isDelete) {
        // firstCommentIndex is the first comment row: content plus the image header plus the
        // message header. With 3 content items it is 5, and firstCommentIndex - 1 is the message
        // header.
        int firstCommentIndex = (contentList == null ? 0 : contentList.size()) + headerTypes.length + 1;
        // The comments list must already hold its new contents, because the empty check and
        // shownComments below read it after the change. A deletion removes count rows starting at
        // the first comment row.
        if (isDelete) {
            notifyItemRangeRemoved(firstCommentIndex, count);
        } else {
            notifyItemChanged(firstCommentIndex - 1);
            notifyItemRangeChanged(firstCommentIndex + count, getTotalCount() - firstCommentIndex + count);
            notifyItemRemoved(firstCommentIndex + count);
        }
        // The footer goes with the last comment, so it leaves the list as well.
        if (commentOpen && comments != null && comments.isEmpty()) {
            notifyItemRemoved(firstCommentIndex);
        }
        // Syncing shownComments makes the next appending setComments insert after the rows the
        // list now shows.
        shownComments = comments == null ? 0 : comments.size();
    }

    /**
     * 对所有缓存的播放器切换播放/暂停
     */
    public void pauseAllPlayers() {
        // Each cached player is toggled, so the outcome depends on whether it was playing.
        if (playerViews != null) {
            for (int i = 0; i < playerViews.size(); i++) {
                // The keys are adapter positions and are not consecutive, so the loop walks by
                // index and looks each key up.
                int key = playerViews.keyAt(i);
                // get the object by the key.
                DkPlayerView dkPlayerView = playerViews.get(key);
                dkPlayerView.togglePlayPause();
            }
        }
    }

    public void setMessageListener(MessageViewHolder.ActionListener listener) {
        this.messageListener = listener;
    }

    @Override
    public int getItemCount() {
        return getTotalCount();
    }

    /**
     * Example with 3 content items, 2 comments and comments open: 8 rows, where 0 is the image
     * header (3), 1-3 are content, 4 is the message header (6), 5-6 are comments (4) and 7 is the
     * footer (5). With comments open but empty, the last row is the message header, because its
     * test comes before the footer test.
     */
    @Override
    public int getItemViewType(int position) {
        int count = getTotalCount();
        int cl = contentList == null ? 0 : contentList.size();

        if (position == 0) {
            return headerTypes[0];
        } else if (position >= headerTypes.length && position < headerTypes.length + cl) {
            if (contentList != null) {
                // A content type other than text, game or video falls out of the switch to the
                // final return 0 and is shown as a game row.
                String contentType = contentList.get(position - headerTypes.length).getType();
                // 1 网页, 0 游戏, 2 视频
                switch (contentType) {

                    case "text":
                        return 1;

                    case "game":
                        return 0;

                    case "video":
                        return 2;
                }
            }
        } else if (position == headerTypes.length + cl) {
            return 6;
        } else if (position > headerTypes.length + cl && position < count - 1) {
            return 4;
        } else if (position == count - 1) {
            return footerTypes[0];
        }

        return 0;
    }

    public void setPageTag(String pageTag) {
        this.pageTag = pageTag;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {

            // Index into contentList for content rows; the other row types ignore it or compute
            // their own index.
            int adapterPos = position - prefixTypes.length;

            if (holder instanceof GameViewHolder) {
                // The raw data is serialised to JSON and parsed back into DataBean; if parsing
                // yields null, the row is left unbound.
                GameTopicBean.DataBeanX.ContentListBean.DataBean dataBean = GsonUtils.Companion.fromJson(GsonUtils.Companion.toJsonString(contentList.get(adapterPos).getData()), GameTopicBean.DataBeanX.ContentListBean.DataBean.class);
                if (dataBean == null) {
                    return;
                }
                dataBean.setShowBottomSpace(contentList.get(adapterPos).isShowBottom());
                ((GameViewHolder) holder).setData(dataBean, activity, sourceName, pageTag, pageId, position, topicInfo);
                if (downloadButtons == null) {
                    downloadButtons = new SparseArray<>();
                }
                // Download buttons are keyed by content index, while players below are keyed by
                // adapter position; a row bound again replaces its earlier entry.
                downloadButtons.put(adapterPos, ((GameViewHolder) holder).getMBinding().btnDownload);
            } else if (holder instanceof WebViewHolder) {
                // Web rows load the data's toString as their content.
                String content = contentList.get(adapterPos).getData().toString();
                ((WebViewHolder) holder).loadContent(transparentBackground, content, context);
            } else if (holder instanceof VideoViewHolder) {
                TopicVideoBean videoBean = GsonUtils.Companion.fromJson(GsonUtils.Companion.toJsonString(contentList.get(adapterPos).getData()), TopicVideoBean.class);
                if (videoBean == null) {
                    return;
                }
                videoBean.setShowBottomSpace(contentList.get(adapterPos).isShowBottom());
                ((VideoViewHolder) holder).bind(videoBean);
                if (playerViews == null) {
                    playerViews = new SparseArray<>();
                }
                playerViews.put(position, ((VideoViewHolder) holder).binding.playerView);
            } else if (holder instanceof ImageViewHolder) {
                // The image header needs topicBean, so before setTopicBean it stays unbound.
                if (topicBean == null) {
                    return;
                }
                if (TextUtils.isEmpty(topicBean.getPic())) {
                    ((ImageViewHolder) holder).binding.topImage.setVisibility(View.GONE);
                } else {
                    Glide.with(context).load(topicBean.getPic()).into(((ImageViewHolder) holder).binding.topImage);
                    ((ImageViewHolder) holder).binding.topImage.setVisibility(View.VISIBLE);
                }

                // The colour is set on the existing GradientDrawable background, so bottomBg must
                // keep such a background. The step is skipped for transparent pages or when no
                // colour is given.
                if (!TextUtils.isEmpty(topicBean.getBackgroundColor()) && !transparentBackground) {
                    ((GradientDrawable) ((ImageViewHolder) holder).binding.bottomBg.getBackground())
                            .setColor(ColorUtils.Companion.colorFromString(topicBean.getBackgroundColor()));
                }
            } else if (holder instanceof FootFullViewHolder) {
                ((FootFullViewHolder) holder).updateState(context, footerState);
                ((FootFullViewHolder)holder).binding.loadingLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            } else if (holder instanceof MessageTopFullViewHolder) {
                // With no comment list yet, the empty state shows and loading is not updated.
                if (comments == null) {
                    ((MessageTopFullViewHolder) holder).getMBinding().setEmptyVisible(true);
                    return;
                }
                ((MessageTopFullViewHolder) holder).getMBinding().setEmptyVisible(comments.size() <= 0);
                ((MessageTopFullViewHolder) holder).getMBinding().setLoading(footerLoading);
            } else if (holder instanceof MessageViewHolder) {
                // Comment rows start after the header, the content and the message header; with 3
                // content items, position 5 reads comment 0.
                int commentIndex = (position - contentList.size() - headerTypes.length - messageHeaderTypes.length);
                TopicCommentBean.DataPage.Result result = comments.get(commentIndex);
                if (result == null) {
                    return;
                }
                ((MessageViewHolder) holder).setData(result, context, messageListener, commentIndex, pageTag);
            }

            // Runs for every row type after its own binding, unless an early return above skips
            // it.
            addBottomPadding(position, holder);

        } catch (Resources.NotFoundException e) {
            // Only a missing resource is caught and logged; any other exception still reaches
            // RecyclerView.
            Logger2.error(TopicFullAdapter.class.getSimpleName(), " error:" + e.getMessage());
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Built for every view type but handed only to game rows.
        TrackData trackData = createTrackData(parent);

        if (viewType == 1) {
            ItemWebFullBinding webBinding = ItemWebFullBinding.inflate(LayoutInflater.from(context), parent, false);
            // backgroundColor is read only here, at creation, for web, video and game rows. Set it
            // with setItemBackgroundColor before rows are created.
            webBinding.webView.setBackgroundColor(ColorUtils.Companion.colorFromString(backgroundColor));
            return new WebViewHolder(webBinding);

        } else if (viewType == 2) {
            ItemVideoTopicBinding binding = ItemVideoTopicBinding.inflate(LayoutInflater.from(context), parent, false);
            binding.constraintLayout.setBackgroundColor(ColorUtils.Companion.colorFromString(backgroundColor));
            return new VideoViewHolder(binding);

        } else if (viewType == 3) {
            ItemTopicImageBinding binding = ItemTopicImageBinding.inflate(LayoutInflater.from(context), parent, false);
            return new ImageViewHolder(binding);
        } else if (viewType == 4) {
            ItemTopicMessageBinding binding = ItemTopicMessageBinding.inflate(LayoutInflater.from(context), parent, false);
            return new MessageViewHolder(binding);
        } else if (viewType == 5) {
            FullMessageLoadMoreBinding footBinding = FullMessageLoadMoreBinding.inflate(LayoutInflater.from(context), parent, false);
            return new FootFullViewHolder(footBinding);
        } else if (viewType == 6) {
            TopicFullMessageHeaderBinding messageHeaderBinding = TopicFullMessageHeaderBinding.inflate(LayoutInflater.from(context), parent, false);
            return new MessageTopFullViewHolder(messageHeaderBinding);
        } else {
            // Any type not matched above, including 0, creates a game row with the current
            // topicBean and this tracking data.
            ItemGameTopicBinding binding = ItemGameTopicBinding.inflate(LayoutInflater.from(context), parent, false);
            binding.itemLayout.setBackgroundColor(ColorUtils.Companion.colorFromString(backgroundColor));
            return new GameViewHolder(topicBean,binding,gameListener, trackData, true);
        }
    }

    /**
     * Reads the load_source_1 name and id through findTrackValue on the parent. The track name is
     * set from pageId and the id from pageTag, so both are taken as they stand when a row is
     * created.
     */
    public final TrackData createTrackData(View parent) {
        String loadSource1Name = (String) ViewTrackNodeKt.findTrackValue(parent, "load_source_1_name");
        String loadSource1Id = (String) ViewTrackNodeKt.findTrackValue(parent, "load_source_1_id");

        TrackData trackData = TrackData.newListTrackBuilder().build();

        trackData.withName(pageId);

        trackData.withId(pageTag);
        trackData.withTabTitle(loadSource1Name);
        trackData.withTabId(loadSource1Id);
        return trackData;
    }

    public void setFooterLoading(boolean loading) {
        this.footerLoading = loading;
        //这里是针对留言板的刷新
        int cl = contentList == null ? 0 : contentList.size();
        // Position cl + 1 is the message header, the row that shows footerLoading.
        notifyItemChanged(cl + headerTypes.length);
    }

    public SparseArray<DkPlayerView> getPlayerViews() {
        return playerViews;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
        // Rebinds contentList.size() rows starting at position 0, so rows already shown pick up
        // the new name.
        notifyItemRangeChanged(0, contentList.size());
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // Rebinds the last row, which is the footer only while comments are open and non-empty.
        notifyItemChanged(getTotalCount() - 1);
    }

    /**
     * Counts 1 header, the content, the comments, 1 message header when comments are open, and 1
     * footer when they are open and non-empty. For example, 3 content items and 10 open comments
     * give 16. Comments are counted even when the section is closed.
     */
    public int getTotalCount() {
        int header = prefixTypes.length;
        int contentSize = contentList == null ? 0 : contentList.size();
        int commentSize = comments == null ? 0 : comments.size();
        int commentHeaderSize = commentOpen ? messageHeaderTypes.length : 0;
        int footer = (commentOpen && comments != null && comments.size() > 0) ? footerTypes.length : 0;
        return header + contentSize + commentSize + commentHeaderSize + footer;
    }

    public void setTopicBean(GameTopicBean.DataBeanX topicBean) {
        // topicBean must be non-null. Its content is copied into the adapter's own list and the
        // whole list is redrawn, since row counts and types may all change.
        commentOpen = topicBean.getOpenComment() == 1;//是否显示留言板
        this.topicBean = topicBean;
        this.contentList.clear();
        this.contentList.addAll(topicBean.getContentList());
        notifyDataSetChanged();
    }


    /**
     * 为底部视图添加多余的空间
     *
     * @param position   当前的索引
     * @param viewHolder 视图
     */
    public final void addBottomPadding(int position, RecyclerView.ViewHolder viewHolder) {

        // Position contentList.size() is the last content row, because content starts at 1. With 3
        // items, row 3 gets an extra 34dp of bottom padding, converted to pixels. Padding is only
        // ever added here.
        if (position == contentList.size() && contentList.size() > 0) {
            viewHolder.itemView.setPadding(viewHolder.itemView.getPaddingLeft(), viewHolder.itemView.getPaddingTop(),
                    viewHolder.itemView.getPaddingRight(), DensityUtils.dp2px(context, 34));
        }
    }


    /**
     * Holds the header image binding, which onBindViewHolder fills from topicBean.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ItemTopicImageBinding binding;

        public ImageViewHolder(@NonNull ItemTopicImageBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    public void setComments(ArrayList<TopicCommentBean.DataPage.Result> comments, boolean pullToRefresh) {
        // The page is added to the list this adapter already holds, so the comments before it are
        // the ones the list was last told of, none on a refresh. A refresh redraws the message
        // header and inserts the comments with their footer; appending inserts the new comments
        // ahead of the footer. With 3 content items and 10 old comments, appending starts at 15.
        int firstCommentIndex = (contentList == null ? 0 : contentList.size()) + headerTypes.length + 1;
        int oldSize = pullToRefresh ? 0 : shownComments;
        // comments must be non-null. The adapter keeps this same list, and getTotalCount and the
        // comment rows read it directly.
        this.comments = comments;
        shownComments = comments.size();
        if (oldSize == 0) {
            notifyItemChanged(firstCommentIndex - 1);
        }
        notifyItemRangeInserted(firstCommentIndex + oldSize, comments.size() - oldSize
                + (oldSize == 0 && commentOpen && !comments.isEmpty() ? footerTypes.length : 0));
    }

    /**
     * Sends no notification, so rows already created keep their earlier colour.
     */
    public void setItemBackgroundColor(@Nullable String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * Seeks each cached player back to the start; the players stay in the cache.
     */
    public void releaseAllPlayers() {
        if (playerViews != null) {
            for (int i = 0; i < playerViews.size(); i++) {
                int key = playerViews.keyAt(i);
                // get the object by the key.
                DkPlayerView dkPlayerView = playerViews.get(key);
                dkPlayerView.seekToBeginning();
            }
        }
    }

}
