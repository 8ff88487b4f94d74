package com.dalsalor.common.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dalsalor.common.db.entity.DownloadEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link DownloadDao} over SupportSQLite, with the values passed as parameters.
 */
public class DownloadDao_Impl implements DownloadDao {
    public static final String TABLE = "download_task";
    private final SupportSQLiteOpenHelper helper;

    public DownloadDao_Impl(SupportSQLiteOpenHelper helper) {
        this.helper = helper;
    }

    @Override
    public synchronized long insert(DownloadEntity e) {
        ContentValues v = values(e);
        if (e.getId() != 0) v.put("id", e.getId());
        long id = helper.getWritableDatabase().insert(TABLE, SQLiteDatabase.CONFLICT_REPLACE, v);
        if (id > 0) e.setId((int) id);
        return id;
    }

    @Override
    public synchronized int update(DownloadEntity e) {
        return helper.getWritableDatabase().update(TABLE, SQLiteDatabase.CONFLICT_REPLACE, values(e), "id = ?", new Object[]{e.getId()});
    }

    @Override
    public int delete(DownloadEntity e) {
        return helper.getWritableDatabase().delete(TABLE, "id = ?", new Object[]{e.getId()});
    }

    @Override
    public List<DownloadEntity> getAllDownloadTask() {
        List<DownloadEntity> list = new ArrayList<>();
        try (Cursor c = helper.getReadableDatabase().query("SELECT * FROM " + TABLE + " ORDER BY id")) {
            while (c.moveToNext()) list.add(read(c));
        }
        return list;
    }

    @Override
    public DownloadEntity getUserTaskByPath(String path) {
        try (Cursor c = helper.getReadableDatabase().query("SELECT * FROM " + TABLE + " WHERE path = ? LIMIT 1", new Object[]{path})) {
            return c.moveToFirst() ? read(c) : null;
        }
    }

    public static void createTable(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `download_task` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT, `keyId` INTEGER NOT NULL DEFAULT 0, `url` TEXT, `path` TEXT, `md5` TEXT, `gameId` INTEGER NOT NULL DEFAULT 0, `gameName` TEXT, `gameNamePrefix` TEXT, `gameNameSuffix` TEXT, `icon` TEXT, `packageName` TEXT, `platformId` INTEGER NOT NULL DEFAULT 0, `status` INTEGER NOT NULL DEFAULT 0, `offset` INTEGER NOT NULL DEFAULT 0, `total` INTEGER NOT NULL DEFAULT 0, `progress` INTEGER NOT NULL DEFAULT 0, `isGame` INTEGER NOT NULL DEFAULT 0, `packageType` INTEGER NOT NULL DEFAULT 0, `showInstalled` INTEGER NOT NULL DEFAULT 0, `pagerName` TEXT, `subType` INTEGER NOT NULL DEFAULT 0, `eventId` INTEGER NOT NULL DEFAULT 0, `eventName` TEXT, `gioTrack` TEXT, `downTotalTime` INTEGER NOT NULL DEFAULT 0, `createTime` INTEGER NOT NULL DEFAULT 0, `versionCode` INTEGER NOT NULL DEFAULT 0, `subpackTimes` INTEGER NOT NULL DEFAULT 0, `extra` TEXT)");
    }

    private static ContentValues values(DownloadEntity e) {
        ContentValues v = new ContentValues();
        v.put("key", e.getKey());
        v.put("keyId", e.getKeyId());
        v.put("url", e.getUrl());
        v.put("path", e.getPath());
        v.put("md5", e.getMd5());
        v.put("gameId", e.getGameId());
        v.put("gameName", e.getGameName());
        v.put("gameNamePrefix", e.getGameNamePrefix());
        v.put("gameNameSuffix", e.getGameNameSuffix());
        v.put("icon", e.getIcon());
        v.put("packageName", e.getPackageName());
        v.put("platformId", e.getPlatformId());
        v.put("status", e.getStatus());
        v.put("offset", e.getOffset());
        v.put("total", e.getTotal());
        v.put("progress", e.getProgress());
        v.put("isGame", e.getIsGame());
        v.put("packageType", e.getPackageType());
        v.put("showInstalled", e.isShowInstalled() ? 1 : 0);
        v.put("pagerName", e.getPagerName());
        v.put("subType", e.getSubType());
        v.put("eventId", e.getEventId());
        v.put("eventName", e.getEventName());
        v.put("gioTrack", e.getGioTrack());
        v.put("downTotalTime", e.getDownTotalTime());
        v.put("createTime", e.getCreateTime());
        v.put("versionCode", e.getVersionCode());
        v.put("subpackTimes", e.getSubpackTimes());
        v.put("extra", e.getExtra());
        return v;
    }

    private static DownloadEntity read(Cursor c) {
        DownloadEntity e = new DownloadEntity();
        e.setId(c.getInt(c.getColumnIndexOrThrow("id")));
        e.setKey(c.getString(c.getColumnIndexOrThrow("key")));
        e.setKeyId(c.getInt(c.getColumnIndexOrThrow("keyId")));
        e.setUrl(c.getString(c.getColumnIndexOrThrow("url")));
        e.setPath(c.getString(c.getColumnIndexOrThrow("path")));
        e.setMd5(c.getString(c.getColumnIndexOrThrow("md5")));
        e.setGameId(c.getInt(c.getColumnIndexOrThrow("gameId")));
        e.setGameName(c.getString(c.getColumnIndexOrThrow("gameName")));
        e.setGameNamePrefix(c.getString(c.getColumnIndexOrThrow("gameNamePrefix")));
        e.setGameNameSuffix(c.getString(c.getColumnIndexOrThrow("gameNameSuffix")));
        e.setIcon(c.getString(c.getColumnIndexOrThrow("icon")));
        e.setPackageName(c.getString(c.getColumnIndexOrThrow("packageName")));
        e.setPlatformId(c.getInt(c.getColumnIndexOrThrow("platformId")));
        e.setStatus(c.getInt(c.getColumnIndexOrThrow("status")));
        e.setOffset(c.getLong(c.getColumnIndexOrThrow("offset")));
        e.setTotal(c.getLong(c.getColumnIndexOrThrow("total")));
        e.setProgress(c.getInt(c.getColumnIndexOrThrow("progress")));
        e.setIsGame(c.getInt(c.getColumnIndexOrThrow("isGame")));
        e.setPackageType(c.getInt(c.getColumnIndexOrThrow("packageType")));
        e.setShowInstalled(c.getInt(c.getColumnIndexOrThrow("showInstalled")) != 0);
        e.setPagerName(c.getString(c.getColumnIndexOrThrow("pagerName")));
        e.setSubType(c.getInt(c.getColumnIndexOrThrow("subType")));
        e.setEventId(c.getInt(c.getColumnIndexOrThrow("eventId")));
        e.setEventName(c.getString(c.getColumnIndexOrThrow("eventName")));
        e.setGioTrack(c.getString(c.getColumnIndexOrThrow("gioTrack")));
        e.setDownTotalTime(c.getInt(c.getColumnIndexOrThrow("downTotalTime")));
        e.setCreateTime(c.getLong(c.getColumnIndexOrThrow("createTime")));
        e.setVersionCode(c.getInt(c.getColumnIndexOrThrow("versionCode")));
        e.setSubpackTimes(c.getInt(c.getColumnIndexOrThrow("subpackTimes")));
        e.setExtra(c.getString(c.getColumnIndexOrThrow("extra")));
        return e;
    }
}
