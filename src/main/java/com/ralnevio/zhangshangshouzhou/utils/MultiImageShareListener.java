/*
 * Reports a finished share to the server for the list-of-images overload of ShareHelper.share. On
 * success it calls CommonRequestHelper.share with the item's id, type and station, passing
 * ShareHelper's handler so that ShareHandler receives the server reply. On error it shows a short
 * toast. Cancelling does nothing.
 */
package com.ralnevio.zhangshangshouzhou.utils;

import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.ralnevio.zhangshangshouzhou.base.BaseActivity;
import com.ralnevio.zhangshangshouzhou.data.helper.CommonRequestHelper;

import java.util.HashMap;

class MultiImageShareListener implements PlatformActionListener {
    final BaseActivity activity;
    final String itemId;
    final int itemType;
    final String stationId;
    final ShareHelper shareHelper;

    MultiImageShareListener(ShareHelper shareHelper,final BaseActivity activity, final String itemId,
                            final int itemType, final String stationId) {
        this.shareHelper=shareHelper;
        this.activity = activity;
        this.itemId = itemId;
        this.itemType = itemType;
        this.stationId = stationId;
    }

    /**
     * A cancelled share sends no request and shows no toast.
     */
    @Override
    public void onCancel(Platform platform, int action) {
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        // A completion on the platform named "WechatFavorite" is not reported, so no server reply
        // and no result toast follow it.
        if (!platform.getName().equals("WechatFavorite")) {
            CommonRequestHelper.share(activity, itemId, itemType, stationId,
                    shareHelper.handler);
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        // The toast uses the activity the listener was built with, not the helper's stored
        // context.
        Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
    }
}
