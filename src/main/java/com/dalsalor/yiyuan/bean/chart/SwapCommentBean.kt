package com.dalsalor.yiyuan.bean.chart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

data class SwapCommentBean(
    var commentId: Int = 0,
    var gameId: Int = 0,
    var circleId: Int = 0,
    var circleName: String = "",
    var roomId: String = "",
    var tid: String = ""
) : Parcelable {
    // the fields travel as their JSON form
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Gson().toJson(this))
    }

    companion object CREATOR : Parcelable.Creator<SwapCommentBean> {
        override fun createFromParcel(source: Parcel): SwapCommentBean = Gson().fromJson(source.readString(), SwapCommentBean::class.java)

        override fun newArray(size: Int): Array<SwapCommentBean?> = arrayOfNulls(size)
    }
}
