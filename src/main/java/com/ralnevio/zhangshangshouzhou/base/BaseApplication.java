/*
 * Keeps a static reference to itself from onCreate so that code without a Context can reach it;
 * getInstance returns null before then. The home result and the app data stay null until the
 * launcher's successful request stores them, and they live only in memory.
 */
package com.ralnevio.zhangshangshouzhou.base;

import android.app.Application;

import com.ralnevio.zhangshangshouzhou.data.AppData;
import com.ralnevio.zhangshangshouzhou.data.HomeResultBean;

/** Holds the home reply that the launcher loaded from the server. */
public class BaseApplication extends Application {
    private static BaseApplication instance;
    private HomeResultBean homeResult;
    private AppData appData;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public HomeResultBean getHomeResult() {
        return homeResult;
    }

    public void setHomeResult(HomeResultBean homeResult) {
        this.homeResult = homeResult;
    }

    public AppData getAppData() {
        return appData;
    }

    public void setAppData(AppData appData) {
        this.appData = appData;
    }
}
