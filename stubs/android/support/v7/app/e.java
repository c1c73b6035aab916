// Stand-in for the support library's action-bar activity (shrunk name): a platform Activity.
package android.support.v7.app;

import android.app.Activity;

public class e extends Activity {

    public a f() {
        return new a(getActionBar());
    }
}
