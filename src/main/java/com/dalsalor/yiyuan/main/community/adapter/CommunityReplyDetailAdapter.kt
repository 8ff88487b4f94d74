/*
 * Feeds paged reply rows into a list, using CommunityReplyDiff to match items and one row layout
 * for all of them. A full bind gives the holder the current bindingCallback and binds the row. It
 * also adds an 800 ms throttled click that passes the row's reply bean to itemClick only after
 * SessionUtils.ensureLogin succeeds. updateManager writes the manager onto every loaded item, then
 * notifies with a payload, which sends rows down the payload branch so only their buttons rebind.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.bean.share.CommunityManagerBean
import com.dalsalor.yiyuan.databinding.ItemCommunityReplyFloorDetailLayoutBinding
import com.dalsalor.yiyuan.main.community.adapter.viewholder.CommunityReplyDetailViewHolder
import com.dalsalor.yiyuan.main.community.diff.CommunityReplyDiff
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import qsch.qtech.qtech.user.SessionUtils
import app.core.logic.web.singleClick
import app.common.ui.community.item.helper.ReplyActionListener

class CommunityReplyDetailAdapter(
    private val trackData: TrackData?
): PagingDataAdapter<CommunityBeanPaging, CommunityReplyDetailViewHolder>(CommunityReplyDiff()) {

    /**
     * The default does nothing, so rows can be bound and tapped before a handler is set.
     */
    var itemClick: (CommunityDetailReplyBean) -> Unit = {}
    /**
     * Copied into the holder on each bind, so a new value reaches a row only when that row is
     * bound again.
     */
    var bindingCallback: ReplyActionListener? = null

    /**
     * The viewer's manager rights arrived or changed: every loaded row takes them, and the rows
     * rebind only their buttons (the payload path), so the more button follows the new rights.
     */
    fun updateManager(manager: CommunityManagerBean?) {
        snapshot().items.forEach { it.userManager = manager }
        // A null manager would give a null payload, which RecyclerView treats as a full rebind;
        // Unit keeps the payload list non-empty so the buttons-only path still runs.
        notifyItemRangeChanged(0, itemCount, manager ?: Unit)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommunityReplyDetailViewHolder {
        val binding = ItemCommunityReplyFloorDetailLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CommunityReplyDetailViewHolder(binding, trackData)
    }

    override fun onBindViewHolder(
        holder: CommunityReplyDetailViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Placeholder slots of the paging list come back null and are left unbound.
        val item = getItem(position) ?: return
        if (payloads.isNotEmpty()) {
            holder.callback = bindingCallback
            holder.bindButtons(item, position)
            return
        }
        // With an empty payload list this falls through to the two-argument bind below.
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onBindViewHolder(holder: CommunityReplyDetailViewHolder, position: Int) {
        val bean = getItem(position) ?: return
        holder.callback = bindingCallback
        holder.bindData(bean, position)

        // Clicks within 800 ms of the previous one are ignored; the callback needs a logged-in user
        holder.itemView.singleClick({ _ ->
            if (SessionUtils.ensureLogin(holder.itemView.context)) {
                // The bean is the one captured when the row was bound.
                itemClick(bean.replyBean)
            }
        }, 800L)
    }
}
