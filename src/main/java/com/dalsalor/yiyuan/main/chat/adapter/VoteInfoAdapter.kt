/*
 * Shows a list of vote options, capped at a display count until refreshDisplayCount expands it,
 * and binds each option with a style chosen by the option's status and the adapter's mode. Percent
 * text and progress appear only when the vote's status is non-zero. bindCommitListener installs
 * tap handling only while the passed vote's status is 0. Taps flip the selected flags on the items
 * in dataList, and getSelectedVoteIds and getSelectedOptionDescs read those same flags back.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.chart.report.ImMessageLinkReporter
import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean
import com.dalsalor.yiyuan.bean.chart.share.VoteOptions
import com.dalsalor.yiyuan.databinding.NimItemVoteOptionBinding
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.sq.analytics.EventTracker

class VoteInfoAdapter: MVVMBaseQuickAdapter<VoteOptions, MVVMBaseViewHolder<NimItemVoteOptionBinding>> {

    /**
     * dataList is kept alongside the copy given to super, and click handling and both getters read
     * and flip the selected flags on these item objects.
     */
    constructor(voteInfo: VoteInfoBean, dataList: ArrayList<VoteOptions>, mode: Int, selectListener: ((VoteOptions) -> Unit)? = null) : super(dataList) {
        this.dataList = dataList
        this.mode = mode
        this.voteInfo = voteInfo
        this.selectListener = selectListener
    }

    private var dataList: ArrayList<VoteOptions>
    private var mode: Int
    private var voteInfo: VoteInfoBean
    private val selectListener: ((VoteOptions) -> Unit)?
    private var displayCount = getDisplayCount()

    /**
     * Caps the rows at displayCount, so 7 options with a count of 4 shows 4, and 3 options shows
     * 3.
     */
    override fun getDefItemCount(): Int {
        return if (dataList.size > displayCount)
            displayCount
        else
            dataList.size
    }

    /**
     * Matches the current list size so every option shows. Items added to dataList later would be
     * capped again at this size.
     */
    fun refreshDisplayCount() {
        displayCount = dataList.size
        notifyDataSetChanged()
    }

    /**
     * Keeps dataList order and returns an empty list when nothing is selected.
     */
    fun getSelectedVoteIds(): List<String> {
        return dataList.filter {
            it.selected
        }.map {
            it.voteOptionId
        }
    }

    /**
     * Uses the same filter as getSelectedVoteIds, so the two lists line up index by index.
     */
    fun getSelectedOptionDescs(): List<String> {
        return dataList.filter {
            it.selected
        }.map {
            it.optionDesc
        }
    }

    override fun createBinding(parent: ViewGroup): ViewBinding = NimItemVoteOptionBinding.inflate(LayoutInflater.from(context), parent, false)

    override fun convert(holder: MVVMBaseViewHolder<NimItemVoteOptionBinding>, item: VoteOptions) {
        holder.getBinding().setVoteOption(item)
        applyItemStyle(holder.getBinding(), item)
        // A status of 0 hides the results, and any other value shows item.percent and
        // item.process.
        if (voteInfo.status != 0) {
            holder.getBinding().percentText.text = item.percent
            holder.getBinding().progressBar.progress = item.process
        } else {

            // Cleared explicitly so a recycled row does not keep the previous option's numbers.
            holder.getBinding().percentText.text = ""
            holder.getBinding().progressBar.progress = 0
        }
        // Applies the data binding now rather than on the next frame, so the row is correct before
        // it is drawn.
        holder.getBinding().executePendingBindings()
    }

    /**
     * Option status 1 wins over mode, so a status-1 option in multi mode still gets the appColor
     * style. Every branch sets all three properties, so a recycled row never keeps an earlier
     * style.
     */
    fun applyItemStyle(binding: NimItemVoteOptionBinding, bean: VoteOptions) {
        when {
            bean.status == 1 -> {
                binding.rootLayout.background = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.shape_radius_4_e3eef2
                )
                binding.titleText.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        com.norteria.webgame.R.color.appColor
                    )
                )
                binding.percentText.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        com.norteria.webgame.R.color.appColor
                    )
                )
            }
            // Only MODE_MULTI (1) matches here, and any other mode, including MODE_SINGLE, falls
            // through to the else style.
            mode == MODE_MULTI -> {
                binding.rootLayout.background = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.shape_radius_4_white
                )
                binding.titleText.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.black
                    )
                )
                binding.percentText.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.black
                    )
                )
            }
            else -> {
                binding.rootLayout.background = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.shape_radius_4_f3f4f8
                )
                binding.titleText.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.color_FF333333
                    )
                )
                binding.percentText.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.color_FF333333
                    )
                )
            }
        }
    }

    /**
     * Sets no listener when the passed voteInfo's status is non-zero. This voteInfo can differ
     * from the one given to the constructor.
     */
    fun bindCommitListener(voteInfo: VoteInfoBean, tvCommit: TextView, message: IMMessage? = null) {
        if (voteInfo.status == 0) {
            setOnItemClickListener { _, _, position ->
                when (voteInfo.multipleChoice) {
                    // Tapping the selected option clears it, and tapping another moves the
                    // selection. For example, if index 1 is selected and index 2 is tapped, index
                    // 1 becomes false and index 2 true. Only the tapped option reaches
                    // selectListener.
                    0 -> {// 单选
                        dataList.forEachIndexed { index, voteOptions ->
                            if (index == position) {
                                voteOptions.selected = !voteOptions.selected
                                selectListener?.invoke(voteOptions)
                            } else {
                                voteOptions.selected = false
                            }
                        }
                        // Refreshes every row, since up to two rows change.
                        notifyDataSetChanged()
                    }
                    else -> {
                        // In multiple choice only the tapped row toggles, so other selections
                        // stay.
                        dataList[position].selected = !dataList[position].selected
                        selectListener?.invoke(dataList[position])
                        notifyItemChanged(position)
                    }
                }
                // Commit stays enabled while at least one option is selected.
                tvCommit.isEnabled = dataList.filter {
                    it.selected
                }.isNotEmpty()

                message?.run {
                    val bean = ImMessageLinkReporter.createCommunityVote(this)
                    // Reads the state after the toggle, so 1 means the option was just selected
                    // and 2 means it was just cleared.
                    bean.voteSelect = if (!dataList[position].selected) 2 else 1
                    EventTracker.reportCommunityVote(bean)
                }
            }
        }
    }

    companion object {

        private val MODE_SINGLE = 0

        private val MODE_MULTI = 1

        // Default number of options shown per adapter until refreshDisplayCount expands it
        private var displayCount = 4

        fun getModeSingle() = MODE_SINGLE

        fun getModeMulti() = MODE_MULTI

        /**
         * Each new adapter reads this shared value once, when its own displayCount is initialised.
         */
        fun getDisplayCount() = displayCount

    }
}
