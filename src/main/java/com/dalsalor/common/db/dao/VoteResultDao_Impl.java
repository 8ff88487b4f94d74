package com.dalsalor.common.db.dao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dalsalor.common.db.converter.VoteResultConverters;
import com.dalsalor.common.db.entity.VoteResultEntity;

import java.util.List;

/**
 * {@link VoteResultDao} over SupportSQLite (Room's generated DAO, written out), values passed as parameters.
 */
public class VoteResultDao_Impl implements VoteResultDao {
    private final SupportSQLiteOpenHelper helper;
    private final VoteResultConverters converters = new VoteResultConverters();

    public VoteResultDao_Impl(SupportSQLiteOpenHelper helper) {
        this.helper = helper;
    }

    @Override
    public void insertAll(@NonNull VoteResultEntity... voteResults) {
        for (VoteResultEntity e : voteResults) {
            ContentValues v = new ContentValues();
            v.put("postDraftId", e.getPostDraftId());
            v.put("title", e.getTitle());
            v.put("voteOptions", converters.voteOptionsToString(e.getVoteOptions()));
            v.put("choiceMode", e.getChoiceMode() == null ? null : e.getChoiceMode().name());
            v.put("date", converters.dateToTimestamp(e.getDate()));
            if (e.getKey() != null) v.put("`key`", e.getKey());
            helper.getWritableDatabase().insert("VoteResultEntity", SQLiteDatabase.CONFLICT_ABORT, v);
        }
    }

    @Override
    public void delete(@NonNull VoteResultEntity e) {
        helper.getWritableDatabase().delete("VoteResultEntity", "`key` = ?", new Object[]{e.getKey()});
    }

    @Override
    public void deleteAll(@NonNull List<VoteResultEntity> voteResults) {
        for (VoteResultEntity e : voteResults) delete(e);
    }
}
