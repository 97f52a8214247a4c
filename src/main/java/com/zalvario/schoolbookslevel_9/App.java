package com.zalvario.schoolbookslevel_9;

import android.app.Application;
import android.content.Context;

import io.realm.Realm;

/**
 * The application. Dialogs and utils that have no context of their own take it from here.
 */
public class App extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Realm.init(this);
    }

    public static Context getContext() {
        return context;
    }
}
