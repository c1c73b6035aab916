// Stand-in for the support library's action bar (shrunk name): wraps the platform action bar.
package android.support.v7.app;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

public class a {
    private final ActionBar actionBar;

    a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void a(Drawable background) {
        actionBar.setBackgroundDrawable(background);
    }
}
