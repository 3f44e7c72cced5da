/*
 * Publishes the application context in a static field during onCreate; it stays null until then.
 */
package com.zennedor.library;

import android.app.Application;
import android.content.Context;

/**
 * 基础Application，提供全局 context
 */
public class BaseApplication extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
