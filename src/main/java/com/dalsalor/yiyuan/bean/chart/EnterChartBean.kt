package com.dalsalor.yiyuan.bean.chart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

import app.core.logic.web.ApiResponse2

/**
 * The server's answer: its code and message, with the payload below.
 */
data class EnterChartBean(
    var dataList: List<DataList> = emptyList(),
    var canSeeQuestion: Boolean = false
) : ApiResponse2() {
    data class DataList(
        var realRoomName: String = "",
        var communityRule: CommunityRule = CommunityRule(),
        var communityId: Int = 0,
        var gameId: Int = 0,
        var circleId: Int = 0,
        var roomId: String = "",
        var roomName: String = "",
        var mute: String = "",
        var tid: String = "",
        var accid: String = "",
        var token: String = "",
        var sessionType: Int = 0,
        var communityNotice: DataList.CommunityNotice = DataList.CommunityNotice(),
        var hasCommunityRed: Boolean = false,
        var gameName: String = "",
        var backgroundImg: String = "",
        var muteTime: String = "",
        var firstEnterGameRoom: String = "",
        var todayFirstEnterRoom: String = ""
    ) : Parcelable {
        // the fields travel as their JSON form
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(Gson().toJson(this))
        }

        companion object CREATOR : Parcelable.Creator<DataList> {
            override fun createFromParcel(source: Parcel): DataList = Gson().fromJson(source.readString(), DataList::class.java)

            override fun newArray(size: Int): Array<DataList?> = arrayOfNulls(size)
        }

        data class CommunityNotice(
            var title: String = "",
            var content: String = "",
            var id: Int = 0,
            var jumpLink: String = "",
            var jumpType: Int = 0
        ) : Parcelable {
            // the fields travel as their JSON form
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(Gson().toJson(this))
            }

            companion object CREATOR : Parcelable.Creator<CommunityNotice> {
                override fun createFromParcel(source: Parcel): CommunityNotice = Gson().fromJson(source.readString(), CommunityNotice::class.java)

                override fun newArray(size: Int): Array<CommunityNotice?> = arrayOfNulls(size)
            }

        }
    }
}
