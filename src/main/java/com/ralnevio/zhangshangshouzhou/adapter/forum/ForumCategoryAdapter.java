/*
 * Feeds the category list view from a list it holds by reference and turns each entry into a
 * single TextView row.
 */
package com.ralnevio.zhangshangshouzhou.adapter.forum;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnevio.zhangshangshouzhou.R;
import com.ralnevio.zhangshangshouzhou.data.home.AppForumCategoryEntity;

import java.util.List;

/** One row a forum category, showing its name. */
public class ForumCategoryAdapter extends BaseAdapter {
    private final ListView listView;
    private final List<AppForumCategoryEntity> categoryList;

    public ForumCategoryAdapter(ListView listView, List<AppForumCategoryEntity> categoryList) {
        this.listView = listView;
        this.categoryList = categoryList;
    }

    @Override
    public int getCount() {
        return categoryList.size();
    }

    @Override
    public AppForumCategoryEntity getItem(int position) {
        return categoryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the category's server id, not its position, so item clicks receive that
        // id.
        return categoryList.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. A new one is inflated from item_forum_category, whose
        // root must be a TextView or the cast throws. The ListView is used only for its context.
        TextView nameTv = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(listView.getContext())
                        .inflate(R.layout.item_forum_category, parent, false));
        nameTv.setText(getItem(position).getName());
        return nameTv;
    }
}
