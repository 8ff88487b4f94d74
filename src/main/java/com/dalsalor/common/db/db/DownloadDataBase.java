package com.dalsalor.common.db.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.dalsalor.common.db.dao.DownloadDao;
import com.dalsalor.common.db.dao.DownloadDao_Impl;

/**
 * The database of download tasks (file download_task.db), one per process.
 */
public class DownloadDataBase {
    public static final String NAME = "download_task.db";
    private static final int VERSION = 1;
    private static volatile DownloadDataBase instance;

    private final SupportSQLiteOpenHelper helper;
    private final DownloadDao downloadTaskDao;

    private DownloadDataBase(Context context) {
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(NAME)
                .callback(new SupportSQLiteOpenHelper.Callback(VERSION) {
                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        DownloadDao_Impl.createTable(db);
                    }

                    @Override
                    public void onUpgrade(@NonNull SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                })
                .build();
        helper = new FrameworkSQLiteOpenHelperFactory().create(configuration);
        downloadTaskDao = new DownloadDao_Impl(helper);
    }

    public static DownloadDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadDataBase.class) {
                if (instance == null) {
                    instance = new DownloadDataBase(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public DownloadDao getDownloadTaskDao() {
        return downloadTaskDao;
    }
}
