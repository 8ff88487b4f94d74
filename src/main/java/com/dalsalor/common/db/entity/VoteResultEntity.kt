/*
 * Room entity for a vote linked to a draft by postDraftId. It is Serializable so it can be passed
 * whole, and VoteResultConverters stores its option list and date.
 */
package com.dalsalor.common.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.dalsalor.common.db.converter.VoteResultConverters
import com.dalsalor.yiyuan.bean.VoteOptionBean
import com.dalsalor.yiyuan.main.community.dialog.VoteChoiceModePickerDialog

import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar

@Entity
@TypeConverters(VoteResultConverters::class)
data class VoteResultEntity(
    var postDraftId: Long? = null, // 关联草稿的字段
    var title: String? = null, // 投票标题
    var voteOptions: ArrayList<VoteOptionBean> = defaultVoteOptions, // 投票选项集合
    var choiceMode: VoteChoiceModePickerDialog.Option? = null, // 投票选择模式
    var date: Calendar? = null, // 日期
) : Serializable {
    companion object {
        /**
         * A getter rather than a stored list, so each new entity gets its own two fresh options
         * instead of sharing one mutable list.
         */
        val defaultVoteOptions: ArrayList<VoteOptionBean> get() = arrayListOf(VoteOptionBean(), VoteOptionBean()) // 默认提供两个选项
    }

    @PrimaryKey(autoGenerate = true)
    var key: Int? = null
}
