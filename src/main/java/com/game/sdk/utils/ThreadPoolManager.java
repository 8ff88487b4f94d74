/*
 * Holds one lazily created, process-wide fixed thread pool sized at twice the available processors
 * (8 threads on 4 cores) and queues Runnables onto it through addTask.
 */
package com.game.sdk.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolManager {

    public static ThreadPoolManager tpm;

    // 创建一个池

    public ExecutorService service;

    public ThreadPoolManager() {

        int cpuSize = 2 * Runtime.getRuntime().availableProcessors();

        service = Executors.newFixedThreadPool(cpuSize);

    }

    /**
     * synchronized keeps two threads from creating separate pools on the first call.
     */
    public static synchronized ThreadPoolManager getInstance() {

        if (tpm == null) {
            tpm = new ThreadPoolManager();
        }

        return tpm;

    }

    public void addTask(Runnable r) {

        // 丢入池-送去排队
        service.submit(r);

    }

}
