/*
 * Drives ShareHelper from the running forum screen: each share opens a panel and a platform is
 * picked from it. The test then checks the toast, the image URL written under the OnekeyShare log
 * tag, and how many share reports reached the stub server. Single-image and image-list calls are
 * both covered, including an empty image.
 */
package com.ralnevio.zhangshangshouzhou.utils;

import static com.ralnevio.zhangshangshouzhou.RunningApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.ralnevio.zhangshangshouzhou.RunningApp;
import com.ralnevio.zhangshangshouzhou.activity.forum.ForumMainAllTypeActivity;
import com.ralnevio.zhangshangshouzhou.base.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ShareHelperTest {
    private StubServer server;
    private ForumMainAllTypeActivity activity;

    @Before
    public void startApp() throws Exception {
        server = RunningApp.startServer();
        activity = RunningApp.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Picks a platform in the share panel that is showing. */
    private void pick(String platform) {
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        ShadowAlertDialog shadow = shadowOf(panel);
        // Items are found by their displayed label.
        shadow.clickOnItem(Arrays.asList(shadow.getItems()).indexOf(platform));
    }

    /** What the share panel logged for the last pick. */
    private static String lastShared() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("OnekeyShare");
        // Takes the newest entry, so each check sees the pick just made; if nothing was logged,
        // get(-1) throws.
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void oneImageShareIsReportedAndEarnsPointsOnce() throws Exception {
        ShareHelper.getInstance().share(activity, "集市", "周末有集市", "http://localhost/a.png",
                1, "42", "7", "http://localhost/news/42");
        pick("Wechat");
        // The first reported share shows the toast with the points and experience earned.
        assertEquals("分享成功,获得5积分,获得2经验", await(ShadowToast::getTextOfLatestToast));
        assertTrue(lastShared().contains("imageUrl=http://localhost/a.png"));

        ShareHelper.getInstance().share(activity, "集市", "周末有集市", "", 1, "42", "7", "http://localhost/news/42");
        pick("QQ");
        // The second report only waits for the plain success toast, matching the test name's claim
        // that points are earned once.
        await(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        String logo = BaseApplication.getInstance().getAppData().getAbout().getLogoImageUrl();
        // An empty image URL is replaced by the logo from the AppData that the launcher stored.
        assertTrue(lastShared().contains("imageUrl=" + logo));
        assertEquals(2, server.shareReports());
    }

    @Test
    public void listShareSendsTheFirstImageAndWechatFavoriteIsNotReported() throws Exception {
        ShareHelper.getInstance().share(activity, "出闲置", "九成新", Arrays.asList("http://localhost/1.png",
                "http://localhost/2.png"), 2, "9", "7", "http://localhost/used/9");
        pick("WechatFavorite");
        assertTrue(lastShared().contains("imageUrl=http://localhost/1.png"));
        // Sleeping and then idling give any stray report time to arrive before the zero count is
        // trusted.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, server.shareReports());

        ShareHelper.getInstance().share(activity, "出闲置", "九成新", Collections.<String>emptyList(),
                2, "9", "7", "http://localhost/used/9");
        pick("Wechat");
        // An empty image list still shares and is reported once.
        assertEquals("分享成功,获得5积分,获得2经验", await(ShadowToast::getTextOfLatestToast));
        assertEquals(1, server.shareReports());
    }

    @Test
    public void shareErrorShowsFailureToast() {
        // Calls the listener's error callback directly, without a panel, to reach the failure
        // toast.
        new MultiImageShareListener(ShareHelper.getInstance(), activity, "9", 2, "7")
                .onError(null, 9, new RuntimeException());
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }
}
