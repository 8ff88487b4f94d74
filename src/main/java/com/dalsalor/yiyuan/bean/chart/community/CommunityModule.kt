package com.dalsalor.yiyuan.bean.chart.community

import android.os.Parcel
import android.os.Parcelable

/**
 * A section of a community circle that posts are filed under. showStatus 1 means offered when
 * posting; isSelected is the editor's local choice.
 */
data class CommunityModule(
    var moduleId: Long = 0,
    var moduleName: String = "",
    var showStatus: Int = 0,
    var isSelected: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(moduleId)
        dest.writeString(moduleName)
        dest.writeInt(showStatus)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CommunityModule> {
        override fun createFromParcel(source: Parcel): CommunityModule = CommunityModule(
            source.readLong(),
            source.readString().orEmpty(),
            source.readInt(),
            source.readInt() == 1
        )

        override fun newArray(size: Int): Array<CommunityModule?> = arrayOfNulls(size)
    }
}
