/*
 * Binds one game entry of a recommendation card list into its view binding and reports clicks and
 * impressions for it. bind fills the name, cover, badges, a styled score/tag/player-count line,
 * open-server time, activity tags and featured label from one CardGameListBean, then reports an
 * impression. bindClick attaches a click that opens the game detail screen and then reports the
 * card click. The impression and the click both call buildTrackData, so the tracking fields depend
 * on which fragment class the item view sits under and on the position given at construction.
 */
package qsch.qtech.qtech.for_.tch.recommend

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.LeadingMarginSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.dalsalor.common.view.RoundImageView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.binding.NewTagBindingAdapter
import com.dalsalor.yiyuan.databinding.ItemRecommendGameListGameBinding
import com.dalsalor.yiyuan.main.category.fragment.ChoiceGameFragment
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment
import com.dalsalor.yiyuan.main.home.view.CustomTypefaceSpan
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.welvezo.youxiaofugdtyz01.R
import java.util.Locale
import app.common.base.binding.GameSuffixBindings
import base.common.module.main.download.tracker.support.trackGameImpression
import base.common.module.main.download.tracker.support.TrackMaps
import base.common.module.main.download.tracker.support.findTrackValue
import core.lib.app.feature.home.card.CardReportCallback
import app.core.common.module.event.ui.GranularRoundedCornersTransform
import qsch.qtech.qtech.tabs.CenteredImageSpan
import qsch.qtech.qtech.user.StringUtils2
import qsch.qtech.qtech.user.DensityUtils
import cloud.talrolor.common.user.ext.ColorUtil2

/**
 * The position is fixed when the holder is built and is the index sent in every tracking payload
 * it creates.
 */
