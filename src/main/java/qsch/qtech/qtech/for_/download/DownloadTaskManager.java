/*
 * Keeps an in-memory list of download records, mirrors every change to a database through
 * DownloadRepository, and implements FileDownloadListener so download progress and completion land
 * on the matching record. One shared instance is built lazily; its constructor loads stored
 * records on a background thread, re-queues unfinished downloads with DownloadManager and
 * re-checks installed packages. Nearly all methods that touch the list hold this object's monitor
 * and match records by game id, platform id, key, url, path or package name. Each change is made
 * in memory first and then written asynchronously on the io scheduler, with failures sent to
 * ErrorReporter. suspendAll and resumePausedTasks work as a pair around status 14.
 */
package qsch.qtech.qtech.for_.download;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.dalsalor.common.db.db.DownloadDataBase;
import com.dalsalor.common.db.entity.DownloadEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.qtech.user.StringUtils2;
import cloud.talrolor.common.user.report.ErrorReporter;
import sdk.core.common.module.download.callback.FileDownloadListener;

import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Status values are plain ints; 2 and a file path are set by onFileReady, 3 by markInstalled or a
 * package check, and 14 by suspendAll.
 */
public class DownloadTaskManager implements FileDownloadListener {
    public static DownloadTaskManager instance;
    public String tag = DownloadTaskManager.class.getSimpleName();
    public DownloadRepository repository;

    /**
     * Shared list guarded by this object's monitor in every method marked synchronized; getTasks
     * and saveTask do not take the lock. Order is by createTime, newest first, only after addTask
     * appends a record.
     */
    public List<DownloadEntity> tasks = new ArrayList<>();

    /**
     * Holds the application context, so the shared instance does not keep an Activity alive.
     */
    public Context context;

    public DownloadTaskManager(Context context) {
        this.context = context.getApplicationContext();
        repository = new DownloadRepository(this.context);
        // Loading runs off the calling thread, so the list can still be empty right after
        // construction until loadTasks reaches its synchronized block.
        new Thread(this::loadTasks).start();
    }

