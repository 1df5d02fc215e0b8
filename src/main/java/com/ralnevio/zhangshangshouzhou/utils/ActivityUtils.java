/*
 * Sets the screen title from the forum_all_type string, which the test expects to read 全部分类.
 */
package com.ralnevio.zhangshangshouzhou.utils;

import android.app.Activity;

import com.ralnevio.zhangshangshouzhou.R;

public class ActivityUtils {

    /** 全部分类 */
    public static void setupForumAllType(Activity activity) {
        activity.setTitle(R.string.forum_all_type);
    }
}
