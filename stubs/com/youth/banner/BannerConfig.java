// Stand-in for the Youth Banner 1.4 library (not served): only the members this app calls.
package com.youth.banner;

/**
 * Indicator gravities for Banner.setIndicatorGravity(int), and the auto-play delay.
 */
public class BannerConfig {
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
    public static final int TIME = 2000;
}
