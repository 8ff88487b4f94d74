/*
 * Fills one swipe card from a card-game entry: a gradient background, picture or video area, the
 * status and description visibility, and the click callback. bindCard also moves the player view
 * passed in by SwipeAdapter into this card's video container.
 */
package com.dalsalor.yiyuan.custom.swipeview

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView
import com.dalsalor.yiyuan.databinding.NewCardCollectListBinding
import com.bumptech.glide.Glide
import com.welvezo.youxiaofugdtyz01.R

class SwipeHolder(var mBinding: NewCardCollectListBinding) : RecyclerView.ViewHolder(mBinding.root) {
    fun bindCard(
        isLast: Boolean,
        data: RecommendResultBean.CardGameListBean,
        dkVideo: DkPlayerView,
        click: (RecommendResultBean.CardGameListBean) -> Unit
    ) {
        mBinding.setCardGame(data)
        // Color.parseColor throws IllegalArgumentException when mainColour or viceColour is not a
        // parsable colour string such as "#RRGGBB".
        val gradientColors = intArrayOf(
            Color.parseColor(data.mainColour),
            Color.parseColor(data.viceColour)
        )
        val orientation =  GradientDrawable.Orientation.LEFT_RIGHT
        val drawable = GradientDrawable(orientation, gradientColors)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            mBinding.clNewActivesRoot.setBackgroundDrawable(drawable)
        } else {
            mBinding.clNewActivesRoot.background = drawable
        }

        // The picture path is taken when imgType is 0 or video is empty. The player is still added
        // to the hidden container below.
        if (data.imgType == 0 || TextUtils.isEmpty(data.video)) {
            mBinding.itemPicture.visibility = View.VISIBLE
            mBinding.videoContainer.visibility = View.GONE

            // The same placeholder drawable serves for both loading and failure.
            val drawable = ContextCompat.getDrawable(mBinding.root.context, R.drawable.ic_loading_placeholder)
            Glide.with(mBinding.root.context)
                .load(data.videoPicture)
                .error(drawable)
                .placeholder(drawable)
                .into(mBinding.itemPicture)
        } else {
            mBinding.itemPicture.visibility = View.GONE
            mBinding.videoContainer.visibility = View.VISIBLE
        }

        // The status row appears only on the last card when statusDesc is non-empty.
        if (isLast && !TextUtils.isEmpty(data.statusDesc)) {
            mBinding.gameTypeRoot.visibility = View.VISIBLE
        } else {
            mBinding.gameTypeRoot.visibility = View.GONE
        }

        if (TextUtils.isEmpty(data.recommendDesc)) {
            // INVISIBLE keeps the description's space in the layout, unlike GONE.
            mBinding.descText.visibility = View.INVISIBLE
        } else {
            mBinding.descText.visibility = View.VISIBLE
        }

        // 先从原父布局中移除播放器视图，再添加到视频容器
        val parent = dkVideo.parent
        // A view can have only one parent, and a cached player may still sit in another card.
        // Without this removal, addView would throw IllegalStateException.
        if (parent is ViewGroup) {
            parent.removeView(dkVideo)
        }
        mBinding.videoContainer.removeAllViews()
        mBinding.videoContainer.addView(dkVideo)

       // The listener is replaced on every bind so it captures this bind's data rather than a
       // recycled one.
       mBinding.root.setOnClickListener {
            click.invoke(data)
        }
    }

}
