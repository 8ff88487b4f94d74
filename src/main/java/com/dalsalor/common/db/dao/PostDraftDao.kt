package com.dalsalor.common.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert

import com.dalsalor.common.db.entity.PostDraftEntity

@Dao
interface PostDraftDao {
    /** returns the row id of the new draft */
    @Insert
    fun insert(postDraft: PostDraftEntity): Long

    @Delete
    fun delete(postDraft: PostDraftEntity)
}
