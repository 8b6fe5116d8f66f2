// Stand-in for youth Banner's OnBannerListener (com.youth.banner, not served by any registry),
// written from its callers.
package com.youth.banner.listener;

/**
 * Told when the image at position (0-based, in the order given to Banner.update) is tapped.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
