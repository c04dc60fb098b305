package com.belvotia.equalizerplus;

import android.app.Application;
import android.content.Context;

/**
 * The application. It keeps the application context for the singletons that take none, such as
 * AppRepository and Player.
 */
public class App extends Application {
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
