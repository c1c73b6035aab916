// Stand-in for the support library's action-bar activity and its action bar (shrunk names), on the platform's own.
package android.support.v7.app;

public class e extends android.app.Activity {

    public a f() {
        return new a();
    }

    public class a {
        public void a(android.graphics.drawable.Drawable background) {
            getActionBar().setBackgroundDrawable(background);
        }
    }
}
