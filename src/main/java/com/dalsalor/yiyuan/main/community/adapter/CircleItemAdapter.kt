/*
 * Shows a fixed list of community circles, one inflated circle item per entry, and reports taps.
 * LoadAdapter gets the row count and data holders through getDataItemCount and the
 * onCreate/onBindData hooks. Each bound row gets a throttled click listener that sends a
 * circle-click tracking event and then passes the tapped position to clickCallBack. isFollowTab
 * changes how each row binds and picks the tab label sent with the event.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import qsch.qtech.sq.analytics.EventTracker
import app.core.logic.web.lastClickTime
import com.dalsalor.yiyuan.bean.community.CommunityCircleInfo
import com.dalsalor.yiyuan.databinding.ItemCommunityCircleBinding
import com.dalsalor.yiyuan.main.category.adapter.LoadAdapter
import com.dalsalor.yiyuan.main.community.adapter.viewholder.CircleItemViewHolder

class CircleItemAdapter(
    val data: List<CommunityCircleInfo>,
    val clickCallBack: (Int) -> Unit,
    private val isFollowTab: Boolean = false
) : LoadAdapter<RecyclerView.ViewHolder>() {
    override fun getDataItemCount() = data.size

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCommunityCircleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CircleItemViewHolder(binding)
    }

    override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CircleItemViewHolder).bind(data[position], isFollowTab)
        val root = holder.binding.root
        root.setOnClickListener {
            // Ignore repeated clicks within 800 ms
            val currentTimeMillis = System.currentTimeMillis()
            // A click less than 800 ms after the last accepted one on this view is dropped unless
            // the root is Checkable. For example, with taps at 1000 and 1500 ms, the second is
            // ignored.
            if (currentTimeMillis - root.lastClickTime > 800L || root is Checkable)
            {
                root.lastClickTime = currentTimeMillis
                val info = data[position]
                // With a display spot, the event carries its spotType (0 when null) and business.
                // Otherwise it carries a fixed 6 and the circle description.
                if (info.actShowSpot != null) {
                    val tabName = if (isFollowTab) "关注" else "推荐"
                    EventTracker.trackCircleClick(tabName, info.circleId, info.circleName, info.actShowSpot?.spotType ?: 0, info.actShowSpot?.business, info.circleTipType)
                } else {
                    EventTracker.trackCircleClick(if (isFollowTab) "关注" else "推荐", info.circleId, info.circleName, 6, info.circleDesc, info.circleTipType)
                }
                clickCallBack.invoke(position)
            }
        }
    }
}
