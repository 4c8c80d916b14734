// Stand-in for so.plotline.insights.Helpers.DebugHelper (Plotline SDK, vendor repository; not served): the SDK's
// debug log, written only while Plotline's debug switch is on.
package so.plotline.insights.Helpers;

import android.util.Log;

import so.plotline.insights.Plotline;

public class DebugHelper {
    public static void log(String message) {
        if (Plotline.getInstance().getShouldEnableDebug()) {
            Log.d("Plotline", message);
        }
    }
}
