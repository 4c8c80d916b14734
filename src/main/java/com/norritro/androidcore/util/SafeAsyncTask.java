package com.norritro.androidcore.util;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs call() once on a background thread. An exception thrown by call() is logged and goes no
 * further, so a failing task never takes down the thread or the app.
 *
 * @param <ResultT> what call() returns; the result is not handed anywhere
 */
public abstract class SafeAsyncTask<ResultT> implements Callable<ResultT> {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public void execute() {
        EXECUTOR.execute(() -> {
            try {
                call();
            } catch (Exception e) {
                Ln.e(e);
            }
        });
    }
}
