/*
 * Prepares a card's games for drawing by giving each game a layout flag set and the card's id,
 * name, type and ad type. It changes the beans in place and returns the same instances in list
 * order. isCardAdvertValid decides whether the first game is drawn as an ad header. That choice
 * moves the first/last grouping used by each item.
 */
package qsch.qtech.qtech.for_.tch.recommend

import com.dalsalor.yiyuan.bean.details.GameListItemDrawInfo
import com.dalsalor.yiyuan.bean.details.RecommendResultBean

import qsch.qtech.qtech.user.StringUtils2

/**
 * 卡片游戏列表映射
 */
object CardGameListMapper {

    /**
     * 为卡片中的游戏填充绘制信息和所属卡片信息
     * @return 游戏列表
     */
    @JvmStatic
    fun buildCardGames(data: RecommendResultBean): List<RecommendResultBean.CardGameListBean> {
        val isAdvertValid = isCardAdvertValid(data)
        // A second group only exists when the ad is valid and there is more than one game.
        val hasSecondGame = if (isAdvertValid && data.cardGameList.size > 1) true else false

        return data.cardGameList.mapIndexed { index: Int, bean: RecommendResultBean.CardGameListBean ->
            val isFirstCardGame = index == 0
            val isSecondCardGame = index == 1 && hasSecondGame
            val isFirst = isFirstCardGame || isSecondCardGame
            // Example: with a valid ad and 3 games, game 0 is first and last with drawBg. Game 1
            // starts the list, and game 2 ends it. Without a valid ad, only game 0 is first and
            // only game 2 is last.
            val isLast = isFirstCardGame && hasSecondGame || index == data.cardGameList.size - 1
            val drawBg = isFirstCardGame && hasSecondGame
            bean.drawInfo = GameListItemDrawInfo(
                isFirstCardGame,
                isFirst,
                isLast,
                hasSecondGame,
                drawBg,
                isAdvertValid
            )
            bean.cardId = data.keyId
            bean.cardName = data.title
            bean.cardType = data.type
            bean.cardMediaType = data.advertType
            bean
        }
    }

    /**
     * 广告是否有效：advertType 为 1 时检查首个游戏的头图，为 2 时检查首个游戏的视频
     */
    fun isCardAdvertValid(bean: RecommendResultBean): Boolean {
        // Returns false for advertType 0, a null or empty list, or any type other than 1 or 2.
        if (bean.advertType != 0 && !bean.cardGameList.isNullOrEmpty()) {
            if (bean.advertType == 1 && StringUtils2.isNotEmpty(bean.cardGameList.first().headerImg)) {
                return true
            } else if (bean.advertType == 2 && StringUtils2.isNotEmpty(bean.cardGameList.first().video)) {
                return true
            }
        }
        return false
    }
}
