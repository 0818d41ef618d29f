package com.zenderio.restaurant;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.google.firebase.FirebaseApp;

/**
 * The Application subclass. It extends MultiDexApplication so the app can load more than one dex
 * file on older devices.
 */
public class MyApp extends MultiDexApplication {

  /**
   * Set in onCreate, so it stays null until the Application has been created.
   */
  public static Context myAppcontext;
    @Override
    public void onCreate() {
        super.onCreate();

        myAppcontext = getApplicationContext();
        // Firebase is set up once per process; its init provider may have done it already.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this);
        }
    }

  
}
