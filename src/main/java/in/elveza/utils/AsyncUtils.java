/*
 * Helpers that start an AsyncTask on either of its two built-in executors and check whether a task
 * is running.
 */
package in.elveza.utils;

import android.os.AsyncTask;

public class AsyncUtils {

    @SafeVarargs
    public static <Params, Progress, Result> void executeSerial(
            final AsyncTask<Params, Progress, Result> task,
            final Params... params) {
        // SERIAL_EXECUTOR runs the tasks sent to it one at a time, in the order they were
        // submitted.
        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, params);
    }

    @SafeVarargs
    public static <Params, Progress, Result> void executeThreadPool(
            final AsyncTask<Params, Progress, Result> task,
            final Params... params) {
        // THREAD_POOL_EXECUTOR lets tasks run in parallel with one another.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }


    public static <Params, Progress, Result> boolean isTaskRunning(AsyncTask<Params, Progress, Result> task) {
        // A null task counts as not running, and so does a task that is pending or finished.
        return (task != null) && task.getStatus() == AsyncTask.Status.RUNNING;
    }
}
