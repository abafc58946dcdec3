/*
 * Stores the application object in a static field during onCreate, then initializes the HTTP
 * helper with it. getInstance returns null until onCreate has run.
 */
package com.galtatix.jiaoyipingtai;

import android.app.Application;

import com.galtatix.jiaoyipingtai.util.RxOkHttpUtils;

public class MyApplication extends Application {

    private static MyApplication myApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        myApplication = this;
        RxOkHttpUtils.initialize(this);
    }

    /**
     * 获取 MyApplication 实例
     */
    public static MyApplication getInstance() {
        return myApplication;
    }
}
