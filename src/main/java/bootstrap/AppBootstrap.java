/*
 * Copies the current Parse installation id into AnalyticsTracker's static client id. Hits logged
 * before this runs end with cid=null.
 */
package bootstrap;

import android.content.Context;

import com.parse.ParseInstallation;

import analytics.AnalyticsTracker;

// Gives analytics the Parse installation id as its client id.
public class AppBootstrap {

    public static void init(Context context) {
        AnalyticsTracker.setClientId(ParseInstallation.getCurrentInstallation().getInstallationId());
    }
}