    /**
     * Returns false for an empty name without asking PackageManager, and true only when
     * getPackageInfo finds the package.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if(StringUtils2.isEmpty(packageName)){
            return false;
        }
        try {
            PackageManager pm = context.getPackageManager();
            // Throws NameNotFoundException when the package is absent, which the catch turns into
            // false.
            pm.getPackageInfo(packageName, 0);
            Logger2.init();
            Logger2.info("isApkInstalled:","true");
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.info("015741",  "没有安装 " + packageName);
            return false;
        }
    }

    /**
     * Creates the instance on first use with the first caller's context; later contexts are
     * ignored.
     */
    public static DownloadTaskManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadTaskManager(context);
        }
        return instance;
    }

    /**
     * Returns null until getInstance has run once, so it never triggers construction or the
     * background load.
     */
    public static DownloadTaskManager peekInstance() {
        return instance;
    }

    //移除对应的下载任务
    public synchronized void removeTaskByKey(String key) {
        // Deletes only the first record whose key matches, from both the list and the database; a
        // null key is ignored after logging.
        Logger2.log(tag, "delete pid " + key);
        if(key == null){
            return;
        }
        // The explicit iterator lets the record be removed during the walk without a
        // ConcurrentModificationException.
        for (Iterator<DownloadEntity> iterator = tasks.iterator(); iterator.hasNext(); ) {
            DownloadEntity entity = iterator.next();

            if (key.equals(entity.getKey())) {
                iterator.remove();
                // The database delete runs later on the io scheduler; the in-memory removal has
                // already happened.
                repository.deleteTask(entity).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        Logger2.info(tag, "delete " + aBoolean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorReporter.INSTANCE.reportException(throwable);
                    }
                });
                return;
            }


        }

        // Reached only when no record had the key; the whole list is logged as JSON.
        Logger2.info(tag,"没有找到对应的任务删除:"+key+" "+ JSON.toJSONString(tasks));
    }


    //根据路径查找
    public synchronized DownloadEntity findByPath(String path) {
        // The path must be non-null, since equals is called on it; the first matching record wins.
        for (DownloadEntity entity : tasks) {
            if (path.equals(entity.getPath())) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Moves the first record with this game id and platform id whose status is 1 to status 7 and
     * persists it; records with the same ids in another status are skipped, and nothing happens if
     * none match.
     */
    public synchronized void pauseTask(int pid, int pfGameId) {

        for (DownloadEntity entity : tasks) {
            // The status check is part of the match, so the loop keeps looking past a same-game
            // record that is not in status 1.
            if (entity.getGameId() == pfGameId &&
                    entity.getPlatformId() == pid && entity.getStatus() == 1) {
                entity.setStatus(7);
                if (repository != null) {
                    repository.updateTask(entity).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<DownloadEntity>() {
                        @Override
                        public void accept(DownloadEntity entity) throws Exception {

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ErrorReporter.INSTANCE.reportException(throwable);
                        }
                    });
                } else {
                    Logger2.info(tag, "在非下载状点击了暂停 " + entity.getStatus());
                }
                return;
            }
        }
    }

    /**
     * Sets the given status on the first record matching both game id and platform id, whatever
     * its current status, then persists it.
     */
    public synchronized void updateStatusByGame(int pid, int pfgameid, int status) {
        Logger2.log(tag,"packFail "+pfgameid);
        for (DownloadEntity entity : tasks) {

            if (entity.getGameId() == pfgameid &&
                    entity.getPlatformId() == pid) {
                entity.setStatus(status);
                if (repository != null) {
                    repository.updateTask(entity).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<DownloadEntity>() {
                        @Override
                        public void accept(DownloadEntity entity) throws Exception {

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ErrorReporter.INSTANCE.reportException(throwable);
                        }
                    });
                }
                return;
            }
        }


    }

    /**
     * Sets status 3 on every record with this package name and persists each one; unlike the
     * lookup methods it does not stop at the first match. The name must be non-null.
     */
    public synchronized void markInstalled(String packageName) {
        Logger2.log(tag, "install p:" + packageName+" list:"+ JSON.toJSONString(tasks));
        for (DownloadEntity entity : tasks) {

            if (packageName.equals(entity.getPackageName())) {
                entity.setStatus(3);
                if (repository != null) {
                    repository.updateTask(entity).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<DownloadEntity>() {
                        @Override
                        public void accept(DownloadEntity entity) throws Exception {

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ErrorReporter.INSTANCE.reportException(throwable);
                        }
                    });
                }
            }
        }

    }

    // Intentionally empty.
    public final void checkEntity(DownloadEntity entity) {
    }


    /**
     * Finds the first record with this game id and platform id and moves it from status 7 to 1;
     * any other status is only logged. It does not enqueue a DownloadTask, unlike
     * resumePausedTasks.
     */
    public synchronized void resumeTask(int pid, int pfGameId) {

        for (DownloadEntity entity : tasks) {
            if (entity.getGameId() == pfGameId &&
                    entity.getPlatformId() == pid) {
                if (entity.getStatus() == 7) {
                    entity.setStatus(1);
                    repository.updateTask(entity).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<DownloadEntity>() {
                        @Override
                        public void accept(DownloadEntity entity) throws Exception {

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ErrorReporter.INSTANCE.reportException(throwable);
                        }
                    });
                } else {
                    Logger2.info(tag, "在没有暂停的状态下点了继续 " + entity.getStatus());
                }
                return;
            }
        }

    }


    //初始化下载队列
    public final void loadTasks() {
        // Runs on the thread started by the constructor; it can also be called directly, and each
        // call appends the stored records again.
        Logger2.log(tag, "init");

        // The database read happens before taking the lock, so other synchronized calls are not
        // blocked during the query.
        List<DownloadEntity> downloadEntities = DownloadDataBase.getInstance(context).
                getDownloadTaskDao().getAllDownloadTask();


        // The rest of the load mutates the list and re-enters markInstalled; the monitor is
        // reentrant, so that nested synchronized call does not block this thread.
        synchronized (this) {
        tasks.addAll(downloadEntities);
        Logger2.log(tag, "task:" + JSON.toJSONString(tasks));

        for (DownloadEntity entity : tasks) {
            // For status 2, a missing path or missing file resets the record to 0, but an
            // installed package then overrides that with 3. Example: the file was deleted and the
            // package is installed, so the status ends at 3, not 0.
            if (entity.getStatus() == 2) {
                if (StringUtils2.isEmpty(entity.getPath())) {
                    entity.setStatus(0);

                } else if (!(new File(entity.getPath()).exists())) {
                    entity.setStatus(0);
                }
                // markInstalled also persists status 3 for every record sharing this package name,
                // while the other status changes in this loop stay in memory only.
                if(!StringUtils2.isEmpty(entity.getPackageName())){
                    if (isPackageInstalled(context, entity.getPackageName())) {
                        entity.setStatus(3);
                        checkEntity(entity);
                        markInstalled(entity.getPackageName());
                    }
                }


            } else if (entity.getStatus() == 3) {
                //检查是否已安装
                if (!StringUtils2.isEmpty(entity.getPackageName())) {
                    // A record in status 3 keeps it only if its package is still installed;
                    // otherwise, or with no package name, it drops to 0.
                    if (isPackageInstalled(context, entity.getPackageName())) {
                        entity.setStatus(3);
                    } else {
                        entity.setStatus(0);
                    }
                } else {
                    entity.setStatus(0);
                }

            } else if (entity.getStatus() == 1 || entity.getStatus() == 14) {
                //开始下载任务
                final DownloadTask downloadTask = new DownloadTask(entity.getUrl(), entity.getKey(),
                        entity.getPlatformId(), entity.getGameId(), entity.getMd5());
                // Records in status 1 or 14 are queued again with their stored url, key, ids and
                // md5; their status is left as it was.
                DownloadManager.getInstance(context).enqueue(downloadTask);
            } else if (entity.getStatus() == 6) {
                // Status 6 is re-queued only when a url is present.
                if (!StringUtils2.isEmpty(entity.getUrl())) {
                    //开始下载任务
                    final DownloadTask downloadTask = new DownloadTask(entity.getUrl(), entity.getKey(),
                            entity.getPlatformId(), entity.getGameId(), entity.getMd5());
                    DownloadManager.getInstance(context).enqueue(downloadTask);
                }
            }
        }
        }

    }


    /**
     * The url must be non-null; the first record whose url equals it is returned, or null.
     */
    public synchronized DownloadEntity findByUrl(String url) {

        for (DownloadEntity entity : tasks) {
            if (url.equals(entity.getUrl())) {
                return entity;
            }
        }

        return null;
    }

    /**
     * The key must be non-null; the first record whose key equals it is returned, or null.
     */
    public synchronized DownloadEntity findByKey(String key) {

        for (DownloadEntity entity : tasks) {
            if (key.equals(entity.getKey())) {
                return entity;
            }
        }

        return null;
    }

    /**
     * Returns the live list itself, not a copy, and without taking the lock.
     */
    public List<DownloadEntity> getTasks() {
        return tasks;
    }

    /**
     * Merges into an existing record when one has the same game id, copying status, key and
     * subpackTimes onto it; otherwise appends the new record, re-sorts and inserts it into the
     * database.
     */
    public synchronized void addTask(DownloadEntity entity) {
        Logger2.log(tag, "addTask pid " + entity.getPlatformId() + " pfgameid " + entity.getGameId() + " key " + entity.getKey()+" status "+entity.getStatus());

        //看看是不是原有的记录
        for (DownloadEntity tmp : tasks) {
            // Matching is by game id alone, so a record for the same game under another platform
            // id is merged too.
            if (tmp.getGameId() == entity.getGameId()) {
                tmp.setStatus(entity.getStatus());

                Logger2.log(tag, "已经存在 新key " + entity.getKey() +" 旧key "+tmp.getKey()+" "+tmp.getStatus());

                //变更过
                tmp.setKey(entity.getKey());

                tmp.setSubpackTimes(entity.getSubpackTimes());


                if (repository != null) {
                    repository.updateTask(tmp).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<DownloadEntity>() {
                        @Override
                        public void accept(DownloadEntity entity) throws Exception {

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ErrorReporter.INSTANCE.reportException(throwable);
                        }
                    });
                    // The return sits inside the repository check, so the insert path below runs
                    // only when no record matched.
                    return;
                }
            }
        }

        Logger2.log(tag, "新增的 " + entity.getKey());
        // Collections.sort is stable, so records with equal createTime keep their insertion order.
        tasks.add(entity);
        // newest first
        Collections.sort(tasks, new Comparator<DownloadEntity>() {
            @Override
            public int compare(DownloadEntity entity, DownloadEntity entity2) {
                // Descending order: times 200 and 100 sort as 200 then 100.
                if (entity.getCreateTime() > entity2.getCreateTime()) {
                    return -1;
                } else if (entity.getCreateTime() < entity2.getCreateTime()) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });

        // Only a brand-new record is inserted; merged records were written with updateTask above.
        if (repository != null) {
            repository.insertTask(entity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<java.lang.Integer>() {
                @Override
                public void accept(java.lang.Integer integer) throws Exception {

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    ErrorReporter.INSTANCE.reportException(throwable);
                }
            });
        }


    }

    /**
     * Updates every record with this url whose status is neither 2 nor 3, so late progress cannot
     * undo a finished or installed record, and persists each one on every callback.
     */
    @Override
    public synchronized void onProgress(String url, int status, long offset, long total) {

        for (DownloadEntity entity : tasks) {
            if (url.equals(entity.getUrl()) && entity.getStatus() != 2 && entity.getStatus() != 3) {
                // Progress is the bytes gained since the previous callback, cast to int. Example:
                // a stored offset of 1000 and a new offset of 1500 give progress 500.
                entity.setProgress((int) (offset - entity.getOffset()));
                entity.setOffset(offset);
                entity.setStatus(status);
                entity.setTotal(total);
                // the reported status is always overridden with downloading
                entity.setStatus(1);
                repository.updateTask(entity).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<DownloadEntity>() {
                    @Override
                    public void accept(DownloadEntity entity) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorReporter.INSTANCE.reportException(throwable);
                    }
                });
            }
        }

    }


    /**
     * Marks matching records as status 2 with the file's absolute path and persists them.
     */
    @Override
    public synchronized void onFileReady(String url, File file) {
        for (DownloadEntity entity : tasks) {

            if (url.equals(entity.getUrl())) {
                // Returning here ends the whole loop, so a record with this url that is already in
                // status 3 also leaves any later matching records unchanged.
                if (entity.getStatus() == 3) {
                    return;
                }
                entity.setStatus(2);
                entity.setPath(file.getAbsolutePath());
                repository.updateTask(entity).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<DownloadEntity>() {
                    @Override
                    public void accept(DownloadEntity entity) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorReporter.INSTANCE.reportException(throwable);
                    }
                });

            }
        }

    }


    /**
     * Matches on game id alone and returns the first hit, or null when none match.
     */
    @Nullable
    public synchronized DownloadEntity findByGameId(int key) {
        for (DownloadEntity entity : tasks) {
            if (entity.getGameId() == key) {
                return entity;
            }

        }
        return null;
    }


    /**
     * The name must be non-null; the first record with this package name is returned, or null.
     */
    public synchronized DownloadEntity findByPackageName(String packageName) {
        for (DownloadEntity entity : tasks) {
            if (packageName.equals(entity.getPackageName())) {
                return entity;
            }
        }

        return null;
    }


    /**
     * Restarts every record left in status 14 by suspendAll: sets it to 1, enqueues a new
     * DownloadTask from its stored fields, and persists it.
     */
    public synchronized void resumePausedTasks() {
        for (DownloadEntity entity : tasks) {
            if (entity.getStatus() == 14) {
                entity.setStatus(1);
                final DownloadTask downloadTask = new DownloadTask(entity.getUrl(), entity.getKey(),
                        entity.getPlatformId(), entity.getGameId(), entity.getMd5());
                DownloadManager.getInstance(context).enqueue(downloadTask);

                repository.updateTask(entity).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<DownloadEntity>() {
                    @Override
                    public void accept(DownloadEntity entity) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorReporter.INSTANCE.reportException(throwable);
                    }
                });
            }
        }
    }

    /**
     * Writes the given record as it is, with no lookup in the list and no lock.
     */
    public void saveTask(DownloadEntity entity) {
        if (repository != null) {
            repository.updateTask(entity).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<DownloadEntity>() {
                @Override
                public void accept(DownloadEntity entity) throws Exception {

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    ErrorReporter.INSTANCE.reportException(throwable);
                }
            });
        }
    }



    /**
     * Moves each record in status 1 to 14 and persists it, so resumePausedTasks can restart it
     * later.
     */
    public synchronized void suspendAll() {
        for (DownloadEntity entity : tasks) {
            if (entity.getStatus() == 1) {
                entity.setStatus(14);
                repository.updateTask(entity).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<DownloadEntity>() {
                    @Override
                    public void accept(DownloadEntity entity) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorReporter.INSTANCE.reportException(throwable);
                    }
                });
            } else if (entity.getStatus() == 6 || entity.getStatus() == 13) {

                // Status 6 and 13 reset to 0 in memory only; no database write follows.
                entity.setStatus(0);
            }
        }
        // Called after the loop, so every status change is made before DownloadManager cancels its
        // queued work.
        DownloadManager.getInstance(context).cancelAll();
    }


    /**
     * Builds a new list of every record whose status is not 3; changing that list does not change
     * the shared one.
     */
    public synchronized List<DownloadEntity> getUnfinishedTasks() {
        List<DownloadEntity> unfinishedTasks = new ArrayList<>();
        for (DownloadEntity task : tasks) {
            if (task.getStatus() != 3) {
                unfinishedTasks.add(task);
            }
        }
        return unfinishedTasks;
    }
}
