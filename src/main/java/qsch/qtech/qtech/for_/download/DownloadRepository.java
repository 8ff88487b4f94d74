/*
 * Wraps the download-task DAO from the shared database instance so that each write (update,
 * delete, insert) runs lazily as an RxJava Observable. Each Observable does its work on whatever
 * thread subscribes to it. On success it emits one value and completes, and if the DAO throws it
 * passes the exception to onError.
 */
package qsch.qtech.qtech.for_.download;

import android.content.Context;

import com.dalsalor.common.db.dao.DownloadDao;
import com.dalsalor.common.db.db.DownloadDataBase;
import com.dalsalor.common.db.entity.DownloadEntity;

import java.io.File;
import java.lang.ref.WeakReference;

import qsch.qtech.qtech.user.StringUtils2;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

public class DownloadRepository {

    public DownloadDao dao;

    public DownloadRepository(Context context) {
        new WeakReference<>(context);
        DownloadDataBase instance = DownloadDataBase.getInstance(context);
        dao = instance.getDownloadTaskDao();
    }


    /**
     * 更新任务
     */
    public Observable<DownloadEntity> updateTask(DownloadEntity entity) {
        return new Observable<DownloadEntity>() {

            @Override
            public void subscribeActual(Observer<? super DownloadEntity> emitter) {
                // The observer must get onSubscribe before any other signal; because the
                // disposable is empty, disposing the subscription does not stop the DAO call.
                emitter.onSubscribe(Disposables.empty());
                try {
                    // The DAO call runs synchronously on the subscribing thread, so the caller's
                    // scheduler decides whether it leaves the main thread.
                    dao.update(entity);
                } catch (Throwable e) {
                    emitter.onError(e);
                    // Returning here keeps onNext and onComplete from following onError.
                    return;
                }
                emitter.onNext(entity);
                emitter.onComplete();
            }

        };
    }

    /**
     * 删除任务及其文件
     */
    public Observable<Boolean> deleteTask(DownloadEntity entity) {
        return new Observable<Boolean>() {
            @Override
            public void subscribeActual(Observer<? super Boolean> emitter) {
                emitter.onSubscribe(Disposables.empty());
                // The file is deleted before the row, and the result of file.delete() is ignored;
                // if dao.delete then throws, the file is already gone but the row remains.
                if (!StringUtils2.isEmpty(entity.getPath())) {
                    File file = new File(entity.getPath());
                    if (file.exists()) {
                        file.delete();
                    }
                }
                try {
                    dao.delete(entity);
                } catch (Throwable e) {
                    emitter.onError(e);
                    return;
                }
                emitter.onNext(true);
                emitter.onComplete();
            }

        };
    }


    /**
     * 插入任务
     */
    public Observable<Integer> insertTask(DownloadEntity entity) {

        return new Observable<Integer>() {
            @Override
            public void subscribeActual(Observer<? super Integer> emitter) {
                emitter.onSubscribe(Disposables.empty());
                try {
                    dao.insert(entity);
                } catch (Throwable e) {
                    emitter.onError(e);
                    return;
                }
                // Emits the constant 1 rather than anything returned by the insert.
                emitter.onNext(1);
                emitter.onComplete();
            }
        };
    }


}
