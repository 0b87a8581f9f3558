/*
 * Stores the Application in a static field and initialises the printer SDK once, when the process
 * starts, before any screen uses PrinterInstance.
 */
package com.telrovex.newputydemo;

import android.app.Application;
import android.content.Context;

import com.telrovex.sdk.PrinterInstance;

public class MyApplication extends Application {

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PrinterInstance.init(this);
    }

    public static Context getInstance(){
        return instance;
    }

}
