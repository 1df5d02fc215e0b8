/*
 * Gson fills id and name; the adapter shows name and uses id as the row id.
 */
package com.ralnevio.zhangshangshouzhou.data.home;

/** A forum category. */
public class AppForumCategoryEntity {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
