/*
 * Gson maps the data object's forum_category array into mForumCategory by its @SerializedName; a
 * reply without that key leaves the list null.
 */
package com.ralnevio.zhangshangshouzhou.data;

import com.google.gson.annotations.SerializedName;
import com.ralnevio.zhangshangshouzhou.data.home.AppForumCategoryEntity;

import java.util.List;

/** The data of the server's home reply. */
public class HomeResultBean {
    @SerializedName("forum_category")
    private List<AppForumCategoryEntity> mForumCategory;

    public List<AppForumCategoryEntity> getmForumCategory() {
        return mForumCategory;
    }
}