internal class CardGameHolder(
    private val gameBinding: ItemRecommendGameListGameBinding,
    private val gioListener: CardReportCallback,
    private val position: Int
) {
    
    fun getGameCover(): RoundImageView = gameBinding.ivGameCover

    /**
     * The listener captures this data object, so an item view rebound to another game must have
     * bindClick called again, or clicks will still open the old game.
     */
    fun bindClick(
        view: View, 
        data: RecommendResultBean.CardGameListBean
    ) {
        view.setOnClickListener {
            onCardClick(data)
        }
    }

    /**
     * Returns null when the item view's root class is neither ChoiceGameFragment nor
     * RecommendFragment. In that case the click sends null tracking data to the detail screen and
     * reportExposure sends nothing.
     */
    private fun buildTrackData(
        itemView: View, 
        data: RecommendResultBean.CardGameListBean, 
        position: Int
    ): TrackData? {
        var trackData : TrackData? = null
        val curBelongFragment = TrackMaps.getRootViewClass(itemView)
        // The featured-game page records only the list index.
        if (curBelongFragment == ChoiceGameFragment::class.java) {
            //  精选游戏卡片
            val params = TrackData.newListTrackBuilder()
            val choiceData = params.build()
            choiceData.withIndex(position)
            trackData = choiceData
        } else if (curBelongFragment == RecommendFragment::class.java) {
            // Tab name and id are read from values stored on the view tree. The as? String casts
            // below turn a missing or non-String value into null instead of throwing.
            val tabValue = itemView.findTrackValue("load_source_1_name")
            val tabIdValue = itemView.findTrackValue("load_source_1_id")
            val params = TrackData.newListTrackBuilder()
            val build = params.build()
            build.withName(data.cardName) //  卡片名称
            build.withId("${data.cardId}")  //  卡片id
            build.withIndex(position) //  卡片在列表中的位置
            build.withType("${data.cardType}") //  卡片类型
            build.withTabTitle(tabValue as? String) //  所属tab
            build.withTabId(tabIdValue as? String) //  所属tabId
            trackData = build
        }
        return trackData
    }

    private fun onCardClick(
        data: RecommendResultBean.CardGameListBean
    ) {
        // The detail screen is opened before the click report is sent. Both receive the card id,
        // name and type.
        GameInfoActivity.jump(
            gameBinding.root.context,
            data.gameId,
            GrowingData.createCardData(data.cardId.toString(), data.cardName, data.cardType),
            buildTrackData(
                itemView = gameBinding.root,
                data = data,
                position = position
            )
        )
        gioListener.reportCardClick(
            moduleType = data.cardType,
            keyId = data.cardId,
            title = data.cardName,
            text = "",
            jumpUrl = "",
            sourceType = 2,
            gameId = data.gameId.toString(),
            gameName = data.gameName
        )
    }


    /**
     * reportExposure runs last, after every view has been filled for this data.
     */
    fun bind(data: RecommendResultBean.CardGameListBean) {
        bindName(data)

        bindLogo(data)

        bindIcons(data)

        bindScoreAndTags(data)

        bindOpenServerTime(data)

        bindActivityTag(data)

        bindChoicenessTag(data)

        reportExposure(data)
    }

    private fun bindName(data: RecommendResultBean.CardGameListBean) {
        gameBinding.apply {
            tvGameNamePrefix.text = data.gameNamePrefix
            GameSuffixBindings.hideGameSuffix(tvGameNameSuffix,data.gameNameSuffix)
        }
    }

    private fun bindLogo(data: RecommendResultBean.CardGameListBean) {
        // The loading drawable is shown until the icon finishes loading, and the image then
        // cross-fades in.
        Glide.with(gameBinding.ivGameCover)
            .load(data.gameIcon)
            .placeholder(R.drawable.ic_loading)
            .transition(DrawableTransitionOptions().crossFade())
            .into(gameBinding.ivGameCover)
    }

    private fun bindIcons(data: RecommendResultBean.CardGameListBean) {
        gameBinding.apply {
            ivBadgeServer.visibility =
                if (data.openServerFirst == 1) View.VISIBLE else View.GONE

            ivBadgeOfficial.visibility =
                if (data.isOfficial == 1){
                    View.VISIBLE
                }else{
                    View.GONE
                }
            // The official badge image is only requested when the badge is visible.
            if (data.isOfficial == 1){
                Glide.with(gameBinding.ivBadgeOfficial)
                    .load(data.labelSmallIcon)
                    .transform(GranularRoundedCornersTransform(
                        ColorUtil2.getDimenPixelSize(R.dimen.home_card_game_icon_radius), 0, 0, 0))
                    .transition(DrawableTransitionOptions().crossFade())
                    .into(gameBinding.ivBadgeOfficial)
            }

        }
    }

    /**
     * Builds one line from the score, the first tag and, when no open-server time is shown, the
     * player count. Each part after the first is joined by a literal " [separator] " whose bracket
     * text is covered by a dot image span.
     */
    private fun bindScoreAndTags(data: RecommendResultBean.CardGameListBean) {
        val ctx = gameBinding.root.context
        val spannable = SpannableStringBuilder()
        val scoreTxtColor =
            ColorUtil2.getColorValue(com.norteria.webgame.R.color.appColor)
        val scoreColorSpan = ForegroundColorSpan(scoreTxtColor)
        // A score of zero or below shows placeholder text in the app colour and adds no icon.
        if (data.score <= 0) {
            // 0 暂无评分
            spannable.append("暂无评分")
            spannable.setSpan(
                scoreColorSpan,
                0, spannable.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            // "[icon]" 占前 6 个字符
            spannable.append("[icon]${data.score}")
            val customFont = Typeface.defaultFromStyle(Typeface.BOLD)
            val customTypefaceSpan = CustomTypefaceSpan(
                null,
                customFont,
                true
            )
            val indentSpan = LeadingMarginSpan.Standard(DensityUtils.dp2px(ctx, 1), 0)
            // Example: a score of 8.5 gives "[icon]8.5", length 9. The icon covers 0–6, bold and
            // colour cover 6–9, and the 1dp leading margin is set on 6–7.
            spannable.setSpan(customTypefaceSpan, 6, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(indentSpan, 6, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(createScoreIcon(), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(scoreColorSpan, 6, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Only the first tag is shown.
        if (data.tagList.isNotEmpty()) {
            val tagStr = " [separator] ${data.tagList.first()}"
            spannable.append(" [separator] ${data.tagList.first()}")
            // The span starts one past the appended text's leading space and runs 11 characters,
            // the length of "[separator]". Example: after "[icon]8.5" (9 chars), appending "
            // [separator] RPG" (16 chars) gives length 25, so the span covers 10–21.
            spannable.setSpan(
                createPointIcon(), spannable.length - tagStr.length + 1,
                spannable.length - tagStr.length + 1 + 11,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // The player count and the open-server time are never shown together, and the player count
        // is only formatted when playersNum is non-empty.
        if (StringUtils2.isNotEmpty(data.playersNum) && !data.showOpenServerTime()) {
            val playerStr = formatPlayersNum(data.playersNum)

            // A count of zero or below formats to an empty string, so no separator is appended.
            if (playerStr.isNotEmpty()) {
                val playStr = " [separator] $playerStr"

                spannable.append(playStr)
                spannable.setSpan(
                    createPointIcon(), spannable.length - playStr.length + 1,
                    spannable.length - playStr.length + 1 + 11,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        gameBinding.tvScoreAndTags.text = spannable
    }

    private fun formatPlayersNum(num: String): String {
        // playersNum must hold a whole number within Int range, or toInt throws a
        // NumberFormatException.
        val number = num.toInt()
        return when {
            number in 1 until 10000 -> {
                // 小于一万的数字
                String.format(Locale.CHINA, "%s人在玩", num)
            }

            number >= 10000 -> {
                // 大于等于一万的数字
                val inw = String.format(Locale.ENGLISH, "%.1f", number / 10000.0)
                String.format(Locale.CHINA, "%sw人在玩", inw)
            }

            else -> ""
        }
    }

    private fun createPointIcon(): ImageSpan? {
        val context: Context = gameBinding.root.context
        // Bounds must be set before the span can draw the drawable. The dot is a square of
        // home_point_size pixels. If the drawable cannot be loaded, the method returns null.
        val drawable = ContextCompat.getDrawable(context, R.drawable.shape_oval_989aa8)
        if (drawable != null) {
            val pointSize = ColorUtil2.getDimenPixelSize(
                R.dimen.home_point_size, context)
            drawable.setBounds(0, 0, pointSize, pointSize)
            return CenteredImageSpan(drawable)
        }
        return null
    }

    private fun createScoreIcon(): ImageSpan? {
        val ctx = gameBinding.root.context
        ContextCompat.getDrawable(ctx, R.drawable.new_ic_score)?.let { drawable ->
            val iconSize = DensityUtils
                .dp2px(ctx, 12)
            drawable.setBounds(0, 0, iconSize, iconSize)
            return CenteredImageSpan(drawable)
        }
        return null
    }

    private fun bindOpenServerTime(data: RecommendResultBean.CardGameListBean) {
        // The text is only replaced when the view is shown. When it is hidden, the old text stays
        // but is not visible.
        gameBinding.tvNewServer.visibility =
            if (data.showOpenServerTime()) {
                gameBinding.tvNewServer.text = data.openServerTimeStr
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    private fun bindActivityTag(data: RecommendResultBean.CardGameListBean) {
        // A null tag list is treated like an empty one and hides the container.
        val activityTagList = data.activityTagList ?: emptyList()
        gameBinding.layoutActivityTag.visibility =
            if (activityTagList.isNotEmpty()) View.VISIBLE else View.GONE
        if (activityTagList.isNotEmpty()) {
            // Whether a featured label is present is passed along with the tags.
            NewTagBindingAdapter.getInstance()
                .addTagViews(gameBinding.layoutActivityTag, activityTagList, data.hasChoicenessTagIcon())
        }
    }

    private fun bindChoicenessTag(data: RecommendResultBean.CardGameListBean) {
        gameBinding.viewLabel.visibility = if (data.hasChoicenessTagIcon()) View.VISIBLE else View.GONE
        // The image URL is set even when the label is hidden.
        gameBinding.viewLabel.setUrlImage(data.choicenessTagIcon)
    }

    /**
     * Nothing is reported when buildTrackData returns null. Otherwise the game id, name and gameOs
     * are added as extra fields of the impression.
     */
    private fun reportExposure(data: RecommendResultBean.CardGameListBean) {
        val trackData =
            buildTrackData(
                gameBinding.root,
                data, position
            ) ?: return

        gameBinding.root.trackGameImpression(trackData,
            null,
            loadSource2Id = "${data.gameId}",
            loadSource2Name = data.gameName,
            gamePackType = data.gameOs
        )
    }
}
