// Stand-in for the FlycoTabLayout 2.1.2 library (not served): only the members this app calls.
package com.flyco.tablayout.listener;

/**
 * One tab of a CommonTabLayout: a() = getTabTitle, b() = getTabSelectedIcon,
 * c() = getTabUnselectedIcon (drawable ids, 0 for none).
 */
public interface CustomTabEntity {
    String a();

    int b();

    int c();
}
