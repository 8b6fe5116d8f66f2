// Stand-in for youth Banner's BannerConfig (com.youth.banner, not served by any registry): the
// constants its callers pass to setBannerStyle and setIndicatorGravity.
package com.youth.banner;

public class BannerConfig {
    /** Banner style: a row of round dots, one per image. */
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator gravity: centred at the bottom. */
    public static final int CENTER = 6;
}
