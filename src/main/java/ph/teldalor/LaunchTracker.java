/*
 * A Runnable that MainActivity posts from onStart; it logs one launch event and sets
 * MainActivity's static flag so that later activity starts skip it.
 */
package ph.teldalor;

import analytics.AnalyticsTracker;

/**
 * Tracks the app launch once per process.
 */
class LaunchTracker implements Runnable {
    final MainActivity activity;
    LaunchTracker(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!MainActivity.launchTracked) {
            AnalyticsTracker.trackEvent(activity, "App Launch", "", "", 0L);
            MainActivity.launchTracked = true;
        }
    }
}
