/*
 * Process-wide cached thread pool for background work: execute hands each task to a thread,
 * creating one when none is idle, so tasks never queue behind each other.
 */
package com.ralsarex.framework.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务的执行
 */
public class TaskManager {

    private static final TaskManager instance = new TaskManager();

    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static TaskManager getInstance() {
        return instance;
    }

    /**
     * 在后台线程执行任务
     */
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
