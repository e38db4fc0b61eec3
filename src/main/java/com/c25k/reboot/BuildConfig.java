package com.c25k.reboot;

/**
 * The build's constants. This build is the half-marathon flavour; R stays in com.c25k.reboot.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.c13_1forpink2";

    private BuildConfig() {
    }
}
