/*
 * Binding helpers for ranked game rows, written as an interface whose methods all have bodies, so
 * it holds no state and each call writes only to the views passed in. buildRankTrack builds the
 * tracking payload for a row. The two bindTags overloads fill up to two tag labels and decide
 * which separators show. bindSortDesc and bindRankNumber give positions 0, 1 and 2 their own
 * drawables and colors, and every later position gets a plain look. Each bind method sets every
 * separator or root visibility it controls on each call, so a reused view does not keep one from
 * an earlier bind.
 */
package app.shared.core.module.rank.view.binding

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.bean.main.RankListBean
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.game.sdk.utils.Utils
import com.welvezo.youxiaofugdtyz01.R

interface RankItemBinder {

    /**
     * The match on the literal tab name is exact, and only that tab gets a tab-type track carrying
     * just the index. Any other name takes the list-type track with name, id and index. Example:
     * index 2, tagId "7", tagName "abc" gives a list track named "abc" with id "7" and index 2.
     */
    fun buildRankTrack(index: Int, tagId: String, tagName: String): TrackData {
        return if (tagName == "精选") {
            val data = TrackData.newTabTrackBuilder().build()
            data.withIndex(index)
            data
        } else {
            val data = TrackData.newListTrackBuilder().build()
            data.withName(tagName)
            data.withId(tagId)
            data.withIndex(index)
            data
        }
    }

    fun bindTags(
        dataBean: RankListBean.DataPage.Result, tagDivision2: View, tagDivision3: View, tvTag1: TextView, tvTag2: TextView
    ) {
        // Both separators start hidden, so only the checks below can make them visible. With an
        // empty or null tag list, the tag texts keep whatever they showed before.
        tagDivision2.visibility = View.GONE
        tagDivision3.visibility = View.GONE

        if (!dataBean.tagList.isNullOrEmpty()) {
            //设置第1个标签
            tvTag1.text = dataBean.tagList[0]
            //若有第2个标签则显示第2个标签，并设置该分割符可见
            if (dataBean.tagList.size > 1) {
                tvTag2.text = dataBean.tagList[1]
                tagDivision2.visibility = View.VISIBLE
            } else {
                tagDivision2.visibility = View.GONE
            }
        }

        // The player-count separator needs at least one tag or canShowScore() to be true, and also
        // showPlayersNum(). Example: tags ["a"], no score, players shown gives tvTag1 "a",
        // separator 2 hidden and separator 3 visible.
        if ((!dataBean.tagList.isNullOrEmpty() || dataBean.canShowScore()) && dataBean.showPlayersNum()) {
            tagDivision3.visibility = View.VISIBLE
        } else {
            tagDivision3.visibility = View.GONE
        }
    }

    /**
     * Same rules as the RankListBean overload, except that tagDivision3 may be null, in which case
     * only the tag separator is handled, and the player check uses showPlayersNumByMixServer().
     */
    fun bindTags(
        dataBean: CategoryGameBean, tagDivision2: View, tagDivision3: View?, tvTag1: TextView, tvTag2: TextView
    ) {
        tagDivision2.visibility = View.GONE
        tagDivision3?.visibility = View.GONE

        if (!dataBean.tagList.isNullOrEmpty()) {
            //设置第1个标签
            tvTag1.text = dataBean.tagList[0]
            //若有第2个标签则显示第2个标签，并设置该分割符可见
            if (dataBean.tagList.size > 1) {
                tvTag2.text = dataBean.tagList[1]
                tagDivision2.visibility = View.VISIBLE
            } else {
                tagDivision2.visibility = View.GONE
            }
        } else {
            tagDivision2.visibility = View.GONE
        }

        // The null-safe apply runs the player-count check only when a third separator was passed
        // in.
        tagDivision3?.apply {
            if ((!dataBean.tagList.isNullOrEmpty() || dataBean.canShowScore()) && dataBean.showPlayersNumByMixServer()) {
                tagDivision3.visibility = View.VISIBLE
            } else {
                tagDivision3.visibility = View.GONE
            }
        }
    }

    /**
     * 设置排序Top背景下的底部描述信息
     */
    fun bindSortDesc(
        context: Context,
        position: Int,
        desc: String?,
        llSortDescRoot: LinearLayout,
        ivSortDesc: ImageView,
        tvSortDesc: TextView
    ) {
        // When Utils.isEmpty reports desc as empty, the whole row is hidden and the method returns
        // before any drawable or color is loaded. For position 3 or later, the row is also hidden
        // even if desc has text. In that case the icon and text views are not updated.
        if (Utils.isEmpty(desc)) {
            llSortDescRoot.visibility = View.GONE
            return
        }
        llSortDescRoot.visibility = View.VISIBLE
        when (position) {
            0 -> {
                llSortDescRoot.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_sort_first_top_desc)
                ivSortDesc.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.bg_rank_first_desc_icon
                    )
                )
                tvSortDesc.text = desc
                // First place takes its text color from the webgame module's R class, while second
                // and third places use colors from this module.
                tvSortDesc.setTextColor(ContextCompat.getColor(context, com.norteria.webgame.R.color.appColor))
            }

            1 -> {
                llSortDescRoot.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_sort_second_top_desc)
                ivSortDesc.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.bg_rank_second_desc_icon
                    )
                )
                tvSortDesc.text = desc
                tvSortDesc.setTextColor(ContextCompat.getColor(context, R.color.color_FF6B8CB3))
            }

            2 -> {
                llSortDescRoot.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_sort_third_top_desc)
                ivSortDesc.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.bg_rank_third_desc_icon
                    )
                )
                tvSortDesc.text = desc
                tvSortDesc.setTextColor(ContextCompat.getColor(context, R.color.color_FFB8906E))
            }

            else -> {
                llSortDescRoot.visibility = View.GONE
            }
        }
    }

    fun bindRankNumber(
        context: Context, position: Int, viewBg: View, ivRankNumIcon: ImageView, num: TextView
    ) {
        // The icon and the number text are cleared first because only one of them is set below.
        // The top three get a card background and an icon with no number, and every other position
        // gets a number with no icon. Example: position 4 shows "5" on the white background with
        // no icon.
        ivRankNumIcon.setImageDrawable(null)
        num.text = ""
        when (position) {
            0 -> {
                viewBg.background =
                    ContextCompat.getDrawable(context, R.drawable.sort_img_rank_card_top1_img)
                ivRankNumIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.classify_rank_first_icon
                    )
                )
            }

            1 -> {
                viewBg.background =
                    ContextCompat.getDrawable(context, R.drawable.sort_img_rank_card_top2_img)
                ivRankNumIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.classify_rank_second_icon
                    )
                )
            }

            2 -> {
                viewBg.background =
                    ContextCompat.getDrawable(context, R.drawable.sort_img_rank_card_top3_img)
                ivRankNumIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.classify_rank_third_icon
                    )
                )
            }

            else -> {
                num.text = "${position + 1}"
                viewBg.background = ContextCompat.getDrawable(context, R.drawable.shape_bg_white)
            }
        }
    }
}
