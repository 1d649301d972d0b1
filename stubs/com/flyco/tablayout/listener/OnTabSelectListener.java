// Stand-in for the FlycoTabLayout 2.1.2 library (not served): only the members this app calls.
package com.flyco.tablayout.listener;

/**
 * a(position) = onTabSelect (another tab was tapped), b(position) = onTabReselect (the current tab
 * was tapped again).
 */
public interface OnTabSelectListener {
    void a(int position);

    void b(int position);
}
