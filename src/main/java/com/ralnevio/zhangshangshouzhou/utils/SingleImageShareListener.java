/*
 * Reports a finished share to the server for the single-image overload of ShareHelper.share. On
 * success it passes the item's id, type and station, along with ShareHelper's handler, to
 * CommonRequestHelper.share so that ShareHandler can show the result. It shows a toast on error
 * and ignores a cancel.
 */
package com.ralnevio.zhangshangshouzhou.utils;

import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.ralnevio.zhangshangshouzhou.base.BaseActivity;
import com.ralnevio.zhangshangshouzhou.data.helper.CommonRequestHelper;

import java.util.HashMap;

class SingleImageShareListener implements PlatformActionListener {
    final BaseActivity activity;
    final String itemId;
    final int itemType;
    final String stationId;
    final ShareHelper shareHelper;

    SingleImageShareListener(ShareHelper shareHelper,final BaseActivity activity, final String itemId,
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
        // The platform named "WechatFavorite" is skipped, so saving there produces no server
        // report and no result toast.
        if (!platform.getName().equals("WechatFavorite")) {
            CommonRequestHelper.share(activity, itemId, itemType, stationId,shareHelper.handler);
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        // The failure toast is shown right away and does not pass through ToastUtils' repeat
        // check.
        Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
    }
}
