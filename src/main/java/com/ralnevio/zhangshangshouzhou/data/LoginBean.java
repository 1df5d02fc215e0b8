/*
 * Carries only the member id, as a public field without accessors.
 */
package com.ralnevio.zhangshangshouzhou.data;

/** The logged-in member. */
public class LoginBean {
    public String id;
}
