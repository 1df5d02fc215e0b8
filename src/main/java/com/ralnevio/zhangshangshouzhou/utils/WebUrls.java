/*
 * Builds the web page URLs for detail pages from AppConfig.hostUrl. Every template takes an id
 * through %s and carries a fixed accid. The builders format the template and, when a member id or
 * scode argument is present, append "&scode=" with ScodeUtils.getScode of that argument. The
 * builders append AppConfig.urlSuffix in both cases. The two append methods apply the same scode
 * and suffix rules to a URL that the caller has already built.
 */
package com.ralnevio.zhangshangshouzhou.utils;

import com.ralnevio.zhangshangshouzhou.data.LoginBean;
import com.ralnevio.zhangshangshouzhou.config.AppConfig;

public class WebUrls {
	/**
	 * The templates are fixed once the class loads, so the values of AppConfig.hostUrl and
	 * urlSuffix at that moment are the ones used.
	 */
	private static final String outShopUrl = AppConfig.hostUrl + "wweb_8/outshop.php?accid=188&id=%s" + AppConfig.urlSuffix;
	private static final String shopUrl = AppConfig.hostUrl + "wweb_8/shop.php?accid=188&id=%s" + AppConfig.urlSuffix;
	private static final String bbsDetailUrl = AppConfig.hostUrl + "wweb_8/bbs_detail.php?accid=188&id=%s" + AppConfig.urlSuffix;
	private static final String usedItemUrl = AppConfig.hostUrl + "wweb_8/useditem.php?accid=188&id=%s" + AppConfig.urlSuffix;
	private static final String houseUrl = AppConfig.hostUrl + "wweb_8/house.php?accid=188&id=%s" + AppConfig.urlSuffix;
	private static final String newsUrl = AppConfig.hostUrl + "wweb_8/news.php?accid=188&id=%s" + AppConfig.urlSuffix;
	/**
	 * Unlike the other templates, this one has no AppConfig.urlSuffix of its own.
	 */
	private static final String productUrl = AppConfig.hostUrl + "wweb_8/product.php?accid=188&id=%s";
	private static final String yellowUrl = AppConfig.hostUrl + "wweb_8/yellow.php?accid=188&id=%s" + AppConfig.urlSuffix;
	/**
	 * This template takes two positional arguments: %1$s for pid and %2$s for tid.
	 */
	private static final String oneYuanProductDetailUrl = AppConfig.hostUrl + "wweb_8/1yuan_products_detail" +
			".php?accid=188&pid=%1$s&tid=%2$s" + AppConfig.urlSuffix;

	private static final String oneYuanCommentUrl = AppConfig.hostUrl + "wweb_8/1yuan_products_comment.php?accid=188&id=%s" + AppConfig.urlSuffix;
	private static final String luckMoneyDetailUrl = AppConfig.hostUrl + "wweb_8/luck_moneys_detail.php?accid=188&id=%s" + AppConfig.urlSuffix;
	private static final String myLuckMoneysUrl = AppConfig.hostUrl + "wweb_8/myluck_moneys.php?accid=188&uid=%s" + AppConfig.urlSuffix;
	private static final String jobDetailUrl = AppConfig.hostUrl + "wweb_8/job_detail.php?accid=188&id=%s" + AppConfig.urlSuffix;
	private static final String dynamicUrl = AppConfig.hostUrl + "wweb_8/dynamic.php?accid=188&id=%s" + AppConfig.urlSuffix;

    //我的红包
    public static String buildMyLuckMoneysUrl(String uid){
        // A null or empty uid gives "" instead of a URL. Otherwise the scode is computed from the
        // uid itself.
        return TextHelper.isEmpty(uid)?"":(String.format(myLuckMoneysUrl, uid))+ "&scode=" + ScodeUtils.getScode(uid) + AppConfig.urlSuffix;
    }

	public static String appendScode(String url, LoginBean loginBean) {
		// Without a login or a login id, only the suffix is added. With one, the scode comes from
		// the login id.
		if (loginBean == null || TextHelper.isEmpty(loginBean.id)) {
			return url + AppConfig.urlSuffix;
		}
		return url + "&scode=" + ScodeUtils.getScode(loginBean.id) + AppConfig.urlSuffix;
	}

	// 黄页
	public static String buildYellowUrl(String id, String memberId) {
		// A null or empty memberId gives a URL with no scode. Otherwise the scode is derived from
		// memberId, and the other builders below follow the same pattern.
		if (TextHelper.isEmpty(memberId)) {
			return String.format(yellowUrl, id) + AppConfig.urlSuffix;
		}
		return String.format(yellowUrl, id) + "&scode=" + ScodeUtils.getScode(
				memberId) + AppConfig.urlSuffix;
	}


