/*
 * Room entity for a saved post draft. The picture path list is stored through PostDraftConverters,
 * and key is generated on insert.
 */
package com.dalsalor.common.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.dalsalor.common.db.converter.PostDraftConverters

@Entity
@TypeConverters(PostDraftConverters::class)
data class PostDraftEntity(
    var postType: Int?, // 帖子类型，1：日常，2：攻略
    var title: String?, // 帖子标题
    var content: String?, // 帖子内容
    var communityId: String?, // 版块id
    var moduleId: Long?,
    var syncIm: Boolean?, // 同步到IM
    var picPathList: List<String>?, // 图片路径列表
) {
    companion object {
        const val POST_TYPE_DAILY = 1
        const val POST_TYPE_STRATEGY = 2
    }

    /**
     * Declared outside the constructor, so key is left out of the data class equals, hashCode,
     * toString and copy, and stays null until Room assigns it.
     */
    @PrimaryKey(autoGenerate = true)
    var key: Int? = null
}
