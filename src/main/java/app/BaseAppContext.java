package app;

import android.app.Application;
import android.content.Context;

/**
 * Application base of the library: keeps the application for code without a context of its own.
 */
public class BaseAppContext extends Application {
    private static BaseAppContext instance;

    public static BaseAppContext getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set here rather than in onCreate, so getInstance already answers during startup; before
        // this it returns null.
        instance = this;
    }
}
