package com.dalsalor.common.db.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dalsalor.common.db.dao.PostDraftAndEmbeddedDao;
import com.dalsalor.common.db.dao.PostDraftAndEmbeddedDao_Impl;
import com.dalsalor.common.db.dao.PostDraftDao;
import com.dalsalor.common.db.dao.PostDraftDao_Impl;
import com.dalsalor.common.db.dao.VoteResultDao;
import com.dalsalor.common.db.dao.VoteResultDao_Impl;

import java.util.HashMap;

/**
 * The implementation Room.databaseBuilder looks up for {@link CommunityDataBase} (what Room's annotation
 * processor would write; this build runs none): the two tables and their DAOs over SupportSQLite.
 */
public final class CommunityDataBase_Impl extends CommunityDataBase {
    private PostDraftDao postDraftDao;
    private PostDraftAndEmbeddedDao postDraftAndEmbeddedDao;
    private VoteResultDao voteResultDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        db.execSQL("CREATE TABLE IF NOT EXISTS `PostDraftEntity` (`postType` INTEGER, `title` TEXT, `content` TEXT, `communityId` TEXT, `moduleId` INTEGER, `syncIm` INTEGER, `picPathList` TEXT, `key` INTEGER PRIMARY KEY AUTOINCREMENT)");
                        db.execSQL("CREATE TABLE IF NOT EXISTS `VoteResultEntity` (`postDraftId` INTEGER, `title` TEXT, `voteOptions` TEXT NOT NULL, `choiceMode` TEXT, `date` INTEGER, `key` INTEGER PRIMARY KEY AUTOINCREMENT)");
                    }

                    @Override
                    public void onUpgrade(@NonNull SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                        // fallbackToDestructiveMigration: the tables are made again
                        db.execSQL("DROP TABLE IF EXISTS `PostDraftEntity`");
                        db.execSQL("DROP TABLE IF EXISTS `VoteResultEntity`");
                        onCreate(db);
                    }
                })
                .build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), "PostDraftEntity", "VoteResultEntity");
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        db.execSQL("DELETE FROM `PostDraftEntity`");
        db.execSQL("DELETE FROM `VoteResultEntity`");
    }

    @NonNull
    @Override
    public synchronized PostDraftDao postDraftDao() {
        if (postDraftDao == null) postDraftDao = new PostDraftDao_Impl(getOpenHelper());
        return postDraftDao;
    }

    @NonNull
    @Override
    public synchronized PostDraftAndEmbeddedDao postDraftAndEmbeddedDao() {
        if (postDraftAndEmbeddedDao == null) postDraftAndEmbeddedDao = new PostDraftAndEmbeddedDao_Impl(getOpenHelper());
        return postDraftAndEmbeddedDao;
    }

    @NonNull
    @Override
    public synchronized VoteResultDao voteResultDao() {
        if (voteResultDao == null) voteResultDao = new VoteResultDao_Impl(getOpenHelper());
        return voteResultDao;
    }
}
