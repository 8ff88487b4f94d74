/*
 * Binds one collected game review row. The review block is drawn by bindEvaluate from
 * GameEvaluateRenderer, pictures go into a nine-cell grid, and the comment text is parsed in a
 * coroutine on the given lifecycle scope. The running parse Job is stored as a tag on the root
 * view, so the next bind of the same recycled holder can cancel it. Tapping the row opens the
 * review reply screen and reports the click with the owner label.
 */
package com.dalsalor.yiyuan.main.personal.adapter.viewHolder

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.personal.PersonalGameCollectBean
import com.dalsalor.yiyuan.databinding.ItemPersonalGameCollectLayoutBinding
import com.dalsalor.yiyuan.main.community.adapter.viewholder.BaseCommunityPicLogic
import com.dalsalor.yiyuan.main.game.activity.MessageReplayActivity
import com.dalsalor.yiyuan.main.helper.CommentParseHelper
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.welvezo.youxiaofugdtyz01.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import qsch.qtech.qtech.user.DensityUtils
import app.common.main.ui.personal.game.evaluate.GameEvaluateRenderer
import qsch.qtech.sq.analytics.EventTracker

class PersonalGameCollectViewHolder(
    var binding: ItemPersonalGameCollectLayoutBinding,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope
) : RecyclerView.ViewHolder(binding.root), GameEvaluateRenderer,
    BaseCommunityPicLogic {

    fun bindData(itemData: PersonalGameCollectBean, isLastIndex: Boolean) {
        bindEvaluate(binding.includeCollectGameLayout, itemData)
        // A null or empty picList hides the grid. Otherwise the string is split on commas, each
        // piece is passed as one picture, and the cells are 78dp wide.
        if (!itemData.picList.isNullOrEmpty()) {
            binding.includeCollectGameLayout.includeNinePic.root.visibility = View.VISIBLE
            val picList = ArrayList<String>()
            picList.addAll(itemData.picList.split(","))
            val itemSize = DensityUtils.dp2px(binding.root.context, 78)
            loadNinePicture(
                binding.root.context,
                picList,
                itemSize,
                itemData.publishType,
                null,
                binding.includeCollectGameLayout.includeNinePic
            )
        } else {
            binding.includeCollectGameLayout.includeNinePic.root.visibility = View.GONE
        }
        //取消上一次绑定时留下的解析任务
        val last = binding.root.getTag(R.id.last_job)
        if (last is Job) {
            last.cancel()
        }
        // The text view is set inside the coroutine, so the comment appears when parsing finishes.
        // The job ends when the lifecycle that owns the scope is destroyed.
        val job = lifecycleCoroutineScope.launch {
            binding.includeCollectGameLayout.commentView.text =
                CommentParseHelper.parseComment(itemData.comment, itemData.os.toIntOrNull())
        }
        // Stored under R.id.last_job so the next bindData call on this holder can find and cancel
        // it.
        binding.root.setTag(R.id.last_job, job)
        // Hides the divider under the final row and shows it on every other row.
        if (isLastIndex) {
            binding.dividerView.visibility = View.GONE
        } else {
            binding.dividerView.visibility = View.VISIBLE
        }
        binding.root.setOnClickListener {
            // Opens the reply screen for this review, with the game name and the game id as a
            // string.
            MessageReplayActivity.launchFromGame(
                binding.root.context,
                itemData.commentId,
                itemData.gameName,
                1,
                itemData.gameId.toString(),
                true
            )
            //埋点
            EventTracker.trackContentClick(
                "游戏评价",
                itemData.commentId.toString(),
                itemData.commentId.toString(),
                itemData.gameName,
                getOwnerLabel()
            )
        }
    }

    /**
     * Same owner label as the community row, evaluated at tap time from
     * PersonalCenterActivity.isSelf().
     */
    private fun getOwnerLabel(): String {
        return if (PersonalCenterActivity.isSelf()) {
            "自己"
        } else {
            "他人"
        }
    }
}
