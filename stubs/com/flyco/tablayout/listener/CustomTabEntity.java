// Stand-in for the FlycoTabLayout 2.1.2 library (not served): only the members this app calls.
package com.flyco.tablayout.listener;

/**
 * One tab of a CommonTabLayout: its title, and its selected and unselected icons
 * (drawable ids, 0 for none).
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
