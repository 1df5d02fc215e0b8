/*
 * Lists the forum categories from the app's cached home result, leaving out the one with id 0.
 * initWidget copies them into categoryList, binds them to the ListView through
 * ForumCategoryAdapter and routes item clicks to CategoryItemClickListener; setPutPost wires a
 * PutPostDialog to a PutPostClickListener for one position.
 */
package com.ralnevio.zhangshangshouzhou.activity.forum;

import android.widget.ListView;

import com.ralnevio.zhangshangshouzhou.R;
import com.ralnevio.zhangshangshouzhou.base.BaseActivity;
import com.ralnevio.zhangshangshouzhou.adapter.forum.ForumCategoryAdapter;
import com.ralnevio.zhangshangshouzhou.core.ui.BindView;
import com.ralnevio.zhangshangshouzhou.data.HomeResultBean;
import com.ralnevio.zhangshangshouzhou.data.home.AppForumCategoryEntity;
import com.ralnevio.zhangshangshouzhou.utils.ActivityUtils;
import com.ralnevio.zhangshangshouzhou.view.dialog.PutPostDialog;

import java.util.ArrayList;
import java.util.List;

/** 全部分类 */
public class ForumMainAllTypeActivity extends BaseActivity {
    @BindView(id = R.id.all_type_main_lv)
    private ListView allTypeLv;
    /**
     * Filtered copy, rebuilt on every initWidget call and handed to the adapter.
     */
    List<AppForumCategoryEntity> categoryList;

    @Override
    public void setRootView() { setContentView(R.layout.activity_forum_alltype_main); }

    @Override
    public void initWidget() {
        super.initWidget();
        ActivityUtils.setupForumAllType(this);
        // The home result must already be loaded, since its category list is read with no null
        // check.
        HomeResultBean bean = mAppcation.getHomeResult();
        categoryList = new ArrayList<>();
        // Skip the category with id 0
        for (int i = 0; i < bean.getmForumCategory().size(); i++) {
            // For ids 0, 3, 5 only 3 and 5 are kept, in their original order.
            if (bean.getmForumCategory().get(i).getId() != 0 ) {
                categoryList.add(bean.getmForumCategory().get(i));
            }
        }
        if (categoryList != null) {
            ForumCategoryAdapter adapter = new ForumCategoryAdapter(allTypeLv, categoryList);
            allTypeLv.setAdapter(adapter);
        }
        allTypeLv.setOnItemClickListener(new CategoryItemClickListener(this));

    }

    /**
     * The position is handed unchanged to the new listener, together with this activity and the
     * dialog.
     */
    final void setPutPost(PutPostDialog dialog, int position) { dialog.setClickListener(new PutPostClickListener(this,dialog,position)); }
}
