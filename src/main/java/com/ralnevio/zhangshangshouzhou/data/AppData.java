/*
 * Gson fills it from the home reply's data object by field name, and getLogoImageUrl exposes
 * about.logo_image_url.
 */
package com.ralnevio.zhangshangshouzhou.data;

/** The app's own data from the server's home reply. */
public class AppData {
    private About about;

    public About getAbout() {
        return about;
    }

    public static class About {
        private String logo_image_url;

        public String getLogoImageUrl() {
            return logo_image_url;
        }
    }
}
