package com.dalsalor.yiyuan.bean.growing

import android.os.Parcel
import android.os.Parcelable

/**
 * 下载来源：从哪个页面（downloadEventType）、哪个位置（downloadEventId / downloadEventName）发起的下载，
 * downloadSubType 为来源子类型的编号
 */
data class GrowingData(
    var downloadSubType: String? = null,
    var downloadEventType: String? = null,
    var downloadEventId: String? = null,
    var downloadEventName: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(downloadSubType)
        dest.writeString(downloadEventType)
        dest.writeString(downloadEventId)
        dest.writeString(downloadEventName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GrowingData> {
            override fun createFromParcel(source: Parcel): GrowingData =
                GrowingData(source.readString(), source.readString(), source.readString(), source.readString())

            override fun newArray(size: Int): Array<GrowingData?> = arrayOfNulls(size)
        }

        /** 首页卡片：卡片 id、卡片名、卡片类型；fromVideo 为视频卡片上的下载 */
        @JvmStatic
        @JvmOverloads
        fun createCardData(location: String, resultName: String?, position: Int, fromVideo: Boolean = false): GrowingData =
            GrowingData(position.toString(), if (fromVideo) "首页视频卡片" else "首页卡片", location, resultName)

        /** 分类页：游戏 id、游戏名、分类标签 */
        @JvmStatic
        fun createClassifyData(gameId: String, gameName: String?, tagId: Any?): GrowingData =
            GrowingData(tagId?.toString(), "分类", gameId, gameName)

        /** 排行榜：游戏 id、游戏名、榜单标签 */
        @JvmStatic
        fun createRankData(gameId: String, gameName: String?, tagId: Any?): GrowingData =
            GrowingData(tagId?.toString(), "排行榜", gameId, gameName)

        /** 搜索结果 / 热门推荐：游戏 id、游戏名、子类型 */
        @JvmStatic
        fun createSearchData(gameId: String, gameName: String?, subType: String): GrowingData =
            GrowingData(subType, "搜索", gameId, gameName)

        /** 群聊里的游戏：群 id、群名、子类型 */
        @JvmStatic
        fun createNimGameData(roomId: String?, roomName: String?, subType: Int): GrowingData =
            GrowingData(subType.toString(), "群聊", roomId, roomName)

        /** 单游戏推广：游戏 id、游戏名、子类型 */
        @JvmStatic
        fun createSingleGameData(gameId: String, gameName: String?, subType: Int): GrowingData =
            GrowingData(subType.toString(), "单游戏", gameId, gameName)

        /** 专题：专题 id、专题名、专题类型 */
        @JvmStatic
        fun createSubjectData(subjectId: String, title: String?, type: Any?): GrowingData =
            GrowingData(getSubjectType(type), "专题", subjectId, title)

        /** 首页重点游戏（焦点位）：游戏 id、游戏名 */
        @JvmStatic
        fun createImportGameData(gameId: String, gameName: String?): GrowingData =
            GrowingData(null, "首页重点游戏", gameId, gameName)

        /** 首页预约榜：游戏 id、游戏名 */
        @JvmStatic
        fun createHomeReserveData(gameId: String, gameName: String?): GrowingData =
            GrowingData(null, "首页预约", gameId, gameName)

        /** 网页里打开的游戏：游戏 id、网页地址 */
        @JvmStatic
        fun createWebData(gameId: String, url: String?): GrowingData =
            GrowingData(null, "网页", gameId, url)

        /** 首页 banner：banner id、标题 */
        @JvmStatic
        fun generateBannerData(bannerId: String, title: String?): GrowingData =
            GrowingData(null, "banner", bannerId, title)

        /** 专题类型作为下载子类型上报（没有类型时为空） */
        @JvmStatic
        fun getSubjectType(type: Any?): String? = type?.toString()
    }
}
