/*
 * On a click it reads the dialog's current title and content and sends them with the id of the
 * category at position. The message that comes back is shown as a toast on the main looper. Only
 * code "500" dismisses the dialog; after an error reply or a failed connection it stays open and
 * keeps the typed text.
 */
package com.ralnevio.zhangshangshouzhou.activity.forum;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.ralnevio.zhangshangshouzhou.data.helper.CommonRequestHelper;
import com.ralnevio.zhangshangshouzhou.data.helper.NetStatus;
import com.ralnevio.zhangshangshouzhou.utils.ToastUtils;
import com.ralnevio.zhangshangshouzhou.view.dialog.PutPostDialog;

/** Sends the dialog's post into the category at position; the dialog closes once it is posted. */
class PutPostClickListener implements View.OnClickListener {
    final ForumMainAllTypeActivity activity;
    final PutPostDialog dialog;
    final int position;

    PutPostClickListener(ForumMainAllTypeActivity activity, PutPostDialog dialog, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The category is looked up at click time, so position must still index the same
        // activity.categoryList.
        CommonRequestHelper.putPost(activity.categoryList.get(position).getId(),
                dialog.getPostTitle(), dialog.getPostContent(), new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        NetStatus ns = (NetStatus) msg.obj;
                        ToastUtils.showToast(activity, ns.object.toString());
                        if ("500".equals(ns.info)) {
                            dialog.dismiss();
                        }
                    }
                });
    }
}
