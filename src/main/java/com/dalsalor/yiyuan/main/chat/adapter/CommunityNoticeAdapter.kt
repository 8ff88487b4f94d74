/*
 * Shows community notice rows. Tapping a row opens its link through JumpKit, with a tracking
 * record naming the community fragment and this adapter. It then reports the click together with
 * the comment bean given at construction. Each row's click area is enlarged by 8 dp.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.SwapCommentBean
import com.dalsalor.yiyuan.bean.chart.community.CommunityNotice
import com.dalsalor.yiyuan.databinding.ItemCommunityNoticeBinding
import com.dalsalor.yiyuan.main.chat.fragment.ChatCommunityFragment
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import common.core.app.chat.helper.circle.CommentReporter
import cloud.talrolor.common.user.ext.DimenUtils
import cloud.talrolor.common.user.ext.ViewExtensions.postExpandClickArea
import qsch.qtech.sq.analytics.JumpKit

class CommunityNoticeAdapter(private val commentBean: SwapCommentBean?, private val data: List<CommunityNotice>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as CommunityNoticeViewHolder) {
            val item = data[position]
            binding.setNotice(item)
            val context = binding.root.context
            binding.root.postExpandClickArea({
                // Navigation uses the notice's link type, jump URL and subject type. The report
                // call comes after it and passes commentBean as is, including when it is null.
                JumpKit.openLinkTypeDirect(context, item.linkType, item.jumpurl, item.subjectType, this@CommunityNoticeAdapter.getTrackData())
                CommentReporter.reportCommentNotice(commentBean, item)
            }, DimenUtils.dp2px(8))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CommunityNoticeViewHolder(ItemCommunityNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Builds the tracking tag from the simple class names of ChatCommunityFragment and this
     * adapter, so renaming either class changes the recorded values.
     */
    fun getTrackData(): TrackData {
        return TrackData.createTrackData(ChatCommunityFragment::class.java.simpleName, CommunityNoticeAdapter::class.java.simpleName)
    }
}
