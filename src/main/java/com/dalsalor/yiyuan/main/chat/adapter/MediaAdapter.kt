package com.dalsalor.yiyuan.main.chat.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalsalor.yiyuan.databinding.NimMediaItemContentBinding
import com.dalsalor.yiyuan.databinding.NimMediaItemDateBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.DateContentViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.DateTitleViewHolder
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage
import qsch.qtech.qtech.user.DateUtils

/**
 * A session's images grouped by month: header rows show the month, the other rows one image each.
 * The list is the caller's own, which it fills and then calls notifyDataSetChanged.
 */
class MediaAdapter(private val activity: Activity, private val items: MutableList<Item>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_CONTENT = 1
    }

    class Item(val message: IMMessage, val isHeader: Boolean) {
        /** The header's month is formatted from this time. */
        var time: Long = 0
    }

    fun isHeader(position: Int): Boolean = items?.getOrNull(position)?.isHeader == true

    /**
     * Image loading pauses while the grid is flung and resumes once it settles.
     */
    fun attachTo(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    Glide.with(activity).pauseRequests()
                } else {
                    Glide.with(activity).resumeRequests()
                }
            }
        })
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun getItemViewType(position: Int): Int = if (isHeader(position)) TYPE_HEADER else TYPE_CONTENT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_HEADER) {
            DateTitleViewHolder(NimMediaItemDateBinding.inflate(inflater, parent, false))
        } else {
            DateContentViewHolder(NimMediaItemContentBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items?.getOrNull(position) ?: return
        when (holder) {
            is DateTitleViewHolder -> holder.bindDate(
                DateUtils.formatTime(item.time, DateUtils.dateBirthYearAndMonthFormat)
            )
            is DateContentViewHolder -> {
                // The local file is shown when there is one, else the thumbnail URL.
                val attachment = item.message.attachment as? ImageAttachment
                var path = attachment?.path
                if (TextUtils.isEmpty(path)) {
                    path = attachment?.thumbUrl
                }
                holder.bindImage(path, item.message, activity)
            }
        }
    }
}
