// Stand-in for the Youth Banner 1.4 library (not served): only the members this app calls.
package com.youth.banner.listener;

/**
 * OnBannerClick(position): a tap on the page at this position.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
