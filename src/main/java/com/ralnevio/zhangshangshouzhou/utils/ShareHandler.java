/*
 * Turns the server's reply to a share report into a toast, then stops ShareSDK. Only messages
 * whose what is 1 are handled, and they carry a NetStatus. When its info is "500", the json field
 * holds an object whose "msg" member is itself a JSON string, and that string is parsed a second
 * time to read the rewards. Any other info shows the text of the status object instead.
 */
package com.ralnevio.zhangshangshouzhou.utils;

import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.ShareSDK;

import com.ralnevio.zhangshangshouzhou.config.AppConfig;
import com.ralnevio.zhangshangshouzhou.data.helper.NetStatus;

import org.json.JSONException;
import org.json.JSONObject;

 class ShareHandler extends Handler{

    /**
     * Supplies the application context that the latest ShareHelper.share call stored, for both the
     * toasts and stopSDK.
     */
    final ShareHelper shareHelper;
     ShareHandler(ShareHelper shareHelper){
        this.shareHelper=shareHelper;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 分享请求结果
            case 1:
                NetStatus ns = (NetStatus) msg.obj;
                if ("500".equals(ns.info)) {
                    JSONObject msgObj = null;
                    try {
                        msgObj=new JSONObject(ns.json);
                        // The "msg" value is JSON held inside a string, so it needs its own parse
                        // on top of the outer one.
                        msgObj = new JSONObject(msgObj.optString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // optInt gives 0 for a missing key, so a missing reward is simply left out.
                    // For example, add_jifen 5 and add_empiric 0 append only the points part,
                    // followed by AppConfig.pointsUnit.
                    int addPoint = msgObj.optInt("add_jifen");
                    int addExperience = msgObj.optInt("add_empiric");
                    StringBuilder shareInfo = new StringBuilder();
                    shareInfo.append("分享成功");
                    if (addPoint > 0) {
                        shareInfo.append(",获得").append(addPoint)
                                .append(AppConfig.pointsUnit);
                    }
                    if (addExperience > 0) {
                        shareInfo.append(",获得").append(addExperience)
                                .append("经验");
                    }
                    ToastUtils.showToast(shareHelper.context, shareInfo.toString());
                } else {
                    ToastUtils.showToast(shareHelper.context, ns.object.toString());
                }
                // This runs after either branch, so the SDK started in ShareHelper.share is
                // stopped once each reply is handled.
                ShareSDK.stopSDK(shareHelper.context);
                break;
        }
    }
}
