/*
 * Shows subject entries in a row, each with an image and a title, through BaseQuickAdapter using
 * the item_recommend_topic layout. addSpacingDecoration spreads the screen width left over after
 * the items into gaps between and around them. convert loads the image, or a default drawable when
 * no URL is set. After layout, it reports an impression with TrackData when the row belongs to
 * RecommendFragment.
 */
package com.dalsalor.yiyuan.main.home.adapter;

import base.common.module.main.download.tracker.support.ViewTrackNodeKt;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvezo.youxiaofugdtyz01.R;

import java.util.List;

import base.common.module.main.download.tracker.support.GameImpressionsKt;
import base.common.module.main.download.tracker.support.TrackMaps;
import qsch.qtech.qtech.user.DensityUtils;
import qsch.qtech.qtech.user.StringUtils2;

/**
 * 描述：推荐页面专题列表Adapter
 */
public class RecomTopicAdapter extends BaseQuickAdapter<RecomTopResult.SubjectListBean, BaseViewHolder> {
    public Context context;

    public RecomTopicAdapter(Context context, List<RecomTopResult.SubjectListBean> data) {
        super(R.layout.item_recommend_topic, data);
        this.context = context;
    }

    /**
     * Example: at 1080 px width and density 3, four 198 px items plus 84 px leave 204 px.
     * averageMargin is 34 and padding is 45, so the edges get 34 and each later item gets 45 on
     * its left. Each call adds another decoration, and the offsets stack.
     */
    public void addSpacingDecoration(RecyclerView recyclerView, int itemCount) {
        final int screenWidth = DensityUtils.getScreenWidth(context);
        int itemPx = DensityUtils.dp2px(context, 66);//dp->px
        int margins = screenWidth - itemPx * itemCount - DensityUtils.dp2px(context, 28);
        int averageMargin = margins / 6;
        int padding = (int) (averageMargin * 4.0F / 3.0F);
        // When the items already fill or overflow the width, no decoration is added.
        if (averageMargin > 0) {//只有 间距 > 0才添加
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    RecyclerView.Adapter adapter = parent.getAdapter();
                    if (adapter == null) {
                        return;
                    }
                    int childLayoutPosition = parent.getChildAdapterPosition(view);
                    // With a single item, position 0 is also the last, but it takes only the
                    // first-item branch, so it gets no right margin.
                    if (childLayoutPosition == 0) {
                        outRect.set(averageMargin, 0, 0, 0);
                    } else if (childLayoutPosition == adapter.getItemCount() - 1) {
                        outRect.set(padding, 0, averageMargin, 0);
                    } else {
                        outRect.set(padding, 0, 0, 0);
                    }

                }
            });
        }
    }

    /**
     * Returns null unless the root view class is RecommendFragment, and no impression is reported
     * then.
     */
    public final TrackData buildTrackData(View itemView, RecomTopResult.SubjectListBean item, int position){
        String sourceName = (String) ViewTrackNodeKt.findTrackValue(itemView, "load_source_1_name");
        String sourceId = (String) ViewTrackNodeKt.findTrackValue(itemView, "load_source_1_id");
        Class<?> rootClass = TrackMaps.getRootViewClass(itemView);
        if (rootClass == RecommendFragment.class) {
            TrackData trackData = TrackData.newListTrackBuilder().build();
            trackData.setName(item.getTitle());
            trackData.setIndex(position);
            trackData.setTabTitle(sourceName);
            trackData.setTabId(sourceId);
            return trackData;
        }
        return null;
    }

    @Override
    public void convert(BaseViewHolder helper, RecomTopResult.SubjectListBean item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        if (!StringUtils2.isEmpty(item.getImages())) {
            Glide.with(context)
                    .load(item.getImages())
                    .into(ivImg);
        } else {
            ivImg.setImageResource(R.drawable.classify_list_default);
        }
        helper.setText(R.id.tv_name, item.getTitle());
        // The position is looked up from the item in the adapter's data, not taken from the
        // holder.
        int itemPosition = getItemPosition(item);
        // Deferred with post so the view is attached when the tracking tree and root class are
        // searched.
        ivImg.post(()->{
            TrackData trackData = buildTrackData(ivImg, item, itemPosition);
            String jumpurl = null;
            String gameOs = null;
            // The jump URL and OS are sent only for link type 2; otherwise both stay null.
            if (item.getLinkType() == 2) {
                jumpurl = item.getJumpurl();
                gameOs = item.getGameOs();
            }
            if (trackData != null) {
                GameImpressionsKt.trackGameImpression(ivImg, trackData, null,  jumpurl, null, gameOs);
            }

        });
    }


    /**
     * Replaces the whole list through setList.
     */
    public void replaceItems(List<RecomTopResult.SubjectListBean> list) {
        setList(list);
    }
}
