/*
 * Builds a new post dialog on every tap and titles it with the tapped category's name. It then
 * passes the dialog and the row position to the activity's setPutPost before showing it. The
 * position indexes activity.categoryList.
 */
package com.ralnevio.zhangshangshouzhou.activity.forum;

import android.view.View;
import android.widget.AdapterView;

import com.ralnevio.zhangshangshouzhou.view.dialog.PutPostDialog;

/** A tap on a category opens the dialog that posts into it. */
class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final ForumMainAllTypeActivity activity;

    CategoryItemClickListener(ForumMainAllTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PutPostDialog dialog = new PutPostDialog(activity);
        dialog.setTitle(activity.categoryList.get(position).getName());
        activity.setPutPost(dialog, position);
        dialog.show();
    }
}
