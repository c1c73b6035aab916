/*
 * Robolectric tests launch the ph.teldalor launcher activity and check its tracker log lines, its
 * action bar, and what the download button does with and without ph.com.sulit.app installed. The
 * helpers share the package manager shadow. installOther makes that package launchable, click
 * presses the button and returns the started intent as a URI string, and hits gathers the tracker
 * messages. Each assertion strips or matches the cid suffix, which must equal what the app
 * appends.
 */
package ph.teldalor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.TextView;

import com.parse.ParseInstallation;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    Application app = RuntimeEnvironment.getApplication();
    ShadowPackageManager packages = shadowOf(app.getPackageManager());
    /**
     * The leading space and trailing newline match how hits() joins messages. So replace(cid,
     * "\n") drops the suffix but keeps the line breaks.
     */
    String cid = " cid=" + ParseInstallation.getCurrentInstallation().getInstallationId() + "\n";
    String store = "https://play.google.com/store/apps/details?id=ph.com.sulit.app&referrer=utm_source%3Dpuppydummyapp";

    ActivityController<Activity> launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage("ph.teldalor");
        // Resolves the launcher activity class by name from the launch intent. setup() then drives
        // it through create, start and resume.
        return Robolectric.buildActivity((Class<Activity>) ReflectionHelpers.loadClass(app.getClassLoader(), intent.getComponent().getClassName()), intent).setup();
    }

    String hits() {
        String hits = "";
        // Two messages "A cid=x" and "B cid=x" become "A cid=x\nB cid=x\n".
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticsTracker")) hits += item.msg + "\n";
        return hits;
    }

    void installOther() {
        ComponentName main = new ComponentName("ph.com.sulit.app", "Main");
        packages.addActivityIfNotPresent(main);
        // Without the MAIN/LAUNCHER filter, a launch-intent lookup for ph.com.sulit.app would find
        // no activity.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, launcher);
    }

    String click(Activity activity) {
        activity.findViewById(R.id.download_app_button).performClick();
        // If the click started nothing, getNextStartedActivity returns null and toUri throws.
        return shadowOf(activity).getNextStartedActivity().toUri(0);
    }

    @After // Robolectric creates the Application for each test, Android once a process.
    public void resetParse() {
        // Clears Parse's static plugin state, so the next test's Application can initialize Parse
        // again.
        ReflectionHelpers.callStaticMethod(app.getClassLoader(), "com.parse.ParsePlugins", "reset");
    }

    @Test
    public void startsFromLauncherWithParseAndTracksStartsStopsAndLaunchOnce() {
        assertTrue(app instanceof AyosApplication);
        // Resets the static flag so this test logs App Launch whatever earlier tests did.
        MainActivity.launchTracked = false;
        launch().recreate().pause().stop();
        // The expected order is: first start, one App Launch, stop for recreate, restart, final
        // stop. recreate adds no second App Launch.
        assertEquals("MainActivity start\nApp Launch, , , 0\nMainActivity stop\nMainActivity start\nMainActivity stop\n", hits().replace(cid, "\n"));
    }

    @Test
    public void screenHasRedBarTitleAndLabelFollowsInstall() {
        ActivityController<Activity> controller = launch();
        Activity activity = controller.get();
        Object bar = activity.findViewById(app.getResources().getIdentifier("action_bar_container", "id", "android"));
        // Reads the action bar container's private mBackground to find which drawable resource
        // built it.
        assertEquals(R.drawable.bg_actionbar_red, shadowOf((Drawable) ReflectionHelpers.getField(bar, "mBackground")).getCreatedFromResId());
        assertEquals("SampleMarket", activity.getTitle());
        TextView button = activity.findViewById(R.id.download_app_button);
        assertEquals(app.getString(R.string.download_olx_app), button.getText());
        installOther();
        // Pausing and resuming lets the activity re-check installation, so the label switches to
        // the open text.
        controller.pause().resume();
        assertEquals(app.getString(R.string.open_olx_app), button.getText());
    }

    @Test
    public void buttonOpensPlayStoreElseUnpinnedUri() {
        Activity activity = launch().get();
        // While nothing resolves the store URI, the started intent is pinned to package
        // com.android.vending.
        assertEquals(store + "#Intent;package=com.android.vending;end", click(activity));
        // endsWith checks only the latest hit, whose label is empty and value 0.
        assertTrue(hits().endsWith("Download App, , 0" + cid));
        // Makes started intents need a resolving activity, and the ResolveInfo added next supplies
        // one for the plain store URI.
        shadowOf(app).checkActivities(true);
        packages.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(store)), new ResolveInfo());
        assertEquals(store, click(activity));
    }

    @Test
    public void buttonLaunchesInstalledApp() {
        installOther();
        // toUri(0) writes the explicit component as "component=package/class;".
        assertTrue(click(launch().get()).contains("component=ph.com.sulit.app/Main;"));
        assertTrue(hits().endsWith("Open App, , 0" + cid));
    }
}
