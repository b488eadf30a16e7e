/*
 * Queues each task on one shared single-thread executor, so tasks run in submission order and
 * never overlap. execute returns without waiting for the task.
 */
package com.app.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs store tasks one after another on a single background thread.
 */
public final class TaskExecutor {
    private static ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
