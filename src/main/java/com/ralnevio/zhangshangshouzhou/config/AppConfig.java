/*
 * hostUrl is not final: RunningApp rewrites it with the stub server's port, and each request reads
 * it afresh.
 */
package com.ralnevio.zhangshangshouzhou.config;

public class AppConfig {
    /** The server's base address, ending in "/": the stub server on this machine by default. */
    public static String hostUrl = "http://localhost:8090/";
    /** Appended to the detail-page addresses. */
    public static final String urlSuffix = "&from=app";
    /** 积分 */
    public static final String pointsUnit = "积分";
}