	//一元夺宝商品详情
	public static String buildOneYuanProductUrl(String memberId,String pid,String scode){

		if (TextHelper.isEmpty(scode)) {
			// The memberId argument fills pid (%1$s) and the pid argument fills tid (%2$s).
			return String.format(oneYuanProductDetailUrl, memberId,pid) + AppConfig.urlSuffix;
		}
		// Here the argument named scode is the input to getScode, not a finished code.
		return String.format(oneYuanProductDetailUrl, memberId,pid) + "&scode=" + ScodeUtils.getScode(
				scode) + AppConfig.urlSuffix;
	}

	public static String appendSuffixOnly(String url, LoginBean loginBean) {
		// This is the reverse of appendScode's login case: a logged-in user gets the URL back
		// unchanged, and only a guest gets the suffix added.
		if (loginBean == null || TextHelper.isEmpty(loginBean.id)) {
			return url + AppConfig.urlSuffix;
		}
		return url;
	}

	//红包详情
	public static String buildLuckMoneyDetailUrl(String moneyId, String scode) {
		// As in the product builder above, an empty scode argument omits the parameter, and
		// otherwise the argument is passed through getScode.
		if (TextHelper.isEmpty(scode)) {
			return String.format(luckMoneyDetailUrl, moneyId) + AppConfig.urlSuffix;
		}
		return String.format(luckMoneyDetailUrl, moneyId) + "&scode=" + ScodeUtils.getScode(scode) + AppConfig.urlSuffix;
	}

	// 商品详情
	public static String buildProductUrl(String id, String memberId) {
		if (TextHelper.isEmpty(memberId)) {
			// This builder's template has no suffix of its own, so the suffix added here is the
			// only one in the result.
			return String.format(productUrl, id) + AppConfig.urlSuffix;
		}
		return String.format(productUrl, id) + "&scode=" + ScodeUtils.getScode(
				memberId) + AppConfig.urlSuffix;
	}

	// 新闻详情
	public static String buildNewsUrl(String id, String memberId) {
		if (TextHelper.isEmpty(memberId)) {
			return String.format(newsUrl, id) + AppConfig.urlSuffix;
		}
		return String.format(newsUrl, id) + "&scode=" + ScodeUtils.getScode(
				memberId) + AppConfig.urlSuffix;
	}

	// 二手出售
	public static String buildUsedItemUrl(String id, String memberId) {
		if (TextHelper.isEmpty(memberId)) {
			return String.format(usedItemUrl, id) + AppConfig.urlSuffix;
		}
		return String.format(usedItemUrl, id) + "&scode=" + ScodeUtils.getScode(
				memberId) + AppConfig.urlSuffix;
	}

	// 房屋详情
	public static String buildHouseUrl(String id, String memberId) {
		if (TextHelper.isEmpty(memberId)) {
			return String.format(houseUrl, id) + AppConfig.urlSuffix;
		}
		return String.format(houseUrl, id) + "&scode=" + ScodeUtils.getScode(
				memberId) + AppConfig.urlSuffix;
	}

	// 论坛详情
	public static String buildBbsDetailUrl(String id, String memberId) {
		if (TextHelper.isEmpty(memberId)) {
			return String.format(bbsDetailUrl, id) + AppConfig.urlSuffix;
		}
		return String.format(bbsDetailUrl, id) + "&scode=" + ScodeUtils.getScode(
				memberId) + AppConfig.urlSuffix;
	}

	// 商店
	public static String buildShopUrl(String shopId, String memberId) {
		if (TextHelper.isEmpty(memberId)) {
			return String.format(shopUrl, shopId) + AppConfig.urlSuffix;
		}
		return String.format(shopUrl, shopId) + "&scode=" + ScodeUtils.getScode(
				memberId) + AppConfig.urlSuffix;
	}

	// 外卖商店
	public static String buildOutShopUrl(String shopId, String memberId) {
		// The takeaway shop page takes the shop id as the %s argument, in the same way as
		// buildShopUrl.
		if (TextHelper.isEmpty(memberId)) {
			return String.format(outShopUrl, shopId) + AppConfig.urlSuffix;
		}
		return String.format(outShopUrl, shopId) + "&scode=" + ScodeUtils.getScode(
				memberId) + AppConfig.urlSuffix;
	}


	// 一元夺宝评论
	public static String buildOneYuanCommentUrl(String id, String memberId) {
		if (TextHelper.isEmpty(memberId)) {
			return String.format(oneYuanCommentUrl, id) + AppConfig.urlSuffix;
		}
		return String.format(oneYuanCommentUrl, id) + "&scode=" + ScodeUtils.getScode(
				memberId) + AppConfig.urlSuffix;
	}

	//招聘详情
	public static String buildJobDetailUrl(String id, String memberId) {
		if (TextHelper.isEmpty(memberId)) {
			return String.format(jobDetailUrl, id) + AppConfig.urlSuffix;
		}
		return String.format(jobDetailUrl, id) + "&scode=" + ScodeUtils.getScode(
				memberId) + AppConfig.urlSuffix;
	}

}
