/*
 * Loads stored attribute rows for a list of names off the main thread and hands them to an
 * optional listener on the main thread.
 */
package so.plotline.insights.Tasks;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import so.plotline.insights.Database.AttributeData;
import so.plotline.insights.Helpers.DebugHelper;
import so.plotline.insights.Plotline;

public class FetchAttributesTask extends AsyncTask<Void, Void, List<AttributeData>> {
    public List<String> attributeNames;
    public OnAttributesFetchedListener listener;

    public interface OnAttributesFetchedListener {
        void onAttributesFetched(List<AttributeData> attributesData);
    }

    public FetchAttributesTask(List<String> attributeNames, OnAttributesFetchedListener listener) {
        this.attributeNames = attributeNames;
        this.listener = listener;
    }

    @Override
    public List<AttributeData> doInBackground(Void... voids) {
        List<AttributeData> attributesData = new ArrayList<>();

        // Null or empty names return an empty list without touching the database.
        if (attributeNames == null || attributeNames.size() == 0) {
            return attributesData;
        }

        // A database error is printed, and the empty list stays as the result.
        try {
            attributesData = Plotline.getInstance().getDb().attributeDao().getAttributes(attributeNames);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return attributesData;
    }

    @Override
    public void onPostExecute(List<AttributeData> result) {
        super.onPostExecute(result);
        
        // Logs the row count, and the listener, if set, receives the same list.
        DebugHelper.log("Attributes Data Fetched: " + result.size());

        if (listener != null) {
            listener.onAttributesFetched(result);
        }
    }
}
