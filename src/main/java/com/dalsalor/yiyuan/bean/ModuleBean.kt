/*
 * Holds a named module and its content entries; each entry decides for itself whether to show a
 * red-dot count and a text label.
 */
package com.dalsalor.yiyuan.bean

data class ModuleBean(
    val moduleName: String?,
    val contentList: List<ContentListBean> = emptyList()
) {

    data class ContentListBean(
        val icon: String?,
        val isShowText: Int?, // 0 不显示 1显示
        val jumpType: Int?,
        val jumpUrl: String?,
        val name: String?, // 名称
        val pointMsg: String?, // 小红点内容
        val showText: String?, // 显示文字
        val type: Int?,
        val redPointNum: Int?,
    ) {
        /**
         * 是否为0或者null不显示小红点数
         */
        fun isShowRedPointNum(): Boolean {
            // Null, zero or negative counts hide the dot, so 3 shows it and -1 does not.
            return redPointNum != null && redPointNum > 0
        }

        /**
         * 是否显示文字
         */
        fun isShowTextBoolean() = isShowText == 1 && !showText.isNullOrEmpty()
    }

}
