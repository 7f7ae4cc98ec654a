package com.games.sara777;

import android.app.Application;

import com.google.firebase.FirebaseApp;

/**
 * Initialises Firebase where every run of the app starts, as a device build's merged
 * FirebaseInitProvider does, so screens reached without the login screens can use it.
 */
public class Sara777App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
    }
}
