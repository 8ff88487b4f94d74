package com.dalsalor.common.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dalsalor.common.db.converter.PostDraftConverters;
import com.dalsalor.common.db.converter.VoteResultConverters;
import com.dalsalor.common.db.entity.PostDraftEntity;
import com.dalsalor.common.db.entity.VoteResultEntity;
import com.dalsalor.common.db.relation.PostDraftAndEmbedded;
import com.dalsalor.yiyuan.main.community.dialog.VoteChoiceModePickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link PostDraftAndEmbeddedDao} over SupportSQLite (Room's generated DAO, written out): each draft with
 * the vote rows whose postDraftId is its key.
 */
public class PostDraftAndEmbeddedDao_Impl implements PostDraftAndEmbeddedDao {
    private final SupportSQLiteOpenHelper helper;
    private final PostDraftConverters draftConverters = new PostDraftConverters();
    private final VoteResultConverters voteConverters = new VoteResultConverters();

    public PostDraftAndEmbeddedDao_Impl(SupportSQLiteOpenHelper helper) {
        this.helper = helper;
    }

    @NonNull
    @Override
    public List<PostDraftAndEmbedded> getPostDraftAndEmbeddedByCommunityId(@NonNull String communityId) {
        SupportSQLiteDatabase db = helper.getReadableDatabase();
        List<PostDraftAndEmbedded> list = new ArrayList<>();
        try (Cursor c = db.query("SELECT * FROM PostDraftEntity WHERE communityId = ?", new Object[]{communityId})) {
            while (c.moveToNext()) {
                PostDraftEntity draft = new PostDraftEntity(integer(c, "postType"), text(c, "title"), text(c, "content"),
                        text(c, "communityId"), c.isNull(c.getColumnIndexOrThrow("moduleId")) ? null : c.getLong(c.getColumnIndexOrThrow("moduleId")),
                        c.isNull(c.getColumnIndexOrThrow("syncIm")) ? null : integer(c, "syncIm") != 0,
                        draftConverters.stringToPathList(text(c, "picPathList")));
                draft.setKey(integer(c, "key"));
                list.add(new PostDraftAndEmbedded(draft, votes(db, draft.getKey())));
            }
        }
        return list;
    }

    private List<VoteResultEntity> votes(SupportSQLiteDatabase db, Integer draftKey) {
        List<VoteResultEntity> votes = new ArrayList<>();
        try (Cursor c = db.query("SELECT * FROM VoteResultEntity WHERE postDraftId = ?", new Object[]{draftKey})) {
            while (c.moveToNext()) {
                String mode = text(c, "choiceMode");
                VoteResultEntity vote = new VoteResultEntity(
                        c.isNull(c.getColumnIndexOrThrow("postDraftId")) ? null : c.getLong(c.getColumnIndexOrThrow("postDraftId")),
                        text(c, "title"), voteConverters.fromString(text(c, "voteOptions")),
                        mode == null ? null : VoteChoiceModePickerDialog.Option.valueOf(mode),
                        voteConverters.fromTimestamp(c.isNull(c.getColumnIndexOrThrow("date")) ? null : c.getLong(c.getColumnIndexOrThrow("date"))));
                vote.setKey(integer(c, "key"));
                votes.add(vote);
            }
        }
        return votes;
    }

    private static String text(Cursor c, String column) {
        int i = c.getColumnIndexOrThrow(column);
        return c.isNull(i) ? null : c.getString(i);
    }

    private static Integer integer(Cursor c, String column) {
        int i = c.getColumnIndexOrThrow(column);
        return c.isNull(i) ? null : c.getInt(i);
    }
}
