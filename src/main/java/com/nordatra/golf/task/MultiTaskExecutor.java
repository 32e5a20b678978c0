/*
 * Runs a list of Task callables in parallel on a fixed-size thread pool, from inside a single
 * AsyncTask background call. The list and pool size come from the constructor, and the single-task
 * constructor uses a pool of one thread.
 */
package com.nordatra.golf.task;

import android.os.AsyncTask;

import com.nordatra.golf.utils.YgoLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Runs all of the given tasks on a fixed thread pool
 */
public class MultiTaskExecutor extends AsyncTask<Void, Void, Void> {

    private static final String TAG = "MultiTaskExecutor" + "-golf";
    private final List<Task> tasks;
    private int threadSize;

    public MultiTaskExecutor(List<Task> tasks, int threadSize) {
        this.tasks = tasks;
        this.threadSize = threadSize;
    }

    public MultiTaskExecutor(Task task) {
        List<Task> tasks = new ArrayList<Task>();
        tasks.add(task);
        this.tasks = tasks;
        this.threadSize = 1;
    }


    /**
     * Execute the tasks
     * @param params - Contain the param to execute if need
     * @return Nothing
     */
    @Override
    protected Void doInBackground(Void... params) {
        try {
            YgoLog.i(TAG, "MultiTaskExecutor.....");
            ExecutorService executor = Executors.newFixedThreadPool(threadSize);
            // invokeAll blocks this background thread until every task has finished; task
            // exceptions are kept in the returned futures, which are discarded, so shutdown and
            // the five-second wait only release the pool.
            executor.invokeAll(this.tasks);
            executor.shutdown();
            executor.awaitTermination(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            YgoLog.e(TAG, "task execution failed", e);
        }
        return null;
    }
}
