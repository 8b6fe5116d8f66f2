// Stand-in for FlycoTabLayout's OnTabSelectListener (com.flyco.tablayout, not served by any registry),
// written from its caller (MainActivity).
package com.flyco.tablayout.listener;

/**
 * Told when a tab of CommonTabLayout is tapped: onTabSelect for another tab (after it became the
 * current one), onTabReselect for the tab that was already current.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
