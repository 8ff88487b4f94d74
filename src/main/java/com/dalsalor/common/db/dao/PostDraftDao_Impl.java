package com.dalsalor.common.db.dao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dalsalor.common.db.converter.PostDraftConverters;
import com.dalsalor.common.db.entity.PostDraftEntity;

/**
 * {@link PostDraftDao} over SupportSQLite (Room's generated DAO, written out), values passed as parameters.
 */
public class PostDraftDao_Impl implements PostDraftDao {
    private final SupportSQLiteOpenHelper helper;
    private final PostDraftConverters converters = new PostDraftConverters();

    public PostDraftDao_Impl(SupportSQLiteOpenHelper helper) {
        this.helper = helper;
    }

    @Override
    public long insert(PostDraftEntity e) {
        ContentValues v = new ContentValues();
        v.put("postType", e.getPostType());
        v.put("title", e.getTitle());
        v.put("content", e.getContent());
        v.put("communityId", e.getCommunityId());
        v.put("moduleId", e.getModuleId());
        v.put("syncIm", e.getSyncIm());
        v.put("picPathList", converters.pathListToString(e.getPicPathList()));
        if (e.getKey() != null) v.put("`key`", e.getKey());
        return helper.getWritableDatabase().insert("PostDraftEntity", SQLiteDatabase.CONFLICT_ABORT, v);
    }

    @Override
    public void delete(PostDraftEntity e) {
        helper.getWritableDatabase().delete("PostDraftEntity", "`key` = ?", new Object[]{e.getKey()});
    }
}
