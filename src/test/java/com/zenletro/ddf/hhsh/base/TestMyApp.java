package com.zenletro.ddf.hhsh.base;

import com.facebook.soloader.SoLoader;

/** The application Robolectric uses for tests: MyApp, with Fresco's native loader in test mode. */
public class TestMyApp extends MyApp {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
