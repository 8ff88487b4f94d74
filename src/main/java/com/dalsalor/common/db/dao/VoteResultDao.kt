package com.dalsalor.common.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert

import com.dalsalor.common.db.entity.VoteResultEntity

@Dao
interface VoteResultDao {
    @Insert
    fun insertAll(vararg voteResults: VoteResultEntity)

    @Delete
    fun delete(voteResult: VoteResultEntity)

    @Delete
    fun deleteAll(voteResults: List<VoteResultEntity>)
}
