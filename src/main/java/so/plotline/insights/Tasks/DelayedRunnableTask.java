/*
 * Runs a callback on the main thread after sleeping delaySeconds on a background thread. An
 * interrupted sleep ends early but still posts the callback.
 */
package so.plotline.insights.Tasks;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

public class DelayedRunnableTask extends AsyncTask<Void, Void, Void> {
    public Runnable callback;
    public Integer delaySeconds;

    public DelayedRunnableTask(Runnable callback, Integer delaySeconds) {
        this.callback = callback;
        this.delaySeconds = delaySeconds;
    }

    @Override
    public Void doInBackground(Void... voids) {
        try {
            // Seconds are multiplied by 1000 in int arithmetic, e.g. 5 gives 5000 ms, and a null
            // delaySeconds throws on unboxing.
            Thread.sleep(delaySeconds * 1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback);
        }
    }
}
