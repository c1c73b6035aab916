/*
 * Shows one button that opens an installed companion app or sends the user to its Play Store
 * listing. The install check runs on every resume and sets both the button label and the branch
 * onClick takes. Each click logs an analytics event naming the action, analytics sessions follow
 * onStart and onStop, and a posted LaunchTracker logs the launch.
 */
package ph.teldalor;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import analytics.AnalyticsTracker;

public class MainActivity extends Activity implements View.OnClickListener {

    /**
     * Set once the app launch has been tracked, so it is tracked only once per process.
     */
    static boolean launchTracked = false;

    private TextView downloadButton;

    private boolean appInstalled;

    /**
     * Treats the package as installed when getPackageInfo returns, and as absent when it throws
     * NameNotFoundException, which leaves the result false.
     */
    private boolean isAppInstalled() {
        boolean installed = false;
        try {
            getPackageManager().getPackageInfo("ph.com.sulit.app", PackageManager.GET_META_DATA);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            // do nothing
        }
        return installed;
    }

    private void openPlayStoreListing() {
        // Build market URI.
        final String marketUri = "https://play.google.com/store/apps/details?id=ph.com.sulit.app";
        final String referrerTag = "&referrer=utm_source%3Dpuppydummyapp";
        final Uri marketUriBuild =  Uri.parse(marketUri + referrerTag);

        // Tries the Play Store app first; if starting it fails, the same https URL is opened by
        // whatever app handles it, such as a browser.
        try {
            Intent query = new Intent(Intent.ACTION_VIEW, marketUriBuild);
            query.setPackage("com.android.vending");
            startActivity(query);
        } catch (Exception e) {
            Intent query = new Intent(Intent.ACTION_VIEW, marketUriBuild);
            startActivity(query);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.download_app_button:
                if (appInstalled) {
                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage("ph.com.sulit.app");
                    // A null launch intent means the package has no launcher activity, so nothing
                    // opens, though the event below is still logged.
                    if (launchIntent != null) startActivity(launchIntent);
                    AnalyticsTracker.trackEvent(this, "Download Button", "Open App", "", 0L);
                } else {
                    openPlayStoreListing();
                    AnalyticsTracker.trackEvent(this, "Download Button", "Download App", "", 0L);
                }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_actionbar_red));
        setTitle("SampleMarket");

        downloadButton = findViewById(R.id.download_app_button);
        downloadButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on each resume so the label and click branch follow installs or removals done
        // while the activity was in the background.
        appInstalled = isAppInstalled();
        if (appInstalled)
            downloadButton.setText(R.string.open_olx_app);
        else
            downloadButton.setText(R.string.download_olx_app);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsTracker.activityStart(this);
        (new Handler()).post(new LaunchTracker(this));
    }

    @Override
    protected void onStop() {
        super.onStop();
        AnalyticsTracker.activityStop(this);
    }
}
