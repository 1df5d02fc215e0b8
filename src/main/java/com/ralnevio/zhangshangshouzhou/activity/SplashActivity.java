/*
 * Starts the home request from onCreate and handles its NetStatus on the main looper, so the
 * toast, the writes to BaseApplication and startActivity all run on the UI thread. Only code "500"
 * leads on: the reply's data object is parsed into both HomeResultBean and AppData before the
 * forum screen opens, so that screen finds them already set.
 */
package com.ralnevio.zhangshangshouzhou.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ralnevio.zhangshangshouzhou.activity.forum.ForumMainAllTypeActivity;
import com.ralnevio.zhangshangshouzhou.base.BaseApplication;
import com.ralnevio.zhangshangshouzhou.data.AppData;
import com.ralnevio.zhangshangshouzhou.data.HomeResultBean;
import com.ralnevio.zhangshangshouzhou.data.helper.CommonRequestHelper;
import com.ralnevio.zhangshangshouzhou.data.helper.NetStatus;
import com.ralnevio.zhangshangshouzhou.utils.ToastUtils;

/** The launcher: loads the home reply from the server, then opens the forum screen. */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonRequestHelper.getHome(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                NetStatus ns = (NetStatus) msg.obj;
                // A failed connection leaves info null and object set to "无法连接服务器", so it takes
                // this branch too and the launcher stays on screen.
                if (!"500".equals(ns.info)) {
                    ToastUtils.showToast(SplashActivity.this, ns.object.toString());
                    return;
                }
                JsonElement data = JsonParser.parseString(ns.json).getAsJsonObject().get("data");
                Gson gson = new Gson();
                BaseApplication app = BaseApplication.getInstance();
                app.setHomeResult(gson.fromJson(data, HomeResultBean.class));
                // The same data element is read twice, and each class picks out only the keys its
                // own fields name.
                app.setAppData(gson.fromJson(data, AppData.class));
                startActivity(new Intent(SplashActivity.this, ForumMainAllTypeActivity.class));
                finish();
            }
        });
    }
}
