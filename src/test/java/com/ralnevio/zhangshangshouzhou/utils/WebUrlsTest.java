/*
 * Unit tests of WebUrls that fix the exact strings built for news, product and 1yuan detail pages,
 * and how the scode and AppConfig.urlSuffix are appended depending on the member login.
 */
package com.ralnevio.zhangshangshouzhou.utils;

import static org.junit.Assert.assertEquals;

import com.ralnevio.zhangshangshouzhou.config.AppConfig;
import com.ralnevio.zhangshangshouzhou.data.LoginBean;

import org.junit.Test;

public class WebUrlsTest {
    private static final String SCODE_12 = "c20ad4d76fe97759aa27a0c99bff6710";

    @Test
    public void detailPagesCarryTheMemberScodeOnlyWithAMember() {
        String news = AppConfig.hostUrl + "wweb_8/news.php?accid=188&id=9" + AppConfig.urlSuffix;
        // news already ends in urlSuffix, so the expected URL carries it twice; with id "12" the
        // scode goes between the two.
        assertEquals(news + AppConfig.urlSuffix, WebUrls.buildNewsUrl("9", ""));
        assertEquals(news + "&scode=" + SCODE_12 + AppConfig.urlSuffix, WebUrls.buildNewsUrl("9", "12"));
        assertEquals(AppConfig.hostUrl + "wweb_8/product.php?accid=188&id=9&scode=" + SCODE_12
                + AppConfig.urlSuffix, WebUrls.buildProductUrl("9", "12"));
        assertEquals(AppConfig.hostUrl + "wweb_8/1yuan_products_detail.php?accid=188&pid=12&tid=3"
                + AppConfig.urlSuffix + AppConfig.urlSuffix, WebUrls.buildOneYuanProductUrl("12", "3", null));
        // A null member id yields an empty string here, unlike buildOneYuanProductUrl above, which
        // still builds a URL.
        assertEquals("", WebUrls.buildMyLuckMoneysUrl(null));
    }

    @Test
    public void appendScodeAndSuffixOnlyDependOnTheLogin() {
        LoginBean member = new LoginBean();
        member.id = "12";
        assertEquals("u&scode=" + SCODE_12 + AppConfig.urlSuffix, WebUrls.appendScode("u", member));
        // With a member id, appendSuffixOnly returns the URL unchanged; only a null login gets the
        // suffix.
        assertEquals("u", WebUrls.appendSuffixOnly("u", member));
        member.id = "";
        assertEquals("u" + AppConfig.urlSuffix, WebUrls.appendScode("u", member));
        assertEquals("u" + AppConfig.urlSuffix, WebUrls.appendSuffixOnly("u", null));
    }
}
