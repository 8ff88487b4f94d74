package com.dalsalor.yiyuan.bean.image

import android.os.Parcel
import android.os.Parcelable

/**
 * Pictures of a community post: the post's community, game, circle and article, and the image status
 * reported with each click.
 */
data class CommunitySourceType(
    var communityId: String = "",
    var gameId: String = "",
    var circleId: Int = 0,
    var articleId: String = "",
    var imageStatus: Int = 0
) : ImageSourceType {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(communityId)
        dest.writeString(gameId)
        dest.writeInt(circleId)
        dest.writeString(articleId)
        dest.writeInt(imageStatus)
    }

    companion object CREATOR : Parcelable.Creator<CommunitySourceType> {
        override fun createFromParcel(source: Parcel): CommunitySourceType = CommunitySourceType(
            source.readString().orEmpty(),
            source.readString().orEmpty(),
            source.readInt(),
            source.readString().orEmpty(),
            source.readInt()
        )

        override fun newArray(size: Int): Array<CommunitySourceType?> = arrayOfNulls(size)
    }
}
