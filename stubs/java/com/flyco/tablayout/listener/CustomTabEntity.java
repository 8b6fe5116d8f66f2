// Stand-in for FlycoTabLayout's CustomTabEntity (com.flyco.tablayout, not served by any registry):
// one tab of CommonTabLayout, written from its callers (MainActivity.TabEntity).
package com.flyco.tablayout.listener;

/**
 * One tab: its title and the icons shown when it is selected or not.
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
