package analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Writes each analytics hit to the device log, with this installation's client id.
 */
public class AnalyticsTracker {
    private static final String TAG = "AnalyticsTracker";

    private static String clientId;

    public static void setClientId(String id) {
        clientId = id;
    }

    public static void trackEvent(Context context, String category, String action, String label, long value) {
        Log.i(TAG, "event " + category + " / " + action + " / " + label + " / " + value + " cid=" + clientId);
    }

    public static void activityStart(Activity activity) {
        Log.i(TAG, activity.getClass().getName() + " start cid=" + clientId);
    }

    public static void activityStop(Activity activity) {
        Log.i(TAG, activity.getClass().getName() + " stop cid=" + clientId);
    }
}
