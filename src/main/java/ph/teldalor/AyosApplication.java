/*
 * Initializes the Parse SDK with the app and client ids kept in string resources, then hands the
 * application to the app bootstrap.
 */
package ph.teldalor;

import android.app.Application;

import com.parse.Parse;

import bootstrap.AppBootstrap;

public class AyosApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Parse.initialize(this,
                getString(R.string.key_parse_app_id),
                getString(R.string.key_parse_client_id));

        AppBootstrap.init(this);
    }
}
