/*
 * Opens ShareSDK's one-key share panel for an item and attaches a listener that reports a finished
 * share. Each share overload starts the SDK, stores the application context in the singleton, and
 * fills the panel with the title, text, link, app name and one image. It then hands the item's id,
 * type and station to a listener. That listener later sends the server reply to handler, and
 * ShareHandler reads context from here and stops the SDK.
 */
package com.ralnevio.zhangshangshouzhou.utils;

import android.content.Context;
import android.os.Handler;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ralnevio.zhangshangshouzhou.R;
import com.ralnevio.zhangshangshouzhou.base.BaseActivity;
import com.ralnevio.zhangshangshouzhou.base.BaseApplication;

import java.util.List;

public class ShareHelper {
    /**
     * Created lazily by the synchronized getInstance, so callers on any thread get the same helper
     * and the same handler.
     */
    private static ShareHelper instance;
    /**
     * Built with this helper so that ShareHandler can read context. The listeners pass it to
     * CommonRequestHelper.share as the target for the reply.
     */
    Handler handler = new ShareHandler(this);
    /**
     * Overwritten by every share call and null before the first one. ShareHandler depends on it
     * having been set.
     */
    Context context;


    public static synchronized ShareHelper getInstance() {
        if (instance == null) {
            instance = new ShareHelper();
        }
        return instance;
    }

    public void share(final BaseActivity activity, String title, String text,
                      String imgUrl, final int itemType, final String itemId,
                      final String stationId, String shareUrl) {
        // ShareHandler stops the SDK after each reply, so every share call starts it again before
        // it builds the panel.
        ShareSDK.initSDK(activity.getApplicationContext());
        this.context = activity.getApplicationContext();
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle(title);
        // The same shareUrl is used as the title link and as the content link.
        oks.setTitleUrl(shareUrl);
        oks.setText(text);
        oks.setUrl(shareUrl);
        oks.setComment(activity.getResources().getString(R.string.app_name));
        // A null or empty image URL falls back to the logo image URL from the app's "about" data.
        if (imgUrl != null && imgUrl.length() > 0) {
            oks.setImageUrl(imgUrl);
        } else {
            oks.setImageUrl(BaseApplication.getInstance().getAppData().getAbout()
                    .getLogoImageUrl());
        }

        // The listener holds the item details, because the panel calls it back only after the user
        // has shared.
        oks.setCallback(new SingleImageShareListener(this, activity, itemId,
                itemType, stationId));

        oks.show(activity);
    }

    public void share(final BaseActivity activity, String title, String text,
                      List<String> imgUrls, final int itemType, final String itemId,
                      final String stationId, String shareUrl) {
        ShareSDK.initSDK(activity.getApplicationContext());
        this.context = activity.getApplicationContext();
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle(title);
        oks.setTitleUrl(shareUrl);
        oks.setText(text);
        oks.setUrl(shareUrl);
        oks.setComment(activity.getResources().getString(R.string.app_name));
        // Only the first URL in the list is shared. A null or empty list falls back to the logo,
        // just as in the single-image overload.
        if (imgUrls != null && imgUrls.size() > 0) {
            oks.setImageUrl(imgUrls.get(0));
        } else {
            oks.setImageUrl(BaseApplication.getInstance().getAppData().getAbout()
                    .getLogoImageUrl());
        }
        // This overload differs from the other one only in the listener class it attaches and in
        // taking the first image of a list.
        oks.setCallback(new MultiImageShareListener(this, activity, itemId,
                itemType, stationId));

        // 启动分享GUI
        oks.show(activity);
    }
}
