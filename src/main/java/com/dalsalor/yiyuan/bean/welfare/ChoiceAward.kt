package com.dalsalor.yiyuan.bean.welfare

/**
 * The awards the user picked in one gear (welfare content) of a rebate.
 */
data class ChoiceAward(
    var welfareContentId: Int = 0,
    var choiceAward: List<String> = emptyList()
)
