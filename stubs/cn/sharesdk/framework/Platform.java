/*
 * Stand-in for ShareSDK's Platform, which no registry here serves: only its name, which the
 * share listeners read. Nothing is shared for real.
 */
package cn.sharesdk.framework;

public class Platform {
    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
