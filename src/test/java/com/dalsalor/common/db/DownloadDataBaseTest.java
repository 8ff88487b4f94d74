package com.dalsalor.common.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.dalsalor.common.db.dao.DownloadDao;
import com.dalsalor.common.db.db.DownloadDataBase;
import com.dalsalor.common.db.entity.DownloadEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The download task list is kept in its database: a task written, changed and found again by its path. */
@RunWith(RobolectricTestRunner.class)
public class DownloadDataBaseTest {

    @Test
    public void keepsTasks() {
        Context context = RuntimeEnvironment.getApplication();
        DownloadDao dao = DownloadDataBase.getInstance(context).getDownloadTaskDao();
        // the database is process-wide: earlier tests' downloads may be in it
        int before = dao.getAllDownloadTask().size();

        DownloadEntity task = new DownloadEntity();
        task.setUrl("http://127.0.0.1/game.apk");
        task.setPath("/data/game.apk");
        task.setGameId(42);
        task.setGameName("游戏");
        task.setStatus(1);
        task.setTotal(1024L);
        dao.insert(task);

        task.setStatus(3);
        task.setOffset(512L);
        dao.update(task);

        List<DownloadEntity> all = dao.getAllDownloadTask();
        assertEquals(before + 1, all.size());
        DownloadEntity found = dao.getUserTaskByPath("/data/game.apk");
        assertNotNull(found);
        assertEquals(42, found.getGameId());
        assertEquals("游戏", found.getGameName());
        assertEquals(3, found.getStatus());
        assertEquals(512L, found.getOffset());

        dao.delete(found);
        assertNull(dao.getUserTaskByPath("/data/game.apk"));
    }
}
