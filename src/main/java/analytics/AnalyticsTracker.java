/*
 * Turns custom events and activity starts and stops into single info lines under the tag
 * AnalyticsTracker, each ending with the static client id held at that moment. Until setClientId
 * runs, that suffix reads cid=null.
 */
package analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

// Writes each analytics hit to the device log, with this installation's client id.
public class AnalyticsTracker {
    private static String clientId;

    public static void setClientId(String id) {
        clientId = id;
    }

    private static void hit(String text) {
        Log.i("AnalyticsTracker", text + " cid=" + clientId);
    }

    /**
     * The context is unused, and the four values are joined with ", ": ("App Launch", "", "", 0)
     * logs "App Launch, , , 0".
     */
    public static void trackEvent(Context context, String category, String action, String label, long value) {
        hit(category + ", " + action + ", " + label + ", " + value);
    }

    public static void activityStart(Activity activity) {
        hit(activity.getClass().getSimpleName() + " start");
    }

    public static void activityStop(Activity activity) {
        hit(activity.getClass().getSimpleName() + " stop");
    }
}
