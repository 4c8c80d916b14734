/*
 * Starts initialisation by running an InitTask with the given server and base URLs on the shared
 * AsyncTask thread pool. Also declares an init callback that adds an onDone hook.
 */
package so.plotline.insights;

import android.content.Context;
import android.os.AsyncTask;

import so.plotline.insights.Tasks.InitTask;

public class TaskLauncher {
    public static void launchTask(Context context, String serverURL, String baseURL) {
        InitTask initTask = new InitTask(context, serverURL, baseURL);
        initTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public interface Callback2 extends so.plotline.insights.callbacks.InitCallback {
        void onDone();
    }
}
