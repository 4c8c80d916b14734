package so.plotline.insights;

import android.os.AsyncTask;

import org.json.JSONObject;

import so.plotline.insights.Database.IdentifyTask;

public class Identify {

    // Runs the identify task on the shared thread pool
    public static void submit(JSONObject data) {
        // An AsyncTask runs only once, so each submit builds a new task.
        IdentifyTask task = new IdentifyTask(data);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
