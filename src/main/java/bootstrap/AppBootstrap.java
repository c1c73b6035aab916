package bootstrap;

import android.content.Context;

import com.parse.ParseInstallation;

import analytics.AnalyticsTracker;

/**
 * Runs after Parse.initialize: hands the Parse installation id to analytics as its client id.
 */
public class AppBootstrap {

    public static void init(Context context) {
        AnalyticsTracker.setClientId(ParseInstallation.getCurrentInstallation().getInstallationId());
    }
}
