package com.dalsalor.yiyuan.main.chat.helper.classify

import android.os.Parcel
import android.os.Parcelable
import com.dalsalor.yiyuan.bean.chart.AitPriorityBean
import com.dalsalor.yiyuan.bean.chart.ExtendParamInfo
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData

/**
 * 进入游戏圈子（群聊 + 帖子）的参数：圈子 tid，或者游戏 id（进入时再换成 tid）。
 * tabPosition: 先展示的页面，-1 表示上次的页面；enterType: 进入群聊的方式。
 */
class JumpEnterBean(
    var tid: String = "",
    var gameId: Int = 0,
    var tabPosition: Int = -1,
    var enterType: Int = 1,
    var sourceType: NimEnterSourceType = NimEnterSourceType.OTHER,
    var aitPriority: AitPriorityBean? = null,
    var extendParamInfo: ExtendParamInfo? = null
) : Parcelable {

    /** 进入后的群聊 id，进入房间后写入 */
    var roomId: String = ""

    /** 打开圈子的来源，上报用 */
    val triggerSource: String
        get() = sourceType.name

    val hasTid: Boolean
        get() = tid.isNotEmpty()

    /** 发送消息时所在的群：已知的群聊 id，否则为圈子 tid */
    val jumpRoomId: String?
        get() = roomId.ifEmpty { tid.ifEmpty { null } }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tid)
        dest.writeInt(gameId)
        dest.writeInt(tabPosition)
        dest.writeInt(enterType)
        dest.writeString(sourceType.name)
        dest.writeInt(if (aitPriority != null) 1 else 0)
        val ext = extendParamInfo
        dest.writeInt(if (ext != null) 1 else 0)
        if (ext != null) {
            dest.writeInt(ext.spotType ?: 0)
            dest.writeString(ext.jumpUrl)
            dest.writeString(ext.pageType)
            dest.writeString(ext.jsonParams)
            dest.writeParcelable(ext.track, flags)
        }
        dest.writeString(roomId)
    }

    override fun describeContents(): Int = 0

    companion object {
        const val CIRCLE_TYPE = 1

        @JvmField
        val CREATOR = object : Parcelable.Creator<JumpEnterBean> {
            override fun createFromParcel(source: Parcel): JumpEnterBean {
                val bean = JumpEnterBean(
                    source.readString() ?: "",
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    NimEnterSourceType.valueOf(source.readString() ?: NimEnterSourceType.OTHER.name),
                    if (source.readInt() == 1) AitPriorityBean() else null
                )
                if (source.readInt() == 1) {
                    bean.extendParamInfo = ExtendParamInfo(
                        source.readInt(),
                        source.readString() ?: "",
                        source.readString() ?: "",
                        source.readString() ?: "",
                        source.readParcelable(TrackData::class.java.classLoader)
                    )
                }
                bean.roomId = source.readString() ?: ""
                return bean
            }

            override fun newArray(size: Int): Array<JumpEnterBean?> = arrayOfNulls(size)
        }

        /** 以圈子 tid 进入 */
        @JvmStatic
        @JvmOverloads
        fun create(
            tid: String,
            tabPosition: Int,
            enterType: Int,
            entranceType: NimEnterSourceType,
            aitPriority: AitPriorityBean? = null,
            extendParamInfo: ExtendParamInfo? = null
        ): JumpEnterBean = JumpEnterBean(tid, 0, tabPosition, enterType, entranceType, aitPriority, extendParamInfo)

        /** 以游戏 id 进入，tid 在进入时查出 */
        @JvmStatic
        @JvmOverloads
        fun create(
            gameId: Int,
            tabPosition: Int,
            enterType: Int,
            entranceType: NimEnterSourceType,
            extendParamInfo: ExtendParamInfo? = null
        ): JumpEnterBean = JumpEnterBean("", gameId, tabPosition, enterType, entranceType, null, extendParamInfo)
    }
}
