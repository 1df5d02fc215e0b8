/*
 * Filled by CommonRequestHelper.post; a failed connection sets only object and leaves info and
 * json null.
 */
package com.ralnevio.zhangshangshouzhou.data.helper;

/** A server reply: info is its status code ("500" is success), json its text, object its message. */
public class NetStatus {
    public String info;
    public String json;
    public Object object;
}
