/*
 * Builds two HTML-styled strings, a left status message and a right tip, that describe how far a
 * user's accumulated recharge has progressed through reward tiers. getGearMessage chooses top-gear
 * or normal wording from baseData.isTopGearMode. Both builders call getGear to find the highest
 * tier already reached and the lowest tier not yet reached, then pick text by which of the two
 * exist. Amounts still needed are wrapped in font tags colored through ColorUtil2.
 */
package com.dalsalor.yiyuan.main.welfare.utils

import com.dalsalor.yiyuan.bean.welfare.ContentDataListBean
import com.dalsalor.yiyuan.bean.welfare.JoinRebateInfoResult
import com.dalsalor.yiyuan.bean.welfare.WelfareDataBean
import com.welvezo.youxiaofugdtyz01.R
import cloud.talrolor.common.user.ext.ColorUtil2

/**
 * 返利档位信息生成器
 */
object WelfareGearMsgCreator {

    /**
     * 获取档位信息
     * @param result 福利返利数据
     * @return Pair<leftMsg, rightTip>
     */
    @JvmStatic
    fun getGearMessage(result: JoinRebateInfoResult): Pair<String, String> {
        // Only the wording differs between the two modes; tier selection is identical.
        return if (result.baseData.isTopGearMode) {
            buildTopGearMessage(result)
        } else {
            buildNormalGearMessage(result)
        }
    }

    /**
     * 获取警告色
     */
    private fun getWarnColor(): Int = ColorUtil2.getColorValue(R.color.color_ff6d6d)

    /**
     * 是否为特殊活动
     */
    private fun isSpecialActivity(bean: WelfareDataBean): Boolean {
        // This decides only the no-tier-reached wording, where a special activity also mentions
        // the end time.
        return bean.activityType == 2 || (bean.activityType == 4 && bean.isStandardTemplate)
    }

    /**
     * 获取当前档位和下一档位
     */
    private fun getGear(
        chargeMoney: Int,
        list: List<ContentDataListBean>
    ): Pair<ContentDataListBean?, ContentDataListBean?> {
        // Reaching a limit exactly counts. With limits 100, 500 and 1000, a chargeMoney of 500
        // gives current 500, and 600 also gives current 500.
        val currentGear = list
            .asSequence()
            .filter { chargeMoney >= it.chargeLimit }
            .maxByOrNull { it.chargeLimit }

        // The next tier is the smallest limit strictly above chargeMoney. With chargeMoney 600 it
        // is 1000, and with 1000 or more it is null.
        val nextGear = list
            .asSequence()
            .filter { chargeMoney < it.chargeLimit }
            .minByOrNull { it.chargeLimit }

        return Pair(currentGear, nextGear)
    }

    /**
     * 构建高累充模式
     */
    private fun buildTopGearMessage(result: JoinRebateInfoResult): Pair<String, String> {
        val chargeMoney = result.baseData.chargeMoney
        val bean = result.welfareData
        // contentDataListV2 supplies the tier limits for the top-gear messages.
        val (currentGear, nextGear) = getGear(chargeMoney, result.contentDataListV2)

        var rightTip = ""
        var leftMsg = ""

        // Both gears are null only when the tier list is empty. No branch matches then, and both
        // strings stay empty.
        when {
            currentGear == null && nextGear != null -> {
                // The shortfall is the next limit minus chargeMoney. For example, 0 charged
                // against a lowest limit of 100 shows ¥100.
                rightTip = if (isSpecialActivity(bean)) {
                    "活动${bean.activityEndTime}结束，此日期前<font color='${getWarnColor()}'>继续充值¥${nextGear.chargeLimit - chargeMoney}</font>可获奖励"
                } else {
                    "需<font color='${getWarnColor()}'>继续充值¥${nextGear.chargeLimit - chargeMoney}</font>可获奖励"
                }
                leftMsg = "您暂未达到充值档位"
            }

            currentGear != null && nextGear == null -> {
                rightTip = "活动${bean.activityEndTime}结束后为您发放奖励，请耐心等候"
                leftMsg = "您已达到最高档位"
            }

            currentGear != null && nextGear != null -> {
                // The reached tier is colored with the app color rather than the warning color.
                leftMsg = "您已达到<font color='${ColorUtil2.getColorValue(com.norteria.webgame.R.color.appColor)}'>¥${currentGear.chargeLimit}</font>档"
                // An empty template drops the prompt to charge more and shows the payout notice,
                // even though a higher tier exists.
                rightTip = if (bean.isEmptyTemplate) {
                    "活动${bean.activityEndTime}结束后为您发放奖励，请耐心等候"
                } else {
                    "活动${bean.activityEndTime}结束，此日期前<font color='${getWarnColor()}'>继续充值¥${nextGear.chargeLimit - chargeMoney}</font>可获更大奖励"
                }
            }
        }

        return Pair(leftMsg, rightTip)
    }

    /**
     * 构建普通累充模式
     */
    private fun buildNormalGearMessage(result: JoinRebateInfoResult): Pair<String, String> {
        val chargeMoney = result.baseData.chargeMoney
        val bean = result.welfareData
        // Normal mode uses the same tier lookup, so all three branches mirror the top-gear builder
        // with different wording.
        val (currentGear, nextGear) = getGear(chargeMoney, result.contentDataListV2)

        var leftMsg = ""
        var rightTip = ""

        when {
            currentGear == null && nextGear != null -> {
                rightTip = if (isSpecialActivity(bean)) {
                    "活动${bean.activityEndTime}结束，此日期前<font color='${getWarnColor()}'>继续充值¥${nextGear.chargeLimit - chargeMoney}</font>将获得更多奖励"
                } else {
                    "需<font color='${getWarnColor()}'>继续充值¥${nextGear.chargeLimit - chargeMoney}</font>将获得更多奖励"
                }
                leftMsg = "您还没达到最低门槛要求"
            }

            currentGear != null && nextGear == null -> {
                rightTip = "活动${bean.activityEndTime}结束后将为您发放奖励，请耐心等候"
                leftMsg = "您已达到所有档位"
            }

            // For example, 600 charged against limits 500 and 1000 shows the ¥500 tier and a ¥400
            // shortfall.
            currentGear != null && nextGear != null -> {
                leftMsg = "您已达到<font color='${ColorUtil2.getColorValue(com.norteria.webgame.R.color.appColor)}'>¥${currentGear.chargeLimit}</font>档"
                rightTip = if (bean.isEmptyTemplate) {
                    "活动${bean.activityEndTime}结束后将为您发放奖励，请耐心等候"
                } else {
                    "活动${bean.activityEndTime}结束，此日期前<font color='${getWarnColor()}'>继续充值¥${nextGear.chargeLimit - chargeMoney}</font>将获得更多奖励"
                }
            }
        }

        return Pair(leftMsg, rightTip)
    }
}
