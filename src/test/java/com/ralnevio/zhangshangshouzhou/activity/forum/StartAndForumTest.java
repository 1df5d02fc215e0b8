/*
 * Runs the app against a fresh stub server for each test. A normal launch must land on the forum
 * category list. A stopped server must keep the launcher on screen with a toast. Posting from a
 * category's dialog must show both the server's rejection and a success.
 */
package com.ralnevio.zhangshangshouzhou.activity.forum;

import static com.ralnevio.zhangshangshouzhou.RunningApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnevio.zhangshangshouzhou.R;
import com.ralnevio.zhangshangshouzhou.RunningApp;
import com.ralnevio.zhangshangshouzhou.data.home.AppForumCategoryEntity;
import com.ralnevio.zhangshangshouzhou.view.dialog.PutPostDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartAndForumTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = RunningApp.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void launcherOpensForumWithEveryCategoryButIdZero() throws Exception {
        ForumMainAllTypeActivity forum = RunningApp.start();

        assertEquals("全部分类", forum.getTitle().toString());
        ListAdapter adapter = ((ListView) forum.findViewById(R.id.all_type_main_lv)).getAdapter();
        // The list must hold three rows, the first with id 1 and shown as 本地生活 through the
        // adapter's own getView.
        assertEquals(3, adapter.getCount());
        assertEquals(1, ((AppForumCategoryEntity) adapter.getItem(0)).getId());
        assertEquals("本地生活", ((TextView) adapter.getView(0, null, null)).getText().toString());
    }

    @Test
    public void launcherStaysWithAToastWhenTheServerIsDown() throws Exception {
        // Stopping the server before launch makes the home request fail to connect, so the toast
        // shows the connection message and no activity is started.
        server.stop();
        Activity launcher = RunningApp.launch();

        assertEquals("无法连接服务器", await(ShadowToast::getTextOfLatestToast));
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void postIntoTappedCategoryReachesServerAndEmptyTitleGetsItsMessage() throws Exception {
        ForumMainAllTypeActivity forum = RunningApp.start();
        ListView list = forum.findViewById(R.id.all_type_main_lv);
        // Position 1 is the second row; the post is later checked under category 2 on the server.
        list.performItemClick(null, 1, list.getAdapter().getItemId(1));
        PutPostDialog dialog = (PutPostDialog) ShadowDialog.getLatestDialog();

        ((EditText) dialog.findViewById(R.id.put_post_content)).setText("周末有集市");
        // With the title blank, the server's message comes back, and the dialog stays open because
        // the code is not "500".
        dialog.findViewById(R.id.put_post_send).performClick();
        assertEquals("标题不能为空", await(ShadowToast::getTextOfLatestToast));
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.put_post_title)).setText("出闲置");
        dialog.findViewById(R.id.put_post_send).performClick();
        // The dialog is dismissed only on a "500" reply, so waiting for that waits for the
        // successful post.
        await(() -> !dialog.isShowing());
        assertEquals("发帖成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("出闲置"), server.posts(2));
    }
}
