// Stand-in for the FlycoTabLayout 2.1.2 library (not served): only the members this app calls.
package com.flyco.tablayout.listener;

/**
 * onTabSelect(position): another tab was tapped; onTabReselect(position): the current tab
 * was tapped again.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
