/*
 * Stand-in for ShareSDK's one-key share panel, which no registry here serves. It keeps what is
 * set on it; show() opens a plain list of platforms. Picking one logs what would be shared and
 * reports the share as completed to the callback; cancelling reports a cancel. Nothing is shared
 * for real.
 */
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public class OnekeyShare {
    static final String[] PLATFORMS = {"Wechat", "WechatMoments", "WechatFavorite", "QQ", "SinaWeibo"};
    static final int ACTION_SHARE = 9;

    /**
     * Only echoed in show()'s log; the stub has no authorization step for it to change.
     */
    private boolean ssoWhenAuthorize = true;
    private String title;
    private String titleUrl;
    private String text;
    private String url;
    private String comment;
    private String imageUrl;
    private PlatformActionListener callback;

    public void disableSSOWhenAuthorize() {
        ssoWhenAuthorize = false;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        new AlertDialog.Builder(context)
                .setItems(PLATFORMS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.i("OnekeyShare", PLATFORMS[which] + " sso=" + ssoWhenAuthorize
                                + " title=" + title + " titleUrl=" + titleUrl + " text=" + text
                                + " url=" + url + " comment=" + comment + " imageUrl=" + imageUrl);
                        if (callback != null) {
                            callback.onComplete(new Platform(PLATFORMS[which]), ACTION_SHARE,
                                    new HashMap<String, Object>());
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (callback != null) {
                            callback.onCancel(null, ACTION_SHARE);
                        }
                    }
                })
                .show();
    }
}
