package com.dalsalor.yiyuan.bean.chart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

data class EmojiBean(
    var title: String = ""
) : Parcelable {
    // the fields travel as their JSON form
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Gson().toJson(this))
    }

    companion object CREATOR : Parcelable.Creator<EmojiBean> {
        override fun createFromParcel(source: Parcel): EmojiBean = Gson().fromJson(source.readString(), EmojiBean::class.java)

        override fun newArray(size: Int): Array<EmojiBean?> = arrayOfNulls(size)
    }
}
