/*
 * Records a user's attributes on a background task. If the SDK is not yet initialized, the call is
 * queued and replayed through Plotline.identify once init is done. Otherwise the default device
 * and app attributes are merged in, and any keys missing from Plotline's known attribute list are
 * registered with the API. Every attribute is then upserted into the local attributes table, and
 * an $identify event is batched when all metric events are captured.
 */
package so.plotline.insights.Database;

import android.os.AsyncTask;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.Models.TrackedEvent;
import so.plotline.insights.Network.EventApiClient;
import so.plotline.insights.Plotline;
import so.plotline.insights.TaskLauncher;
import so.plotline.insights.Tasks.EventsBatchUploader;

/**
 * Holds the caller's own JSONObject, and doInBackground writes the default attributes into it, so
 * the caller sees those extra keys afterwards.
 */
public class IdentifyTask extends AsyncTask<Void, Void, Void> {
    public final JSONObject attributes;
    public IdentifyTask(JSONObject attributes) {
        this.attributes = attributes;
    }

    @Override
    public Void doInBackground(Void... voids) {
        TaskLauncher.Callback2 callback = new TaskLauncher.Callback2() {
            @Override
            public void onDone() {
                Plotline.identify(attributes);
            }
        };
        // Before init nothing below runs; the callback re-enters through Plotline.identify with
        // this same object.
        if (!Plotline.getInstance().getInitialized()) {
            Plotline.getInstance().registerInitCallback(callback);
            return null;
        }

        // Find out all attribute keys that are not known yet, and store all attributes in the DB
        final Plotline plotline = Plotline.getInstance();
        final JSONArray newAttributesUsed = new JSONArray();

        try {
            attributes.put("deviceId", plotline.getDefaultAttributes().getDeviceId());
            attributes.put("userId", plotline.getDefaultAttributes().getUserId());
            attributes.put("os", plotline.getDefaultAttributes().getOs());
            attributes.put("appVersion", plotline.getDefaultAttributes().getAppVersion());
            attributes.put("androidVersion", plotline.getDefaultAttributes().getAndroidVersion());
            attributes.put("sdkVersion", plotline.getDefaultAttributes().getSdkVersion());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs after the defaults are merged, so keys such as deviceId and sdkVersion are also
        // registered when Plotline does not know them yet.
        for (Iterator<String> iter = attributes.keys(); iter.hasNext(); ) {
            String key = iter.next();
            if (!(plotline.getAttributes().contains(key))) {
                newAttributesUsed.put(key);
            }

        }
        if (plotline.shouldRegisterAttributesEvents()) {
            if (newAttributesUsed.length() > 0) {
                // Register the new attribute names
                EventApiClient.registerAttributes(newAttributesUsed);
            }
        }

        // Without a database the task stops here, so neither the local store nor the $identify
        // batch happens, though registration above has already run.
        if (plotline.getDb() == null) {
            return null;
        }
        try {
            AttributeDao attributeDao = plotline.getDb().attributeDao();
            for (Iterator<String> iter = attributes.keys(); iter.hasNext(); ) {
                String key = iter.next();
                AttributeData record = attributeDao.findByName(key);
                // Upsert by name: an existing row only has its value replaced, and a missing one
                // gets a new row. A key whose value cannot be read is skipped alone.
                try {
                    if (record != null) {
                        attributeDao.updateValue(key, attributes.getString(key));
                    } else {
                        AttributeData newAttribute = new AttributeData();
                        newAttribute.name = key;
                        newAttribute.value = attributes.getString(key);
                        attributeDao.insert(newAttribute);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Plotline.getInstance().getMetricEventsType().equals("ALL")) {
            EventsBatchUploader.addEventToUploader(new TrackedEvent("$identify", attributes));
        }
        return null;
    }
}
