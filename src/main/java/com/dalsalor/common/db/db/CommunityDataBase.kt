/*
 * Room database for the community module, holding post drafts and vote results and exposing one
 * DAO per group through abstract methods that Room implements. One shared instance is built from
 * the application context.
 */
package com.dalsalor.common.db.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.dalsalor.common.db.dao.PostDraftAndEmbeddedDao
import com.dalsalor.common.db.dao.PostDraftDao
import com.dalsalor.common.db.dao.VoteResultDao
import com.dalsalor.common.db.entity.PostDraftEntity
import com.dalsalor.common.db.entity.VoteResultEntity
import com.dalsalor.yiyuan.app.BTApp

@Database(entities = [PostDraftEntity::class, VoteResultEntity::class], version = 1, exportSchema = false)
abstract class CommunityDataBase: RoomDatabase() {

    abstract fun postDraftDao(): PostDraftDao

    abstract fun postDraftAndEmbeddedDao(): PostDraftAndEmbeddedDao

    abstract fun voteResultDao(): VoteResultDao

    companion object {
        /**
         * Built when the companion is first touched. With destructive fallback, a schema version
         * change that has no migration drops and recreates the tables, so stored drafts and votes
         * are lost.
         */
        val INSTANCE: CommunityDataBase = Room.databaseBuilder(
            BTApp.getInstances(),
            CommunityDataBase::class.java,
            "community.db"
        )
            .fallbackToDestructiveMigration()
            .build()
    }

}
