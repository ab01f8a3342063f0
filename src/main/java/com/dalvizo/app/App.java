/*
 * Stores the Application in a static field during onCreate, so getApp returns null before that
 * runs.
 */
package com.dalvizo.app;

import android.app.Application;

public class App extends Application {

    private static App app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    public static App getApp() {
        return app;
    }
}
