package app.common.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 后台任务执行器：耗时操作（网络、定位、日志上传）在一个共享的缓存线程池里运行，不占用主线程
 */
public final class TaskExecutor
{
    private static volatile TaskExecutor instance;

    private final ExecutorService executor = Executors.newCachedThreadPool();

    private TaskExecutor()
    {
    }

    public static TaskExecutor getInstance()
    {
        if (instance == null)
        {
            synchronized (TaskExecutor.class)
            {
                if (instance == null)
                {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }

    /**
     * 执行任务，不关心结果
     */
    public void execute(Runnable task)
    {
        executor.execute(task);
    }

    /**
     * 提交任务，返回的Future可用于等待或取消
     */
    public Future<?> submit(Runnable task)
    {
        return executor.submit(task);
    }
}
